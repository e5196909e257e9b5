/*
 * Builds a two- or three-level area picker whose selections are appended to a RecyclerView adapter
 * as a slash-joined name path plus a comma-wrapped id string. init copies the area tree, flattens
 * every level into an id-to-name lookup and builds the picker with its select listener. showPicker
 * rebuilds working copies of the tree with areas already in the adapter removed, then shows them.
 * updateAreaRvAdapter and getAreaIds turn id strings into adapter rows and back. setAreaRvAdapter
 * and init must run before showPicker or any selection.
 */
package com.obraro.esstore.ui.widget.pickerview.staffpicker

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.obraro.esstore.logic.entities.http.CityClassItem
import com.obraro.esstore.ui.adapter.AreaWithId
import com.obraro.esstore.ui.adapter.StaffDetailAreaRvAdapter
import kotlin.properties.Delegates

/**
 * <p>
 *     通用的支持两级或三级的地址选择器
 * </p>
 */
class StaffPickerView(private val mContext: Context) {

    /**
     * Built by init; showPicker reaches it only after its initialization check passes.
     */
    private var optionPicker: StaffOptionsPickerView<CityClassItem>? = null

    //记录展示几级地址(两级/三级)
    //是否展示两级地址
    private var isShowTwoOrThreeLevel: Boolean by Delegates.notNull()
    /**
     * Read by the select listener and by updateCurrArea, so it must be set first or the lateinit
     * access throws.
     */
    private lateinit var areaRvAdapter: StaffDetailAreaRvAdapter

    //是否完成初始化
    var isInit = false
        private set

    /**
     * area2[i] holds the children of area1[i], and area3[i][j] holds the children of area2[i][j].
     */
    internal lateinit var area1: List<CityClassItem>
    internal lateinit var area2: List<List<CityClassItem>>
    internal lateinit var area3: List<List<List<CityClassItem>>>
    /**
     * Flat (name, id) pairs from all three levels, used by toAreaWithIds to turn ids back into
     * names.
     */
    internal var allArea: MutableList<Pair<String, Int>>? = null
    /**
     * Working copies rebuilt on each showPicker with already chosen areas removed; the listener's
     * option indices point into these, not into area1..3.
     */
    private lateinit var currArea1 : MutableList<CityClassItem>
    private lateinit var currArea2 : MutableList<MutableList<CityClassItem>>
    private lateinit var currArea3 : MutableList<MutableList<MutableList<CityClassItem>>>

    fun setAreaRvAdapter(rvAdapter: StaffDetailAreaRvAdapter){
        areaRvAdapter = rvAdapter
    }

    fun init(allCityArea: List<CityClassItem>){
        //kotlin拷贝原列表到新列表
        area1 = allCityArea.toList()
        area2 = allCityArea.map { it.lowerLevelAreaList }
        area3 = allCityArea.map { item -> item.lowerLevelAreaList.map { it.lowerLevelAreaList } }
        //写入第一级城市级别
        if(allArea == null){
            allArea = ArrayList()
        } else {
            allArea!!.clear()
        }
        //初始化allArea(所有层级的城市)
        for(item: CityClassItem in allCityArea){
            allArea!!.add(Pair(item.areaName, item.areaId))
            for(item1: CityClassItem in item.lowerLevelAreaList){
                allArea!!.add(Pair(item1.areaName, item1.areaId))
                for(item2: CityClassItem in item1.lowerLevelAreaList){
                    allArea!!.add(Pair(item2.areaName, item2.areaId))
                }
            }
        }
        optionPicker = StaffOptionsPickerBuilder(mContext, object : OnOptionsSelectListener{
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View) {
                //占位
                areaRvAdapter.addData(AreaWithId("", ""))
                val areaWithId= areaRvAdapter.data[areaRvAdapter.data.size - 1]

                if(!isShowTwoOrThreeLevel){
                    // 分三级获取省市县的相关信息
                    areaWithId.apply {
                        // For options (0,1,2) with ids 1, 12 and 123, the id becomes ",1,12,123,"
                        // and the name joins the three names with "/".
                        areaName = "${currArea1[options1].areaName}/${currArea2[options1][options2].areaName}/${currArea3[options1][options2][options3].areaName}"
                        areaId = ",${currArea1[options1].areaId},${currArea2[options1][options2].areaId},${currArea3[options1][options2][options3].areaId},"
                    }
                } else if(isShowTwoOrThreeLevel) {
                    // 只分两级获取省市的相关信息
                    areaWithId.apply {
                        areaName = "${currArea1[options1].areaName}/${currArea2[options1][options2].areaName}"
                        areaId = ",${currArea1[options1].areaId},${currArea2[options1][options2].areaId},"
                    }
                }
                areaRvAdapter.notifyItemChanged(areaRvAdapter.data.size - 1)
            }
        })
            .setOutSideCancelable(false)
            .build()
        isInit = true
    }

    /**
     * The list is cleared and refreshed first, so null input leaves the adapter empty.
     */
    fun updateAreaRvAdapter(areaIds: List<String>?){
        areaRvAdapter.data.clear()
        areaRvAdapter.notifyDataSetChanged()
        if(areaIds != null){
            areaRvAdapter.addData(areaIds.toAreaWithIds())
        }
    }

    private fun List<String>.toAreaWithIds() : List<AreaWithId> {
        val list = ArrayList<AreaWithId>()
        // For example, ",1,12," splits to ["","1","12",""], and dropping blanks leaves ["1","12"].
        val areaId = this.map {
            it.trim().split(",").filter { item -> item.isNotBlank() }
        }
        // 当一级列表中的item为空，说明数据没准备好，不加载数据到RecyclerView中
        if (allArea!= null) {
            for (id in areaId.indices) {
                var item = ""
                for (i in areaId[id].indices){
                    // Each segment is checked against every lookup entry, and each match appends
                    // its name, with "/" after all but the last segment. So ["1","12"] with
                    // (A,1),(B,12) gives "A/B". A non-numeric segment makes toInt throw
                    // NumberFormatException.
                    for (area in allArea!!){
                        if (areaId[id][i].isNotBlank() && areaId[id][i].toInt() == area.second)
                            item += if (i != areaId[id].lastIndex) "${area.first}/" else area.first
                    }
                }
                // Strings whose ids match no known area are left out; the row keeps the original
                // string as its id.
                if (item.isNotBlank())
                    list.add(AreaWithId(item, this[id]))
            }
        }
        return list
    }

    /**
     * Ids are returned in adapter order, in the same format they were stored.
     */
    fun getAreaIds() : List<String>{
        val areaId = ArrayList<String>()
        for(id in areaRvAdapter.data){
            areaId.add(id.areaId)
        }
        return areaId
    }

    private fun resetCurrArea1(){
        currArea1 = area1.toMutableList()
    }

    private fun resetCurrArea2(){
        // Inner lists are copied too, so the removals in updateCurrArea leave area2 untouched.
        currArea2 = area2.map { it.toMutableList() }.toMutableList()
    }

    private fun resetCurrArea3(){
        currArea3 = area3.map { it ->
            it.map {
                    it.toMutableList()
            }.toMutableList()
        }.toMutableList()
    }

    /**
     * The loops run downward, so removeAt never shifts an entry still to be visited. This keeps
     * currArea indices equal to area indices for every position not yet checked.
     */
    private fun updateCurrArea(isTwoOrThreeLevel : Boolean){
        //初始化数据
        resetCurrArea1()
        resetCurrArea2()
        //展示实际存在的地址
        if (isTwoOrThreeLevel){
            //从可选列表中移除已经添加到recycleView中的地址
            for(i in area1.size-1 downTo 0){
                for(j in area2[i].size-1 downTo 0){
                    for(areaItem in areaRvAdapter.data){
                        //是否已经添加过该item
                        //注意类型转换
                        var item1 = areaItem.areaId.trim().substring(1, areaItem.areaId.trim().lastIndex)
                        val lastIndex = item1.indexOf(",") + 1
                        item1 = item1.substring(lastIndex)
                        val item2 = area2[i][j].areaId.toString()
                        if(item1 == item2){
                            currArea2[i].removeAt(j)
                            // A province whose cities are all chosen is dropped from both lists,
                            // so the picker shows no empty column.
                            if(currArea2[i].isEmpty()){
                                currArea1.removeAt(i)
                                currArea2.removeAt(i)
                            }
                        }
                    }
                }
            }
        }else {
            resetCurrArea3()
            for(i in area1.size-1 downTo 0){
                for(j in area2[i].size-1 downTo 0){
                    for(k in area3[i][j].size-1 downTo 0){
                        for(areaItem in areaRvAdapter.data){
                            //是否已经添加过该item
                            //注意类型转换
                            var item1 = areaItem.areaId.trim().substring(1, areaItem.areaId.trim().lastIndex)
                            val lastIndex = item1.lastIndexOf(',') + 1
                            item1 = item1.substring(lastIndex)
                            val item2 = area3[i][j][k].areaId.toString()
                            if(item1 == item2){
                                currArea3[i][j].removeAt(k)
                                // An emptied city is removed, and if that empties its province,
                                // the province is removed from all three lists.
                                if(currArea3[i][j].isEmpty()){
                                    currArea2[i].removeAt(j)
                                    currArea3[i].removeAt(j)
                                    if(currArea3[i].isEmpty()){
                                        currArea1.removeAt(i)
                                        currArea2.removeAt(i)
                                        currArea3.removeAt(i)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    fun showPicker(isShowTwoOrThreeLevel: Boolean){
        this.isShowTwoOrThreeLevel = isShowTwoOrThreeLevel

        // init sets all of these together, so this guard also keeps updateCurrArea from reading
        // unset lists.
        if(!::area1.isInitialized || !::area2.isInitialized || !::area3.isInitialized || allArea == null){
            throw Exception("需要先调用initOptionSelect()方法初始化该PickerView")
        } else {
            if (!this.isShowTwoOrThreeLevel){
                updateCurrArea(false)
                // Three columns are shown in three-level mode and two in two-level mode.
                optionPicker?.setPicker(currArea1, currArea2, currArea3)
            } else if (this.isShowTwoOrThreeLevel){
                updateCurrArea(true)
                optionPicker?.setPicker(currArea1, currArea2)
            }
            optionPicker?.show()
        }
    }

}

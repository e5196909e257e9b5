/*
 * Fills itself at construction with a fixed list of 34 provincial-level region names. Each row
 * shows a name with a checked or unchecked icon taken from that entry's isCheck flag. Code that
 * toggles isCheck must also notify the adapter, because convert reads the flag only when a row is
 * rebound.
 */
package com.obraro.esstore.ui.adapter

import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.CityBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectCityRvAdapter : BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.esstore_item_city) {
    /**
     * setNewInstance runs in init, so the data exists before the adapter is attached; replacing it
     * later needs another setNewInstance call.
     */
    init {
        setNewInstance(getCityData())
    }
    override fun convert(holder: BaseViewHolder, item: CityBean) {
        holder.setText(R.id.tvCityName,item.cityName)
        if(item.isCheck){
            holder.setImageResource(R.id.ivCity,R.mipmap.esbase_check)
        }else{
            holder.setImageResource(R.id.ivCity,R.mipmap.esbase_uncheck)
        }
    }
    /**
     * Builds a new ArrayList on each call, in display order, and the returned list becomes the
     * adapter's data.
     */
    private fun getCityData():MutableList<CityBean>{
        val list = ArrayList<CityBean>()
        list.add(CityBean("北京市"))
        list.add(CityBean("天津市"))
        list.add(CityBean("河北省"))
        list.add(CityBean("山西省"))
        list.add(CityBean("内蒙古自治区"))
        list.add(CityBean("辽宁省"))
        list.add(CityBean("吉林省"))
        list.add(CityBean("黑龙江省"))
        list.add(CityBean("上海市"))
        list.add(CityBean("江苏省"))
        list.add(CityBean("浙江省"))
        list.add(CityBean("安徽省"))
        list.add(CityBean("福建省"))
        list.add(CityBean("江西省"))
        list.add(CityBean("山东省"))
        list.add(CityBean("河南省"))
        list.add(CityBean("湖北省"))
        list.add(CityBean("湖南省"))
        list.add(CityBean("广东省"))
        list.add(CityBean("广西壮族自治区"))
        list.add(CityBean("海南省"))
        list.add(CityBean("重庆市"))
        list.add(CityBean("四川省"))
        list.add(CityBean("贵州省"))
        list.add(CityBean("云南省"))
        list.add(CityBean("西藏自治区"))
        list.add(CityBean("陕西省"))
        list.add(CityBean("甘肃省"))
        list.add(CityBean("青海省"))
        list.add(CityBean("宁夏回族自治区"))
        list.add(CityBean("新疆维吾尔自治区"))
        list.add(CityBean("香港特别行政区"))
        list.add(CityBean("澳门特别行政区"))
        list.add(CityBean("台湾省"))
        return list
    }
}

/*
 * Binds analysis-form rows in a RecyclerView. In summary mode, position 0 is a title row with
 * totals and a date range, and later rows are per-day figures. In detail mode (isFormDetail true),
 * every row is an item row labelled by shop name. The multi-type delegate picks a type by position
 * and registers one layout per type, and convert casts the item to AnalyseFormTitle or DayInfo to
 * match, so the data order must follow that scheme. The shop type is read once from the stored
 * login info and decides how the time-out section is shown.
 */
package com.obraro.esstore.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.DayInfo
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class OverviewAnalyseFormRvAdapter(private val isFormDetail: Boolean) :
    BaseAnalyseFormRvAdapter() {

    /**
     * Read once at construction. It is null when no login info is stored; then neither the 0 nor
     * the 1 check below matches, the timeout rate is not written and rlTimeOut stays visible.
     */
    val ShopType = MySharedPreferences.getLoginUserInfo()?.shopType

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Any>() {
            override fun getItemType(data: List<Any>, position: Int): Int {
                return when (position) {
                    // Only the first position can be a title, and only outside detail mode. If
                    // that item is not an AnalyseFormTitle, the cast in convert throws
                    // ClassCastException.
                    0 -> if (isFormDetail) Type.Item.mFlag else Type.Title.mFlag
                    else -> Type.Item.mFlag
                }
            }
        })
        getMultiTypeDelegate()?.let {
            it.addItemType(
                Type.Title.mFlag,
                R.layout.esstore_layout_analyse_form_head
            )
            it.addItemType(
                Type.Item.mFlag,
                R.layout.esstore_item_overview_analyse_form
            )
        }
        // The header is added only in summary mode, which matches the title type this delegate
        // gives position 0.
        if(!isFormDetail)
            addHead()
    }
    override fun convert(helper: BaseViewHolder, item: Any) {
        when (helper.itemViewType) {
            Type.Title.mFlag -> {
                convertTitle(helper, item as AnalyseFormTitle)
            }
            Type.Item.mFlag -> {
                convertItem(helper, item as DayInfo)
            }
        }
    }

    private fun convertTitle(helper: BaseViewHolder, item: AnalyseFormTitle) {
        val root = helper.itemView
        val layoutParams = root.layoutParams as RecyclerView.LayoutParams
        // dp_10 is resolved to pixels and truncated to Int. Assigning layoutParams back makes the
        // view apply the new bottom margin.
        layoutParams.bottomMargin = ResUtil.getDimen(R.dimen.dp_10).toInt()
        root.layoutParams = layoutParams
        helper.setText(R.id.tvSoldValue, "￥" + item.totalSale)
        helper.setText(R.id.tvOrderNum, " " + item.totalCount)
        helper.setText(
            R.id.tvRangeTime,
            TimeUtils.date2String(item.startDate, "yyyy / MM / dd") + " — " + TimeUtils.date2String(
                item.endDate,
                "yyyy / MM / dd"
            )
        )
    }

    private fun convertItem(helper: BaseViewHolder, item: DayInfo) {
        // Detail rows are per shop and summary rows are per date. The refund amount and count
        // below switch the same way between the userClose and close fields.
        if (isFormDetail) {
            helper.setText(R.id.tvTitle, item.shopName) //第一个字段
        } else {
            helper.setText(R.id.tvTitle, item.date) //第一个字段
        }
        helper.setText(R.id.tvTotalSoldValue, "${item.money}元")
        helper.setText(R.id.tvActualSoldValue, "${item.completeMoney}元")
        helper.setText(R.id.tvTakeOutSoldValue, "${item.takoutMoney}元")
        helper.setText(R.id.tvTakeOutPackValue, "${item.takoutBox}元")
        helper.setText(R.id.tvSelfPickValue, "${item.selfCompleteMoney}元")
        helper.setText(R.id.tvSelfPickPackValue, "${item.selfCompleteBox}元")
        if (isFormDetail) {
            helper.setText(R.id.tvCompletedRefundMoney, "${item.userCloseMoney}元")
        }else{
            helper.setText(R.id.tvCompletedRefundMoney, "${item.closeMoney}元")
        }
        helper.setText(R.id.tvDeliverValue, "${item.freight}元")
        helper.setText(R.id.tvTotalOrderCount, "${item.count}单")
        helper.setText(R.id.tvActualOrderCount, "${item.completeCount}单")
        helper.setText(R.id.tvTakeOutOrderCount, "${item.takoutCount}单")
        helper.setText(R.id.tvSelfPickOrderCount, "${item.selfCompleteCount}单")
        helper.setText(R.id.tvLogisticsCommission, "${item.commission}元")
        if (isFormDetail) {
            helper.setText(R.id.tvCompletedRefundNum, "${item.userCloseCount}单")
        }else{
            helper.setText(R.id.tvCompletedRefundNum, "${item.closeCount}单")
        }
        helper.setText(R.id.tvTimeOutNum, "${item.overTime}单")
        if(ShopType == 0){
            // Strips any "%" and appends exactly one, so "12.5%" and "12.5" both show as "12.5%".
            // A null or blank rate leaves the view's text as it was.
            item.timeOutRate?.let {
                if (!it.isBlank()) {
                    val replace = it.replace("%", "")
                    helper.setText(R.id.tvTimeOutRate, replace + "%")
                }
            }
        }
        // setGone(id, true) hides the view, so the timeout block is hidden only when the shop type
        // is exactly 1.
        helper.setGone(R.id.rlTimeOut, ShopType == 1)
        // isInMShopOrSubShop may return null, and "!= true" treats null like false. The detail
        // link therefore shows only when that call returns true and this is not a form-detail
        // list.
        helper.setGone(R.id.tvDetail, (MySharedPreferences.isInMShopOrSubShop() != true) || isFormDetail)
    }
}

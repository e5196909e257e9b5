/*
 * Maps a permission id to one home-screen tile and passes it, with the show flag, to the
 * fragment's isInVisibleView; id 3 also makes the sub-store tile depend on the stored login state.
 */
package com.obraro.esstore.ui.fragment

import android.view.View
import android.widget.TextView
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.ShopPermissionUtil
import com.obraro.esstore.R

/**
 * @Description: 瓦片能否显示的权限控制
 *
 */
internal class StoreHomeFragmentInitThenSetPermissionViewInlinedApplyLambda1(
    private val util: ShopPermissionUtil,
    private val fragment: StoreHomeFragment,
) : (Int, Boolean) -> Unit {

    /**
     * The fragment's view must exist here, because each view!! lookup throws when it is null.
     */
    override fun invoke(permissionId: Int, canShow: Boolean) {

        // Unlisted ids, including 3, fall to layoutKpiAnalyse, so id 3 toggles that tile as well.
        val view: View = when (permissionId) {
            23 -> fragment.view!!.findViewById<TextView>(R.id.layoutGoodsAnalyse) // 商品销售分析
            22 -> fragment.view!!.findViewById<TextView>(R.id.layoutOverview) // 综合概览
            6 -> fragment.view!!.findViewById<TextView>(R.id.layoutStaff) // 员工权限
            19 -> fragment.view!!.findViewById<TextView>(R.id.tvTakeOutOrder) // 外卖订单
            4 -> fragment.view!!.findViewById<TextView>(R.id.layoutPickUpMealConfig) // 提货码模式
            else -> fragment.view!!.findViewById<TextView>(R.id.layoutKpiAnalyse) // 业绩分析
        }

        fragment.isInVisibleView(view, canShow)

        // 可登录的门店权限操作
        if (permissionId == 3) {
            val view = fragment.view!!.findViewById<TextView>(R.id.layoutSubStore)
            // The tile is visible only if canShow is true and the login state is not 1; null, 0
            // and any other value keep it shown.
            val show = if (canShow) {
                when (MySharedPreferences.getShopLoginState()) {
                    null -> true
                    0 -> true
                    1 -> false
                    else -> true
                }
            } else {
                false
            }
            fragment.isInVisibleView(view, show)
        }
    }
}

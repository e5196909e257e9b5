/*
 * Plugs into OverviewAnalyseFragment as an IRefreshInitModule. initView calls gone() on the store
 * board layout. onLoadMore launches a coroutine in the fragment's lifecycleScope that asks the
 * fragment's viewModel for business board data and then order source. For custom dates, the store
 * and time range come from the filter bean; otherwise they come from the logged-in user's shop.
 * The remaining callbacks do nothing.
 */
package com.obraro.esstore.ui.fragment

import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.obraro.base.app.constants.AppConstants
import com.obraro.base.base.ifa.initmodule.IRefreshInitModule
import com.obraro.base.extra.gone
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.R
import kotlinx.coroutines.launch

class OverviewAnalyseFragmentCreateSubStoreModuleClosure(private val fragment: OverviewAnalyseFragment) : IRefreshInitModule {

    override fun initView() {
        // view!! throws if the fragment has no view yet, so this must run after the fragment's
        // view exists.
        fragment.view!!.findViewById<LinearLayout>(R.id.layoutStoreBoard).gone()
    }

    override fun initData() {

    }

    override fun initEvent() {

    }

    override fun observer() {

    }

    override fun onRefresh() {

    }

    override fun onLoadMore() {
        fragment.lifecycleScope.launch {
            // With no stored login user, nothing is requested, even for custom dates.
            val userInfo = MySharedPreferences.getLoginUserInfo() ?: return@launch
            fragment.viewModel.apply {
                if (fragment.dateStatisticType == AppConstants.DateStatisticType.CustomDate) {
                    // If the filter bean is null, neither request is made.
                    fragment.getAnalyseFilterBeanWhenFilterActivity()?.apply {
                        getBusinessBoardData(
                            this.store.commonStoreId,
                            this.store.getCommonStoreType(),
                            fragment.dateStatisticType,
                            this.startTime,
                            this.endTime
                        )
                        getOrderSource(
                            this.store.commonStoreId,
                            this.store.getCommonStoreType(),
                            fragment.dateStatisticType,
                            this.startTime,
                            this.endTime
                        )
                    }
                } else {
                    // Without a custom date, no start or end time is passed, only the statistic
                    // type.
                    getBusinessBoardData(
                        userInfo.shopId,
                        userInfo.shopType,
                        fragment.dateStatisticType
                    )
                    getOrderSource(
                        userInfo.shopId,
                        userInfo.shopType,
                        fragment.dateStatisticType
                    )
                }
            }
        }
    }
}

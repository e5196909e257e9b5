/*
 * Coroutine body that asks the view model for goods statistics over the activity's custom date
 * range, using the shop id and type of the logged-in user.
 */
package com.obraro.esstore.ui.activity

import com.obraro.base.app.constants.AppConstants
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.viewmodel.CommonAnalyseFormViewModel
import kotlinx.coroutines.CoroutineScope

internal class CommonAnalyseFormActivityGoodFormModuleOnRefreshInlinedApplyLambda1(private val model: CommonAnalyseFormViewModel, private val module: CommonAnalyseFormActivity.GoodFormModule) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // If no login user info is stored, the block is skipped and no request is made.
    MySharedPreferences.getLoginUserInfo()?.apply {
      model.getGoodsStatistics(shopId, shopType, AppConstants.DateStatisticType.CustomDate, module.activity.analyseFormBean.startTime, module.activity.analyseFormBean.endTime)
    }
  }
}

/*
 * Coroutine body that asks the view model for business board data over the activity's custom date
 * range, for the logged-in user's shop id and type.
 */
package com.obraro.esstore.ui.activity

import com.obraro.base.app.constants.AppConstants
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.viewmodel.CommonAnalyseFormViewModel
import kotlinx.coroutines.CoroutineScope

internal class CommonAnalyseFormActivityOverviewFormModuleOnRefreshInlinedApplyLambda1(private val model: CommonAnalyseFormViewModel, private val module: CommonAnalyseFormActivity.OverviewFormModule) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // With no stored login user info, nothing is requested.
    MySharedPreferences.getLoginUserInfo()?.apply {
      model.getBusinessBoardData(shopId, shopType, AppConstants.DateStatisticType.CustomDate, module.activity.analyseFormBean.startTime, module.activity.analyseFormBean.endTime)
    }
  }
}

/*
 * Click handler for the goods form's load-failed view; a tap retries through manualRefresh.
 */
package com.obraro.esstore.ui.activity

import android.view.View

internal class CommonAnalyseFormActivityGoodFormModuleOnSetLoadFailedViewEventClosure(private val module: CommonAnalyseFormActivity.GoodFormModule) : View.OnClickListener {
  override fun onClick(view: View) {
    module.manualRefresh()
  }
}

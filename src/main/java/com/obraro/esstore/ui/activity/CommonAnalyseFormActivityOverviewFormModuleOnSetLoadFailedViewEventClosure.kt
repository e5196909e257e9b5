/*
 * Click handler for the overview form's load-failed view; a tap retries through manualRefresh on
 * the module.
 */
package com.obraro.esstore.ui.activity

import android.view.View

internal class CommonAnalyseFormActivityOverviewFormModuleOnSetLoadFailedViewEventClosure(private val module: CommonAnalyseFormActivity.OverviewFormModule) : View.OnClickListener {
  override fun onClick(view: View) {
    module.manualRefresh()
  }
}

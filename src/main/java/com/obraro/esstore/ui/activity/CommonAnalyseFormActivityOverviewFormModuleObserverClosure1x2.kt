/*
 * Boolean observer whose onChanged does nothing with the value it receives.
 */
package com.obraro.esstore.ui.activity

import androidx.lifecycle.Observer

internal object CommonAnalyseFormActivityOverviewFormModuleObserverClosure1x2 : Observer<Boolean> {
  override fun onChanged(b: Boolean) {
    //nothing
  }
}

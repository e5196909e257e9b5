/*
 * Callback that writes the captured start and end dates onto whichever analyse form title it is
 * given.
 */
package com.obraro.esstore.ui.activity

import com.obraro.esstore.ui.adapter.AnalyseFormTitle
import java.util.Date

internal class CommonAnalyseFormActivitySaveTimeThenUpdateUiClosure3(private val startDate: Date, private val endDate: Date) : (AnalyseFormTitle) -> Unit {
  override fun invoke(it: AnalyseFormTitle) {
    it.startDate = startDate
    it.endDate = endDate
  }
}

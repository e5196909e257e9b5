/*
 * Adds no state or requests of its own beyond BaseViewModel.
 */
package com.obraro.edinershop.business.view.viewmodel

import com.obraro.base.base.BaseViewModel

class PrivacyPolicyViewModel : BaseViewModel()

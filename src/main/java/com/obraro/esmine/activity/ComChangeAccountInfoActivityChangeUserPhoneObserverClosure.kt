/*
 * Observer that, on true, calls setVerCodeBtStyle(true) and then starts the verification-code
 * countdown on the phone module. False does nothing.
 */
package com.obraro.esmine.activity

import androidx.lifecycle.Observer

class ComChangeAccountInfoActivityChangeUserPhoneObserverClosure(private val phone: ComChangeAccountInfoActivity.ChangeUserPhone) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            phone.setVerCodeBtStyle(true)
            phone.startVerCodeTimeCount()
        }
    }
}

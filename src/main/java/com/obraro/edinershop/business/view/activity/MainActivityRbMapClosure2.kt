/*
 * Each invoke returns a new, empty Int-to-Int HashMap.
 */
package com.obraro.edinershop.business.view.activity

internal object MainActivityRbMapClosure2 : () -> HashMap<Int, Int> {
    override fun invoke(): HashMap<Int, Int> {
        return hashMapOf()
    }
}

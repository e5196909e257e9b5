/*
 * Gives a TitleBar's left view a click handler that finishes the hosting Activity; with a null
 * bar, or a context that is not an Activity, nothing happens.
 */
package com.obraro.base.base.ifa

import android.app.Activity
import com.hjq.bar.TitleBar

interface IBackTitle {

    fun initTitle(titleBar: TitleBar?) {
        titleBar?.let {titleBar->
            titleBar.leftView.setOnClickListener {
                val currentContext = titleBar.context
                if(currentContext is Activity){
                    currentContext.finish()
                }
            }
        }
    }
}

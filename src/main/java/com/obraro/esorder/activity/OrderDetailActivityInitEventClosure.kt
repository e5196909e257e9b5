/*
 * Click listener: requests the call-phone permission and, only when it is granted, dials the
 * trimmed number shown in the activity's customer phone field.
 */
package com.obraro.esorder.activity

import android.view.View
import android.widget.TextView

import com.obraro.base.utils.AuthorityUtils
import com.obraro.base.utils.CommonUtil
import com.obraro.esorder.R

internal class OrderDetailActivityInitEventClosure( private  val activity: OrderDetailActivity ): View.OnClickListener {
        override fun onClick(it: View?) {

            AuthorityUtils.requestPermissions(activity, android.Manifest.permission.CALL_PHONE) {
                if (it) {
                    // The number is read when the permission callback runs, not when the listener
                    // is created.
                    activity.findViewById<TextView>(R.id.tvCustomerPhone).also {
                       CommonUtil.call(it.text.toString().trim())
                    }
                }
            }
        }
    }

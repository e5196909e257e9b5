/*
 * Timer task that, on each run, posts to the activity's main-thread handler to refresh the pick-up
 * remaining-time label from the customer's reach time.
 */
package com.obraro.esorder.activity

import android.view.View
import android.widget.TextView

import com.obraro.esorder.OrderUtil
import com.obraro.esorder.R
import com.obraro.esorder.bean.OrderCustomer

import java.util.TimerTask

class OrderDetailActivityStartTimingInlinedApplyLambda1( private val customer: OrderCustomer, private val activity: OrderDetailActivity ): TimerTask(){
    override fun run() {
        activity.mainHandler.post {
            // The difference is in milliseconds and turns negative once reachTime has passed.
            OrderUtil.generateRestTimeStr(customer.reachTime - System.currentTimeMillis())
                .also {
                    activity.findViewById<View>(R.id.layoutPickUpInfo).findViewById<TextView>(R.id.tvRestTime).text = it
                }

        }

    }
}

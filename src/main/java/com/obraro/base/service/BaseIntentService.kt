/*
 * Receives callbacks from the Getui push service: it stores the client id and turns pass-through
 * messages into UPDATE_ORDER_LIST events. Message handling mirrors AliYunMessageReceiver. The
 * payload is read as UTF-8 JSON into a NotificationBean and checked against BaseApp.msgCache under
 * BaseApp.lastMsgLock, so an id that also came through the other channel is posted once. The
 * remaining callbacks only log.
 */
package com.obraro.base.service

import android.content.Context
import android.util.Log
import com.obraro.base.app.BaseApp
import com.obraro.base.entities.NotificationBean
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.fromJson
import com.obraro.base.extra.postEvent
import com.obraro.base.sp.MySharedPreferences
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import kotlin.text.Charsets

/**
 * This log tag is shared with AliYunMessageReceiver, so both channels can be filtered together.
 */
const val PUSH_MESSAGE = "pushMessage"
private const val GETUI = "个推 -> "

class BaseIntentService : GTIntentService() {

    /**
     * 接收 cid
     */
    override fun onReceiveClientId(context: Context?, clientid: String?) {
        // A null client id is not stored, which leaves any earlier saved value in place;
        // getGETUIToken later reads what was kept here.
        clientid?.also { MySharedPreferences.putGETUIToken(it) }
        Log.e(
            PUSH_MESSAGE, GETUI + "onReceiveClientId -> " + "clientid = $clientid")
    }

    /**
     * 接收透传消息
     */
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        msg?.also{
            Log.e(PUSH_MESSAGE, GETUI + "(onReceiveMessageData: msg -> ${msg.payload.toString(Charsets.UTF_8)}")
            synchronized(BaseApp.lastMsgLock){
                // Parsing inside the lock makes the read of msgId and the cache update a single
                // step with respect to the other channel's receiver.
                val noti = msg.payload.toString(Charsets.UTF_8).fromJson(NotificationBean::class.java)
                // 同一条消息第二次到达时只从缓存移除，不重复分发
                if (BaseApp.msgCache.contains(noti.msgId)) {
                    BaseApp.msgCache.remove(noti.msgId)
                } else {
                    BaseApp.msgCache.add(noti.msgId)
                    postEvent(CommonEvent.UPDATE_ORDER_LIST.also { it.obj = noti  })
                }
            }
        }
    }

    /**
     * 接收 sdk 各种事件回执
     */
    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
        Log.e(PUSH_MESSAGE, "${GETUI}各种事件处理回执")

    }

    /**
     * receive notification
     */
    override fun onNotificationMessageArrived(
        context: Context?,
        msg: GTNotificationMessage?
    ) {
        Log.e(PUSH_MESSAGE, "${GETUI}通知到达")
    }

    /**
     * notification is clicked
     */
    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
        Log.e(PUSH_MESSAGE, "${GETUI}通知点击，只有个推通道下发的通知会回调此方法")
    }

    /**
     * receive online state changed
     *
     * @param online true 在线，false 离线
     */
    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        Log.e(PUSH_MESSAGE, GETUI + "离线上线通知" + "///" + online)
    }

    /**
     * This callback only logs the id of the process the push service runs in.
     */
    override fun onReceiveServicePid(context: Context?, pid: Int) {
        Log.e(PUSH_MESSAGE, GETUI + "onReceiveServicePid -> " + "pid = $pid")
    }
}

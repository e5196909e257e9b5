/*
 * Receives Alibaba Cloud push callbacks; each callback logs under the PUSH_MESSAGE tag, and only
 * onMessage acts on the payload. onMessage parses the message content into a NotificationBean.
 * Under BaseApp.lastMsgLock it checks the msgId against BaseApp.msgCache, the set that
 * BaseIntentService also uses for its own push channel. The first arrival of an id posts an
 * UPDATE_ORDER_LIST event, and a second arrival only removes the id.
 */
package com.obraro.base.service

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.obraro.base.app.BaseApp
import com.obraro.base.entities.NotificationBean
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.fromJson
import com.obraro.base.extra.postEvent

/**
 * This prefix tells this channel's log lines apart from the other push channel's.
 */
private const val ALIYUN = "阿里云 ->"

class AliYunMessageReceiver : MessageReceiver() {

    // 推送通知的回调方法
    override fun onNotification(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: Map<String, String>?
    ) {
        Log.e(
            PUSH_MESSAGE, "${ALIYUN}Receive notification" +
                    ", title: $title" +
                    ", summary: $summary" +
                    ", extraMap: $extraMap")
    }

    // 推送消息的回调方法
    override fun onMessage(context: Context?, cPushMessage: CPushMessage?) {
        Log.e(PUSH_MESSAGE, "${ALIYUN}onMessage," +
                " messageId: ${cPushMessage?.messageId}," +
                " title: ${cPushMessage?.title}," +
                " content:${cPushMessage?.content}")
        // A null message is only logged. Holding the lock across both the check and the update
        // keeps two channels that deliver the same id at once from both treating it as new.
        cPushMessage?.also { msg ->
            synchronized(BaseApp.lastMsgLock){
                val bean = msg.content.fromJson(NotificationBean::class.java)
                // 同一条消息第二次到达时只从缓存移除，不重复分发
                if (BaseApp.msgCache.contains(bean.msgId)) {
                    BaseApp.msgCache.remove(bean.msgId)
                } else {
                    BaseApp.msgCache.add(bean.msgId)
                    // The bean is set as obj on CommonEvent.UPDATE_ORDER_LIST before posting, so
                    // subscribers read the notification from that field.
                    postEvent(CommonEvent.UPDATE_ORDER_LIST.also { it.obj = bean })
                }
            }
        }
    }

    // 从通知栏打开通知的扩展处理
    override fun onNotificationOpened(context: Context?, title: String?, summary: String?, extraMap: String?) {
        Log.e(
            PUSH_MESSAGE, "${ALIYUN}onNotificationOpened, title: $title, summary: $summary, extraMap:$extraMap")
    }

    // 删除通知的回调方法
    override fun onNotificationRemoved(context: Context?, messageId: String?) {
        Log.e(PUSH_MESSAGE, "${ALIYUN}onNotificationRemoved")
    }

    /**
     * 应用处于前台时通知到达回调
     */
    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: Map<String, String>?,
        openType: Int,
        openActivity: String?,
        openUrl: String?
    ) {
        Log.e(
            PUSH_MESSAGE, "${ALIYUN}onNotificationReceivedInApp" +
                    ", title: $title" +
                    ", summary: $summary" +
                    ", extraMap:$extraMap" +
                    ", openType:$openType" +
                    ", openActivity:$openActivity" +
                    ", openUrl:$openUrl")
    }

    /**
     * 无动作通知点击回调
     */
    override fun onNotificationClickedWithNoAction(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: String?
    ) {
        Log.e(
            PUSH_MESSAGE, "${ALIYUN}onNotificationClickedWithNoAction" +
                    ", title: $title" +
                    ", summary: $summary" +
                    ", extraMap:$extraMap")
    }
}

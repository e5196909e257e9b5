// Stand-in for Aliyun push (com.alibaba.sdk.android.push), which no registry here serves.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives what the push channel delivers to this app as broadcasts and hands each one to its callback.
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_NOTIFICATION = "notification";
    public static final String EXTRA_MESSAGE_ID = "msgId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_MAP = "extraMap";

    /** A message as the channel delivers it to this app's receiver. */
    public static Intent messageIntent(Context context, String messageId, String title, String content) {
        return new Intent(ACTION_RECEIVE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_TYPE, TYPE_MESSAGE)
                .putExtra(EXTRA_MESSAGE_ID, messageId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(context, title, summary, intent.getStringExtra(EXTRA_MAP));
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
        } else if (ACTION_RECEIVE.equals(action)) {
            if (TYPE_NOTIFICATION.equals(intent.getStringExtra(EXTRA_TYPE))) {
                Map<String, String> extraMap = new HashMap<>();
                Bundle extras = intent.getBundleExtra(EXTRA_MAP);
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        extraMap.put(key, String.valueOf(extras.get(key)));
                    }
                }
                onNotification(context, title, summary, extraMap);
            } else {
                CPushMessage message = new CPushMessage();
                message.setMessageId(intent.getStringExtra(EXTRA_MESSAGE_ID));
                message.setTitle(title);
                message.setContent(intent.getStringExtra(EXTRA_CONTENT));
                onMessage(context, message);
            }
        }
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    /**
     * This stub's onReceive never calls onNotificationReceivedInApp or
     * onNotificationClickedWithNoAction, so overrides of them never run; the Aliyun push SDK calls
     * them for notifications it hands to the running app and for taps on notifications set to take
     * no action.
     */
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType,
                                               String openActivity, String openUrl) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }
}

// Stand-in for GeTui push (com.igexin.sdk), which no registry here serves.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * The app's service that the push channel hands its events to: each start carries one event.
 */
public abstract class GTIntentService extends Service {

    public static final String EXTRA_EVENT = "gt_event";
    public static final String EXTRA_CLIENT_ID = "gt_client_id";
    public static final String EXTRA_PAYLOAD = "gt_payload";
    public static final String EXTRA_ONLINE = "gt_online";
    public static final String EXTRA_PID = "gt_pid";
    public static final int EVENT_CLIENT_ID = 1;
    public static final int EVENT_MESSAGE_DATA = 2;
    public static final int EVENT_ONLINE_STATE = 3;
    public static final int EVENT_SERVICE_PID = 4;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Context context = getApplicationContext();
            switch (intent.getIntExtra(EXTRA_EVENT, 0)) {
                case EVENT_CLIENT_ID:
                    onReceiveClientId(context, intent.getStringExtra(EXTRA_CLIENT_ID));
                    break;
                case EVENT_MESSAGE_DATA:
                    // Only the payload is filled in; the GeTui SDK's message also carries task and
                    // message ids.
                    GTTransmitMessage message = new GTTransmitMessage();
                    message.setPayload(intent.getByteArrayExtra(EXTRA_PAYLOAD));
                    onReceiveMessageData(context, message);
                    break;
                case EVENT_ONLINE_STATE:
                    onReceiveOnlineState(context, intent.getBooleanExtra(EXTRA_ONLINE, false));
                    break;
                case EVENT_SERVICE_PID:
                    onReceiveServicePid(context, intent.getIntExtra(EXTRA_PID, 0));
                    break;
                default:
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    /**
     * This stub never calls this callback or the two notification callbacks below, which the GeTui
     * SDK invokes.
     */
    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}

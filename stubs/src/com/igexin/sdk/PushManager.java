// Stand-in for GeTui push (com.igexin.sdk), which no registry here serves.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Process;
import android.util.Log;

import java.util.UUID;

public final class PushManager {

    private static final String TAG = "GTPush";
    private static final String PREFS = "getui_push";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final PushManager INSTANCE = new PushManager();

    private Context mContext;
    private IUserLoggerInterface mLogger;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the channel: the app's intent service learns the channel's pid, this device's client id and that it is online. */
    public void initialize(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            // A random id made on the device and kept in preferences, not one assigned by the
            // GeTui servers.
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        deliver(new Intent().putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_SERVICE_PID)
                .putExtra(GTIntentService.EXTRA_PID, Process.myPid()));
        deliver(new Intent().putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        // Reported as online at once without any network connection being made, unlike the GeTui
        // SDK.
        deliver(new Intent().putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_ONLINE_STATE)
                .putExtra(GTIntentService.EXTRA_ONLINE, true));
    }

    /** Sets where the channel writes its log lines. */
    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        mLogger = logger;
    }

    /** Sends the event to every service of this app that extends {@link GTIntentService}. */
    private void deliver(Intent event) {
        if (mContext == null) {
            return;
        }
        try {
            PackageInfo info = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) {
                return;
            }
            for (ServiceInfo service : info.services) {
                Class<?> type = Class.forName(service.name, false, mContext.getClassLoader());
                if (GTIntentService.class.isAssignableFrom(type)) {
                    if (mLogger != null) {
                        mLogger.log("event " + event.getIntExtra(GTIntentService.EXTRA_EVENT, -1) + " to " + service.name);
                    }
                    mContext.startService(new Intent(event).setClassName(mContext, service.name));
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException | RuntimeException e) {
            Log.w(TAG, "event not delivered", e);
        }
    }
}

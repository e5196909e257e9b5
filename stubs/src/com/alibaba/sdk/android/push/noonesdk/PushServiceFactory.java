// Stand-in for Aliyun push (com.alibaba.sdk.android.push), which no registry here serves.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public final class PushServiceFactory {

    private static final String PREFS = "alicloud_push";
    private static final String KEY_DEVICE_ID = "device_id";

    private static Context sContext;
    private static final CloudPushService SERVICE = new CloudPushService() {
        private String deviceId;

        // Never fails in this stub: it posts to the main thread, reads or creates a locally kept
        // random id and reports "success" without contacting a server, whereas the Aliyun SDK can
        // report errors through onFailed.
        @Override
        public void register(Context context, final CommonCallback callback) {
            final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            new Handler(Looper.getMainLooper()).post(() -> {
                deviceId = loadDeviceId(app);
                if (callback != null) {
                    callback.onSuccess("success");
                }
            });
        }

        @Override
        public String getDeviceId() {
            if (deviceId == null && sContext != null) {
                deviceId = loadDeviceId(sContext);
            }
            return deviceId;
        }
    };

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** The id this device was given the first time it registered; kept in the app's preferences. */
    private static synchronized String loadDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}

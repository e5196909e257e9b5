// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that asks the host activity for permissions and reports the answer.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static int sNextRequestCode = 1;

    private String[] mPermissions;
    private OnPermission mCallback;
    private int mRequestCode;

    static void request(Activity activity, List<String> permissions, OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions.toArray(new String[0]);
        fragment.mCallback = callback;
        fragment.mRequestCode = sNextRequestCode++ & 0xFF;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (mPermissions == null) {
            // recreated by the system without a caller: nothing to ask
            remove(activity);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Special permissions are asked like any other here, while XXPermissions opens the
            // matching system settings screen for those.
            requestPermissions(mPermissions, mRequestCode);
        } else {
            report(activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            report(activity);
        }
    }

    private void report(Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : mPermissions) {
            if (XXPermissions.isHasPermission(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
        }
        OnPermission callback = mCallback;
        mCallback = null;
        remove(activity);
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.noPermission(denied, never);
        }
    }

    private void remove(Activity activity) {
        activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}

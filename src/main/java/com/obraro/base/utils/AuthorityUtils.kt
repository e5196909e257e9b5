/*
 * Checks and requests runtime permissions through XXPermissions and reports the result through a
 * Boolean callback. Both overloads answer true at once when everything is already granted.
 * Otherwise they need an Activity to show the request. On denial they toast a message and, when
 * the denial is permanent, open the permission settings before reporting false.
 */
package com.obraro.base.utils

import android.app.Activity
import android.content.Context
import com.obraro.base.extra.toast
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions

/**
 * Description: 权限
 */
object AuthorityUtils {

    fun requestPermissions(context: Context?, permissions: Array<String>, callback: (isSuccess: Boolean) -> Unit) {
        if (XXPermissions.isHasPermission(context, *permissions)) {
            callback.invoke(true)
            return
        }
        // If permission is missing and context is not an Activity, null included, no request is
        // made and the callback is never called.
        if (context is Activity)
            XXPermissions.with(context)
                .permission(*permissions)
                .request(object : OnPermission {
                    override fun hasPermission(granted: MutableList<String>, all: Boolean) {
                        // Only a full grant reports true here; a partial grant triggers nothing
                        // from this method.
                        if (all)
                            callback.invoke(true)
                    }

                    override fun noPermission(denied: MutableList<String>, never: Boolean) {
                        if (never) {
                            "被永久拒绝授权，请手动授予权限".toast()
                            XXPermissions.gotoPermissionSettings(context)
                        } else {
                            "权限未正常授予".toast()
                        }
                        callback.invoke(false)
                    }
                })
    }

    fun requestPermissions(context: Context?, permission: String, callback: (isSuccess: Boolean) -> Unit) {
        if (XXPermissions.isHasPermission(context, permission)) {
            callback.invoke(true)
            return
        }
        if (context is Activity)
            XXPermissions.with(context)
                .permission(permission)
                .request(object : OnPermission {
                    override fun hasPermission(granted: MutableList<String>, all: Boolean) {
                        // Unlike the array overload, true is reported without checking all.
                        callback.invoke(true)
                    }

                    override fun noPermission(denied: MutableList<String>, never: Boolean) {
                        if (never) {
                            "被永久拒绝授权，请手动授予权限".toast()
                            XXPermissions.gotoPermissionSettings(context)
                        } else {
                            "权限未正常授予".toast()
                        }
                        callback.invoke(false)
                    }
                })
    }
}

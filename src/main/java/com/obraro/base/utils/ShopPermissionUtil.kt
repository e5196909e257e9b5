/*
 * Reports each id once, in list order, with whether BaseApp.rightIdsList contains it. A duplicate
 * id is reported again.
 */
package com.obraro.base.utils

import com.obraro.base.app.BaseApp

/**
 * 根据登录用户的权限id列表判断是否拥有某项权限
 */
object ShopPermissionUtil {

    fun requests(permissionIds: MutableList<Int>, callback: (permissionId: Int, hasPermission: Boolean) -> Unit) {
        permissionIds.forEach {
            callback.invoke(it, BaseApp.rightIdsList.contains(it))
        }
    }
}

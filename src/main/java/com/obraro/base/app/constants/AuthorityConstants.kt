/*
 * Groups Android runtime permission names into arrays, one per feature, ready to pass to a
 * permission request.
 */
package com.obraro.base.app.constants

import android.Manifest

/**
 * 权限相关
 */
object AuthorityConstants {
    //应用生命周期内调起位置权限
    private const val BACK_LOCATION_PERMISSION = Manifest.permission.ACCESS_BACKGROUND_LOCATION

    //读写权限
    val storagepermissions = arrayOf(
        //读写
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Holds only the two location permissions. As a var, unlike storagepermissions, this array
     * reference can be replaced at runtime.
     */
    var bluetoothPermissions = arrayOf(
        //位置信息权限
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    var scanPermissions = arrayOf(
        //camera
        Manifest.permission.CAMERA,
        //读写
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /** 地址选择所需的权限 **/
    var locationPermissions = arrayOf(
        //位置信息权限
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

}

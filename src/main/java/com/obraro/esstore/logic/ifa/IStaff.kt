/*
 * Validates a staff-account form before it is submitted. The checks run in a fixed order: the
 * first failing field shows one short toast and returns false, and true comes back only when every
 * check passes. Whether areas are required depends on the caller's current role type.
 */
package com.obraro.esstore.logic.ifa

import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.entities.ShopUserInput
import com.obraro.base.utils.CommonUtil
import com.obraro.esstore.ui.activity.StaffDetailActivity

interface IStaff {
    /**
     * 检查是否信息填写完整
     */
    fun checkShopUserInput(shopUserInput: ShopUserInput, currRoleType: Int?): Boolean {
        val userName = shopUserInput.userName
        if (userName.isNullOrBlank()) {
            ToastUtils.showShort("请填写登录名")
            return false
        } else if (userName.length < 6 || userName.length > 23) {
            ToastUtils.showShort("登录名长度为6到23位之间")
            return false
        } else {
            val userNick = shopUserInput.userNick
            if (userNick.isNullOrBlank()) {
                ToastUtils.showShort("请填写姓名")
                return false
            } else {
                val pwd = shopUserInput.pwd
                if (pwd.isNullOrBlank()) {
                    ToastUtils.showShort("请填写登录密码")
                    return false
                }

                val repeatPwd = shopUserInput.repeatPwd
                if (repeatPwd.isNullOrBlank()) {
                    ToastUtils.showShort("请填写重复密码")
                    return false
                }

                val phone = shopUserInput.phone
                if (phone.isNullOrBlank()) {
                    ToastUtils.showShort("请填写手机号")
                    return false
                }

                // phone is smart-cast to non-null by the blank check above.
                if (!CommonUtil.isPhoneNum(phone)) {
                    ToastUtils.showShort("请输入合法的11位手机号")
                    return false
                }

                // Reached only once both fields are non-blank; equality is exact, so a difference
                // in case or a trailing space counts as a mismatch.
                if (shopUserInput.pwd != shopUserInput.repeatPwd) {
                    ToastUtils.showShort("登录密码与重复密码不一致")
                    return false
                }

                // Zero is treated the same as null, meaning no role was chosen.
                if (shopUserInput.shopRoleId == null || shopUserInput.shopRoleId == 0) {
                    ToastUtils.showShort("请选择角色")
                    return false
                }

                // A null currRoleType matches neither type, so the area check is skipped.
                if (currRoleType == StaffDetailActivity.RoleType.AreaManager.roleType ||
                    currRoleType == StaffDetailActivity.RoleType.CityManager.roleType
                ) {
                    if (shopUserInput.areaIds.isNullOrEmpty()) {
                        ToastUtils.showShort("请至少选择一个城市或区域")
                        return false
                    }
                }
                return true
            }
        }
    }
}

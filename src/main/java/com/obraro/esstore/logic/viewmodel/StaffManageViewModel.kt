/*
 * Loads and edits the staff list of the logged-in shop, publishing each result through a LiveData
 * that the view observes. Staff lists are fetched page by page, 20 rows at a time, and two page
 * counters track how far loading has got. Deleting a staff member or changing their state sends a
 * JSON body built from the stored login key. The list position passed in by the caller is echoed
 * back after the request succeeds, so the view can update that row.
 */
package com.obraro.esstore.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.entities.ShopUserSearchCondition
import com.obraro.base.entities.UsersListResponseBean
import com.obraro.base.extra.convertJsonBody
import com.obraro.base.extra.toJson
import com.obraro.base.sp.MySharedPreferences
import com.obraro.esstore.logic.base.BaseStoreViewModel

class StaffManageViewModel : BaseStoreViewModel() {

    /**
     * Each list LiveData carries a pair of the refresh flag and the response bean, which may be
     * null. Observers use the flag to decide whether to replace rows or append them.
     */
    val staffLiveData = MutableLiveData<Pair<Boolean, UsersListResponseBean?>>()
    val searchStaffLiveData = MutableLiveData<Pair<Boolean, UsersListResponseBean?>>()
    /**
     * Carries the list position passed to deleteStaff, posted only after the delete request
     * succeeds.
     */
    val deleteUserLiveData = MutableLiveData<Int>()
    /**
     * Pair of the list position and the new state code passed to updateStaffState.
     */
    val updateUserLiveData = MutableLiveData<Pair<Int, Int>>()

    /**
     * Page size sent in every list query.
     */
    private val PAGE_SIZE = 20

    /**
     * 页数
     */
    private var page = 1
    /**
     * Used by the branch of getStaffRvList where searchStaffName is null, while page is used when
     * a name is given.
     */
    private var searchPage = 1

    /**
     * 员工列表随页数和搜索更新
     *
     * Update staff list with number of pages and search
     *
     * @param isRefreshOrLoadMore true 刷新,false 加载
     * @param searchStaffName 搜索条件
     */
    fun getStaffRvList(isRefreshOrLoadMore: Boolean, searchStaffName: String? = null) {
        launch(false) {
            // 登录信息
            MySharedPreferences.getLoginUserInfo()?.let { accountInfo ->
                val nextPage = when {
                    isRefreshOrLoadMore -> 1
                    searchStaffName != null -> page + 1
                    else -> searchPage + 1
                }
                requests2(
                    {
                        val searchCondition = ShopUserSearchCondition(
                            page = nextPage,
                            pageSize = PAGE_SIZE,
                            shopType = accountInfo.shopType,
                            shopId = accountInfo.shopId,
                            userName = searchStaffName
                        )
                        repository.postGetUserList(
                            searchCondition
                        )
                    },
                    {
                        // The counter is written only here, after success, so a failed load leaves
                        // it unchanged and the next load asks for the same page again.
                        if (searchStaffName != null) {
                            page = nextPage
                            staffLiveData.postValue(Pair(isRefreshOrLoadMore, it.data))
                        } else {
                            searchPage = nextPage
                            searchStaffLiveData.postValue(Pair(isRefreshOrLoadMore, it.data))
                        }
                    },
                    {
                        // This stateMsg is handled as an empty result, not an error: the response
                        // still goes to the list LiveData so the view can show no rows. Any other
                        // failure goes to messageLiveData.
                        if (it.stateMsg == "查询目标不存在") {
                            if (searchStaffName != null) {
                                staffLiveData.postValue(
                                    Pair(
                                        isRefreshOrLoadMore,
                                        it.data
                                    )
                                )
                            } else {
                                searchStaffLiveData.postValue(
                                    Pair(
                                        isRefreshOrLoadMore,
                                        it.data
                                    )
                                )
                            }
                        } else {
                            messageLiveData.postValue(it)
                        }
                    }
                )
            }
        }
    }

    /**
     * 删除员工
     * @param userId 用户Id
     */
    fun deleteStaff(userId: Int, pos: Int) {
        launch {
            requests(
                {
                    // The request body is a JSON map of action, client string, login key and user
                    // id. The login key is left out when no login info is stored.
                    val param: MutableMap<String, Any?> = hashMapOf()
                    param["action"] = "DeleteShopUser"
                    param["client"] = "1.25.0.1"
                    MySharedPreferences.getLoginUserInfo()?.let { accountInfo ->
                        param["loginkey"] = accountInfo.loginKey
                    }
                    param["UserId"] = userId
                    val body =
                        convertJsonBody(param.toJson())
                    repository.postDeleteUser(
                        body
                    )
                },
                {
                    // pos is never sent to the server; it only goes back to the observer so the
                    // matching row can be removed.
                    deleteUserLiveData.postValue(pos)
                }
            )
        }
    }

    /**
     * 更改员工状态
     * @param userId 用户Id
     * @param stateCode 状态码
     */
    fun updateStaffState(userId: Int, stateCode: Int, pos: Int) {
        launch {
            requests(
                {
                    val param: MutableMap<String, Any?> = hashMapOf()
                    param["action"] = "UpdateUserState"
                    param["client"] = "1.25.0.1"
                    MySharedPreferences.getLoginUserInfo()?.let { accountInfo ->
                        param["loginkey"] = accountInfo.loginKey
                    }
                    param["UserId"] = userId
                    // Same map as in deleteStaff, plus the new StateCode.
                    param["StateCode"] = stateCode
                    val body =
                        convertJsonBody(param.toJson())
                    repository.postUpdateUserState(
                        body
                    )
                },
                {
                    // Posted only after success, with stateCode exactly as the caller passed it.
                    updateUserLiveData.postValue(Pair(pos, stateCode))
                }
            )
        }
    }
}

/*
 * Loads pages of orders for one order category and marks single orders as processed, handing
 * results to observers through LiveData. getOrderList runs only when login user info exists, and
 * it asks for page 1 on refresh or the page after the last one loaded. The stored page counter
 * changes only after a successful response. handleOrder reports the list position of the processed
 * order.
 */
package com.obraro.esorder.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.CommonUtil
import com.obraro.esorder.base.BaseOrderViewModel
import com.obraro.esorder.bean.OrderListResponseBean
import com.obraro.esorder.fragment.OrderType

class OrderHomeViewModel : BaseOrderViewModel() {
  val orderListResponseLiveData = MutableLiveData<Pair<Boolean, OrderListResponseBean>>()
  val isHandleOrderSuccessLiveData = MutableLiveData<Int>() // position of the handled order

  private var page = 1
  fun getOrderList(isRefreshOrLoadMore: Boolean, orderType: OrderType, shopId: Int) {
    MySharedPreferences.getLoginUserInfo()?.let {
      launch(false, {
        // Example: with pages 1 and 2 loaded, page is 2, so load-more requests 3 and refresh
        // requests 1.
        val pageNumber = if (isRefreshOrLoadMore) {
          1
        } else {
          page + 1
        }
        requests({
          // Only a user whose shopType is 0 sends their own shopId.
          val userShopId = if (it.shopType == 0) it.shopId else null
          val filterShopId = if (shopId == -1) null else shopId // -1 means no shop filter
          // InvalidOrder (4) sends no state filter and shop flag "2"; the other types send their
          // number and flag "0".
          val statusType = if (transOrderTypeToInt(orderType) == 4) null else transOrderTypeToInt(orderType)
          val typeFlag = if (transOrderTypeToInt(orderType) == 4) 2 else 0
          // Reminder and InvalidOrder send the same value for begin and end.
          val startTime = if (transOrderTypeToInt(orderType) == 3 || transOrderTypeToInt(orderType) == 4) CommonUtil.getPreDataStrFromNow(0) else null
          val endTime = if (transOrderTypeToInt(orderType) == 3 || transOrderTypeToInt(orderType) == 4) CommonUtil.getPreDataStrFromNow(0) else null

          repository.postGetOrderList(
            pageIndex = pageNumber, mShopId = userShopId, shopId = filterShopId,
            eOrderState = statusType, shopFlag = typeFlag.toString(), beginAt = startTime, endAt = endTime
          )
        }, {
          // Set only on success, so a failed load-more requests the same page again.
          page = pageNumber
          it.data?.let { data -> orderListResponseLiveData.postValue(Pair(isRefreshOrLoadMore, data)) }
        })
      })
    }
  }

  fun handleOrder(orderId: Int, position: Int? = 0) {
    launch {
      requests({
        repository.postProcessingOrder(orderId)
      }, {
        // Posts 0 when no position is given, or null if the caller passes null.
        isHandleOrderSuccessLiveData.postValue(position)
      })
    }
  }

  private fun transOrderTypeToInt(orderType: OrderType) = when (orderType) {
    OrderType.Processing -> 1
    OrderType.PreOrder -> 2
    OrderType.Reminder -> 3
    OrderType.InvalidOrder -> 4
  }
}

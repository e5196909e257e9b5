/*
 * Robolectric checks of base-module rules. They cover permission lookups against
 * BaseApp.rightIdsList and ARouter jumps that pass an object through a sticky CommonEvent. They
 * also cover BaseViewModel.requests routing results to its callbacks, and a swipe list refusing
 * load-more once it holds all rows.
 */
package com.obraro.base

import android.app.Activity
import android.net.Uri
import android.os.Looper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraro.base.app.BaseApp
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.DataResponseException
import com.obraro.base.base.ifa.IRvRefreshView
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.utils.JumpUtil
import com.obraro.base.utils.ShopPermissionUtil
import com.obraro.base.widget.swipelayout.SwipeLayout
import com.obraro.base.widget.swipelayout.SwipeRecyclerViewLayout
import com.obraro.edinershop.AppHost
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {

    @Test
    fun rightsAreCheckedAgainstTheUsersRights() {
        BaseApp.rightIdsList = mutableListOf(20, 3)
        val seen = linkedMapOf<Int, Boolean>()
        // requests calls back once per asked id, in the asked order, and reports true only for ids
        // in rightIdsList: 20 and 3 are held, 19 is not. The linked map keeps that order for the
        // comparison.
        ShopPermissionUtil.requests(mutableListOf(20, 19, 3)) { id, has -> seen[id] = has }
        assertEquals(linkedMapOf(20 to true, 19 to false, 3 to true), seen)
    }

    @Test
    fun aJumpHandsTheCallersObjectToTheScreenItOpens() {
        // Points ARouter at this run's Application and resets the default EventBus, so the sticky
        // event read below comes from this jump alone.
        AppHost.sameProcessAsNewApp()
        val picture = Uri.parse("file:///head.jpg")
        JumpUtil.jumpToActivity("/esstore/ImageCropActivity", CommonEvent.JUMP_TO_IMAGE_CROP_ACTIVITY, picture)
        // The jump posts a sticky CommonEvent whose obj is the very Uri passed, as assertSame
        // checks.
        assertSame(picture, EventBus.getDefault().getStickyEvent(CommonEvent::class.java).obj)
        // Robolectric records started activities instead of launching them; the route has to
        // resolve to this activity class.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.obraro.esstore.ui.activity.ImageCropActivity", opened.component!!.className)
    }

    @Test
    fun responsesAreCheckedByTheirStateCode() = runBlocking {
        val viewModel = BaseViewModel()
        var succeeded: DataResponse<*>? = null
        viewModel.requests({ DataResponse("shop", "", 0, "") }, { succeeded = it })
        assertEquals("shop", succeeded!!.data)

        val failed = mutableListOf<DataResponse<*>>()
        // A DataResponseException reaches the failure callback with its own code and message. A
        // ConnectException becomes code -1 with 网络连接失败, which is also messageLiveData's last
        // value.
        viewModel.requests<DataResponse<String>>({ throw DataResponseException(255, "登录已失效") }, { succeeded = null }, { failed.add(it) })
        viewModel.requests<DataResponse<String>>({ throw ConnectException() }, { succeeded = null }, { failed.add(it) })
        // The failure results are checked only after the main looper has run what was posted to
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(255 to "登录已失效", -1 to "网络连接失败"), failed.map { it.stateCode to it.stateMsg })
        assertEquals(-1, viewModel.messageLiveData.value!!.stateCode)
        // Neither failure ran its success lambda, so succeeded still holds the first response.
        assertEquals("shop", succeeded!!.data)
    }

    @Test
    fun aListStopsLoadingMoreOnceItHoldsAllRows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = SwipeRecyclerViewLayout(activity, null)
        activity.setContentView(list)
        list.setAdapter(object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mutableListOf("a", "b")) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        })
        val calls = mutableListOf<String>()
        list.setOnRefreshAndLoadMoreListener(object : SwipeLayout.OnRefreshAndLoadMoreListener {
            override fun onRefresh() { calls += "refresh" }
            override fun onLoadMore() { calls += "more" }
        })
        val screen = object : IRvRefreshView {
            override fun onGetSwipeView(): SwipeLayout = list
            override fun onRefresh() {}
            override fun onLoadMore() {}
        }
        assertTrue(list.autoRefresh())
        shadowOf(Looper.getMainLooper()).idle()
        // 5 reported against the 2 rows held leaves more to load, so the next autoLoadMore is
        // accepted. 2 against 2 means every row is held, so the third call returns false.
        screen.finishRvRefreshOrLoadMore(true, 5)
        assertTrue(list.autoLoadMore())
        shadowOf(Looper.getMainLooper()).idle()
        screen.finishRvRefreshOrLoadMore(false, 2)
        assertFalse(list.autoLoadMore())
        shadowOf(Looper.getMainLooper()).idle()
        // The refused load-more never reached the listener.
        assertEquals(listOf("refresh", "more"), calls)
    }
}

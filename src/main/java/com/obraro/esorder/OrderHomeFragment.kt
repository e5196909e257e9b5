/*
 * Shows the order home screen: a ViewPager of order-state pages tied to a tab strip, a search
 * button and a title showing the current store's name. currStore is first filled from the saved
 * login info and is replaced when a store-selection result arrives on the EventBus, after which
 * the title is refreshed. Behaviour that differs between main and sub stores lives in two inner
 * modules supplied through the two create methods. Both modules read the fragment's views and the
 * shared currStore.
 */
package com.obraro.esorder

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.obraro.base.base.fragment.BaseVMFragment
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.SelectStoreBean
import com.obraro.base.base.ifa.initmodule.IInitModule
import com.obraro.base.base.ifa.initmodule.IMainAndSubStoreView
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.cancelEventDelivery
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.JumpUtil
import com.obraro.base.eventbus.JumpSelectStoreBean
import com.obraro.esorder.adapter.OrderStatePagerAdapter
import com.obraro.esorder.viewmodel.OrderHomeViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderHomeFragment(private val layoutId: Int = R.layout.esorder_fragment_data) :
    BaseVMFragment<OrderHomeViewModel>(), IMainAndSubStoreView, EventReceiver {

    /**
     * 当前门店信息
     */
    data class CurrStore(var shopName: String, var shopId: Int, var shopType: Int) {
        fun copyNewOne() = CurrStore(shopName, shopId, shopType)
    }

    /**
     * Null until login info or a selection result sets it. While it is null, the store picker
     * click does nothing and the title is set to null text.
     */
    var currStore: CurrStore? = null

    /**
     * Each of these properties looks the view up again on every access through requireView().
     * Reading one before the view exists, or after it is destroyed, throws IllegalStateException.
     */
    private val ivSelectStore: View get() = requireView().findViewById(R.id.ivSelectStore)
    private val vpOrder: ViewPager get() = requireView().findViewById(R.id.vpOrder)
    private val tabLayout: TabLayout get() = requireView().findViewById(R.id.tabLayout)
    private val cl_head: View get() = requireView().findViewById(R.id.cl_head)
    private val ivSearch: View get() = requireView().findViewById(R.id.ivSearch)
    private val tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
    private val clSelectStore: View get() = requireView().findViewById(R.id.clSelectStore)

    override fun getLayoutId() = layoutId

    override var useLazyMode = true

    override fun createMainStoreModule(): IInitModule = MStoreModule()

    override fun createSubStoreModule(): IInitModule = SubStoreModule()

    override fun initView() {
        super.initView()
        val userInfo = MySharedPreferences.loginUserInfo
        if (userInfo != null) {
            currStore = CurrStore(userInfo.shopName, userInfo.shopId, userInfo.shopType)
            // The select-store icon is shown only when shopType is 0 and is hidden for every other
            // type.
            ivSelectStore.visibility = if (userInfo.shopType == 0) View.VISIBLE else View.GONE
        }
        activity?.let{
            // childFragmentManager ties the page fragments to this fragment's lifecycle. A limit
            // of 3 keeps up to three pages on each side of the current one alive.
            vpOrder.adapter = OrderStatePagerAdapter(childFragmentManager)
            vpOrder.offscreenPageLimit = 3
        }
        // Runs after the adapter is set, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(vpOrder)
    }

    override fun onSetFullScreenPaddingViews(): List<View>? {
        val topPadding = BarUtils.getStatusBarHeight()//获取状态栏高度
        // Adds the status-bar height on top of the existing top padding, so the header content
        // sits below the bar.
        cl_head.setPadding(cl_head.paddingLeft, cl_head.paddingTop + topPadding, cl_head.paddingRight, cl_head.paddingBottom)
        return null
    }

    override fun initEvent() {
        super.initEvent()
        ivSearch.setOnClickListener {
            JumpUtil.jumpToActivity("/esorder/SearchOrderActivity")
        }
    }

    /**
     * POSTING delivers on the posting thread, so updateUi touches views on whatever thread posted
     * the event.
     */
    @Subscribe(priority = 0, threadMode = ThreadMode.POSTING)
    fun onSelectStoreResult(commonEvent: CommonEvent) {
        when(commonEvent){
            CommonEvent.SELECT_STORE_ACTIVITY_RETURN->{
                val obj = commonEvent.obj
                if (obj != null) {
                    // Example: a bean with id 12 replaces currStore with a fresh CurrStore, and
                    // the title then shows its commonStoreName.
                    val bean = obj as SelectStoreBean
                    currStore = CurrStore(
                        bean.commonStoreName,
                        bean.commonStoreId, bean.getCommonStoreType()
                    )
                    updateUi()
                }
                // Delivery is cancelled whether or not the event carried a store object.
                commonEvent.cancelEventDelivery()
            }
            else -> {}
        }
    }

    private fun updateUi() {
        tvTitle.text = currStore?.shopName
    }

    /**
     * 总店
     */
    inner class MStoreModule : IInitModule {

        override fun initView() {
            updateUi()
        }

        override fun initData() {

        }

        override fun initEvent() {
            // Opens store selection with the current shopId and true. Nothing happens if currStore
            // is null.
            clSelectStore.setOnClickListener {
                currStore?.let {
                    JumpUtil.jumpToActivity(
                        "/esstore/SelectStoreActivity",
                        CommonEvent.JUMP_TO_SELECT_STORE_ACTIVITY,
                        JumpSelectStoreBean(it.shopId, true)
                    )
                }
            }
        }

        override fun observer() {

        }
    }

    /**
     * 子店
     */
    inner class SubStoreModule : IInitModule, EventReceiver {

        override fun initView() {
            updateUi()
        }

        override fun initData() {

        }

        override fun initEvent() {

        }

        override fun observer() {

        }
    }

}

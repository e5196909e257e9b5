/*
 * Shows a store home dashboard with today's date, order counts and turnover for today and
 * yesterday, and tiles that open other store screens. initData starts a manual refresh, and
 * onRefresh asks the view model for shop info. The results arrive through homeDataLiveData, which
 * is read by whichever of the two inner modules was created, one handling head-store data and one
 * handling sub-store data. Rights data runs alongside: userRightsResponseLiveData marks the page
 * as loaded and broadcasts the rights, while messageLiveData shows the failure view only when no
 * right ids are cached yet. Every view is looked up through requireView, so each hook must run
 * after the fragment's view exists.
 */
package com.obraro.esstore.ui.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.obraro.base.app.BaseApp
import com.obraro.base.base.fragment.BaseRefreshVMFragment
import com.obraro.base.base.ifa.ILoadFailed
import com.obraro.base.base.ifa.initmodule.IInitModule
import com.obraro.base.base.ifa.initmodule.IMainAndSubStoreView
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.invisible
import com.obraro.base.extra.postEvent
import com.obraro.base.extra.visible
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.JumpUtil
import com.obraro.base.utils.ShopPermissionUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.HomeDataHeadStoreResponseBean
import com.obraro.esstore.logic.entities.http.HomeDataSubStoreResponseBean
import com.obraro.esstore.logic.viewmodel.StoreHomeViewModel
import com.obraro.esstore.ui.activity.CommonAnalyseActivity
import java.util.Date

class StoreHomeFragment : BaseRefreshVMFragment<StoreHomeViewModel>(), IMainAndSubStoreView, ILoadFailed {

    override fun onSetRealContentView(): Int = R.layout.esstore_fragment_store

    override var useLazyMode: Boolean = true

    /**
     * Load-more is switched off because the page only supports pull-to-refresh. The date label
     * comes from the device clock at setup time, so it keeps the old day if the fragment stays
     * open past midnight. The bgView runnable is queued with post, so it runs on a later pass of
     * the UI thread and not inside initView. Permission-driven views are set up only when right
     * ids are already cached.
     */
    override fun initView() {
        super.initView()
        swipeContentView.setEnableLoadMore(false)
        val time = requireView().findViewById<TextView>(R.id.tvTodayDate)
        time.text = TimeUtils.date2String(Date(System.currentTimeMillis()), "yyyy-MM-dd")
        val bgView = requireView().findViewById<FrameLayout>(R.id.layoutBg)
        bgView.post(StoreHomeFragmentInitViewInlinedApplyLambda1(bgView, this))
        if (!BaseApp.rightIdsList.isNullOrEmpty()) {
            initThenSetPermissionView() //先做权限判断
        }
    }

    /**
     * Adds the status bar height to the title's existing top margin so the title clears the bar,
     * for example 16 + 63 = 79 px. Each call adds the height again. It returns null, so no views
     * are handed back for padding.
     */
    override fun onSetFullScreenPaddingViews(): MutableList<View>? {
        val statusHeight = BarUtils.getStatusBarHeight()
        val title = requireView().findViewById<TextView>(R.id.title)
        val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin += statusHeight
        title.layoutParams = layoutParams
        return null
    }

    /**
     * These seven tiles are the views that get the press effect. Each one also has a click handler
     * in initEvent or in a module's initEvent.
     */
    override fun onSetPressEffectViews(): MutableList<View>? {
        return mutableListOf(
            requireView().findViewById<TextView>(R.id.layoutStaff),
                requireView().findViewById<TextView>(R.id.layoutSubStore),
                requireView().findViewById<TextView>(R.id.tvTakeOutOrder),
                requireView().findViewById<TextView>(R.id.layoutPickUpMealConfig),
                requireView().findViewById<TextView>(R.id.layoutOverview),
                requireView().findViewById<TextView>(R.id.layoutGoodsAnalyse),
                requireView().findViewById<TextView>(R.id.layoutKpiAnalyse)
        )
    }

    override fun initData() {
        super.initData()
        manualRefresh()
    }

    /**
     * INVISIBLE keeps the view's space in the layout, so the items around it do not shift when it
     * is hidden.
     */
    fun isInVisibleView(view : View,isVisible : Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Passes this fixed list of permission ids to ShopPermissionUtil together with a callback
     * bound to this fragment. The callback is applied to the views once the request completes.
     */
    private fun initThenSetPermissionView() {
        ShopPermissionUtil.apply {
            requests(
                    mutableListOf(19, 3, 6, 4, 22, 23, 24),
                    StoreHomeFragmentInitThenSetPermissionViewInlinedApplyLambda1(this, this@StoreHomeFragment)
            )
        }
    }

    /**
     * The overview and goods tiles open the same route and pass
     * CommonEvent.JUMP_TO_ANALYSE_ACTIVITY with a different activity type, so that one screen
     * decides which analysis to show. The layoutSubStore click is not set here, because each
     * module wires it differently.
     */
    override fun initEvent() {
        super.initEvent()
        requireView().findViewById<TextView>(R.id.tvTakeOutOrder).setOnClickListener {
            JumpUtil.jumpToActivity("/esstore/PlaceOrderActivity")
        }
        requireView().findViewById<TextView>(R.id.layoutStaff).setOnClickListener {
            JumpUtil.jumpToActivity("/esstore/StaffManageActivity")
        }
        requireView().findViewById<TextView>(R.id.layoutPickUpMealConfig).setOnClickListener {
            JumpUtil.jumpToActivity("/esstore/PickUpMealActivity")
        }
        requireView().findViewById<TextView>(R.id.layoutOverview).setOnClickListener {
            JumpUtil.jumpToActivity("/esstore/GoodsAnalyseActivity",CommonEvent.JUMP_TO_ANALYSE_ACTIVITY,CommonAnalyseActivity.ACTIVITY_TYPE_ANALYSE_OVERVIEW)
        }
        requireView().findViewById<TextView>(R.id.layoutGoodsAnalyse).setOnClickListener {
            JumpUtil.jumpToActivity("/esstore/GoodsAnalyseActivity",CommonEvent.JUMP_TO_ANALYSE_ACTIVITY,CommonAnalyseActivity.ACTIVITY_TYPE_ANALYSE_GOODS)
        }

        requireView().findViewById<TextView>(R.id.layoutKpiAnalyse).setOnClickListener {
            JumpUtil.jumpToActivity("/esstore/KPIAnalyseFragment")
        }
    }

    override fun observer() {
        super.observer()
        // Sets obj and currentItem on the shared CommonEvent.UPDATE_USER_AUTHORITY before posting
        // it, so receivers read the latest rights from the event itself.
        viewModel.isTransToMShopSuccessLiveData.observe(this,StoreHomeFragmentObserverClosure)
        viewModel.userRightsResponseLiveData.observe(this, Observer {
            setViewLoadSucc(requireView().findViewById<ConstraintLayout>(R.id.layoutMainRoot))
            postEvent(CommonEvent.UPDATE_USER_AUTHORITY.apply {
                obj = it
                currentItem = 2
            })
        })
        // Failures are shown only while no right ids are cached. A stateCode of -1 passes the
        // server message to the failure view, and any other code uses the default text.
        viewModel.messageLiveData.observe(this, Observer {
            if (BaseApp.rightIdsList.isNullOrEmpty()) {
                if (it.stateCode == -1) {
                    setViewLoadFailed(requireView().findViewById<ConstraintLayout>(R.id.layoutMainRoot), it.stateMsg)
                } else {
                    setViewLoadFailed(requireView().findViewById<ConstraintLayout>(R.id.layoutMainRoot))
                }
            }
        })
    }

    override fun onRefresh() {
        viewModel.queryShopInfo()
    }

    @Deprecated("未开启该功能")
    override fun onLoadMore() {
    }

    /**
     * Tapping the failure view first requests the user's rights again if none are cached, then
     * re-runs initData, which starts another manual refresh.
     */
    override fun onSetLoadFailedViewEvent(loadFailedView: View, errorMsg: String) {
        loadFailedView.findViewById<TextView>(R.id.tvFailed).text = "${errorMsg}，点击刷新"
        loadFailedView.setOnClickListener {
            if (BaseApp.rightIdsList.isNullOrEmpty()) {
                viewModel.getUserOwedRights()
            }
            initData()
        }
    }

    override fun createMainStoreModule(): IInitModule? = MStoreModule()

    /**
     * Wiring used for the head-store role. It sets the layoutSubStore click and shows
     * chainShopDayInfo from a HomeDataHeadStoreResponseBean.
     */
    inner class MStoreModule : IInitModule {
        override fun initView() {
        }

        override fun initEvent() {
            requireView().findViewById<TextView>(R.id.layoutSubStore).setOnClickListener {
                JumpUtil.jumpToActivity("/esstore/SubStoreActivity")
            }
        }

        override fun observer() {
            viewModel.homeDataLiveData.observe(this@StoreHomeFragment, Observer {
                if (it is HomeDataHeadStoreResponseBean) {
                    // Index 1 fills the today labels and index 0 fills the yesterday labels, so
                    // the list needs at least two entries.
                    if (it.chainShopDayInfo != null) {
                        requireView().findViewById<TextView>(R.id.tvTodayFinishedOrdersNum).text = "${it.chainShopDayInfo[1].effectiveCount}"
                        requireView().findViewById<TextView>(R.id.tvTodayTurnoverNum).text = "￥${it.chainShopDayInfo[1].effectiveMoney}"
                        requireView().findViewById<TextView>(R.id.tvYestodayFinishedOrdersNum).text = "${it.chainShopDayInfo[0].effectiveCount}"
                        requireView().findViewById<TextView>(R.id.tvYestodayTurnoverNum).text = "￥${it.chainShopDayInfo[0].effectiveMoney}"
                    }
                }
                // This is called for every emission, including another bean type or a null list,
                // so the refresh spinner always stops.
                finishRefresh()
            })
        }

        override fun initData() {
        }
    }

    override fun createSubStoreModule(): IInitModule? = SubStoreModule()

    /**
     * Wiring used for the sub-store role. Here the layoutSubStore tile becomes a return button and
     * its click calls transToMShop. The outcome of that call arrives through
     * isTransToMShopSuccessLiveData, which is observed in the fragment's observer.
     */
    inner class SubStoreModule : IInitModule {
        override fun initView() {
            // The tile is shown only when the stored shop login state equals 2. For any other
            // value it is made invisible, which keeps its space in the layout.
            if (MySharedPreferences.getShopLoginState() != 2) {
                requireView().findViewById<TextView>(R.id.layoutSubStore).invisible()
            } else {
                reSetSubStoreUi()
            }
        }

        override fun initEvent() {
            requireView().findViewById<TextView>(R.id.layoutSubStore).setOnClickListener {
                viewModel.transToMShop()
            }
        }

        override fun observer() {
            viewModel.homeDataLiveData.observe(this@StoreHomeFragment, Observer {
                if (it is HomeDataSubStoreResponseBean) {
                    // Same layout as in the head-store module, but it reads shopDayInfo, with
                    // index 1 for today and index 0 for yesterday.
                    if (it.shopDayInfo != null) {
                        requireView().findViewById<TextView>(R.id.tvTodayFinishedOrdersNum).text = "${it.shopDayInfo[1].effectiveCount}"
                        requireView().findViewById<TextView>(R.id.tvTodayTurnoverNum).text = "￥${it.shopDayInfo[1].effectiveMoney}"
                        requireView().findViewById<TextView>(R.id.tvYestodayFinishedOrdersNum).text = "${it.shopDayInfo[0].effectiveCount}"
                        requireView().findViewById<TextView>(R.id.tvYestodayTurnoverNum).text = "￥${it.shopDayInfo[0].effectiveMoney}"
                    }
                }
                finishRefresh()
            })
        }

        override fun initData() {
        }

        private fun reSetSubStoreUi() {
            requireView().findViewById<TextView>(R.id.layoutSubStore).visible()
            requireView().findViewById<TextView>(R.id.layoutSubStore).text = "返回连锁店"
        }

    }

}

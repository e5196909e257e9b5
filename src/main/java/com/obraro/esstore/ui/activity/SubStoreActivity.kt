/*
 * Screen listing a shop's branch stores, built on a search base activity that hosts a search
 * fragment inside layoutContainer. On setup it hides the bottom area, shows the logged-in shop
 * name, and pushes the toolbar and title bar below the status bar. initData asks the view model
 * for shop-state counts and the current store's info. The observers then write the open, paused
 * and closed counts and load the store image.
 */
package com.obraro.esstore.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.BarUtils
import com.obraro.base.extra.gone
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.CommonUtil
import com.obraro.base.utils.ImageLoadUtil
import com.obraro.base.widget.ImgHintEditText
import com.obraro.esstore.R
import com.obraro.esstore.logic.base.activity.BaseSearchVMActivity
import com.obraro.esstore.logic.viewmodel.SubStoreViewModel
import com.obraro.esstore.ui.fragment.SubStoreSearchVMFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.hjq.bar.TitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 分店/档口 仓库的列表
 */
class SubStoreActivity (@LayoutRes private val layoutId: Int = R.layout.esstore_activity_sub_store):
    BaseSearchVMActivity<SubStoreSearchVMFragment, SubStoreViewModel>() {

    /**
     * Because the constructor parameter has a default, Kotlin also emits a no-argument
     * constructor, so an activity created by the system gets this layout.
     */
    override fun getLayoutId() = layoutId

    override fun initView() {
        super.initView()
        // 移除底部只留搜索框
        findViewById<View>(R.id.clBottom).gone()

        // If no login info is stored, apply is skipped and the shop name keeps its layout value.
        CoroutineScope(Dispatchers.Main).launch {
            MySharedPreferences.getLoginUserInfo()?.apply {
                findViewById<TextView>(R.id.tvShopName).apply {
                    text = shopName
                }
            }
        }
    }

    override fun onSetFullScreenPaddingViews(): MutableList<View>? {
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.post {
            val statusBarHeight = BarUtils.getStatusBarHeight()
            findViewById<Toolbar>(R.id.toolbar).run {
                (layoutParams as CollapsingToolbarLayout.LayoutParams).run {
                    // Height grows by the status bar height and the top padding is set to the same
                    // amount, so the bar's content keeps its own height. For example, a 56px
                    // toolbar with a 24px status bar becomes 80px with 24px top padding.
                    height += statusBarHeight
                    layoutParams = this
                }
                setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
            }
            findViewById<TitleBar>(R.id.titlebar).run {
                (layoutParams as CollapsingToolbarLayout.LayoutParams).run {
                    height += BarUtils.getStatusBarHeight()
                    layoutParams = this
                }
                setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
            }
            // 头部内容下移标题栏的高度
            findViewById<LinearLayout>(R.id.layoutHead).run {
                // This second post runs after the title bar's new height is laid out, so
                // measuredHeight already includes the status-bar padding.
                post {
                    this@SubStoreActivity.findViewById<LinearLayout>(R.id.layoutHead).run {
                            setPadding(paddingLeft,
                                this@SubStoreActivity.findViewById<TitleBar>(R.id.titlebar).measuredHeight,
                                paddingRight,
                                paddingBottom)
                    }
                }
            }
        }
        // Null is returned because the padding is applied here by hand.
        return null
    }

    override fun onSetSearchContainerResId() = R.id.layoutContainer

    override fun initData() {
        // Both requests are fired here and their results arrive through the observers below.
        viewModel.run {
            getShopsState() //查询店铺情况
            getMShopInfo() //门店信息
        }
    }

    override fun observer() {
        super.observer()
        viewModel.run {
            //店铺分析结果
            shopsStateLiveData.observe(this@SubStoreActivity) {
                // Each count is shown with the 家 suffix, for example 3 becomes "3 家".
                it.shopStateStat.run {
                    findViewById<TextView>(R.id.tvOpenNum).apply {
                        text = "${shopOpenCount} 家"
                    }
                    findViewById<TextView>(R.id.tvPausedNum).apply {
                        text = "${suspendOpenCount} 家"
                    }
                    findViewById<TextView>(R.id.tvClosedNum).apply {
                        text = "${notOpenCount} 家"
                    }
                }
            }
            mShopResponseLiveData.observe(this@SubStoreActivity) {
                it.mShop.run {
                    // This needs a stored shop id, since `!!` throws when it is missing. A null or
                    // empty imgList is never indexed.
                    ImageLoadUtil.load(this@SubStoreActivity,
                        CommonUtil.createPicUrl(3,MySharedPreferences.getShopId()!!, if (imgList.isNullOrEmpty()) "" else imgList[0]),
                        findViewById<View>(R.id.layoutCurrStore).findViewById<ImageView>(R.id.ivStore),
                        R.mipmap.esbase_pic_holder,
                        R.mipmap.esbase_shop_default
                    )
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // The search box in the header drives the base class's search handling.
        setSearchBarEvent(findViewById<ImgHintEditText>(R.id.etSearch))
    }



}

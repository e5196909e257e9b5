/*
 * Builds the account screen: a store header, a column of display-only setting rows, and a version
 * check that can lead to installing an update. initView styles every shared row through setItem,
 * and initData asks MineViewModel for store info and the latest version. observer then updates the
 * view from the view model's LiveData. Store-specific views, clicks and header data come from the
 * MStoreModule or SubStoreModule instance returned by the IMainAndSubStoreView factory methods.
 * The version result feeds showUpdateNew, and after a click also showUpdateVersion and
 * startUpdate; load errors show a failed view whose click retries loading.
 */
package com.obraro.esmine

import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.app.BaseApp
import com.obraro.base.app.helper.StorageHelper
import com.obraro.base.base.fragment.BaseVMFragment
import com.obraro.base.base.ifa.IBackTitle
import com.obraro.base.base.ifa.ILoadFailed
import com.obraro.base.base.ifa.initmodule.IInitModule
import com.obraro.base.base.ifa.initmodule.IMainAndSubStoreView
import com.obraro.base.entities.MShopInfo
import com.obraro.base.entities.RightsResponseBean
import com.obraro.base.entities.ShopItem
import com.obraro.base.entities.VersionBean
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.postEvent
import com.obraro.base.extra.visible
import com.obraro.base.utils.AppUtils
import com.obraro.base.utils.CommonUtil
import com.obraro.base.utils.ImageLoadUtil
import com.obraro.base.utils.ResUtil
import com.obraro.esmine.dialog.UpDateDialog
import com.obraro.esmine.dialog.UpdateProgressDialog
import com.obraro.esmine.viewmodel.MineViewModel
import com.hjq.bar.TitleBar

import java.io.File

class MineFragment : BaseVMFragment<MineViewModel>(), IMainAndSubStoreView, IBackTitle, ILoadFailed {

    override fun getLayoutId() = R.layout.esmine_fragment_mine
    override var useLazyMode = true
    /**
     * Built by showUpdateVersion on first use and reused after that; each later call only replaces
     * its confirm listener.
     */
    var upDateDialog: UpDateDialog? = null


    /**
     * The super<...> qualifier picks which inherited implementation runs; the same pattern is used
     * in the three overrides below.
     */
    override fun createInitModule(): IInitModule? {
        return super<IMainAndSubStoreView>.createInitModule()
    }

    override fun initTitle(bar: TitleBar?) {
        super<IBackTitle>.initTitle(bar)
    }

    override fun setViewLoadFailed(toSetView: View, failedText: String) {
        super<ILoadFailed>.setViewLoadFailed(toSetView, failedText)
    }

    override fun setViewLoadSucc(toSetView: View) {
        super<ILoadFailed>.setViewLoadSucc(toSetView)
    }

    /**
     * Set only by a click on the check-update row; while it is true, each version result shows the
     * update dialog or the up-to-date toast instead of only refreshing the row's marker.
     */
    var isClickUpdate = false

    override fun initView() {
        super.initView()
        requireView().apply {
            findViewById<TitleBar>(R.id.titlebar).rightView.setOnClickListener(MineFragmentInitViewClosure)
            findViewById<View>(R.id.layoutStoreHead).apply {
                findViewById<ImageView>(R.id.ivSelectState).apply {
                    visible()
                    setImageResource(R.mipmap.esstore_grey_right_arrow)
                }
            }
            // These six rows exist for every store type; layoutOrderRemind and layoutPrintSetting
            // are shown only by SubStoreModule.initView.
            setItem(
                findViewById(R.id.layoutDownloadQrCode),
                "餐厅宝APP下载二维码",
                R.mipmap.esmine_download_qr
            )
            setItem(
                findViewById(R.id.layoutAboutUs),
                "关于我们",
                R.mipmap.esmine_about_us
            )
            setItem(
                findViewById(R.id.layoutRuleCenter),
                "规则中心",
                R.mipmap.esmine_rule_center
            )
            setItem(
                findViewById(R.id.layoutCheckUpdate),
                "检查更新",
                R.mipmap.esmine_check_new_update
            )
            setItem(
                findViewById(R.id.layoutCurrAccount),
                "当前账号",
                R.mipmap.esmine_curr_account
            )
            setItem(
                findViewById(R.id.layoutLogout),
                "退出登录",
                R.mipmap.esmine_logout
            )
        }
    }

    /**
     * The title bar is the only view returned for the base class's full-screen padding.
     */
    override fun onSetFullScreenPaddingViews(): List<View> {
        val list = mutableListOf<View>()
        list.add(requireView().findViewById(R.id.titlebar))
        return list
    }

    /**
     * Also called by the retry click in onSetLoadFailedViewEvent, so both requests run again after
     * a failure.
     */
    override fun initData() {
        super.initData()
        viewModel.getStoreInfo()
        viewModel.getVersion()
    }

    /**
     * Does nothing if the fragment has no context. The icon is mutated before tinting so the tint
     * does not change the drawable state shared with other users of the same resource.
     */
    private fun setItem(
        itemView: View,
        title: String,
        titleIconResId: Int
    ) {
        context?.let {
            itemView.findViewById<TextView>(R.id.tvInputItemTitle).apply {
                text = title
                setTextColor(ContextCompat.getColor(it, R.color.color_6C6C6C))
                gravity = Gravity.CENTER
                ContextCompat.getDrawable(it, titleIconResId)?.let {
                    it.mutate()
                    val tintDrawable = DrawableCompat.wrap(it)
                    DrawableCompat.setTint(tintDrawable, ResUtil.getColor(R.color.color_38B3FF))
                    setCompoundDrawablesWithIntrinsicBounds(tintDrawable, null, null, null)
                }
            }
            // The shared row layout contains an input field; these rows only display text, so it
            // is taken out of the layout with GONE.
            itemView.findViewById<EditText>(R.id.etInputItemInput).apply {
                visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.tvExtra).apply {
                visible()

                // The check-update row is recognised only by this exact title, so a change to the
                // title passed in initView would drop the version name and spacing from that row.
                if (title == "检查更新") {
                    text = AppUtils.getVersionName()
                    compoundDrawablePadding = ResUtil.getDimen(R.dimen.dp_10).toInt()
                    gravity = Gravity.CENTER_VERTICAL
                }
                // Every row gets the grey arrow on the right of its extra text, including the
                // check-update row after its version name is set.
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        it,
                        R.mipmap.esstore_grey_right_arrow
                    ),
                    null
                )
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        requireView().apply {
            findViewById<View>(R.id.layoutDownloadQrCode).setOnClickListener(MineFragmentInitEventClosure)
            findViewById<View>(R.id.layoutAboutUs).setOnClickListener(MineFragmentInitEventClosure2)
            findViewById<View>(R.id.layoutRuleCenter).setOnClickListener(MineFragmentInitEventClosure3)
            // Sets the flag before refetching, so the version observer knows this result came from
            // a click and must show a dialog or toast.
            findViewById<View>(R.id.layoutCheckUpdate).setOnClickListener {
                isClickUpdate = true
                viewModel.getVersion()
            }
            findViewById<View>(R.id.layoutLogout).setOnClickListener(MineFragmentInitEventClosure5(this@MineFragment))
            findViewById<View>(R.id.layoutCurrAccount).setOnClickListener(MineFragmentInitEventClosure6)
        }
    }

    override fun observer() {
        super.observer()
        viewModel.apply {
            isLogoutSuccessLiveData.observe(this@MineFragment, MineFragmentObserverClosure)
            appVersionLiveData.observe(this@MineFragment, object : Observer<VersionBean> {
                override fun onChanged(body: VersionBean?) {
                    // The marker is refreshed on every version result. For example, if
                    // isUpdateVersion is true while isClickUpdate is false, only the new-update
                    // icon appears; with the flag set, the dialog opens as well.
                    showUpdateNew(AppUtils.isUpdateVersion(body!!.ver))
                    if (isClickUpdate) {
                        if (AppUtils.isUpdateVersion(body.ver)) {
                            showUpdateVersion(body)
                        } else {
                            ToastUtils.showShort("当前版本为最新版本")
                        }
                    }
                }
            })
            userRightsResponseLiveData.observe(this@MineFragment, object : Observer<RightsResponseBean> {
                override fun onChanged(body: RightsResponseBean?) {
                    // A rights response counts as a successful load, so the failed view on the
                    // root layout is cleared before the rights are posted as an
                    // UPDATE_USER_AUTHORITY event.
                    setViewLoadSucc(requireView().findViewById(R.id.layoutMainRoot))
                    postEvent(
                        CommonEvent.UPDATE_USER_AUTHORITY.apply {
                            obj = body
                            currentItem = 3
                        }
                    )
                }
            })
            messageLiveData.observe(this@MineFragment, object : Observer<DataResponse<*>> {
                override fun onChanged(body: DataResponse<*>?) {
                    // An error is shown only while no rights ids are loaded. A stateCode of -1
                    // passes the server's stateMsg to the failed view; any other code uses the
                    // default text from ILoadFailed.
                    if (BaseApp.rightIdsList.isNullOrEmpty()) {
                        if (body!!.stateCode == -1) {
                            setViewLoadFailed(requireView().findViewById(R.id.layoutMainRoot), body.stateMsg)
                        } else {
                            setViewLoadFailed(requireView().findViewById(R.id.layoutMainRoot))
                        }
                    }
                }
            })
        }
    }

    /**
     * tvBottom is restyled as a state badge, with 5dp horizontal and 4dp vertical padding, before
     * CommonUtil draws the store state into it.
     */
    private fun getLayoutedStateTextView(): TextView {
        return requireView().findViewById<TextView>(R.id.tvBottom).apply {
            gravity = Gravity.CENTER
            val hor = ResUtil.getDimen(R.dimen.dp_5).toInt()
            val ver = ResUtil.getDimen(R.dimen.dp_4).toInt()
            setPadding(hor, ver, hor, ver)
        }
    }

    override fun createMainStoreModule(): IInitModule = MStoreModule()

    override fun createSubStoreModule(): IInitModule = SubStoreModule()

    /**
     * Main-store behaviour: it adds no views and fills the shared header from
     * mStoreResponseLiveData.
     */
    inner class MStoreModule : IInitModule {
        override fun initView() {
            // nothing to do
        }

        override fun observer() {
            viewModel.mStoreResponseLiveData.observe(
                this@MineFragment,
                MineFragmentMStoreModuleObserverClosure(this)
            )
        }

        // The picture URL is built from the fixed value 3, the shop id and the first image name,
        // or "" when imgList is null or empty. The state badge always gets the fixed value -10
        // rather than a state read from the shop info.
        fun updateUiWhenInMStore(mShopInfo: MShopInfo) {
            ImageLoadUtil.load(
                this@MineFragment,
                CommonUtil.createPicUrl(
                    3,
                    mShopInfo.mShopId,
                    mShopInfo.imgList.run { if (isNullOrEmpty()) "" else get(0) }
                ),
                targetView = requireView().findViewById<ImageView>(R.id.ivStore),
                placeHolderId = R.mipmap.esbase_pic_holder,
                errorId = R.mipmap.esbase_shop_default
            )
            requireView().findViewById<TextView>(R.id.tvShopName).text = mShopInfo.mShopName
            context?.let {
                CommonUtil.setTextViewStoreStateSpanWithBG(
                    it,
                    -10,
                    getLayoutedStateTextView()
                )
            }
        }

        override fun initEvent() {
            requireView().findViewById<View>(R.id.layoutStoreHead)
                .setOnClickListener(MineFragmentMStoreModuleInitEventClosure)
        }

        override fun initData() {
            // nothing to do
        }
    }

    /**
     * Sub-store behaviour: it shows two extra rows, handles their clicks, and fills the header
     * from subStoreResponseLiveData.
     */
    inner class SubStoreModule : IInitModule {
        override fun initView() {
            requireView().findViewById<View>(R.id.layoutOrderRemind).apply {
                visible()
                setItem(
                    this,
                    "订单提醒",
                    R.mipmap.esmine_about_us
                )
            }
            requireView().findViewById<View>(R.id.layoutPrintSetting).apply {
                visible()
                setItem(
                    this,
                    "打印机设置",
                    R.mipmap.esmine_about_us
                )
            }
            // This assumes the row's parent is a LinearLayout; any other parent type would make
            // the cast throw. The 1dp top margin is set only for sub stores.
            requireView().findViewById<View>(R.id.layoutDownloadQrCode).apply {
                (layoutParams as LinearLayout.LayoutParams).topMargin =
                    resources.getDimension(R.dimen.dp_1).toInt()
            }
        }

        override fun initEvent() {
            requireView().findViewById<View>(R.id.layoutStoreHead)
                .setOnClickListener(MineFragmentSubStoreModuleInitEventClosure)
            requireView().findViewById<View>(R.id.layoutOrderRemind)
                .setOnClickListener(MineFragmentSubStoreModuleInitEventClosure2)
            requireView().findViewById<View>(R.id.layoutPrintSetting)
                .setOnClickListener(MineFragmentSubStoreModuleInitEventClosure3)
        }

        override fun observer() {
            viewModel.subStoreResponseLiveData.observe(
                this@MineFragment,
                MineFragmentSubStoreModuleObserverClosure(this)
            )
        }

        /**
         * Unlike the main store, this uses shopLogo as the image source directly and passes the
         * shop's own shopState to the state badge.
         */
        fun updateUiWhenInSubStore(subShopResponseBean: ShopItem) {
            ImageLoadUtil.load(
                this@MineFragment,
                subShopResponseBean.shopLogo,
                targetView = requireView().findViewById<ImageView>(R.id.ivStore),
                placeHolderId = R.mipmap.esbase_pic_holder,
                errorId = R.mipmap.esbase_shop_default
            )
            requireView().findViewById<TextView>(R.id.tvShopName).text =
                subShopResponseBean.shopName
            context?.let {
                CommonUtil.setTextViewStoreStateSpanWithBG(
                    it,
                    subShopResponseBean.shopState,
                    getLayoutedStateTextView()
                )
            }
        }

        override fun initData() {
            // nothing to do
        }
    }

    /**
     * Builds the dialog from the first VersionBean it receives; later calls reuse that dialog and
     * only reset its listener.
     */
    private fun showUpdateVersion(versionBean: VersionBean) {
        if (upDateDialog == null) {
            upDateDialog = UpDateDialog.Builder()
                .setIsForce(versionBean.forced)
                .setMessage(versionBean.msg)
                .setVersion(versionBean.ver)
                .build()
        }
        // The listener is replaced on every call, so a confirm always downloads from the URL of
        // the latest versionBean passed in.
        upDateDialog?.setOnUpdateListener(object : UpDateDialog.OnUpdateClickListener {
            override fun onConfirm(dateDialog: UpDateDialog) {
                startUpdate(versionBean.url)
                dateDialog.dismiss()
            }

        })
        upDateDialog?.show(childFragmentManager, null)
    }

    /**
     * The file name is the text after the last '/'. For example, "a/b/c.apk" gives lastIndexOf 3,
     * so startIndex is 4 and the name is "c.apk". A URL without '/' gives startIndex 0 and uses
     * the whole string.
     */
    fun startUpdate(url: String) {
        //下载地址无效
        if (url.isBlank()) {
            ToastUtils.showShort("下载地址无效")
            return
        }
        url.let { downLoadUrl ->
            val startIndex = downLoadUrl.lastIndexOf("/") + 1
            val fileName = downLoadUrl.substring(startIndex)
            val apkFile = File(StorageHelper.getDownloadStoragePath() + "/" + fileName)
            //判断apk文件是否存在
            if (apkFile.exists()) {
                AppUtils.installAPP(apkFile.absolutePath)
            } else {
                UpdateProgressDialog(downLoadUrl).show(childFragmentManager, null)
            }
        }
    }

    /**
     * setCompoundDrawablesWithIntrinsicBounds replaces all four drawables, so the tinted left icon
     * is rebuilt together with the right marker. The marker is the new-update image when isUpdate
     * is true and null otherwise. If the icon resource cannot be loaded, the row is left
     * unchanged.
     */
    private fun showUpdateNew(isUpdate: Boolean) {
        context?.let { activity ->
            val updateView = requireView().findViewById<View>(R.id.layoutCheckUpdate)
            val titleView: TextView = updateView.findViewById(R.id.tvInputItemTitle)
            val updateDrawable = if (isUpdate) {
                ContextCompat.getDrawable(activity, R.mipmap.esmine_new_update)
            } else {
                null
            }
            ContextCompat.getDrawable(activity, R.mipmap.esmine_check_new_update)?.run {
                mutate()
                val tintDrawable = DrawableCompat.wrap(this)
                DrawableCompat.setTint(tintDrawable, ResUtil.getColor(R.color.color_38B3FF))
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    tintDrawable,
                    null,
                    updateDrawable,
                    null
                )
            }
            updateView.findViewById<EditText>(R.id.etInputItemInput).visibility = View.GONE

        }

    }

    /**
     * The error text gets a fixed suffix. A click asks for the user's rights again only when none
     * are loaded, then reruns initData to reload store info and version.
     */
    override fun onSetLoadFailedViewEvent(loadFailedView: View, errorMsg: String) {
        loadFailedView.findViewById<TextView>(R.id.tvFailed).apply {
            text = "$errorMsg，点击刷新"
        }
        loadFailedView.setOnClickListener {
            if (BaseApp.rightIdsList.isNullOrEmpty()) {
                viewModel.getUserOwedRights()
            }
            initData()
        }
    }

}

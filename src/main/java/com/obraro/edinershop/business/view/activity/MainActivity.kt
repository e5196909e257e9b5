/*
 * Main screen: a bottom bar of radio buttons drives a ViewPager that cannot be swiped, and the set
 * of tabs depends on the user's rights. On init the ViewModel loads rights and version info. The
 * rights observer copies them into BaseApp and rebuilds the Data, optional Order, Store and Mine
 * tabs. rbMap records which page each button opens, because pages shift when the Order tab is
 * absent. An UPDATE_USER_AUTHORITY event posts new rights into the same LiveData, with the page to
 * restore, so that rebuild reselects a tab.
 */
package com.obraro.edinershop.business.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.app.BaseApp
import com.obraro.base.app.constants.AuthorityConstants
import com.obraro.base.app.helper.StorageHelper
import com.obraro.base.base.activity.BaseBindingVMActivity
import com.obraro.base.base.dialog.BaseConfirmDialog
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.ILoadFailed
import com.obraro.base.entities.RightsResponseBean
import com.obraro.base.entities.VersionBean
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.toast
import com.obraro.base.utils.AppUtils
import com.obraro.base.utils.AuthorityUtils
import com.obraro.base.utils.ResUtil
import com.obraro.base.utils.ShopPermissionUtil
import com.obraro.base.widget.NoScrollViewPager
import com.obraro.edinershop.R
import com.obraro.edinershop.business.adapter.MenuStatePagerAdapter
import com.obraro.edinershop.business.view.dialog.NotifySettingDialog
import com.obraro.edinershop.business.view.viewmodel.MainViewModel
import com.obraro.edinershop.databinding.AppActivityMainBinding
import com.obraro.esdata.view.fragment.DataHomeFragment
import com.obraro.esmine.MineFragment
import com.obraro.esmine.dialog.UpDateDialog
import com.obraro.esmine.dialog.UpdateProgressDialog
import com.obraro.esorder.OrderHomeFragment
import com.obraro.esstore.ui.fragment.StoreHomeFragment

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the tab pages and also handles the notification-permission prompt, the app update flow and
 * exiting on a double back press.
 */
class MainActivity : BaseBindingVMActivity<AppActivityMainBinding, MainViewModel>(),
    ILoadFailed, EventReceiver {

    override fun getLayoutId(): Int = R.layout.app_activity_main

    /**
     * 时间间隔
     */
    private val intervalTime = 2000
    /**
     * 要区分是否是因为刷新权限而导致重新加载界面
     */
    private var isChildRefresh = false
    /**
     * 重新加载前的当前选中界面
     */
    private var currentItem = 0
    /**
     * 上一次的返回时间
     */
    private var lastBackTime: Long = 0
    /**
     * RadioButton和Fragment关联
     */
    private val rbMap: HashMap<Int, Int> by lazy { HashMap<Int, Int>() }
    /**
     * Holds the most recently built update dialog, replaced each time a newer version is reported.
     */
    var upDateDialog: UpDateDialog? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        findViewById<NoScrollViewPager>(R.id.viewpager)
        // A relaunch with the order action can jump to a specific order sub-page without
        // rebuilding the tabs.
        selectDefaultRadioButton(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is empty, so the result of the storage request does not change what this
        // screen does next.
        AuthorityUtils.requestPermissions(
            this,
            AuthorityConstants.storagepermissions
        ) { }
        // When notifications are off, a dialog appears. Confirming opens the system settings, and
        // declining closes this screen.
        if (!checkNotifySetting()) {
            //通知权限没开启
            val notifySettingDialog = NotifySettingDialog()
            notifySettingDialog.setOnPositiveAndNegativeListener(object :
                BaseConfirmDialog.OnPositiveAndNegativeListener {
                override fun onPositive(view: BaseConfirmDialog) {
                    goToSet(this@MainActivity)
                    notifySettingDialog.dismissAllowingStateLoss()
                }

                override fun onNegative(view: BaseConfirmDialog) {
                    notifySettingDialog.dismissAllowingStateLoss()
                    finish()
                }
            })
            notifySettingDialog.show(supportFragmentManager, null)
        }
    }

    override fun initData() {
        super.initData()
        // requestData is also the retry action of the load-failed view, so both requests run again
        // together.
        requestData()
    }

    private fun requestData(){
        viewModel.getUserOwedRights()
        viewModel.getVersion()
    }

    override fun observer() {
        super.observer()
        viewModel.userRightsResponseLiveData.observe(this, Observer { dataResponse ->
            BaseApp.rightsList = dataResponse.menuList.toMutableList()
            BaseApp.rightIdsList =
                dataResponse.menuList.map { it.shopRightsId.toInt() }.toMutableList()
            initThenSetPermissionView()
        })
        viewModel.appVersionLiveData.observe(this,Observer{dataResponse ->
            if(AppUtils.isUpdateVersion(dataResponse.ver)){
                showUpdateVersion(dataResponse)
            }else{
                ToastUtils.showShort("当前版本为最新版本")
            }
        })
        // The payload is ignored; any message just rebuilds the tabs from the current BaseApp
        // rights.
        viewModel.messageLiveData.observe(this,
            Observer { dataResponse -> initThenSetPermissionView() })
    }

    /**
     * 根据权限初始化界面
     */
    private fun initThenSetPermissionView() {
        val mList = arrayListOf<Fragment>()
        // Old buttons are removed first, so repeated rebuilds do not stack duplicate tabs. rbMap
        // is not cleared, only overwritten entry by entry.
        findViewById<RadioGroup>(R.id.rg_menu).removeAllViews()
        mList.add(DataHomeFragment())
        addBottomRadioButton(
            R.id.app_main_rb_data,
            R.drawable.app_selector_menu_sj, "数据"
        )
        // Indices follow insertion order. With the order right, the pages are Data 0, Order 1,
        // Store 2 and Mine 3. Without it they are Data 0, Store 1 and Mine 2.
        rbMap[R.id.app_main_rb_data] = mList.lastIndex
        //20订单权限
        if (BaseApp.rightIdsList != null) {
            // The tab order assumes this callback runs before the Store tab is added below. If it
            // ran later, Order would come after Mine.
            ShopPermissionUtil.requests(mutableListOf(20)) { permissionId, isHavePermission ->
                if (isHavePermission && permissionId == 20) {
                    mList.add(OrderHomeFragment())
                    addBottomRadioButton(
                        R.id.app_main_rb_order,
                        R.drawable.app_selector_menu_dd, "订单"
                    )
                    rbMap[R.id.app_main_rb_order] = mList.lastIndex
                }
            }
        }
        mList.add(StoreHomeFragment())
        addBottomRadioButton(
            R.id.app_main_rb_store,
            R.drawable.app_selector_menu_md, "门店"
        )
        rbMap[R.id.app_main_rb_store] = mList.lastIndex
        //我的
        mList.add(MineFragment())
        addBottomRadioButton(
            R.id.app_main_rb_mine,
            R.drawable.app_selector_menu_wd, "我的"
        )
        rbMap[R.id.app_main_rb_mine] = mList.lastIndex
        // The adapter, click listener and selection are set only after all tabs exist, because
        // selection relies on rbMap and the button count.
        addHomeFragments(mList)
        initRadioBtEvent()
        selectDefaultRadioButton(intent)
    }

    /**
     * 将首页内容Fragment添加到ViewPager中
     */
    private fun addHomeFragments(fragments: List<Fragment>) {
        // A new adapter is built on every rebuild, holding that call's fragment list.
        val adapter = MenuStatePagerAdapter(supportFragmentManager, fragments)
        binding.viewpager.apply {
            setEnableScroll(false)
            // A limit of 3 pages on each side keeps all four tab pages loaded once the pager has
            // loaded them.
            offscreenPageLimit = 3
            this.adapter = adapter
        }
    }

    /**
     * 添加底部的RadioButton
     */
    private fun addBottomRadioButton(toSetId: Int, btSelector: Int, radioBtName: String) {
        val rgMenu = findViewById<RadioGroup>(R.id.rg_menu)
        val radioButton = RadioButton(this)
        val radioGroupParams = RadioGroup.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // A weight of 1 on every button shares the bar's spare width evenly among however many
        // tabs exist.
        radioGroupParams.weight = 1f
        radioButton.gravity = Gravity.CENTER
        radioButton.layoutParams = radioGroupParams
        // The radio circle is removed, so the top selector drawable and text colour alone show the
        // checked state.
        radioButton.buttonDrawable = null
        radioButton.setTextColor(ResUtil.getColor(R.color.app_selector_menu_font))
        radioButton.setPadding(
            0,
            ResUtil.getDimen(R.dimen.dp_8).toInt(),
            0,
            ResUtil.getDimen(R.dimen.dp_8).toInt()
        )
        radioButton.setCompoundDrawablesWithIntrinsicBounds(
            null, ResUtil.getDrawable(btSelector), null, null
        )
        radioButton.compoundDrawablePadding = ResUtil.getDimen(R.dimen.dp_4).toInt()
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimen(R.dimen.sp_11))
        // Fixed ids let the change listener and selectDefaultRadioButton find the button no matter
        // where it ended up.
        radioButton.id = toSetId
        radioButton.text = radioBtName
        rgMenu.addView(radioButton)
    }

    /**
     * 设置底部按钮的事件
     */
    private fun initRadioBtEvent() {
        // The page comes from rbMap rather than from the button's position, because Store and Mine
        // move when Order is missing. The switch is instant, without a scroll animation.
        binding.rgMenu.setOnCheckedChangeListener { _, i ->
            val viewPager = binding.viewpager
            when (i) {
                R.id.app_main_rb_data -> {
                    rbMap[R.id.app_main_rb_data]?.let { viewPager.setCurrentItem(it, false) }
                }
                R.id.app_main_rb_order -> {
                    rbMap[R.id.app_main_rb_order]?.let { viewPager.setCurrentItem(it, false) }
                }
                R.id.app_main_rb_store -> {
                    rbMap[R.id.app_main_rb_store]?.let { viewPager.setCurrentItem(it, false) }
                }
                R.id.app_main_rb_mine -> {
                    rbMap[R.id.app_main_rb_mine]?.let { viewPager.setCurrentItem(it, false) }
                }
            }
        }
    }

    /**
     * 设置下方RadioBt选中的item
     */
    private fun selectDefaultRadioButton(mIntent: Intent?) {
        // A notification launch carries the order action plus notificationActionType. A missing
        // type (-1) returns early and leaves the current selection unchanged.
        if (mIntent != null && mIntent.action == "mainActivity.action.jumpOrderFrag") {
            val actionType = mIntent.getIntExtra("notificationActionType", -1)
            if (actionType == -1) return
            for (index in 0 until binding.rgMenu.childCount) {
                val child = binding.rgMenu.getChildAt(index)
                // Checking the Order button fires the change listener, which moves the outer pager
                // to the order page.
                if (child.id == R.id.app_main_rb_order) {
                    (child as RadioButton).isChecked = true
                    //找到订单fragment
                    val orderFrag = supportFragmentManager.fragments.firstOrNull { it is OrderHomeFragment }?.view
                    // The order fragment must already have a view. If it is not among the
                    // manager's fragments, or its view is not created yet, the sub-page is not
                    // chosen.
                    val viewPager: ViewPager =
                        orderFrag?.findViewById<ViewPager>(R.id.vpOrder) ?: return
                    // Maps the notification type to an order sub-page: 1 goes to 0, 4 to 1, 3 to
                    // 2, 2 to 3, and any other value to 0.
                    viewPager.setCurrentItem(
                        when (actionType) {
                            1 -> {
                                0
                            }
                            2 -> {
                                3
                            }
                            3 -> {
                                2
                            }
                            4 -> {
                                1
                            }
                            else -> {
                                0
                            }
                        }
                    )
                }
            }
        } else {
            // A rights refresh clears the check and restores the page that was saved from the
            // event.
            if (isChildRefresh) {
                binding.rgMenu.clearCheck()
                // Three buttons means the Order tab is gone, so indices past Data shift down by
                // one. For example, a saved 2 (Store) becomes 1, and a saved 1 (the removed Order)
                // falls back to 0 (Data).
                if (binding.rgMenu.childCount == 3) {
                    if (currentItem == 0) {
                        (binding.rgMenu.getChildAt(currentItem) as RadioButton).isChecked = true
                        binding.viewpager.setCurrentItem(currentItem)
                    } else {
                        (binding.rgMenu.getChildAt(currentItem - 1) as RadioButton).isChecked = true
                        binding.viewpager.setCurrentItem(currentItem - 1)
                    }
                } else {
                    (binding.rgMenu.getChildAt(currentItem) as RadioButton).isChecked = true
                    binding.viewpager.setCurrentItem(currentItem)
                }
            } else {
                (binding.rgMenu.getChildAt(0) as RadioButton).isChecked = true
            }
        }
    }

    override fun onSetLoadFailedViewEvent(
        loadFailedView: View,
        errorMsg: String
    ) {
        // Tapping anywhere on the failure view reloads both rights and version.
        loadFailedView.findViewById<TextView>(R.id.tvFailed).text = "加载失败，点击刷新"
        loadFailedView.setOnClickListener {
            requestData()
        }
    }

    /**
     * 检查通知是否开启
     */
    private fun checkNotifySetting(): Boolean {
        val manager = NotificationManagerCompat.from(this)
        return manager.areNotificationsEnabled()
    }

    /**
     * 检查更新版本
     */
    private fun showUpdateVersion(versionBean: VersionBean) {
        // The forced flag and message come straight from the server's VersionBean.
        upDateDialog = UpDateDialog.Builder()
            .setIsForce(versionBean.forced)
            .setMessage(versionBean.msg)
            .setVersion(versionBean.ver).build()
        upDateDialog?.setOnUpdateListener(object :UpDateDialog.OnUpdateClickListener{
            override fun onConfirm(dateDialog: UpDateDialog) {
                // The download starts before the dialog is dismissed.
                startUpdate(versionBean.url)
                dateDialog.dismiss()
            }
        })
        upDateDialog?.show(supportFragmentManager,null)
    }

    /**
     * 开始下载
     */
    fun startUpdate(url:String){
        if(url.isBlank()){
            ToastUtils.showShort("下载地址无效")
            return
        }
        // The file name is the text after the last slash, so "a/b/shop.apk" gives "shop.apk". A
        // URL with no slash gives lastIndexOf -1, so the whole string is used.
        val name = url.substring(url.lastIndexOf("/")+1)
        val downloadFile = File(StorageHelper.getDownloadStoragePath()+"/"+name)
        // A file with the same name in the download folder is installed directly instead of being
        // downloaded again.
        if(downloadFile.exists()){
            AppUtils.installAPP(downloadFile.absolutePath)
        }else{
            val progress = UpdateProgressDialog(url)
            progress.show(supportFragmentManager,null)
        }
    }

    fun goToSet(context: Context) {
        try {
            val intent = Intent()
            // First tries the app's notification settings screen. Several extras carry the package
            // name and uid under different keys.
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName);
            intent.putExtra("android.intent.extra.CHANNEL_ID", context.applicationInfo.uid);
            intent.putExtra("app_package", context.packageName);
            intent.putExtra("app_uid", context.applicationInfo.uid);
            context.startActivity(intent)
        } catch (e: Exception) {
            // If the first screen cannot be opened, the code falls back to the app details
            // settings page. A second failure is only logged.
            e.printStackTrace()
            // 出现异常则跳转到应用设置界面
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // A second press within intervalTime (2000 ms) of the first moves the task to the
        // background instead of finishing the activity. Otherwise a hint toast shows and the time
        // is recorded.
        if (currentTime - lastBackTime < intervalTime) {
            moveTaskToBack(true)
        } else {
            "再按一次退出".toast()
            lastBackTime = currentTime
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetUserAuthority(commonEvent: CommonEvent) {
        // Only UPDATE_USER_AUTHORITY is handled. Its obj is cast to RightsResponseBean, which
        // throws if another type was attached.
        if (commonEvent == CommonEvent.UPDATE_USER_AUTHORITY) {
            // The flag and saved page must be set before posting, because the rebuild triggered by
            // the observer reads them in selectDefaultRadioButton.
            isChildRefresh = true
            val bean = commonEvent.obj as RightsResponseBean
            currentItem = commonEvent.currentItem
            // postValue hands the bean to the rights observer, which rebuilds the tabs on the main
            // thread.
            viewModel.userRightsResponseLiveData.postValue(bean)
        }
    }

}

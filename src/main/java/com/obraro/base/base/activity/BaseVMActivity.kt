/*
 * Provides a base activity that builds its screen, creates a typed ViewModel and turns that
 * ViewModel's message, dialog and loading-status LiveData into toasts, loading dialogs and logout
 * handling. onCreate runs a fixed order of steps. It sets the content view, registers EventBus for
 * EventReceiver subclasses, creates the optional init module and creates the ViewModel. It then
 * finds the TitleBar and runs the initView, initData, initEvent and observer hooks, each activity
 * hook directly followed by the same hook on the init module. Touches outside a focused
 * ImgHintEditText clear its focus and hide the keyboard, and onDestroy undoes the EventBus
 * registration.
 */
package com.obraro.base.base.activity

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.LoadingStatus
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.IBackTitle
import com.obraro.base.base.ifa.ILoadingView
import com.obraro.base.base.ifa.ITranslucentBar
import com.obraro.base.base.ifa.IView
import com.obraro.base.base.ifa.IRefreshView
import com.obraro.base.base.ifa.initmodule.IInitModule
import com.obraro.base.base.ifa.initmodule.IModuleView
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.generateClass
import com.obraro.base.http.RetrofitClient
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.IDoubleClickHandler
import com.obraro.base.utils.JumpUtil
import com.obraro.base.widget.ImgHintEditText
import com.obraro.base.widget.loadding.LoadingDialog
import com.hjq.bar.TitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * 基础Activity，支持viewmodel，与后台的基础交互能力，以及基础的EventBus能力
 * 实现子EventReceiver接口，可使用EventBus
 */
abstract class BaseVMActivity<VM : BaseViewModel> : AppCompatActivity(), IView, ILoadingView, ITranslucentBar {
    /**
     * The layout resource that setBaseContentView inflates at the start of onCreate.
     */
    protected abstract fun getLayoutId(): Int

    /**
     * Non-null only when the subclass implements IModuleView; every module hook call below is
     * skipped while it is null.
     */
    private var initModule: IInitModule? = null
    protected fun getInitModule(): IInitModule? {
        return initModule
    }

    /**
     * Assigned in initViewModel during onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    private lateinit var doubleClickHandler: IDoubleClickHandler
    protected var mTitleBar: TitleBar? = null
    override var loadingDialog: LoadingDialog? = null

    /**
     * Called after the loading dialog has been shown or hidden for each status, so overrides see
     * the dialog already updated.
     */
    protected open fun handleLoadStatus(status: LoadingStatus) {
    }

    private fun initViewModel() {
        // The cast on the next line assumes the subclass extends this class with concrete type
        // arguments; a raw or non-generic superclass throws ClassCastException.
        val type = javaClass.genericSuperclass
        // Passes the index of the last type argument, for example 0 when the subclass declares
        // only the ViewModel type.
        val vmClass = generateClass((type as ParameterizedType).actualTypeArguments.size - 1)
        viewModel = ViewModelProvider(this).get(vmClass as Class<VM>)
        initCommonViewModelMsgLiveData(viewModel, this)
    }

    fun initCommonViewModelMsgLiveData(baseViewModel: BaseViewModel, lifecycleOwner: LifecycleOwner) {
        // Observed with the given owner; if that owner implements IRefreshView, any refresh or
        // load-more in progress is stopped before the code is checked.
        baseViewModel.messageLiveData.observe(lifecycleOwner, object : Observer<DataResponse<*>> {
            override fun onChanged(message: DataResponse<*>) {
                if (lifecycleOwner is IRefreshView) {
                    lifecycleOwner.finishRefresh()
                    lifecycleOwner.finishLoadMore()
                }
                // Only code -1 with the exact text checked below returns before the toast; every
                // other message, including the 253 and 255 cases, still reaches the toast at the
                // end.
                when (message.stateCode) {
                    -1 -> {
                        if (message.stateMsg == "请求取消，退出登录") {
                            return
                        }
                    }
                    253 -> {
                        // Logout runs only while logged in, so repeated 253 messages after the
                        // preferences are cleared do not open the login screen again.
                        if (MySharedPreferences.isLogin()) {
                            // Cancels the requests, clears stored preferences, opens the login
                            // route and then finishes this activity.
                            CoroutineScope(Dispatchers.Main).launch {
                                RetrofitClient.cancelAllRequests()
                                MySharedPreferences.clearAll()
                                JumpUtil.jumpToActivity("/esmain/login_activity")
                                finish()
                            }
                        }
                    }
                    255 -> {
                        when (message.stateMsg) {
                            "登录已失效" -> {
                                if (MySharedPreferences.isLogin()) {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        RetrofitClient.cancelAllRequests()
                                        MySharedPreferences.clearAll()
                                        JumpUtil.jumpToActivity("/esmain/login_activity")
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }
                ToastUtils.showShort(message.stateMsg)
            }
        })
        baseViewModel.dialogLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(isShow: Boolean) {
                if (isShow) {
                    showLoading(this@BaseVMActivity)
                } else {
                    hideLoading()
                }
            }
        })
        // LoadingStart shows the loading dialog; each of the other listed statuses hides it.
        baseViewModel.loadingStatusLiveData.observe(this, object : Observer<LoadingStatus> {
            override fun onChanged(loadingType: LoadingStatus) {
                if (loadingType == LoadingStatus.LoadingStart) {
                    //api请求开始
                    showLoading(this@BaseVMActivity)
                } else if (loadingType == LoadingStatus.LoadingSuccess) {
                    //api请求完成
                    hideLoading()
                } else if (loadingType == LoadingStatus.LoadingFail) {
                    //api请求失败
                    hideLoading()
                } else if (loadingType == LoadingStatus.Empty) {
                    hideLoading()
                } else if (loadingType == LoadingStatus.NoNetwork) {
                    hideLoading()
                } else if (loadingType == LoadingStatus.Development) {
                    hideLoading()
                }
                handleLoadStatus(loadingType)
            }
        })

    }

    /**
     * 般在[.onCreate]方法中，被父类调用
     */
    open fun setBaseContentView() {
        // Must run first in onCreate because findTitle and the double-click handler search the
        // inflated view tree.
        setContentView(getLayoutId())
    }


    /**
     * 默认是false
     * 可以将EventBus注册与解绑的逻辑放在 EventReceiver 的子类中执行
     */
    @Deprecated("userEventBus方法不再生效，请将需要使用EventBus的类实现EventReceiver接口")
    open fun userEventBus(): Boolean {
        return false
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseContentView()
        Log.d("dawn", "${this::class.java.`package`}:${this::class.java.simpleName}")
        if (this is EventReceiver) {
            EventBus.getDefault().register(this)
        }
        if (this is IModuleView) {
            // Created before the ViewModel and title bar so the module can take part in every init
            // step that follows.
            initModule = createInitModule()
        }
        initViewModel()
        val titleBar = findTitle()
        if (this is IBackTitle) {
            // The same TitleBar, possibly null, is passed both to this activity and to the module
            // if either implements IBackTitle.
            initTitle(titleBar)
        }
        initModule?.let {
            if (it is IBackTitle) {
                it.initTitle(titleBar)
            }
        }
        initView()
        initModule?.initView()
        initData()
        initModule?.initData()
        initEvent()
        initModule?.initEvent()
        observer()
        initModule?.observer()

        doubleClickHandler = IDoubleClickHandler()
        (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.let {
            doubleClickHandler.handle(it)
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is inspected; the event is always passed on to super afterwards, so the
        // touched view still receives it.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus is ImgHintEditText) {
                val mRect = Rect()
                //获取当前获得焦点的View
                currentFocus?.getGlobalVisibleRect(mRect)
                //只有点击的不是当前输入框，才把焦点从View中移除
                if (!mRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus?.clearFocus()
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initData() {

    }

    override fun initView() {
        // Overrides of initView must call super to keep the translucent status bar setup.
        useTranslucentBar(this)
    }


    override fun initEvent() {

    }

    override fun observer() {
    }

    /**
     * 如果是沉浸式状态栏，并且非状态栏高度的 paddingTop 边距，则需要重写这个方法，
     * @return 占位的view需要padding的 view 列表
     */
    override fun onSetFullScreenPaddingViews(): List<View>? {
        // Returns the TitleBar found in onCreate, or null when the layout has none.
        return if (mTitleBar != null) mutableListOf(mTitleBar!!) else null
    }

    /**
     * 查找标题栏
     */
    private fun findTitle(): TitleBar? {
        // Depth-first search in child order that returns the first TitleBar it meets, including
        // the root view itself.
        fun find(view: View?): TitleBar? {
            return if (view is TitleBar) {
                view
            } else if (view is ViewGroup) {
                for (view in view.children) {
                    val titleBar = find(view)
                    if (titleBar != null) {
                        return titleBar
                    }
                }
                null
            } else {
                null
            }
        }
        // Searches only under the layout root set by setBaseContentView and caches the result in
        // mTitleBar.
        mTitleBar = find((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0))
        return mTitleBar
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        if (this is EventReceiver) {
            // Mirrors the registration in onCreate, using the same EventReceiver check so register
            // and unregister always pair.
            EventBus.getDefault().unregister(this)
        }
    }
}

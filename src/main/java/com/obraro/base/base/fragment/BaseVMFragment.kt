/*
 * A base fragment that inflates the layout from getLayoutId and, in onViewCreated, registers
 * EventReceiver subclasses with EventBus, builds an init module for IModuleView subclasses,
 * obtains the view model, then runs the view, data, event and observe hooks in that order. Each
 * hook calls the fragment's own method first and then the init module's. In lazy mode, data
 * loading moves to onResume. EventBus registration is undone in onDestroy.
 */
package com.obraro.base.base.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.activity.BaseVMActivity
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.IPressEffect
import com.obraro.base.base.ifa.ITranslucentBar
import com.obraro.base.base.ifa.IView
import com.obraro.base.base.ifa.initmodule.IInitModule
import com.obraro.base.base.ifa.initmodule.IModuleView
import com.obraro.base.extra.generateClass
import com.obraro.base.utils.IDoubleClickHandler

import java.lang.reflect.ParameterizedType

import org.greenrobot.eventbus.EventBus

abstract class BaseVMFragment<VM : BaseViewModel> : Fragment(),
    IView, ITranslucentBar, IPressEffect {

    /**
     * 默认不启用eventbus，若要使用，在View上实现eventbus的接口
     */
    @Deprecated("该方法不再生效，请将要使用eventbus类实现EventReceiver接口")
    open fun userEventBus(): Boolean {
        return false
    }

    protected var initModule: IInitModule? = null
        private set
    /**
     * Read in onViewCreated and onResume, so an override must return its final value before the
     * view is created.
     */
    protected open var useLazyMode = false


    open lateinit var viewModel: VM
    private lateinit var doubleClickHandler: IDoubleClickHandler


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("dawn", javaClass.`package`.toString() + ":" + javaClass.simpleName)
        return inflater.inflate(getLayoutId(), container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isRegistered check prevents a second register call when the view is recreated on the
        // same instance, because unregistering only happens in onDestroy and EventBus throws on
        // duplicate registration.
        if (this is EventReceiver && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (this is IModuleView) {
            initModule = createInitModule()
        }
        // Must precede the other hooks, since they and onResume read the lateinit viewModel, which
        // would throw if still unset.
        initViewModel()
        initBaseView()
        if (!useLazyMode) {
            initBaseData()
        }
        initBaseEvent()
        baseObserve()
        doubleClickHandler = IDoubleClickHandler().also {
            it.handle(view)
        }
    }

    private fun initBaseView() {
        initView()
        initModule?.initView()
    }

    private fun initBaseData() {
        initData()
        initModule?.initData()
    }

    private fun initBaseEvent() {
        initEvent()
        initModule?.initEvent()
    }

    private fun baseObserve() {
        observer()
        initModule?.observer()
    }

    override fun onResume() {
        super.onResume()
        // Data loading runs on every resume while isLoadedData stays false, so it can repeat until
        // that flag is set.
        if (useLazyMode && !viewModel.isLoadedData) {
            initBaseData()
        }
    }

    /**
     * 观察模块的LiveData
     */
    override fun observer() {
    }

    private fun initViewModel() {
        viewModel = createViewModel()
        if (activity is BaseVMActivity<*>) {
            (activity as BaseVMActivity<*>).initCommonViewModelMsgLiveData(viewModel, this)
        }

    }

    /**
     * 创建ViewModel实例对象
     */
    @Suppress("UNCHECKED_CAST")
    open fun createViewModel(): VM {
        // Uses the index of the last type argument; for Foo : BaseVMFragment<FooVM>() that is
        // index 0. If the direct superclass is not parameterized, the cast throws
        // ClassCastException.
        val clazz = generateClass(
            (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.size - 1
        ) as Class<VM>
        // Scoped to this fragment, so the same instance is returned across view recreation.
        return ViewModelProvider(this).get(clazz)
    }

    protected abstract fun getLayoutId(): Int

    /**
     * 初始化组件UI
     */
    override fun initView() {
        // Skipped when the fragment is not attached to an activity.
        activity?.let { useTranslucentBar(it) }
        setPressEffect(onSetPressEffectViews())
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this is EventReceiver) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onSetFullScreenPaddingViews(): List<View>? = null

    override val enablePressEffect = true

    override fun onSetPressEffectViews(): List<View>? = null
}

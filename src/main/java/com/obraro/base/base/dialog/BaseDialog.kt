/*
 * Provides a base DialogFragment for which subclasses supply the layout, size, gravity and window
 * animation. onCreateView uses createContentView when it returns a view, otherwise it inflates
 * getLayoutId. onViewCreated registers any EventReceiver subclass on the default EventBus, then
 * runs the init hooks. onStart applies the window settings, and onDestroy removes the EventBus
 * registration.
 */
package com.obraro.base.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.obraro.base.R
import com.obraro.base.app.anim.AnimAction
import com.obraro.base.base.ifa.EventReceiver

import org.greenrobot.eventbus.EventBus

/**
 * Base dialog to build all dialog.
 */
abstract class BaseDialog : DialogFragment() {

    protected abstract fun getLayoutId(): Int

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int

    abstract fun getGravity(): Int

    open fun getAnimationStyle(): Int = AnimAction.ANIM_IOS

    /**
     * This class never reads this flag, so overriding it has no effect. Only implementing
     * EventReceiver leads to registration.
     */
    @Deprecated("该方法不再生效，请将需要EventBus的类实现EventReceiver")
    open fun userEventBus(): Boolean = false

    open fun createContentView(): View? = null

    override fun getTheme() = R.style.alertDialog

    /**
     * Holds whichever view onCreateView returned, custom or inflated.
     */
    var dialogView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        createContentView().also { view ->
            dialogView = if (view == null) {
                inflater.inflate(getLayoutId(), container, false)
            } else {
                view
            }
        }
        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (this is EventReceiver) {
            EventBus.getDefault().register(this)
        }

        // Hooks run in this fixed order, so initEvent can attach listeners to views that initView
        // has already set up.
        initData()
        initView()
        initEvent()
    }

    /**
     * 初始化数据
     */
    open fun initData() {

    }

    open fun initView() {

    }

    open fun initEvent() {

    }

    override fun onStart() {
        super.onStart()
        // A null dialog or window skips all three settings.
        dialog?.window?.apply {
            setWindowAnimations(getAnimationStyle())
            // Width and height may be pixel sizes or LayoutParams constants such as WRAP_CONTENT.
            setLayout(getWidth(), getHeight())
            setGravity(getGravity())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this is EventReceiver) {
            EventBus.getDefault().unregister(this)
        }
    }
}

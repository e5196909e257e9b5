/*
 * Supplies a title-plus-content layout. After the base view setup, it inflates the subclass's
 * content layout into the layoutContainer frame. Subclasses give that layout id through
 * onSetBottomContentView, or override setBottomContentView to change the inflation.
 */
package com.obraro.base.base.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obraro.base.R
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.ifa.IBackTitle

@Suppress("LeakingThis")
abstract class BaseTitleVMActivity<VM: BaseViewModel>: BaseVMActivity<VM>(), IBackTitle {
    private val layoutId = R.layout.esbase_layout_title_content

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        super.initView()
        setBottomContentView()
    }

    abstract fun onSetBottomContentView(): Int

    /**
     * 代码设置内容View
     */
    protected open fun setBottomContentView() {
        // With attachToRoot true, the inflated views go straight into layoutContainer.
        LayoutInflater.from(this).inflate(onSetBottomContentView(),
            findViewById<FrameLayout>(R.id.layoutContainer),
            true)
    }

    protected open fun getBottomContentView(): ViewGroup {
        return findViewById<FrameLayout>(R.id.layoutContainer)
    }
}

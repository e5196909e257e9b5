/*
 * Groups SideSwipeLayout rows and, in single-open mode, stops a closed row from opening while
 * another row is open. addItem registers an attach listener: on attach the row joins sideList and
 * gets a side-swipe listener, and on detach it leaves. Touching a closed row while another is open
 * disables that row, records it in disabledSideList and closes the other rows. When a row reports
 * onClose or detaches, the disabled rows are re-enabled and the list is cleared.
 */
package com.obraro.base.widget.sideswipe

import android.view.View

/**
 * 侧滑布局管理器，用于添加，移除侧滑布局以控制它们的交互
 */
class SideSwipeManager {

    /**
     * Attached rows, each kept once.
     */
    private val sideList by lazy { mutableListOf<SideSwipeLayout>() }       //同级侧滑布局

    /**
     * Rows whose input is blocked until an open row finishes closing.
     */
    private var disabledSideList = mutableListOf<SideSwipeLayout>()

    private var isOnlyShowOne = false                                    //同时只展开一栏

    internal fun getDisabledSideList(): MutableList<SideSwipeLayout> {
        // Throws when single-open mode is off, so every caller checks isOnlyShowOne first.
        if (!isOnlyShowOne) throw Exception("该变量只可在isOnlyShowOne为true时使用")
        return disabledSideList
    }

    fun addItem(sideSwipeLayout: SideSwipeLayout) {
        // The row joins sideList only when its attach callback runs.
        setAttachListener(sideSwipeLayout)
    }

    /**
     * 设置是否同时只展开一栏
     */
    fun isOnlyShowOne(isEnable: Boolean) {
        isOnlyShowOne = isEnable
    }

    private fun setAttachListener(sideSwipeLayout: SideSwipeLayout) {
        sideSwipeLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View?) {
                // A detached row can no longer report onClose, so blocked rows are released here
                // as well.
                sideList.remove(sideSwipeLayout)

                if (isOnlyShowOne) {
                    getDisabledSideList().forEach {
                        it.isEnableUserInput(true)                                                             //恢复其他禁用项
                    }
                    getDisabledSideList().clear()
                }
            }

            override fun onViewAttachedToWindow(v: View?) {
                if (!sideList.contains(sideSwipeLayout)) {
                    sideList.add(sideSwipeLayout)
                }

                sideSwipeLayout.addOnSideSwipeListener(object : SideSwipeLayout.OnSideSwipeListener {
                    override fun onStartOpen(view: SideSwipeLayout) {
                    }

                    override fun onStartClose(view: SideSwipeLayout) {
                    }

                    override fun onScrolling(view: SideSwipeLayout, mDx: Float) {
                    }

                    override fun onOpen(view: SideSwipeLayout) {
                    }

                    // Runs after the row has rested at offset 0 for 100 ms; only then can blocked
                    // rows be touched again.
                    override fun onClose(view: SideSwipeLayout) {
                        if (isOnlyShowOne) {
                            getDisabledSideList().forEach {
                                it.isEnableUserInput(true)                                                             //恢复其他禁用项
                            }
                            getDisabledSideList().clear()                                                               //只有已经完成关闭了才可再次展开新的拥有close和touch的
                        }
                    }

                    override fun onTouchView(view: SideSwipeLayout, isTouching: Boolean) {
                        // Example: row A is open at scrollX 200 and the user presses closed row B.
                        // B is disabled and recorded, and A animates closed. When A settles at 0,
                        // its onClose re-enables B.
                        if (!view.isOpening() && isOtherSideLayoutOpening(view)) {        //当手指触摸一个关闭的侧滑布局，且另一个正在打开时，这个侧滑布局不可用
                            if (isOnlyShowOne && isTouching) {                                  //只允许一个打开且已将另一个打开则不可执行此代码
                                view.isEnableUserInput(false)
                                getDisabledSideList().add(view)

                                closeOthers(view)
                            }
                        }
                    }

                })
            }

        })
    }

    /**
     * 关闭其他的侧滑布局
     */
    private fun closeOthers(view: SideSwipeLayout) {
        // Starts a close animation on every other row, leaving the touched one as it is.
        sideList.forEach {
            if (it != view) it.scrollClose()
        }
    }

    /**
     * 是否其他的侧滑布局正在被打开
     */
    private fun isOtherSideLayoutOpening(curr: SideSwipeLayout): Boolean {
        // Returns true at the first other row with a nonzero offset.
        sideList.forEach {
            if (it != curr) {
                if (it.isOpening())
                    return true
            }
        }
        return false
    }
}

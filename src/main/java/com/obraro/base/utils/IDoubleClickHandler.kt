/*
 * Wraps existing click handlers in a view tree so that repeated clicks inside a time window are
 * ignored. After the root view's queued runnable runs, the code takes two recursive passes over
 * the tree. The first pass reads each clickable view's current listener by reflection and wraps
 * it. The second pass wraps the item and item-child listeners of any BaseQuickAdapter set on a
 * RecyclerView. Each view keeps its own throttle state in two tags: the last accepted click time
 * and an optional custom interval. Listeners assigned after the pass are not wrapped.
 */
package com.obraro.base.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.obraro.base.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.Method

class IDoubleClickHandler {

    /**
     * Default minimum gap in milliseconds between accepted clicks, used when a view has no
     * custom-interval tag.
     */
    val CLICK_INTERVAL: Long = 1500

    private var mRootView: View? = null;

    fun handle(rootView: View) {
        mRootView = rootView;
        // Posting defers both passes to the view's message queue, so listeners assigned in the
        // current call sequence exist before they are read and wrapped.
        rootView.post {
            handleClick(rootView)
            handleQuickAdapterClick(rootView)
        }
    }

    private fun handleQuickAdapterClick(view: View) {
        visitQuickAdapter(view);
    }

    private fun visitQuickAdapter(v: View) {
        if (v is RecyclerView) {
            v.adapter?.let {
                if (it is BaseQuickAdapter<*, *>) {
                    resetAdapterClickListener(it);
                }
            }
        }
        if (v is ViewGroup) {
            v.children.forEach {
                visitQuickAdapter(it);
            }
        }
    }

    private fun handleClick(contentView: View?) {
        contentView?.let { visitClickable(it) };
    }

    /**
     * Depth-first; a non-clickable or listener-less view is left as is, but its children are still
     * visited.
     */
    private fun visitClickable(v: View) {
        if (v.isClickable) {
            getOnClickListener(v)?.let {
                resetClick(v, it);
            }
        }
        if (v is ViewGroup) {
            v.children.forEach {
                visitClickable(it);
            }
        }
    }

    private fun resetClick(v: View, listener: View.OnClickListener) {
        // Example with the 1500 default: clicks at 0, 1000 and 1600 ms give accepted (no tag yet),
        // dropped (1000 < 1500), accepted (1600 - 0 >= 1500); dropped clicks leave the timestamp
        // unchanged.
        v.setOnClickListener { vv ->
            var currentTimeMillis = System.currentTimeMillis();
            var lastClickTime = vv.getTag(R.id.esbase_doubleClickIntervalTime) as Long?
            lastClickTime?.let {
                var interval =
                    (vv.getTag(R.id.esbase_doubleClickCustomTime) as Long? ?: CLICK_INTERVAL)
                if (currentTimeMillis - lastClickTime < interval) {
                    return@setOnClickListener
                }
            }
            listener.onClick(vv)
            // The timestamp is stored only after the wrapped listener returns, so if that listener
            // throws, the next click is not throttled.
            vv.setTag(R.id.esbase_doubleClickIntervalTime, currentTimeMillis)
        }
    }

    /**
     * Returns null when no listener holder is found or the holder has no click listener set.
     */
    private fun getOnClickListener(v: View): View.OnClickListener? {
        // Searches the class hierarchy for a declared method with the given name
        fun findMethod(obj: Any, methodName: String): Method? {
            var clazz: Class<*> = obj.javaClass
            // getDeclaredMethod also finds non-public methods, so the search climbs superclasses
            // up to, but not including, Object.
            while (clazz != Any::class.java) {
                try {
                    return clazz.getDeclaredMethod(methodName)
                } catch (e: Exception) {
                    clazz = clazz.superclass
                }
            }
            return null
        }

        val getListenerInfo = findMethod(v, "getListenerInfo");
        getListenerInfo?.isAccessible = true;
        var listenerInfo = getListenerInfo?.invoke(v);
        if (listenerInfo != null) {
            // getField resolves only a public field, here on the holder object's runtime class.
            return listenerInfo.javaClass.getField("mOnClickListener")
                .apply { isAccessible = true }
                .get(listenerInfo) as View.OnClickListener?;
        }
        return null;
    }

    /**
     * Only listeners already set are replaced. The tags live on the view the adapter passes in, so
     * each item or child view throttles on its own, and a recycled view keeps its last timestamp.
     */
    private fun resetAdapterClickListener(quickAdapter: BaseQuickAdapter<*, *>) {
        if (quickAdapter.getOnItemChildClickListener() != null) {
            // Captured before replacement, so the wrapper delegates to the original listener
            // rather than to itself.
            var oldOnItemChildClick = quickAdapter.getOnItemChildClickListener();
            quickAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    var currentTimeMillis = System.currentTimeMillis();
                    var lastClickTime = view.getTag(R.id.esbase_doubleClickIntervalTime) as Long?
                    lastClickTime?.let {
                        var interval =
                            (view.getTag(R.id.esbase_doubleClickCustomTime) as Long?
                                ?: CLICK_INTERVAL)
                        if (currentTimeMillis - lastClickTime < interval) {
                            // Returning here drops the click without calling the original
                            // listener.
                            return;
                        }
                    }
                    oldOnItemChildClick?.onItemChildClick(adapter, view, position)
                    view.setTag(R.id.esbase_doubleClickIntervalTime, currentTimeMillis)
                }
            })
        }
        if (quickAdapter.getOnItemClickListener() != null) {
            var oldOnItemClick = quickAdapter.getOnItemClickListener()
            quickAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    var currentTimeMillis = System.currentTimeMillis();
                    var lastClickTime = view.getTag(R.id.esbase_doubleClickIntervalTime) as Long?
                    lastClickTime?.let {
                        var interval =
                            (view.getTag(R.id.esbase_doubleClickCustomTime) as Long?
                                ?: CLICK_INTERVAL)
                        if (currentTimeMillis - lastClickTime < interval) {
                            return;
                        }
                    }
                    oldOnItemClick?.onItemClick(adapter, view, position)
                    view.setTag(R.id.esbase_doubleClickIntervalTime, currentTimeMillis)
                }
            })
        }
    }

}

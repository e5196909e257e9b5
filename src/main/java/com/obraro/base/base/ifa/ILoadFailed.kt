/*
 * Swaps a view for a load-failed placeholder and back. setViewLoadFailed marks the view with a
 * keyed tag, and setViewLoadSucc acts only on views carrying that mark, so the calls must pair up
 * and a repeated call does nothing. For a SwipeRecyclerViewLayout the current adapter is stashed
 * in a second keyed tag and replaced. For other ViewGroups the view is hidden and an inflated
 * placeholder is inserted just before it in the parent. Implementers fill in the placeholder's
 * text and button in onSetLoadFailedViewEvent.
 */
package com.obraro.base.base.ifa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentActivity
import com.obraro.base.R
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.base.widget.swipelayout.SwipeRecyclerViewLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 显示失败用setViewLoadFailed，加载成功用setViewLoadSucc
 * recycleView的显示可以使用onSetLoadFailedViewEvent来设置提示的txt和button显示事件
 * 加载完成后使用setViewLoadSucc设置成成功显示，之前的子View会销毁而显示出之前的失败显示之前的View
 * 视图是否显示的判断都属于浅层遍历
 */
interface ILoadFailed {

    fun onSetLoadFailedViewEvent(loadFailedView:View,errorMsg:String = "加载失败")

    fun setViewLoadFailed(toSetView:View,errorMsg: String = "加载失败"){
        // Throws when toSetView is the root view of a fragment in the activity's support
        // FragmentManager, because the placeholder has to be added to the view's parent as a
        // sibling.
        if(toSetView.context is FragmentActivity){
            run breaking@{
                (toSetView.context as FragmentActivity).supportFragmentManager.fragments.forEach {
                    if(it.view==toSetView){
                        throw Exception("toSetView不能为Fragment的根布局。或者请使用布局包裹一层")
                    }
                }
            }
        }
        // A view that is already marked returns here, so a second failure does not add a second
        // placeholder.
        if(toSetView.getTag(R.id.esbase_loadFailedViewTag)== LOAD_FAILED_VIEW_TAG)return
        toSetView.setTag(R.id.esbase_loadFailedViewTag, LOAD_FAILED_VIEW_TAG)
        if (toSetView is SwipeRecyclerViewLayout){
            val loadFailedView = LayoutInflater.from(toSetView.context).inflate(R.layout.esbase_layout_load_failed,null)
            loadFailedView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT,MATCH_PARENT)
            // The adapter is kept in a tag so that setViewLoadSucc can put it back.
            toSetView.setTag(R.id.esbase_loadFailedViewSavedAdapter,toSetView.rvAdapter)
            // An adapter with no data replaces the list, so no rows are shown while the failure is
            // displayed.
            toSetView.rv?.adapter = object: BaseQuickAdapter<Any,BaseViewHolder>(0) {
                override fun convert(holder: BaseViewHolder, item: Any) {
                }
            }
            toSetView.rvAdapter?.setEmptyView(loadFailedView)
            onSetLoadFailedViewEvent(loadFailedView)
        }else if(toSetView is ViewGroup){
            val parent = toSetView.parent
            if(parent is ViewGroup){
                val llp = toSetView.layoutParams
                var viewIndex = -1
                val count = parent.childCount
                // Finds toSetView's index among its siblings; if it is not found, viewIndex stays
                // -1, and the view is still hidden but no placeholder is added.
                for (i in 0 until count){
                    if(parent.getChildAt(i) == toSetView){
                        viewIndex = i
                    }
                }
                toSetView.gone()
                val loadFailedView = LayoutInflater.from(toSetView.context).inflate(R.layout.esbase_layout_load_failed,null)
                // The placeholder takes the hidden view's layout params, so it gets the same size
                // and slot rules in the parent.
                loadFailedView.layoutParams = llp
                // The plain view tag, not the keyed one, marks the placeholder, so setViewLoadSucc
                // can find it among the siblings.
                loadFailedView.tag =LOAD_FAILED_VIEW_TAG_FAILEDVIEW
                onSetLoadFailedViewEvent(loadFailedView,errorMsg)
                if(viewIndex!=-1){
                    // Inserting at viewIndex puts the placeholder right before the hidden view;
                    // for example, a view at index 2 moves to 3 and the placeholder takes 2.
                    parent.addView(loadFailedView,viewIndex)
                }
            }
        }
    }

    fun setViewLoadSucc(toSetView:View){
        if(toSetView.getTag(R.id.esbase_loadFailedViewTag)!= LOAD_FAILED_VIEW_TAG)return
        toSetView.setTag(R.id.esbase_loadFailedViewTag, null)
        if (toSetView is SwipeRecyclerViewLayout){
            // Restores the adapter that setViewLoadFailed saved under this key.
            val oldAdapter = toSetView.getTag(R.id.esbase_loadFailedViewSavedAdapter) as BaseQuickAdapter<*,*>
            toSetView.rv?.adapter = oldAdapter
        }else if(toSetView is ViewGroup){
            val parent = toSetView.parent
            if(parent is ViewGroup){
                val childCount = parent.childCount
                // Takes the first sibling tagged as a placeholder. Because it was inserted
                // directly before the hidden view, index i+1 is that view, which is shown again
                // before the placeholder is removed.
                for(i in 0 until childCount){
                    val brother = parent.getChildAt(i)
                    if(brother.tag==LOAD_FAILED_VIEW_TAG_FAILEDVIEW){
                        parent.getChildAt(i+1).visible()
                        parent.removeViewAt(i)
                        break
                    }
                }

            }
        }
    }
}

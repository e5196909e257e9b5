/*
 * Shows shop staff rows inside swipeable layouts whose side menu holds a login toggle. One shared
 * SideSwipeManager collects every bound row and is set to allow a single open row. The notify and
 * remove paths close a visible row's menu before the list changes.
 */
package com.obraro.esstore.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obraro.base.entities.ShopUserListItem
import com.obraro.base.utils.CommonUtil
import com.obraro.base.utils.ImageLoadUtil
import com.obraro.base.utils.ResUtil
import com.obraro.base.widget.sideswipe.SideSwipeLayout
import com.obraro.base.widget.sideswipe.SideSwipeManager
import com.obraro.esstore.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StaffRvAdapter : BaseQuickAdapter<ShopUserListItem, BaseViewHolder>(R.layout.esstore_item_staff_manage) {

    /**
     * Created on the first bind and kept for the adapter's life, so rows from every bind register
     * with the same manager.
     */
    private val sideSwipeManager by lazy {
        SideSwipeManager().apply {
            isOnlyShowOne(true)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ShopUserListItem) {
        val ssl = holder.itemView as SideSwipeLayout
        /**
         * 超级管理员无法被禁用
         */
        ssl.isEnableSideMenuMode(item.shopRoleName != "超级管理员")
        sideSwipeManager.addItem(ssl)
        setMarginBottomWhenNotLast(holder.itemView, item)

        ImageLoadUtil.load(context, item.headPic, holder.getView(R.id.iv_staff_img),
                R.mipmap.esbase_pic_holder, R.mipmap.esstore_default_staff_head)
        // An empty name or phone is replaced by a placeholder text, so the field never shows
        // blank.
        if (item.trueName.isEmpty()) {
            holder.setText(R.id.tv_staff_name, "暂无")
        } else {
            holder.setText(R.id.tv_staff_name, item.trueName)
        }
        holder.setText(R.id.tv_enable_status, CommonUtil.generateStoreStateSpan(context, item.state))

        if (item.phone.isEmpty()) {
            holder.setText(R.id.tv_phone_num, "暂无")
        } else {
            holder.setText(R.id.tv_phone_num, item.phone)
        }
        holder.setText(R.id.tv_role, item.shopRoleName)
        holder.setText(R.id.btSideMenuRelogin, generateStateTxt(item.state))
    }

    /**
     * 如果不是最后一条，则加margin
     */
    private fun setMarginBottomWhenNotLast(itemView: View, item: ShopUserListItem) {
        // getItemPosition looks the item up in data; only rows other than the last get the 1dp
        // gap, and the last row's params are not touched.
        if (getItemPosition(item) != data.size - 1) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            params.bottomMargin = ResUtil.getDimen(R.dimen.dp_1).toInt()
            itemView.layoutParams = params
        }
    }

    /**
     * findViewByPosition returns null for a row that is not laid out, so only an on-screen row has
     * its menu closed before rebinding.
     */
    fun mNotifyItemChanged(pos: Int) {
        val layoutManager = recyclerView.layoutManager
        val view = layoutManager?.findViewByPosition(pos)
        if (view is SideSwipeLayout) {
            view.scrollClose()
        }
        notifyItemChanged(pos)
    }


    override fun removeAt(position: Int) {
        val layoutManager = recyclerView.layoutManager
        val view = layoutManager?.findViewByPosition(position)
        if (view is SideSwipeLayout) {
            view.scrollClose()
        }
        super.removeAt(position)
    }

    /**
     * State 0 gives the disable-login text; every other value gives the restore-login text.
     */
    private fun generateStateTxt(state: Int): String {
        return when (state) {
            0 -> {
                "禁用登录"
            }
            else -> {
                "恢复登录"
            }
        }
    }
}

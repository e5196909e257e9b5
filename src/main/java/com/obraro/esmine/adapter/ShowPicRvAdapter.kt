/*
 * Binds a list of image URL strings to rows whose root view is itself an ImageView, loading each
 * URL with the same placeholder for loading and error. Rows are spaced by an end margin on every
 * item except the last.
 */
package com.obraro.esmine.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obraro.base.utils.ImageLoadUtil
import com.obraro.base.utils.ResUtil
import com.obraro.esmine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 实体周边自提点位图片RvAdapter
 */
class ShowPicRvAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.esmine_item_substore_showpic) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.let {
            // Only non-last items get the 9dp end margin, so images are spaced apart without
            // trailing space; with 3 URLs, positions 0 and 1 get it and position 2 does not.
            if (getItemPosition(item) != (data.size - 1)) {
                val layoutParams = it.layoutParams as RecyclerView.LayoutParams
                layoutParams.marginEnd = ResUtil.getDimen(R.dimen.dp_9).toInt()
                it.layoutParams = layoutParams
            }
        }
        ImageLoadUtil.load(context, item, holder.itemView as ImageView, R.mipmap.esbase_pic_holder, R.mipmap.esbase_pic_holder, 3f)
    }
}

/*
 * Binds each AMap POI result to a row showing its title and snippet; only the row at adapter
 * position 0 gets the marker icon, and every other row shows the unchecked icon.
 */
package com.obraro.esstore.ui.adapter

import com.amap.api.services.core.PoiItem
import com.obraro.esstore.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PoiAddressRvAdapter:BaseQuickAdapter<PoiItem,BaseViewHolder>(R.layout.esstore_item_poi_address) {
    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        holder.setText(R.id.tvArea,item.title)
        holder.setText(R.id.tvAddress,item.snippet)
        if(holder.adapterPosition == 0){
            holder.setImageResource(R.id.ivCheck,R.mipmap.esbase_marker_small)
        }else{
            holder.setImageResource(R.id.ivCheck,R.mipmap.esbase_uncheck)
        }
    }
}

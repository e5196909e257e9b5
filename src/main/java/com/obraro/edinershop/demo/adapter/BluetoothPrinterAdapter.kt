/*
 * Binds each BluetoothDevice to one app_item_bluetooth_printer row, showing its name and a paired
 * or unpaired label. The class-level MissingPermission suppression covers the reads of name and
 * bond state.
 */
package com.obraro.edinershop.demo.adapter

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraro.edinershop.R

@SuppressLint("MissingPermission")
class BluetoothPrinterAdapter :
    BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.app_item_bluetooth_printer) {

    override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
        // A device that reports no name falls back to its hardware address, so the name slot is
        // never left blank.
        holder.setText(R.id.tvBluetoothName, item.name ?: item.address)
            .setText(
                R.id.tvBluetoothConnect,
                if (item.bondState == BluetoothDevice.BOND_BONDED) "已配对" else "未配对"
            )
    }
}

/*
 * Connects to a Bluetooth device and prints to it, showing progress in a list row's status text.
 * The class is itself a suspending function of a CoroutineScope, so a caller can run it as a
 * coroutine body. It takes the device's first cached service UUID and opens an insecure RFCOMM
 * socket. It then connects and writes on the IO dispatcher through two helper objects, and closes
 * the socket in every outcome once it exists.
 */
package com.obraro.edinershop.demo.view.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.os.ParcelUuid
import com.obraro.edinershop.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("MissingPermission")
class BluetoothPrinterActivityPrinterClosure(
    val activity: BluetoothPrinterActivity,
    private val item: BluetoothDevice,
    private val holder: BaseViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no cached UUIDs (null or empty), it returns at once without opening a socket or
        // changing the row text.
        val uuid: ParcelUuid = item.uuids?.firstOrNull() ?: return
        val socket =
            item.createInsecureRfcommSocketToServiceRecord(uuid.uuid) ?: return
        try {
            if (!socket.isConnected) {
                holder.setText(R.id.tvBluetoothConnect, "正在连接...")
                // Connect the socket off the main thread.
                withContext(Dispatchers.IO, BluetoothPrinterActivityPrinterClosure1x1x1(socket))
            }
            // Status updates run on the caller's dispatcher again after each withContext returns.
            holder.setText(R.id.tvBluetoothConnect, "正在打印...")
            withContext(
                Dispatchers.IO,
                BluetoothPrinterActivityPrinterInvokeSuspendInlinedApplyLambda1x1(socket, this)
            )
            holder.setText(R.id.tvBluetoothConnect, "打印成功")
        } catch (e: Exception) {
            // Any exception from connecting or writing lands here, which skips the success text.
            e.printStackTrace()
            holder.setText(R.id.tvBluetoothConnect, "打印失败")
        } finally {
            // A close error is only logged, so it cannot replace the result already shown.
            try {
                socket.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

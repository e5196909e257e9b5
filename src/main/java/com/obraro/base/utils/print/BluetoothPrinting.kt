/*
 * Finds Bluetooth devices for printing. initBluetooth hands back the bonded devices, or asks the
 * user to turn Bluetooth on. startDiscovery registers a receiver and scans, and detach stops the
 * scan and unregisters. The receiver passes every found device, and every device whose bond state
 * changes, to the builder's callback. After a bond change it also sends the refreshed bonded list
 * to the callback stored by initBluetooth. The receiver stays registered until detach, so detach
 * belongs in the activity's teardown.
 */
package com.obraro.base.utils.print

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * @Description: 蓝牙打印机：已配对设备、搜索到的设备、配对状态
 */
@SuppressLint("MissingPermission")
class BluetoothPrinting private constructor(builder: Builder) {

    private val activity: Activity = builder.activity
    private val callBack: ((BluetoothDevice) -> Unit)? = builder.callBack
    /**
     * Null on hardware without Bluetooth; each public method then returns without doing anything.
     */
    private val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private var pairedCallBack: ((MutableList<BluetoothDevice>) -> Unit)? = null
    private var isRegistered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without a device extra are ignored.
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> callBack?.invoke(device)
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    callBack?.invoke(device)
                    bluetoothAdapter?.let { pairedCallBack?.invoke(it.bondedDevices.toMutableList()) }
                }
            }
        }
    }

    /**
     * 蓝牙未开启时请求开启（结果回到 Activity 的 onActivityResult），已开启则回调已配对的设备
     */
    fun initBluetooth(callBack: (MutableList<BluetoothDevice>) -> Unit) {
        val adapter = bluetoothAdapter ?: return
        // Stored even when Bluetooth is off, so a later bond change can still deliver the bonded
        // list.
        pairedCallBack = callBack
        if (!adapter.isEnabled) {
            activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUETOOTH)
            return
        }
        callBack.invoke(adapter.bondedDevices.toMutableList())
    }

    /**
     * 搜索附近的设备，每找到一个回调一次
     */
    fun startDiscovery() {
        val adapter = bluetoothAdapter ?: return
        // The flag keeps repeated scans from registering the receiver twice.
        if (!isRegistered) {
            val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            activity.registerReceiver(receiver, filter)
            isRegistered = true
        }
        if (adapter.isDiscovering) {
            adapter.cancelDiscovery()
        }
        adapter.startDiscovery()
    }

    fun detach() {
        bluetoothAdapter?.cancelDiscovery()
        if (isRegistered) {
            activity.unregisterReceiver(receiver)
            isRegistered = false
        }
    }

    class Builder(internal val activity: Activity) {
        internal var callBack: ((BluetoothDevice) -> Unit)? = null

        fun setCallBack(callBack: (BluetoothDevice) -> Unit): Builder {
            this.callBack = callBack
            return this
        }

        fun build(): BluetoothPrinting {
            return BluetoothPrinting(this)
        }
    }

    companion object {
        /**
         * Request code that the activity's onActivityResult must match for the enable prompt.
         */
        const val REQUEST_ENABLE_BLUETOOTH = 0x100
    }
}

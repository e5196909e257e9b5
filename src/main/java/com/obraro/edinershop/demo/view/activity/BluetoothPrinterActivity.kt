/*
 * Shows two device lists and prints to a bonded Bluetooth device the user taps. onCreate wires
 * both RecyclerViews to their adapters, then asks for the Bluetooth permissions. Only when they
 * are granted does initBluetooth build the BluetoothPrinting helper, fill the paired list from its
 * initBluetooth callback and start discovery, whose callback feeds the found list. Tapping a
 * paired row either asks to bond or, once bonded, stops discovery and launches the print closure.
 * bluetoothPrinting is lateinit, so onDestroy checks it before detaching.
 */
package com.obraro.edinershop.demo.view.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.obraro.base.app.constants.AuthorityConstants
import com.obraro.base.utils.AuthorityUtils
import com.obraro.base.utils.print.BluetoothPrinting
import com.obraro.base.utils.print.PrintHelper
import com.obraro.edinershop.R
import com.obraro.edinershop.demo.adapter.BluetoothPrinterAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BluetoothPrinterActivity : AppCompatActivity() {
    private lateinit var bluetoothPrinting: BluetoothPrinting;
    internal lateinit var pairedBluetoothAdapter: BluetoothPrinterAdapter
    internal lateinit var findBluetoothAdapter: BluetoothPrinterAdapter
    /**
     * Request code matched in onActivityResult; an OK result with it runs initBluetooth again.
     */
    private val BLUETOOTH: Int = 0x100
    internal var defaultAdapter: BluetoothAdapter? = null
    private val pairedRecyclerView: RecyclerView by lazy { findViewById(R.id.pairedRecyclerView) }
    private val findRecyclerView: RecyclerView by lazy { findViewById(R.id.findRecyclerView) }
    val printHelper: PrintHelper by lazy {
        // Created on first access and set for narrow paper.
        PrintHelper(PrintHelper.PaperType.NARROW_PAPER)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_printer)
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        pairedBluetoothAdapter.setOnItemClickListener { adapter, view, position ->
            val item = pairedBluetoothAdapter.getItem(position)
            val viewHolderForAdapterPosition =
                (pairedRecyclerView.findViewHolderForAdapterPosition(position) as BaseViewHolder)
            // An unbonded device is only asked to bond here; printing waits for a later tap once
            // bondState reads BOND_BONDED.
            if (item.bondState != BluetoothDevice.BOND_BONDED) {
                // createBond needs API 19, so on older versions the tap does nothing.
                if (Build.VERSION.SDK_INT >= 19) {
                    item.createBond()
                }
            } else {
                // Discovery is cancelled before connecting, because an active scan slows down
                // Bluetooth connections.
                defaultAdapter?.cancelDiscovery()
                printer(item, viewHolderForAdapterPosition)
            }
        }
    }


    private fun initView() {
        pairedBluetoothAdapter = BluetoothPrinterAdapter()
        findBluetoothAdapter = BluetoothPrinterAdapter()
        pairedRecyclerView.layoutManager = LinearLayoutManager(this)
        pairedRecyclerView.adapter = pairedBluetoothAdapter
        findRecyclerView.layoutManager = LinearLayoutManager(this)
        findRecyclerView.adapter = findBluetoothAdapter
    }

    private fun initData() {
        AuthorityUtils.requestPermissions(
            this,
            AuthorityConstants.bluetoothPermissions
        ) { isTrue ->
            if (isTrue) {
                initBluetooth()
            }
        }
    }

    private fun initBluetooth() {
        bluetoothPrinting = BluetoothPrinting.Builder(this)
            .setCallBack({ bluetoothDevice ->
                val contains = findBluetoothAdapter.data.contains(bluetoothDevice)
                // A found device is added only if it is not bonded, is not already in the list
                // (BluetoothDevice equality compares the address), and has a non-empty name; a
                // null name counts as empty.
                if (bluetoothDevice.bondState != BluetoothDevice.BOND_BONDED && !contains && !TextUtils.isEmpty(
                        bluetoothDevice.name
                    )
                ) {
                    findBluetoothAdapter.addData(
                        bluetoothDevice
                    )
                }
            }).build()
        // Replaces the whole paired list with the callback's result, and only then does scanning
        // start.
        bluetoothPrinting.initBluetooth({
            pairedBluetoothAdapter.setNewInstance(it)
        })
        bluetoothPrinting.startDiscovery()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                BLUETOOTH -> {
                    initBluetooth()
                }
            }
        }
    }

    private fun printer(item: BluetoothDevice, holder: BaseViewHolder) {
        // The coroutine starts on the main dispatcher; the closure gets the activity, the device
        // and the tapped row's holder.
        CoroutineScope(Dispatchers.Main).launch(block = BluetoothPrinterActivityPrinterClosure(this, item, holder))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only set once the Bluetooth permissions have been granted
        if (::bluetoothPrinting.isInitialized) {
            bluetoothPrinting.detach()
        }
    }
}

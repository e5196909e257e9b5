/*
 * Runs a blocking socket connect as a coroutine block, so the thread it blocks belongs to
 * whichever dispatcher launched it.
 */
package com.obraro.edinershop.demo.view.activity

import android.bluetooth.BluetoothSocket
import kotlinx.coroutines.CoroutineScope

// Opens the Bluetooth connection to the printer.
internal class BluetoothPrinterActivityPrinterClosure1x1x1(
    private val socket: BluetoothSocket
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        socket.connect()
    }
}

/*
 * Opens a raw TCP connection to a printer while build() constructs the object, reports the outcome
 * through the callback, then lets callers write bytes and close. All connection state lives in the
 * socket, which guards sending and closing.
 */
package com.obraro.edinershop.utils.print

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket

class NetPrinting private constructor(builder: Builder) {

	// Raw TCP printing port
	private val port: Int = 9100
	private val socket: Socket by lazy {
		Socket()
	}

	var outputStream: OutputStream? = null
		private set
	var inputStream: InputStream? = null
		private set

	fun isConnected(): Boolean {
		return socket.isConnected
	}

	@Throws(IOException::class)
	fun sendData(bytes: ByteArray) {
		// When the socket is not connected, the bytes are silently discarded.
		if (socket.isConnected && !socket.isOutputShutdown) {
			outputStream?.write(bytes)
		}
	}

	fun close() {
		if (socket.isConnected) {
			if (socket.isBound) {
				if (!socket.isInputShutdown) {
					socket.shutdownInput()
				}
				if (!socket.isOutputShutdown) {
					socket.shutdownOutput()
				}

				outputStream?.flush()
				outputStream?.close()

				socket.close()
			}
		}
	}

	class Builder {
		var host: String? = null
		var callback: ((Boolean) -> Unit)? = null

		fun setHost_2(host: String): Builder {
			this.host = host
			return this
		}

		fun setListener(callback: (Boolean) -> Unit): Builder {
			this.callback = callback
			return this
		}

		fun build(): NetPrinting {
			return NetPrinting(this)
		}
	}


	/**
	 * This must follow the property initializers, which run in order, or outputStream's null
	 * initializer would erase the stream. Every Exception, including one from a null host, is
	 * caught, so build() always returns an object.
	 */
	init {
		try {
			val socketAddress = InetSocketAddress(builder.host, port)
			// With no timeout, this blocks the calling thread until it connects or fails.
			socket.connect(socketAddress)
			outputStream = socket.getOutputStream()
			inputStream = socket.getInputStream()

			builder.callback?.invoke(true)

		} catch (e: Exception) {
			e.printStackTrace()
			builder.callback?.invoke(false)
		}
	}
}

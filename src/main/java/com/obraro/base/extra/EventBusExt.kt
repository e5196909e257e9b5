/*
 * Wraps the default EventBus so any object can be posted, posted sticky or unstuck; the
 * CommonEvent overloads store the payload in obj on the same instance before posting.
 */
package com.obraro.base.extra

import com.obraro.base.eventbus.CommonEvent

import org.greenrobot.eventbus.EventBus

fun Any.postEvent() = EventBus.getDefault().post(this)

fun Any.postStickyEvent() = EventBus.getDefault().postSticky(this)

fun Any.removeStickyEvent() {
    EventBus.getDefault().removeStickyEvent(this)
}

fun CommonEvent.postEvent(obj: Any?) {
    this.obj = obj
    EventBus.getDefault().post(this)
}

/**
 * JvmName avoids a JVM clash with Any.postEvent, which compiles to the same static signature.
 */
@JvmName("postEventOf")
fun postEvent(event: Any) = EventBus.getDefault().post(event)

fun CommonEvent.postStickyEvent(obj: Any?) {
    this.obj = obj
    EventBus.getDefault().postSticky(this)
}

@JvmName("removeStickyEventOf")
fun removeStickyEvent(event: Any) = EventBus.getDefault().removeStickyEvent(event)

fun CommonEvent.removeStickyEvent() {
    EventBus.getDefault().removeStickyEvent(this)
}

fun CommonEvent.cancelEventDelivery() = EventBus.getDefault().cancelEventDelivery(this)

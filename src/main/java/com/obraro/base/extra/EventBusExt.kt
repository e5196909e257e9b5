package com.obraro.base.extra

import com.obraro.base.eventbus.CommonEvent

import org.greenrobot.eventbus.EventBus

fun Any.postEvent() = EventBus.getDefault().post(this)

fun Any.postStickyEvent() = EventBus.getDefault().postSticky(this)

fun Any.removeStickyEvent() {
    EventBus.getDefault().removeStickyEvent(this)
}

fun CommonEvent.postEvent(obj: Any?) {
    setObj(obj)
    EventBus.getDefault().post(this)
}

fun CommonEvent.postStickyEvent(obj: Any?) {
    setObj(obj)
    EventBus.getDefault().postSticky(this)
}

fun CommonEvent.removeStickyEvent() {
    EventBus.getDefault().removeStickyEvent(this)
}

fun CommonEvent.cancelEventDelivery() = EventBus.getDefault().cancelEventDelivery(this)

package com.obraro.base.base.ifa

/**
 * description: 事件接收者,用来标识这是一个可以接收事件的类
 */
interface EventReceiver

/*
 * Groups the integer priority values 0, 1 and 2 as compile-time constants.
 */
package com.obraro.base.eventbus

/**
 * Eventbus优先级配置
 */
object EventBusPriority {
    const val SELECT_STORE_ACTIVITY_RETURN_0 = 0
    const val SELECT_STORE_ACTIVITY_RETURN_1 = 1
    const val SELECT_STORE_ACTIVITY_RETURN_2 = 2
}

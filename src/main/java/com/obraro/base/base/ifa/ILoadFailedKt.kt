/*
 * Tag values: the first marks a view in the failed state, and the second marks the inserted
 * placeholder.
 */
@file:JvmName("ILoadFailedKt")

package com.obraro.base.base.ifa

/**
 *  setViewLoadFailed / setViewLoadSucc 使用的标记
 */
const val LOAD_FAILED_VIEW_TAG = "loadFailed"
const val LOAD_FAILED_VIEW_TAG_FAILEDVIEW = "loadFailedView"

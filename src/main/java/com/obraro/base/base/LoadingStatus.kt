/*
 * Closed set of page loading states; each state is a singleton object.
 */
package com.obraro.base.base

/**
 * 页面加载状态
 */
sealed class LoadingStatus {
    object LoadingStart:LoadingStatus()
    object LoadingSuccess:LoadingStatus()
    object LoadingFail:LoadingStatus()
    object Empty:LoadingStatus()
    object NoNetwork:LoadingStatus()
    object Development:LoadingStatus()
}

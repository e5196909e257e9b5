package com.obraro.base.service

import com.igexin.sdk.PushService

/**
 * 个推的推送服务
 */
class BasePushService : PushService()

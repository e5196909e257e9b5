package com.obraro.base.base.ifa.initmodule

import com.obraro.base.base.ifa.IRefresh

/**
 * @describe 可以刷新的初始化模块
 * 在IInitModule的基础上添加一个刷新接口，
 * 不管是由哪里的刷新，都应该触发统一的刷新
 */
interface IRefreshInitModule : IInitModule, IRefresh

package com.obraro.base.base.ifa.initmodule

import com.obraro.base.base.ifa.IView

/**
 * @describe 可以实现初始化的模组
 * 包含View初始化、初始化数据、初始化事件、初始化监听
 */
interface IInitModule : IView

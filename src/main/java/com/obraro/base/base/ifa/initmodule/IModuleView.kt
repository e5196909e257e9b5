package com.obraro.base.base.ifa.initmodule

/**
 * @describe 使用模块化接口需要使用IModuleView接口，
 * 其中createInitModule() 获取初始化的模块，
 * 在模块的initView()中初始化UI
 * 在模块的initData()中获取数据
 * 完成数据的调用代理是需要执行的数据获取和装载
 * 在模块的initEvent()中初始化点击，刷新等一些逻辑。
 */
interface IModuleView {
    /**
     * 实现创建模块的接口，这样就可以实现UI和模块的分离
     * 将一些特别的代码单独放置，让封装性更强
     * 需要在initView后由调用方调用一次自己
     */
    fun createInitModule(): IInitModule?
}

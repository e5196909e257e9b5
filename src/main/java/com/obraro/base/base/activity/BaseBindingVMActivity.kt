/*
 * Builds the activity content from the ViewBinding class given as the first type argument, so
 * subclasses reach their views through binding rather than a layout id.
 */
package com.obraro.base.base.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.obraro.base.base.BaseViewModel
import com.obraro.base.extra.generateClass

/**
 * @description viewbinding + viewmodel 的activity
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseBindingVMActivity<DB: ViewBinding, VM: BaseViewModel>: BaseVMActivity<VM>() {
    lateinit var binding: DB

    override fun setBaseContentView() {
        // 反射调用第一个泛型参数对应 ViewBinding 的静态 inflate 方法
        binding = generateClass(0)
                .getDeclaredMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as DB
        // The root becomes the content view only after binding is assigned, so binding can be read
        // from here on.
        setContentView(binding.root)
    }
}

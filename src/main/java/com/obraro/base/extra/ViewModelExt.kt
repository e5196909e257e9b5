package com.obraro.base.extra

import androidx.lifecycle.ViewModel

//获取 Repository
inline fun <reified VM : Any> ViewModel.repository(): Lazy<VM> = RepositoryLazy(VM::class)

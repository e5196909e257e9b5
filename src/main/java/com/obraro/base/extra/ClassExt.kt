package com.obraro.base.extra

import java.lang.reflect.ParameterizedType

/**
 * 获取当前类父类第 index 个泛型参数的 Class
 */
fun Any.generateClass(index: Int): Class<*> =
    (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>

/*
 * Builds the given class through its no-argument constructor on first read of value, then keeps
 * returning that cached instance.
 */
package com.obraro.base.extra

import kotlin.Lazy
import kotlin.reflect.KClass

class RepositoryLazy<VM : Any>(private val repository: KClass<VM>) : Lazy<VM> {

    private var cached: VM? = null

    override val value: VM
        get() = cached ?: repository.java.newInstance().also { cached = it }

    override fun isInitialized(): Boolean = cached != null

}

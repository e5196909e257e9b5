/*
 * Runs a suspending repository call and sends its response to success or error callbacks according
 * to stateCode, where 0 means success. Any exception from the call, except cancellation, is passed
 * to generateBean, and the result is cast to the response type so it takes the same error branch.
 */
package com.obraro.esstore.logic.base

import com.obraro.base.base.BaseViewModel
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.RepositoryLazy
import com.obraro.base.extra.generateBean
import com.obraro.esstore.logic.net.StoreRepository
import kotlinx.coroutines.CancellationException

open class BaseStoreViewModel : BaseViewModel() {
    val repository: StoreRepository by RepositoryLazy(StoreRepository::class)

    override suspend fun <T : DataResponse<*>> requests(
        run: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: ((T) -> Unit)?
    ) {
        val t: T = runCatching { run() }
            .getOrElse {
                // Cancellation is rethrown so a cancelled coroutine stops instead of being
                // reported as a failed response.
                if (it is CancellationException) throw it
                //回调原始接口数据
                it.generateBean() as T
            }

        if (t.stateCode == 0) {
            onSuccess(t)
        } else {
            // Only requests posts failures to messageLiveData before calling the optional onError;
            // requests2 passes them to onErrorResult alone.
            messageLiveData.postValue(t)
            onError?.invoke(t)
        }
    }

    suspend fun <T : DataResponse<*>> requests2(
        run: suspend () -> T,
        onSuccess: (T) -> Unit,
        onErrorResult: (T) -> Unit
    ) {
        val t: T = runCatching { run() }
            .getOrElse {
                if (it is CancellationException) throw it
                //回调原始接口数据
                it.generateBean() as T
            }

        if (t.stateCode == 0) {
            onSuccess(t)
        } else {
            onErrorResult(t)
        }
    }
}

/*
 * Runs ViewModel work on the IO dispatcher and wraps request calls so that failures become
 * responses. launch posts true and then false to dialogLiveData around its block. requests
 * converts non-cancellation throwables via generateBean, sends stateCode 0 to onSuccess, and sends
 * any other code to messageLiveData and onError. isLoadedData turns true after a launch block
 * finishes or a request succeeds.
 */
package com.obraro.base.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.generateBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    var isLoadedData: Boolean = false

    val messageLiveData = MutableLiveData<DataResponse<*>>()

    val dialogLiveData = MutableLiveData<Boolean>()

    @Deprecated("暂未使用")
    val loadingStatusLiveData = MutableLiveData<LoadingStatus>()

    open fun launch(useLoading:Boolean = true, block:suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (useLoading) {
                // postValue is used because the block runs on an IO thread, not the main thread.
                dialogLiveData.postValue(true)
            }
            block()
            setLoadedData()
            if (useLoading) {
                dialogLiveData.postValue(false)
            }
        }
    }

    /**
     * 接口请求`TryCatch`基类
     * @param run           接口请求方法
     * @param onSuccess     成功回调
     * @param onError       失败回调
     */
    open suspend fun <T : DataResponse<*>> requests(run: suspend () -> T,
                                               onSuccess: (T) -> Unit,
                                               onError :((T) -> Unit)? = null){

        val response :T = try { run() } catch (t :Throwable) {
            // Cancellation is rethrown so that viewModelScope cancellation still stops the
            // coroutine instead of being reported as an error.
            if (t is CancellationException) throw t
            Log.e("BaseViewModel ERROR", "Throwable Info -> $t")
            t.generateBean() as T
        }

        // This uses the same success rule as isSuccessResponse: only code 0 counts.
        if (response.stateCode == 0) {
            onSuccess(response)
            setLoadedData()
        } else {
            messageLiveData.postValue(response)
            onError?.invoke(response)
        }
    }

    protected fun isSuccessResponse(dataResponse: DataResponse<*>): Boolean {
        return dataResponse.stateCode == 0
    }

    private fun setLoadedData() {
        if (!isLoadedData) {
            isLoadedData = true
        }
    }
}

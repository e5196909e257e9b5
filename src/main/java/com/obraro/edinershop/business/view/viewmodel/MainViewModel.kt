/*
 * Fetches the user's menu rights and the app version through the repository, and publishes each
 * result on its own LiveData for observers. Each fetch runs inside launch and requests, and only
 * the response's data field is posted.
 */
package com.obraro.edinershop.business.view.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.base.BaseRepository
import com.obraro.base.base.BaseViewModel
import com.obraro.base.entities.RightsResponseBean
import com.obraro.base.entities.VersionBean
import com.obraro.base.extra.RepositoryLazy

class MainViewModel : BaseViewModel() {
    internal val repository: BaseRepository by RepositoryLazy(BaseRepository::class)
    val userRightsResponseLiveData = MutableLiveData<RightsResponseBean>()
    val appVersionLiveData = MutableLiveData<VersionBean>()

    fun getUserOwedRights() {
        launch {
            requests({
                repository.postGetUserMenuList()
            }, {
                // postValue can be called off the main thread; if several values are posted before
                // delivery, observers see only the latest.
                userRightsResponseLiveData.postValue(it.data)
            })
        }
    }

    fun getVersion() {
        launch {
            requests({
                repository.postGetVersion()
            }, {
                appVersionLiveData.postValue(it.data)
            })
        }
    }
}

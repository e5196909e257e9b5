package com.obraro.esmine.viewmodel

class MineViewModel : BaseMineViewModel(){


    fun getVersion(){
        launch {
            MineViewModelGetVersionClosure(this@MineViewModel).invoke(this)
        }
    }

    fun postLogout(){
        launch {
            MineViewModelPostLogoutClosure(this@MineViewModel).invoke(this)
        }

    }
}

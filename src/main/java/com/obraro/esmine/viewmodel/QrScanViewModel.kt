/*
 * Reports a scanned QR code's state to the server. updateQRState sends signString with a state
 * code, and on the response sets the LiveData that matches that code to true.
 */
package com.obraro.esmine.viewmodel

import androidx.lifecycle.MutableLiveData

class QrScanViewModel: BaseMineViewModel() {
    /**
     * Must be assigned before updateQRState runs, or reading it throws.
     */
    lateinit var signString : String //二维码待签字对象
    val qrScannedLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>() //二维码待签字状态
    val qrConfirmedLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>() //二维码已签署状态
    val qrCanceledLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>() //二维码取消状态
    companion object{
        const val SCAN_STATE_SCANNED = 1 //二维码待签字
        const val SCAN_STATE_CONFIRM = 2 //二维码已签署
        const val SCAN_STATE_CANCEL = 3 //二维码取消
    }

    fun updateQRState(scanState: Int){
        launch {
            requests({repository.postUpdateBarcodeState(signString,scanState)},{
                // Any code other than the three constants is still sent, but no LiveData is
                // updated.
                when(scanState){
                    SCAN_STATE_SCANNED ->  qrScannedLiveData.postValue(true)  //待签字状态
                    SCAN_STATE_CONFIRM ->  qrConfirmedLiveData.postValue(true) //已签署状态
                    SCAN_STATE_CANCEL ->   qrCanceledLiveData.postValue(true)  //取消状态
                }
            })
        }
    }
}

/*
 * Creates one LoadingDialog the first time it is needed, keeps it in the implementer's
 * loadingDialog property and shows it again on later calls. hideLoading only dismisses it, so the
 * content and touch-outside setting given on the first call stay in effect.
 */
package com.obraro.base.base.ifa

import android.content.Context
import com.obraro.base.widget.loadding.LoadingDialog

interface ILoadingView {
    var loadingDialog: LoadingDialog?
    fun showLoading(context: Context,mCancelWhenTouchOut:Boolean = false,content:String="加载中...") {
        if(loadingDialog==null){
            val dialog = LoadingDialog(context,content)
            dialog.setCanceledOnTouchOutside(mCancelWhenTouchOut)
            dialog.show()
            loadingDialog = dialog
        }else{
            loadingDialog!!.show()
        }
    }

    fun hideLoading(){
        loadingDialog?.dismiss()
    }
}

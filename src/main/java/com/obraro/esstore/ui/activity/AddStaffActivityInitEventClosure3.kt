/*
 * Handles the add-staff click by building the form input and adding the staff member on the IO
 * dispatcher in the activity's lifecycle scope. A head picture is first saved to a file and
 * compressed.
 */
package com.obraro.esstore.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class AddStaffActivityInitEventClosure3(private val activity: AddStaffActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = activity.generateInputBean()
        // A null input means nothing is launched.
        input?.let {
            activity.lifecycleScope.launch(Dispatchers.IO){
                if(activity.headPicBp==null){
                    activity.viewModel.addStaff(null,input)
                }else{
                    // Saving and compressing can each give null; either case ends in the failure
                    // toast instead of a submission.
                    val tempFile = activity.saveBitmapToFile(activity.headPicBp!!)
                    var picture:File? = null
                    tempFile?.let {
                        picture = activity.zipFile(it)
                    }
                    picture?.let {
                        activity.viewModel.addStaff(it,input)
                    }?:let {
                        ToastUtils.showShort("图片压缩失败，请另外选择合适的图片")
                    }
                }
            }

        }
    }

}

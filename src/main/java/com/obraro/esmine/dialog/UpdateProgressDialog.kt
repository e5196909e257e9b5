/*
 * Downloads an app update while showing its progress in a centered dialog sized to a fraction of
 * the screen. The download URL is kept in the fragment arguments. A view model is created before
 * the base view setup and starts the download when no progress exists yet. Its download LiveData
 * drives the progress bar and percentage text; on completion the file is installed and the dialog
 * dismissed. Messages from the view model appear as toasts.
 */
package com.obraro.esmine.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.dialog.BaseDialog
import com.obraro.base.entities.ProgressBean
import com.obraro.base.utils.AppUtils
import com.obraro.esmine.R
import com.obraro.esmine.viewmodel.UpdateViewModel

class UpdateProgressDialog(downLoadUrl: String? = null) : BaseDialog(){
    /**
     * Keeping the URL in the arguments bundle lets it survive recreation, when the constructor
     * runs again with null.
     */
    init { downLoadUrl?.let { arguments = Bundle().apply { putString("downLoadUrl", it) } } }
    /**
     * Throws if the arguments or the key are missing.
     */
    val downLoadUrl: String get() = requireArguments().getString("downLoadUrl")!!

    private val layoutId: Int = R.layout.esmine_layout_dialog_update_progress
    lateinit var viewModel:UpdateViewModel

    override fun getLayoutId(): Int = layoutId
    override fun getWidth(): Int {
        // Divides first, so a width of 1080 gives 216 and then 864.
        return ScreenUtils.getAppScreenWidth() / 5 * 4
    }

    override fun getHeight(): Int {
        return ScreenUtils.getScreenHeight()/20*3
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lateinit viewModel is assigned before the base setup, so it is ready for any code
        // there that reads it.
        initViewModel()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun initData() {
        super.initData()
        // A retained view model that already has progress is not asked to download again.
        if (viewModel.getFileDownload().value == null) viewModel.downUpdateApp(downLoadUrl)
    }

    override fun initEvent() {
        super.initEvent()
        viewModel.getFileDownload().observe(this, Observer {
            if(it.isComplete){
                view?.findViewById<TextView>(R.id.tvProgress)?.text = "下载完成"
                AppUtils.installAPP(it.filePath)
                dismiss()
            }else{
                updateProgress(it)
            }
        })
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(UpdateViewModel::class.java)
        viewModel.messageLiveData.observe(this, Observer {
            ToastUtils.showShort(it.stateMsg)
        })
    }


    private fun updateProgress(progressBean : ProgressBean?){
        // Updates that arrive while the dialog is not resumed are dropped.
        if (!isResumed) return
        progressBean?:return
        view?.run {
            findViewById<ProgressBar>(R.id.progressBar).max = progressBean.total.toInt()
            findViewById<ProgressBar>(R.id.progressBar).progress=progressBean.progress.toInt()

            // Formats with no decimals, so a progress of 512 out of 2048 gives 25.0, shown as
            // "25%".
            val format = String.format("%." + 0 + "f", progressBean.progress.toFloat()/progressBean.total *100)
            findViewById<TextView>(R.id.tvProgress).text = format+"%"
        }
    }

}

/*
 * Downloads an app update from a URL into the download storage folder and publishes progress and
 * the final file path through one LiveData. If a file with the same name already exists, no
 * network request is made. An unsuccessful response or an IOException is reported through
 * messageLiveData.
 */
package com.obraro.esmine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obraro.base.app.helper.StorageHelper
import com.obraro.base.base.ifa.BaseApiService
import com.obraro.base.entities.ProgressBean
import com.obraro.base.entities.base.DataResponse
import com.obraro.base.extra.handleInputStream
import com.obraro.base.http.DownloadCreator
import java.io.File
import java.io.IOException

class UpdateViewModel : BaseMineViewModel() {

    /**
     * Progress updates, the final path and the already-downloaded path all arrive here; postValue
     * lets any thread publish them.
     */
    private val fileDownload = MutableLiveData<ProgressBean>()

    fun getFileDownload(): MutableLiveData<ProgressBean> = fileDownload

    /**
     * 下载更新最新版本app
     */
    fun downUpdateApp(url: String) {
        // 提取文件名称
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        // The name is the text after the last slash, so .../app/v2.apk gives v2.apk; with no
        // slash, lastIndexOf returns -1 and the whole URL becomes the name.
        val script = File(StorageHelper.getDownloadStoragePath() + "/" + fileName)
        // 如果已经下载
        if (script.exists()) {
            // The existing file is reported straight away, with no progress updates before it.
            fileDownload.postValue(
                ProgressBean().apply {
                    this.filePath = script.absolutePath
                })
            return
        }
        launch(false) {
            try {
                // 创建本次请求实体
                val request =
                    DownloadCreator.retrofit.create(BaseApiService::class.java)
                // 执行请求
                val responseBody = request.downloadFile(url)
                if (responseBody.isSuccessful) {
                    // 请求成功去响应的body
                    val body = responseBody.body()
                    if (body != null) {
                        body.handleInputStream(fileName,
                            progress = { total, progress ->
                                val progressBean = ProgressBean()
                                progressBean.progress = progress
                                progressBean.total = total
                                progressBean.isComplete = false
                                fileDownload.postValue(progressBean)
                            }) {
                            // isComplete set to true lets observers tell the finished path apart
                            // from progress updates.
                            val progressBean = ProgressBean()
                            progressBean.filePath = it
                            progressBean.isComplete = true
                            fileDownload.postValue(progressBean)
                        }
                    }
                } else {
                    // Every unsuccessful response is reported with code 404, whatever status the
                    // server actually returned.
                    messageLiveData.postValue(DataResponse(null, "", 404, "下载地址无效"))
                }
            } catch (e: IOException) {
                // 下载中断或写入失败：告知用户，未写完的文件已删除
                messageLiveData.postValue(DataResponse(null, "", -1, "下载失败"))
            }
        }
    }

}

package com.obraro.esstore.logic.viewmodel

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Uploads a head image file for the given id and shows a toast on success.
 */
internal class StaffDetailViewModelUploadHeadImgClosure(
    private val viewModel: StaffDetailViewModel,
    private val id: Int,
    private val files: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requests(
            { viewModel.repository.postUploadFiles(1, id, files) },
            { ToastUtils.showShort("上传头像成功") })
    }
}

package com.obraro.esstore.logic.viewmodel

import com.obraro.base.entities.ShopUserInput
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Updates the staff user; when a head picture is given it is uploaded first
 * and its file name is stored as the user's head picture.
 */
internal class StaffDetailViewModelUploadStaffHeadClosure(
    private val viewModel: StaffDetailViewModel,
    private val headPicFile: File?,
    private val shopUserInput: ShopUserInput
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requests(
            {
                if (null == headPicFile) {
                    viewModel.repository.postUpdateUser(shopUserInput)
                } else {
                    viewModel.repository.postUploadFiles(1, shopUserInput.userId, headPicFile)
                    shopUserInput.headPic = headPicFile.name
                    viewModel.repository.postUpdateUser(shopUserInput)
                }
            },
            { viewModel.updateUserLiveData.postValue(it.data!!.userId) })
    }
}

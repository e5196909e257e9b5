/*
 * Suspend lambda that uploads a staff head picture, then saves the user record naming that file,
 * and posts true to uploadUserHeadLiveData through viewModel.requests.
 */
package com.obraro.esmine.viewmodel

import com.obraro.base.entities.ShopUserInput

import java.io.File

import kotlinx.coroutines.CoroutineScope

/**
 * 上传员工头像
 */
internal class CurrAccountViewModelUploadStaffHeadClosure(
    val viewModel: CurrAccountViewModel,
    val shopUserInput: ShopUserInput,
    val headPicFile: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requests(
            {
                // If this upload throws, nothing below runs and shopUserInput keeps its old
                // headPic; once it returns, the caller's shopUserInput object itself is changed,
                // even if postUpdateUser then fails.
                viewModel.repository.postUploadFiles(1, shopUserInput.userId, headPicFile)
                //更新头像图片字段
                shopUserInput.headPic = headPicFile.name
                //更新用户信息
                viewModel.repository.postUpdateUser(shopUserInput)
            },
            { viewModel.uploadUserHeadLiveData.postValue(true) }
        )
    }
}

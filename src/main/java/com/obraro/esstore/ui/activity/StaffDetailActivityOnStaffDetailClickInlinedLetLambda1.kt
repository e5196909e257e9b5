/*
 * Builds the staff input from the activity and uploads it, saving and compressing the head picture
 * first when one is set; a null input bean skips everything.
 */
package com.obraro.esstore.ui.activity

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

internal class StaffDetailActivityOnStaffDetailClickInlinedLetLambda1(
    private val activity: StaffDetailActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            generateInputBean()?.also {
                if (headPicBp == null) {
                    viewModel.uploadStaffHead(headPicFile = null, shopUserInput = it)
                } else {
                    val headFile = saveBitmapToFile(headPicBp!!)?.run { zipFile(this) }
                    // If saving or compressing yields null, only a toast is shown and nothing is
                    // uploaded.
                    if (headFile == null) {
                        ToastUtils.showShort("图片压缩失败，请另外选择合适的图片")
                    } else {
                        viewModel.uploadStaffHead(headPicFile = headFile, shopUserInput = it)
                    }
                }
            }
        }
    }
}

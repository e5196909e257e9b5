/*
 * Gives the largest width the image may be zoomed to: originImageMatrixW times maxScaleRate, read
 * fresh on every call.
 */
package com.obraro.base.widget

/**
 * 计算图片可缩放的最大允许宽度, 闭包用法
 */
class ImageCropViewRefactorMaxAllowWClosure2(private val refactor: ImageCropViewRefactor): () -> Float{
    override fun invoke(): Float {
        return refactor.originImageMatrixW * refactor.maxScaleRate
    }
}

/*
 * Shows an app-download screen whose image is a QR code generated locally from
 * AppConstants.APP_DOWNLOAD_PATH. initView converts 200dp to pixels, and createQrCode draws
 * ZXing's bit matrix at that square size.
 */
package com.obraro.esmine.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.obraro.base.app.constants.AppConstants
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.esmine.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.hjq.bar.TitleBar

/**
 * @Description: 餐厅宝APP下载二维码
 */
class MineDownLoadActivity : BaseTitleVMActivity<BaseViewModel>() {

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.title = "APP下载"
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esmine_activity_app_download
    }

    override fun initView() {
        super.initView()
        val size = SizeUtils.dp2px(200f)
        findViewById<ImageView>(R.id.ivDownLoad).setImageBitmap(
            createQrCode(AppConstants.APP_DOWNLOAD_PATH, size)
        )
    }

    private fun createQrCode(content: String, size: Int): Bitmap {
        // The UTF-8 hint lets non-ASCII content encode, and a margin of 1 keeps the quiet border
        // around the code narrow.
        val matrix = QRCodeWriter().encode(
            content, BarcodeFormat.QR_CODE, size, size,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        )
        // Pixels are filled row by row: index i maps to x = i % size and y = i / size. With size
        // 400, index 401 is x 1, y 1.
        val pixels = IntArray(size * size) {
            if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE
        }
        // RGB_565 is enough because only black and white are drawn.
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.RGB_565)
    }
}

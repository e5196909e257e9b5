/*
 * Scans a QR code with the legacy Camera API for a scan-to-login flow. A SurfaceView added in
 * initView opens the camera once its surface exists and scan permissions are granted.
 * requestPreviewFrame then takes single frames and decodes each off the main thread, asking again
 * until one yields text. The first result goes into the view model's signString and is reported
 * through updateQRState. When qrScannedLiveData fires, the screen jumps to the confirm activity
 * and finishes; a messageLiveData event resumes scanning instead. The camera is released on pause
 * and when the surface is destroyed, and reopened on resume.
 */
package com.obraro.esmine.activity

import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.obraro.base.app.constants.ARouterConstants
import com.obraro.base.app.constants.AuthorityConstants
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.utils.AuthorityUtils
import com.obraro.base.utils.JumpUtil
import com.obraro.esmine.R
import com.obraro.esmine.viewmodel.QrScanViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.hjq.bar.TitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description: 扫码登录，扫描到的二维码内容即待签字对象
 */
@Suppress("DEPRECATION")
class QRScanActivity : BaseTitleVMActivity<QrScanViewModel>(), SurfaceHolder.Callback {

    /**
     * Null while no camera is open; openCamera and releaseCamera set and clear it.
     */
    private var camera: Camera? = null
    /**
     * Non-null only while the surface exists; openCamera returns early without it.
     */
    private var surfaceHolder: SurfaceHolder? = null

    //是否已扫描到二维码，扫描到后不再解析预览帧
    private var isScanned = false

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.title = "扫一扫"
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esmine_activity_q_r_scan
    }

    override fun initView() {
        super.initView()
        val surfaceView = SurfaceView(this)
        findViewById<FrameLayout>(R.id.layoutRim).addView(surfaceView)
        surfaceView.holder.addCallback(this)
    }

    override fun observer() {
        super.observer()
        viewModel.qrScannedLiveData.observe(this) {
            JumpUtil.jumpToActivity(
                ARouterConstants.CONFIRM_QR_LOGIN_ACTIVITY,
                CommonEvent.JUMP_TO_CONFIRM_QR_LOGIN_ACTIVITY,
                viewModel.signString
            )
            finish()
        }
        viewModel.messageLiveData.observe(this) {
            //扫码状态提交失败时重新扫描
            isScanned = false
            // If no camera is open this does nothing, and openCamera starts frame requests again
            // when it runs.
            requestPreviewFrame()
        }
    }

    /**
     * Permission is requested from the surface callback, so the camera opens only once it has both
     * a surface and permission.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        AuthorityUtils.requestPermissions(this, AuthorityConstants.scanPermissions) { isSuccess ->
            if (isSuccess) openCamera()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
        releaseCamera()
    }

    private fun openCamera() {
        // onResume can run before the surface exists; this guard makes that call do nothing, and
        // surfaceCreated opens the camera later.
        val holder = surfaceHolder ?: return
        // Stops a second open when both onResume and surfaceCreated reach this method.
        if (camera != null) return
        // Camera.open throws a RuntimeException when the camera is busy or unavailable; a null
        // camera then leaves the screen without a preview.
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        camera?.apply {
            // Rotates only the on-screen preview by 90 degrees; frame data keeps the sensor's
            // orientation.
            setDisplayOrientation(90)
            parameters = parameters.apply {
                // Continuous focus is set only when the device lists it, because setting an
                // unsupported mode makes the parameters update fail.
                if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
            }
            setPreviewDisplay(holder)
            startPreview()
        }
        // Also runs when opening failed; with a null camera the call does nothing.
        requestPreviewFrame()
    }

    private fun requestPreviewFrame() {
        // A one-shot callback delivers a single frame, so each failed decode has to request the
        // next frame.
        camera?.setOneShotPreviewCallback { data, cam ->
            if (isScanned || data == null) return@setOneShotPreviewCallback
            val size = cam.parameters.previewSize
            lifecycleScope.launch {
                // Decoding runs on Dispatchers.Default to keep the main thread free;
                // lifecycleScope cancels it when the activity is destroyed.
                val text = withContext(Dispatchers.Default) { decode(data, size.width, size.height) }
                if (text.isNullOrEmpty()) {
                    requestPreviewFrame()
                } else {
                    onScanned(text)
                }
            }
        }
    }

    private fun decode(data: ByteArray, width: Int, height: Int): String? {
        // Uses the full frame as luminance input; this works because the default preview format
        // stores the Y plane first.
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: Exception) {
            null
        }
    }

    private fun onScanned(text: String) {
        // The flag is checked again here so that only the first result is reported.
        if (isScanned) return
        isScanned = true
        // signString is set before the state update so that the qrScannedLiveData observer can
        // pass it on when jumping.
        viewModel.signString = text
        viewModel.updateQRState(QrScanViewModel.SCAN_STATE_SCANNED)
    }

    private fun releaseCamera() {
        camera?.apply {
            // Clearing the callback before release stops a pending frame from being delivered for
            // a released camera.
            setOneShotPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onPause() {
        super.onPause()
        releaseCamera()
    }
}

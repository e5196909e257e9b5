/*
 * Shows a full-width dialog at the bottom of the screen with two ways to get an image: pick one
 * from the gallery, or take a photo with the camera. The camera writes into a temp file that is
 * shared through a FileProvider URI, and it opens only after the CAMERA permission is granted.
 * Both paths start an activity for result. onActivityResult sends the returned URI through
 * JumpUtil to the image-crop route on RESULT_OK. photoURI is saved across recreation so the camera
 * result can still find it.
 */
package com.obraro.base.base.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.FileProvider

import com.obraro.base.R
import com.obraro.base.app.anim.AnimAction
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.utils.AuthorityUtils
import com.obraro.base.utils.JumpUtil

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class StaffDetailHeadImgDialog(private val layoutId: Int = R.layout.esbase_layout_head_img_dialog) : BaseDialog() {

    private var photoFile: File? = null

    /**
     * Set just before the camera opens and read when the camera result arrives, so it must survive
     * the dialog being recreated.
     */
    lateinit var photoURI: Uri
    internal val REQUEST_PHOTO_FROM_CAMERA = 1
    private val REQUEST_PHOTO_FROM_ALBUM = 2

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this restore, a dialog rebuilt while the camera was open would throw when
        // onActivityResult reads photoURI.
        savedInstanceState?.getParcelable<Uri>("photoURI")?.let { photoURI = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because the album-only flow never assigns the lateinit property.
        if (::photoURI.isInitialized) outState.putParcelable("photoURI", photoURI)
    }

    override fun getWidth(): Int {
        // -1 is the value of MATCH_PARENT, so the dialog spans the full width.
        return -1
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getAnimationStyle(): Int {
        return AnimAction.ANIM_BOTTOM
    }

    override fun initData() {

    }

    override fun initEvent() {
        dialogView?.apply {
            findViewById<TextView>(R.id.tvSelectFromAlbum).setOnClickListener {
                uploadAvatarFromAlbumRequest()
            }
            findViewById<TextView>(R.id.tvPhotos).setOnClickListener {
                dispatchTakePictureIntent()
            }
        }
    }


    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If the file cannot be created, photoFile becomes null and nothing happens; the dialog
        // stays open.
        photoFile = try {
            createImageFile()
        } catch (ex: IOException) {
            // Error occurred while creating the File
            null
        }
        photoFile?.apply {
            context?.let {
                photoURI = FileProvider.getUriForFile(it, "com.obraro.esstore.fileprovider", this)
                // The intent is launched only from the granted branch; a denial closes the dialog.
                AuthorityUtils.requestPermissions(context, Manifest.permission.CAMERA) { isGranted ->
                    if (isGranted) {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, REQUEST_PHOTO_FROM_CAMERA)
                    } else {
                        dismiss()
                    }
                }
            }
        }
    }


    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        Log.d("Zzy", "storageDir  -> $storageDir")
        // If storageDir is null, Java's createTempFile uses the system temp directory.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }


    private fun uploadAvatarFromAlbumRequest() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/JPEG"
        startActivityForResult(intent, REQUEST_PHOTO_FROM_ALBUM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            //requestCode == 1 拍照
            when (requestCode) {
                REQUEST_PHOTO_FROM_CAMERA -> {
                    JumpUtil.jumpToActivity("/esstore/ImageCropActivity", CommonEvent.JUMP_TO_IMAGE_CROP_ACTIVITY, photoURI)
                }
                // requestCode == 2 相册
                REQUEST_PHOTO_FROM_ALBUM -> {
                    // The album URI comes from the returned intent and is null if the intent is
                    // missing.
                    JumpUtil.jumpToActivity("/esstore/ImageCropActivity", CommonEvent.JUMP_TO_IMAGE_CROP_ACTIVITY, data?.data)
                }
            }
        }
        // Runs for every result, including cancelled and unknown request codes.
        dismiss()
    }
}

/*
 * Shows the current account's login name, real name, phone and head image, and routes edits to
 * other screens. refreshData reads the logged-in userId from preferences and calls
 * viewModel.getUser. userResponseLiveData then delivers shopUser to saveDataThenUpdate, which
 * fills the rows and caches localInfoBean. Row clicks and head uploads do nothing until that cache
 * is set. For the head image, the dialog leads to a crop-result event whose bitmap is saved,
 * compressed and uploaded on Dispatchers.IO. A true upload result, or an
 * UPDATE_CURR_ACCOUNT_ACTIVITY event, reloads the user.
 */
package com.obraro.esmine.activity

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.dialog.StaffDetailHeadImgDialog
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.IUploadHeadImage
import com.obraro.base.entities.ShopUserDetailListItem
import com.obraro.base.entities.ShopUserInput
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.ImageLoadUtil
import com.obraro.base.utils.JumpUtil
import com.obraro.esmine.R
import com.obraro.esmine.viewmodel.CurrAccountViewModel
import com.hjq.bar.TitleBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CurrAccountActivity : BaseTitleVMActivity<CurrAccountViewModel>()
    , EventReceiver, IUploadHeadImage {
    /**
     * Holds the last user detail received; it stays null until the first getUser response arrives.
     */
    private var localInfoBean: ShopUserDetailListItem? = null

    override var headImgDialog: StaffDetailHeadImgDialog? = null

    private var headPicBp: Bitmap? = null

    /**
     * POSTING runs this on the thread that posted the event; the file work is moved onto
     * Dispatchers.IO below.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    override fun onImageCropActivityResult(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.IMAGE_CROP_ACTIVITY_RETURN) {
            val bta = commonEvent.obj as Bitmap
            this.headPicBp = bta

            lifecycleScope.launch(Dispatchers.IO) {
                headPicBp?.let {
                    val headPicFile = saveBitmapToFile(it)
                    // If either saving the bitmap or compressing the file yields null, the flow
                    // ends at the failure toast instead of uploading.
                    val zipFile = headPicFile?.let { file -> zipFile(file) }
                    if(zipFile != null){
                        // The upload targets the cached user's userId, and is skipped without
                        // notice if no details have loaded yet.
                        localInfoBean?.let { it ->
                            viewModel.uploadStaffHead(zipFile, ShopUserInput(it.userId))
                        }
                    }else{
                        ToastUtils.showShort("图片压缩失败，请另外选择合适的图片")
                    }
                }
            }
        }
    }

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.title = "当前账号"
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esmine_activity_curr_account
    }

    /**
     * Turns a reusable input row into a read-only display: the edit field is hidden and tvExtra is
     * shown. Empty title or content leaves the existing text, so saveDataThenUpdate can pass only
     * itemContent and keep the titles set in initView. With canModify null the trailing drawable
     * is left alone. true adds the right arrow with dp_7 padding, and false clears it. For
     * example, setItem(layoutPhone, itemContent = "") keeps whatever phone text was shown before.
     */
    private fun setItem(
        itemResId: Int,
        itemTitle: String = "",
        itemContent: String = "",
        canModify: Boolean? = null
    ) {
        val item = findViewById<RelativeLayout>(itemResId)
        if (itemTitle.isNotEmpty()) {
            item.findViewById<TextView>(R.id.tvInputItemTitle).text = itemTitle
        }
        item.findViewById<View>(R.id.etInputItemInput).gone()
        item.findViewById<TextView>(R.id.tvExtra).also {
            it.visible()
            if (itemContent.isNotEmpty()) {
                it.text = itemContent
            }
            if (canModify != null) {
                if (canModify) {
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            this,
                            R.mipmap.esstore_grey_right_arrow
                        ), null
                    )
                    it.compoundDrawablePadding =
                        resources.getDimension(R.dimen.dp_7).toInt()
                } else {
                    it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

    /**
     * This non-sticky main-thread subscriber reloads only on UPDATE_CURR_ACCOUNT_ACTIVITY.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.UPDATE_CURR_ACCOUNT_ACTIVITY) {
            refreshData()
        }
    }

    override fun initData() {
        super.initData()
        refreshData()
    }

    override fun initView() {
        super.initView()

        // The login-name row gets no arrow and, in initEvent, no click handler; the other three
        // rows show arrows.
        setItem(R.id.layoutUserName, "登录名", canModify = false)
        setItem(R.id.layoutTrueName, "姓名", canModify = true)
        setItem(R.id.layoutPhone, "手机号", canModify = true)
        setItem(R.id.layoutChangePassWd, "修改密码", canModify = true)

        headImgDialog = StaffDetailHeadImgDialog()
    }

    override fun initEvent() {
        super.initEvent()

        findViewById<ImageView>(R.id.ivHeadImg).setOnClickListener {
            headImgDialog?.show(supportFragmentManager, null)
        }

        // Each edit row opens the same route and differs only in the Type payload; the jump is
        // ignored while localInfoBean is null.
        setItemEvent(R.id.layoutTrueName) { ->
            localInfoBean?.let {
                JumpUtil.jumpToActivity(
                    "/esmine/ComChangeAccountInfoActivity",
                    CommonEvent.JUMP_TO_COM_CHANGE_ACCOUNT_ACTIVITY,
                    ComChangeAccountInfoActivity.Type.ChangeUserName
                )
            }
        }

        setItemEvent(R.id.layoutPhone) { ->
            localInfoBean?.let {
                JumpUtil.jumpToActivity(
                    "/esmine/ComChangeAccountInfoActivity",
                    CommonEvent.JUMP_TO_COM_CHANGE_ACCOUNT_ACTIVITY,
                    ComChangeAccountInfoActivity.Type.ChangePhone
                )
            }
        }

        setItemEvent(R.id.layoutChangePassWd) { ->
            localInfoBean?.let {
                JumpUtil.jumpToActivity(
                    "/esmine/ComChangeAccountInfoActivity",
                    CommonEvent.JUMP_TO_COM_CHANGE_ACCOUNT_ACTIVITY,
                    ComChangeAccountInfoActivity.Type.ChangePassWd
                )
            }
        }
    }

    /**
     * Attaches the given lambda as the click handler of the row found by layoutId.
     */
    private fun setItemEvent(layoutId: Int, onClickListener: () -> Unit) {
        findViewById<ViewGroup>(layoutId).setOnClickListener { onClickListener() }
    }

    override fun observer() {
        super.observer()
        viewModel.userResponseLiveData.observe(this) { res ->
            saveDataThenUpdate(res.shopUser)
        }
        // A false upload result is ignored; true reloads the user so the new head picture URL is
        // shown.
        viewModel.uploadUserHeadLiveData.observe(this) { res ->
            if(res){
                refreshData()
            }
        }
    }

    /**
     * If no login info is stored, no request is made and the screen keeps its current values.
     */
    private fun refreshData() {
        lifecycleScope.launch {
            MySharedPreferences.getLoginUserInfo()?.let {
                viewModel.getUser(it.userId)
            }
        }
    }

    private fun saveDataThenUpdate(bean: ShopUserDetailListItem) {
        setItem(R.id.layoutUserName, itemContent = bean.userName)
        setItem(R.id.layoutTrueName, itemContent = bean.userNick)
        setItem(R.id.layoutPhone, itemContent = bean.phone)
        findViewById<ImageView>(R.id.ivHeadImg).also {
            val headPicUrl = bean.headPicUrl
            ImageLoadUtil.load(
                this, headPicUrl, it,
                R.mipmap.esbase_pic_holder,
                R.mipmap.esstore_default_staff_head
            )
        }
        // The bean is cached after the views are filled, which enables row clicks and head
        // uploads.
        localInfoBean = bean
    }

}

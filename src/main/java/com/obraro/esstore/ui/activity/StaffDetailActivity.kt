/*
 * Shows one shop staff member and lets the user edit that person's name, phone, passwords, role
 * and areas. A sticky JUMP_TO_STAFF_DETAIL_ACTIVITY event supplies an edit flag and a list item,
 * which start the role and detail requests on the view model. The LiveData observers store the
 * detail and the role type in fields and each call updateUi, which fills the form, shows or hides
 * the area section and loads city/area data when needed. Role selection and image cropping come
 * back as EventBus events, and saving hands the form data to an IO coroutine.
 */
package com.obraro.esstore.ui.activity

import android.graphics.Bitmap
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.dialog.StaffDetailHeadImgDialog
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.IUploadHeadImage
import com.obraro.base.entities.ShopUserDetailListItem
import com.obraro.base.entities.ShopUserInput
import com.obraro.base.entities.ShopUserListItem
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.extra.gone
import com.obraro.base.extra.postEvent
import com.obraro.base.extra.removeStickyEvent
import com.obraro.base.extra.visible
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.CommonUtil
import com.obraro.base.utils.ImageLoadUtil
import com.obraro.base.utils.JumpUtil
import com.obraro.base.utils.MD5Util
import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.http.ShopRoleListItem
import com.obraro.esstore.logic.ifa.IStaff
import com.obraro.esstore.logic.viewmodel.StaffDetailViewModel
import com.obraro.esstore.ui.adapter.StaffDetailAreaRvAdapter
import com.obraro.esstore.ui.widget.pickerview.staffpicker.StaffPickerView
import com.hjq.bar.TitleBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StaffDetailActivity : BaseTitleVMActivity<StaffDetailViewModel>(), EventReceiver, IStaff,
    IUploadHeadImage {
    /**
     * Cropped head bitmap from onImageCropActivityResult; stays null until a crop result arrives.
     */
    var headPicBp: Bitmap? = null
    /**
     * Staff detail from userDetailLiveData; while it is null, saving, adding areas and role
     * results do nothing.
     */
    private var localDataShopUserListItem: ShopUserDetailListItem? = null
    /**
     * Comes from the first value of the opening event's pair; false switches updateUi into
     * read-only mode.
     */
    private var canEdit = true
    /**
     * Compared against RoleType values; null or any other number hides the area section.
     */
    private var currRoleType: Int? = null

    override fun onSetBottomContentView(): Int {
        return R.layout.esstore_activity_staff_detail
    }

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("编辑员工")
    }
    

    // Titles starting with '*' get the asterisk highlighted as a required-field marker
    private fun colorText(text: String): Spannable {
        // For example, "*姓名" gets only the range 0 to 1 (the asterisk) colored red, while "" or
        // "姓名" come back as plain spans.
        return if (text.isNotEmpty() && text[0] == '*') CommonUtil.colorText(this, text, 0, 1, R.color.color_FC6969)
        else SpannableString(text)
    }

    /**
     * Switches a shared form row to its EditText. The title is replaced only when one is passed,
     * so updateUi can re-title rows, and the optional lambda then configures the EditText.
     */
    private fun setItemWithInput(itemView: View, mTitle: String? = null, toDoEtInput: ((EditText) -> Unit)? = null) {
        mTitle?.let {
            itemView.findViewById<TextView>(R.id.tvInputItemTitle).text = colorText(it)
        }
        itemView.findViewById<View>(R.id.tvExtra).gone()
        itemView.findViewById<View>(R.id.etInputItemInput).visible()
        toDoEtInput?.invoke(itemView.findViewById(R.id.etInputItemInput))
    }

    /**
     * Mirror of setItemWithInput: hides the EditText and shows tvExtra, which is used for rows
     * that act as selectors.
     */
    private fun setItemWithTvExtra(itemView: View, mTitle: String? = null, toDoTvExtra: ((TextView) -> Unit)? = null) {
        mTitle?.let {
            itemView.findViewById<TextView>(R.id.tvInputItemTitle).text = colorText(it)
        }
        itemView.findViewById<View>(R.id.etInputItemInput).gone()
        itemView.findViewById<View>(R.id.tvExtra).visible()
        toDoTvExtra?.invoke(itemView.findViewById(R.id.tvExtra))


    }
    
    override fun initView() {
        super.initView()
        setItemWithInput(findViewById(R.id.layoutUserName), "*登录名") { it.setSingleLine(); StaffDetailActivityInitViewClosure(it) }
        setItemWithInput(findViewById(R.id.layoutUserNick), "*姓名") { it.setSingleLine(); StaffDetailActivityInitViewClosure2(it) }
        setItemWithInput(findViewById(R.id.layoutPhone), "*手机号", StaffDetailActivityInitViewClosure3)
        setItemWithInput(findViewById(R.id.layoutPasswd), "*登录密码") {
            // Combining the text class with the password variation masks the typed characters.
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            StaffDetailActivityInitViewClosure4(it)
        }
        setItemWithInput(findViewById(R.id.layoutRepeatPasswd), "*重复密码") {
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            StaffDetailActivityInitViewClosure5(it)
        }
        // The role row is a clickable text with a right arrow; updateUi removes the arrow when the
        // role cannot be changed.
        setItemWithTvExtra(findViewById(R.id.layoutRole), "*角色") {
            it.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(
                    this,
                    R.mipmap.esstore_grey_right_arrow
                ), null
            )
            it.compoundDrawablePadding = resources.getDimension(R.dimen.dp_10).toInt()
        }

        // The same adapter is given to both the RecyclerView and the picker, so the picker can
        // fill the list shown on the page.
        val adapter = StaffDetailAreaRvAdapter()
        findViewById<RecyclerView>(R.id.rvArea).also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
        }
        // areaPickerView is lateinit, so using it before initView runs throws.
        areaPickerView = StaffPickerView(this)
        areaPickerView.setAreaRvAdapter(adapter)
        
        // This fills the headImgDialog property required by IUploadHeadImage.
        headImgDialog = StaffDetailHeadImgDialog()
    }

    /**
     * The numbers are compared with shopRoleType. For example, type 2 matches CityManager, which
     * opens the picker with true and titles the section for cities. NormalManager gets no area
     * section.
     */
    enum class RoleType(var roleType: Int?) {
        AreaManager(3),
        CityManager(2),
        NormalManager(1),
    }

    override var headImgDialog: StaffDetailHeadImgDialog? = null

    override fun initEvent() {
        super.initEvent()
        findViewById<View>(R.id.layoutHead).findViewById<ImageView>(R.id.ivHead).setOnClickListener {
            headImgDialog?.show(supportFragmentManager, null)
        }
        findViewById<View>(R.id.layoutRole).findViewById<TextView>(R.id.tvExtra).also {
            it.setOnClickListener {
                // Passes the current role id, which may be null; the choice comes back through
                // onSelectRoleActivityResult.
                JumpUtil.jumpToActivity(
                    "/esstore/SelectRoleActivity",
                    CommonEvent.JUMP_TO_SELECT_ROLE_ACTIVITY,
                    localDataShopUserListItem?.shopRoleId
                )
            }
        }
        // Works only after the detail has loaded. Role 3 opens the picker with false, role 2 opens
        // it with true, and any other role does nothing.
        findViewById<View>(R.id.layoutAddArea).setOnClickListener {
            if (localDataShopUserListItem != null) {
                if (currRoleType == RoleType.AreaManager.roleType) {
                    areaPickerView.showPicker(false)
                }
                else if (currRoleType == RoleType.CityManager.roleType) {
                    areaPickerView.showPicker(true)
                }
            }
        }
    }

    private lateinit var areaPickerView: StaffPickerView


    fun onStaffDetailClick(view: View) {
        // Only the save button id is handled; any other view id is ignored.
        when (view.id) {
            R.id.btSaveStaffDetail -> {
                localDataShopUserListItem?.run {
                    // The trimmed nick and phone are written into the stored detail before the IO
                    // block is launched.
                    userNick = findViewById<View>(R.id.layoutUserNick).findViewById<TextView>(R.id.etInputItemInput).text.toString().trim()
                    phone = findViewById<View>(R.id.layoutPhone).findViewById<TextView>(R.id.etInputItemInput).text.toString().trim()

                    // The save work runs on Dispatchers.IO in a separate block that receives this
                    // activity.
                    lifecycleScope.launch(Dispatchers.IO, block = StaffDetailActivityOnStaffDetailClickInlinedLetLambda1(this@StaffDetailActivity))
                }
            }
        }
    }

    /**
     * Returns null when no detail is loaded, when there is no login info or when the check fails.
     * Both passwords are trimmed and then MD5-hashed. A blank nick becomes null, while the phone
     * stays as the trimmed text even when it is empty.
     */
    fun generateInputBean(): ShopUserInput? {
        localDataShopUserListItem?.let { shopUserListItem ->
            return MySharedPreferences.getLoginUserInfo()?.let {
                ShopUserInput(
                    shopUserListItem.userId,
                    shopUserListItem.shopRoleId,
                    it.shopId, it.shopType,
                    areaPickerView.getAreaIds(),
                    shopUserListItem.userName,
                    MD5Util.MD5(
                        findViewById<View>(R.id.layoutPasswd).findViewById<TextView>(R.id.etInputItemInput).text.toString().trim()
                    ), null,
                    findViewById<View>(R.id.layoutUserNick).findViewById<TextView>(R.id.etInputItemInput).text.toString().trim().let { str->
                        return@let if (str.isBlank()) null else str
                    },
                    findViewById<View>(R.id.layoutPhone).findViewById<TextView>(R.id.etInputItemInput).text.toString().trim(),
                    MD5Util.MD5(
                        findViewById<View>(R.id.layoutRepeatPasswd).findViewById<TextView>(R.id.etInputItemInput).text.toString().trim()
                    )
                ).let {
                    // Validation uses the current role type; when it rejects the input, the caller
                    // gets null instead of a partly checked object.
                    return@let if (checkShopUserInput(it, currRoleType)) it else null
                }
            }
        }
        // Reached only when localDataShopUserListItem is null.
        return null
    }

    

    /**
     * The detail and the role arrive separately and in any order. Each observer stores its own
     * value and calls updateUi, which reads both fields.
     */
    override fun observer() {
        super.observer()
        viewModel.userDetailLiveData.observe(this) {
            localDataShopUserListItem = it
            updateUi()
        }
        viewModel.roleLiveData.observe(this) {
            currRoleType = it.shopRoleType
            updateUi()
        }
        viewModel.allCityAreaLiveData.observe(this) {
            // After the picker is initialised, updateUi runs requestAreaAdapterIfNeed again, which
            // pushes the stored areaIds if the picker reports isInit.
            areaPickerView.init(it)

            updateUi()
        }
        // On success the activity shows a toast, tells the staff list screen to refresh and
        // closes.
        viewModel.updateUserLiveData.observe(this) {
            ToastUtils.showShort("更新信息成功")
            postEvent(CommonEvent.UPDATE_STAFF_MANAGE_ACTIVITY)
            finish()
        }
    }

    /**
     * Because the subscription is sticky, an event posted before this activity registered is still
     * delivered. The work is posted to the content view's first child, so it runs after the
     * current main-thread message.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onJumpToThis(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.JUMP_TO_STAFF_DETAIL_ACTIVITY) {
            (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.post {
                (commonEvent.obj as Pair<Boolean, ShopUserListItem>).let {
                    // The pair is cast without checks: its first value is the edit flag and its
                    // second is the list item used for the requests.
                    canEdit = it.first
                    updateUi()
                    requestInitData(it.second)
                }
                // Removing the sticky event keeps it from being delivered to this activity again.
                removeStickyEvent(commonEvent)
            }
        }
    }

    private fun requestInitData(shopUserListItem: ShopUserListItem) {
        shopUserListItem.run {
            // The role is fetched only for a positive shopRoleId; otherwise currRoleType stays
            // null and the area section stays hidden.
            if (shopRoleId > 0) viewModel.getRole(shopRoleId)
            viewModel.getStaffDetail(userId)
        }
    }

    /**
     * Runs only for area and city managers. If the picker is ready, the stored areaIds go into the
     * adapter. If not, all city areas are requested, and their observer calls updateUi, which
     * comes back here.
     */
    private fun requestAreaAdapterIfNeed() {
        if (currRoleType == RoleType.AreaManager.roleType || currRoleType == RoleType.CityManager.roleType) {
            if (areaPickerView.isInit) {
                localDataShopUserListItem?.let {
                    areaPickerView.updateAreaRvAdapter(it.areaIds)
                }
            }
            else viewModel.getAllCityArea()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectRoleActivityResult(commonEvent: CommonEvent) {
        // Ignored until the detail has loaded. The new role's id, name and type replace the old
        // ones, and areaIds is reset to an empty list before the form is redrawn.
        if (commonEvent == CommonEvent.SELECT_ROLE_ACTIVITY_RETURN && localDataShopUserListItem != null) {
            (commonEvent.obj as ShopRoleListItem?)?.run {
                localDataShopUserListItem!!.shopRoleId = shopRoleId
                localDataShopUserListItem!!.shopRoleName = shopRoleName
                currRoleType = shopRoleType
                localDataShopUserListItem!!.areaIds = mutableListOf()
                updateUi()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onImageCropActivityResult(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.IMAGE_CROP_ACTIVITY_RETURN) {
            (commonEvent.obj as Bitmap?)?.let {
                headPicBp = it
                // The bitmap goes into the head ImageView, with placeholder and fallback
                // resources.
                ImageLoadUtil.load(this, headPicBp!!, findViewById<View>(R.id.layoutHead).findViewById<ImageView>(R.id.ivHead), R.mipmap.esbase_pic_holder, R.mipmap.esstore_head_add_staff)
            }
        }
    }

    private fun updateUi() {
        // Posting to the bottom content view runs the update on the main thread after any pending
        // layout work.
        getBottomContentView().post {
            localDataShopUserListItem?.let {
                ImageLoadUtil.load(
                    this,
                    it.headPicUrl,
                    findViewById<View>(R.id.layoutHead).findViewById<ImageView>(R.id.ivHead),
                    R.mipmap.esbase_pic_holder,
                    if (canEdit) R.mipmap.esstore_head_add_staff else R.mipmap.esstore_default_staff_head
                )
                findViewById<View>(R.id.layoutUserName).findViewById<TextView>(R.id.etInputItemInput).text = it.userName
                findViewById<View>(R.id.layoutUserNick).findViewById<TextView>(R.id.etInputItemInput).text = it.userNick
                findViewById<View>(R.id.layoutPhone).findViewById<TextView>(R.id.etInputItemInput).text = it.phone
                findViewById<View>(R.id.layoutRole).findViewById<TextView>(R.id.tvExtra).also { textView ->
                    textView.isEnabled = localDataShopUserListItem?.userId != MySharedPreferences.getLoginUserInfo()?.userId && !(localDataShopUserListItem?.userId == -1)
                    if (localDataShopUserListItem?.userId == MySharedPreferences.getLoginUserInfo()?.userId) {
                        findViewById<View>(R.id.layoutRole).findViewById<TextView>(R.id.tvExtra)
                            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    // A null or blank role name shows a placeholder text instead.
                    textView.text =
                        if (it.shopRoleName.isNullOrBlank()) "未分配角色" else it.shopRoleName
                }
                // Role 3 shows the section titled for areas, role 2 the same section titled for
                // cities, and every other role hides it.
                if (currRoleType == RoleType.AreaManager.roleType) {
                    findViewById<LinearLayout>(R.id.layoutAreas).visible()
                    findViewById<TextView>(R.id.tvAreasTitle).text = "设置区域"
                    findViewById<View>(R.id.layoutAddArea).findViewById<TextView>(R.id.tvAdd).text = "添加区域"
                }
                else if (currRoleType == RoleType.CityManager.roleType) {
                    findViewById<LinearLayout>(R.id.layoutAreas).visible()
                    findViewById<TextView>(R.id.tvAreasTitle).text = "设置城市"
                    findViewById<View>(R.id.layoutAddArea).findViewById<TextView>(R.id.tvAdd).text = "添加城市"
                }
                else {
                    findViewById<LinearLayout>(R.id.layoutAreas).gone()
                }

                requestAreaAdapterIfNeed()
            }
            // Read-only mode runs on every updateUi call, even when no detail is loaded. It
            // re-titles the rows without asterisks, hides the save button and both password rows,
            // and disables every input and the role selector.
            if (!canEdit) {
                mTitleBar?.setTitle("员工详情")
                setItemWithInput(findViewById(R.id.layoutUserName), "登录名")
                setItemWithInput(findViewById(R.id.layoutUserNick), "姓名")
                setItemWithInput(findViewById(R.id.layoutPhone), "手机号")
                setItemWithInput(findViewById(R.id.layoutPasswd), "登录密码")
                setItemWithInput(findViewById(R.id.layoutRepeatPasswd), "重复密码")
                setItemWithTvExtra(findViewById(R.id.layoutRole), "角色")
                findViewById<FrameLayout>(R.id.layoutSave).gone()
                findViewById<View>(R.id.layoutHead).findViewById<ImageView>(R.id.ivHead).isEnabled = false
                findViewById<View>(R.id.layoutUserName).findViewById<TextView>(R.id.etInputItemInput).isEnabled = false
                findViewById<View>(R.id.layoutUserNick).findViewById<TextView>(R.id.etInputItemInput).isEnabled = false
                findViewById<View>(R.id.layoutPasswd).gone()
                findViewById<View>(R.id.layoutRepeatPasswd).gone()
                findViewById<View>(R.id.layoutPhone).findViewById<TextView>(R.id.etInputItemInput).isEnabled = false
                // The cast assumes the role row sits in a RelativeLayout. Assigning layoutParams
                // back applies the new 10dp top margin.
                findViewById<View>(R.id.layoutRole).apply {
                    (layoutParams as RelativeLayout.LayoutParams).also { layoutParams ->
                        layoutParams.topMargin = ResUtil.getDimen(R.dimen.dp_10).toInt()
                        this.layoutParams = layoutParams
                    }
                    findViewById<TextView>(R.id.tvExtra).isEnabled = false
                    findViewById<TextView>(R.id.tvExtra)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }
    
}

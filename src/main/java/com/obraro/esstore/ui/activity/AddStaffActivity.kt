/*
 * Screen for adding a staff member: initView builds labelled input rows for name, phone, login
 * name, password, repeated password and role, plus an area list whose adapter is shared by a
 * RecyclerView and a StaffPickerView. Tapping the role row opens SelectRoleActivity. The chosen
 * ShopRoleListItem comes back as an EventBus CommonEvent and is kept in shopRoleListItem, where it
 * decides whether the area section shows and whether city-area data must be fetched. That data
 * arrives through allCityAreaLiveData and initialises the picker, which the add-area row then
 * opens in area or city mode. generateInputBean gathers the login user's shop fields, the form
 * text, MD5-hashed passwords and picked area IDs into a ShopUserInput, and returns it only when
 * checkShopUserInput accepts it; on the view model's success signal the screen posts
 * UPDATE_STAFF_MANAGE_ACTIVITY and closes.
 */
package com.obraro.esstore.ui.activity

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.base.dialog.StaffDetailHeadImgDialog
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.base.ifa.IUploadHeadImage
import com.obraro.base.entities.ShopUserInput
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.eventbus.CommonEvent.IMAGE_CROP_ACTIVITY_RETURN
import com.obraro.base.eventbus.CommonEvent.JUMP_TO_SELECT_ROLE_ACTIVITY
import com.obraro.base.eventbus.CommonEvent.SELECT_ROLE_ACTIVITY_RETURN
import com.obraro.base.eventbus.CommonEvent.UPDATE_STAFF_MANAGE_ACTIVITY
import com.obraro.base.extra.gone
import com.obraro.base.extra.postEvent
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
import com.obraro.esstore.ui.activity.StaffDetailActivity.RoleType.AreaManager
import com.obraro.esstore.ui.activity.StaffDetailActivity.RoleType.CityManager
import com.obraro.esstore.ui.adapter.StaffDetailAreaRvAdapter
import com.obraro.esstore.ui.widget.pickerview.staffpicker.StaffPickerView
import com.hjq.bar.TitleBar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddStaffActivity : BaseTitleVMActivity<StaffDetailViewModel>(), EventReceiver, IStaff,
    IUploadHeadImage {

    /**
     * Created in initView and lateinit, so any click, event or LiveData callback that reaches it
     * before initView runs would throw; generateInputBean also reads the selected area IDs from
     * it.
     */
    private lateinit var areaPickerView: StaffPickerView

    /**
     * Set as the adapter of rvArea and also handed to areaPickerView, so both work on the same
     * adapter instance.
     */
    private lateinit var areaRvAdapter: StaffDetailAreaRvAdapter

    override var headImgDialog: StaffDetailHeadImgDialog? = null

    /**
     * Last cropped head image, set by onImageCropActivityResult; stays null until a crop result
     * arrives.
     */
    internal var headPicBp: Bitmap? = null

    // 角色
    private var shopRoleListItem: ShopRoleListItem? = null


    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("添加员工")
    }


    override fun onSetBottomContentView(): Int {
        return R.layout.esstore_activity_add_staff
    }


    override fun initView() {
        super.initView()

        // Passes the range 0 to 1 with a red color, which is the span of the leading asterisk in
        // every title below.
        fun colorTitle(title: String) =
            CommonUtil.colorText(this, title, 0, 1, R.color.color_FC6969)

        findViewById<View>(R.id.rlHead).findViewById<ImageView>(R.id.ivHead)
            .setImageDrawable(ResUtil.getDrawable(R.mipmap.esstore_head_add_staff))

        // 姓名
        findViewById<View>(R.id.layoutNickname).apply {

            findViewById<TextView>(R.id.tvInputItemTitle).text = colorTitle("*姓名")
            findViewById<TextView>(R.id.tvInputItemTitle).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)

            findViewById<TextView>(R.id.etInputItemInput).apply {
                hint = "请输入姓名"
                // Caps the typed name at 11 characters.
                filters = arrayOf(InputFilter.LengthFilter(11))
                inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_CLASS_TEXT
            }

        }

        // 手机号
        findViewById<View>(R.id.layoutPhoneNum).apply {

            findViewById<TextView>(R.id.tvInputItemTitle).text = colorTitle("*手机号")
            findViewById<TextView>(R.id.tvInputItemTitle).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)

            findViewById<TextView>(R.id.etInputItemInput).apply {
                hint = "请输入手机号"
                // Phone input is also limited to 11 characters.
                filters = arrayOf(InputFilter.LengthFilter(11))
                inputType = InputType.TYPE_CLASS_PHONE
            }

        }

        // 登录账号
        findViewById<View>(R.id.layoutUsername).apply {

            findViewById<TextView>(R.id.tvInputItemTitle).text = colorTitle("*登录名")
            findViewById<TextView>(R.id.tvInputItemTitle).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)

            findViewById<TextView>(R.id.etInputItemInput).apply {
                hint = "请输入登录名"
                inputType = InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT or InputType.TYPE_CLASS_TEXT
            }

        }

        // 登录密码
        findViewById<View>(R.id.layoutPasswd).apply {

            findViewById<TextView>(R.id.tvInputItemTitle).text = colorTitle("*登录密码")
            findViewById<TextView>(R.id.tvInputItemTitle).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)

            findViewById<TextView>(R.id.etInputItemInput).apply {
                // Number keypad with masked digits; the repeat field below uses the same type, so
                // both fields accept the same characters.
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                hint = "请输入登录密码"
            }

        }

        // 重复密码
        findViewById<View>(R.id.layoutRepeatPasswd).apply {

            findViewById<TextView>(R.id.tvInputItemTitle).text = colorTitle("*重复密码")
            findViewById<TextView>(R.id.tvInputItemTitle).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)

            findViewById<TextView>(R.id.etInputItemInput).apply {
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                hint = "请输入重复密码"
            }

        }

        // 角色
        findViewById<View>(R.id.layoutRole).apply {

            findViewById<TextView>(R.id.tvInputItemTitle).text = colorTitle("*角色")
            findViewById<TextView>(R.id.tvInputItemTitle).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)

            // The role row has no text input; tvExtra acts as a tappable selector in its place.
            findViewById<View>(R.id.etInputItemInput).gone()

            findViewById<TextView>(R.id.tvExtra).apply {

                visible()

                apply {
                    findViewById<TextView>(R.id.tvExtra).text = "请选择角色"
                    findViewById<TextView>(R.id.tvExtra).setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                            this@AddStaffActivity,
                            R.mipmap.esstore_grey_right_arrow
                        ),
                        null
                    )
                    // Gap between the role text and the right arrow drawable.
                    compoundDrawablePadding =
                        resources.getDimension(R.dimen.dp_10).toInt()
                }

            }
        }

        areaRvAdapter = StaffDetailAreaRvAdapter()

        findViewById<RecyclerView>(R.id.rvArea).apply {
            adapter = areaRvAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // The picker fills the shared adapter; it stays uninitialised until allCityAreaLiveData
        // delivers data in observer.
        areaPickerView = StaffPickerView(this).apply {
            setAreaRvAdapter(areaRvAdapter)
        }

        headImgDialog = StaffDetailHeadImgDialog()

    }


    override fun initEvent() {
        super.initEvent()

        // Tapping the head image opens the dialog; a crop result later comes back through
        // onImageCropActivityResult.
        findViewById<View>(R.id.rlHead).findViewById<ImageView>(R.id.ivHead).setOnClickListener {
            headImgDialog?.show(supportFragmentManager, null)
        }

        findViewById<View>(R.id.layoutRole).apply {

            findViewById<TextView>(R.id.tvExtra).setOnClickListener {

                // Passes the currently chosen role ID, or null if none has been chosen yet, so the
                // role screen can preselect it.
                JumpUtil.jumpToActivity(
                    "/esstore/SelectRoleActivity",
                    JUMP_TO_SELECT_ROLE_ACTIVITY,
                    shopRoleListItem?.shopRoleId
                )
            }

        }

        // Save handling is delegated to AddStaffActivityInitEventClosure3, which is given this
        // activity.
        findViewById<Button>(R.id.bt_save).setOnClickListener(AddStaffActivityInitEventClosure3(this))

        // 添加区域
        findViewById<View>(R.id.layoutAddArea).setOnClickListener {
            // Does nothing while no role is chosen or the role is neither area nor city manager;
            // otherwise the flag picks the picker mode, false for areas and true for cities.
            shopRoleListItem?.let {
                when (it.shopRoleType) {
                    AreaManager.roleType -> {
                        areaPickerView.showPicker(false)
                    }
                    CityManager.roleType -> {
                        areaPickerView.showPicker(true)
                    }
                }
            }
        }
    }


    /**
     * Runs on the main thread because it updates views; it ignores every event except
     * SELECT_ROLE_ACTIVITY_RETURN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectRoleActivityReturn(commonEvent: CommonEvent) {

        fun showRole(toSaveBean: ShopRoleListItem) {

            findViewById<View>(R.id.layoutRole).apply {

                findViewById<TextView>(R.id.tvExtra).apply {
                    text = toSaveBean.shopRoleName.trim()
                }
            }

            // Reads the field, not the parameter, so the caller must assign shopRoleListItem
            // before calling showRole.
            shopRoleListItem?.let {

                when (it.shopRoleType) {

                    AreaManager.roleType -> {

                        findViewById<LinearLayout>(R.id.layoutAreas).visible()

                        findViewById<TextView>(R.id.tvAreasTitle).text = "设置区域"
                        findViewById<View>(R.id.layoutAddArea).findViewById<TextView>(R.id.tvAdd).text =
                            "添加区域"

                    }

                    CityManager.roleType -> {

                        findViewById<LinearLayout>(R.id.layoutAreas).visible()

                        findViewById<TextView>(R.id.tvAreasTitle).text = "设置城市"
                        findViewById<View>(R.id.layoutAddArea).findViewById<TextView>(R.id.tvAdd).text =
                            "添加城市"
                    }

                    else -> {
                        // Any other role hides the area section, although areas already picked
                        // stay in the picker.
                        findViewById<LinearLayout>(R.id.layoutAreas).gone()
                    }

                }

            }

        }

        // 区域或城市管理员才需要加载地区数据
        fun loadAreas(it: Int) {

            // For example, choosing an area manager the first time requests all city areas, while
            // choosing a city manager afterwards only resets the adapter through
            // updateAreaRvAdapter(null).
            if (it == AreaManager.roleType || it == CityManager.roleType) {

                if (!areaPickerView.isInit) {
                    // The result comes back through allCityAreaLiveData, and the observer then
                    // initialises the picker, so this request is made only once.
                    viewModel.getAllCityArea()
                } else {
                    areaPickerView.updateAreaRvAdapter(null)
                }

            }

        }

        if (commonEvent == SELECT_ROLE_ACTIVITY_RETURN) {
            commonEvent.obj?.let {
                // The cast throws if the event carries any other type; the assignment comes first
                // because showRole reads the field.
                shopRoleListItem = it as ShopRoleListItem
                showRole(it)
                loadAreas(it.shopRoleType)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onImageCropActivityResult(commonEvent: CommonEvent) {

        // Only IMAGE_CROP_ACTIVITY_RETURN with a non-null payload is handled; the payload must be
        // a Bitmap or the cast throws.
        if (commonEvent == IMAGE_CROP_ACTIVITY_RETURN) {
            commonEvent.obj?.let {
                headPicBp = (it as Bitmap)
                // The add-staff placeholder is used both while loading and on failure, so the head
                // never shows empty.
                ImageLoadUtil.load(
                    this,
                    it,
                    findViewById<View>(R.id.rlHead).findViewById<ImageView>(R.id.ivHead),
                    R.mipmap.esstore_head_add_staff,
                    R.mipmap.esstore_head_add_staff
                )
            }
        }

    }


    override fun observer() {
        super.observer()

        viewModel.apply {

            // Any emission counts as success: it shows a toast, tells the staff list screen to
            // refresh through the event, and closes this screen.
            userIsSuccLiveData.observe(this@AddStaffActivity) {
                ToastUtils.showShort("添加成功")
                postEvent(UPDATE_STAFF_MANAGE_ACTIVITY)
                finish()
            }
            // 所有的城市数据
            allCityAreaLiveData.observe(this@AddStaffActivity) {
                // Initialising here sets isInit, which stops loadAreas from fetching the data
                // again.
                areaPickerView.init(it)
            }

        }

    }


    /**
     * Builds the request from the form; if no login user is stored, the block below is skipped and
     * every field keeps its zero or empty default before validation.
     */
    fun generateInputBean(): ShopUserInput? {

        // 角色
        var shopRoleId = 0
        // 姓名
        var name = ""
        // 密码
        var passWord = ""
        var shopTypeInput = 0
        var headPic = ""
        var shopId = 0
        var phoneNumber = ""
        var username = ""
        var confirmPwd = ""

        // 区域ID
        val areaIds = mutableListOf<String>()

        MySharedPreferences.getLoginUserInfo()?.let {
            shopId = it.shopId
            shopTypeInput = it.shopType

            // Area IDs come from the picker, not from the visible list, so they are taken as the
            // picker holds them.
            areaIds.addAll(areaPickerView.getAreaIds())

            username = findViewById<View>(R.id.layoutUsername)
                .findViewById<TextView>(R.id.etInputItemInput).text.toString()
            phoneNumber = findViewById<View>(R.id.layoutPhoneNum)
                .findViewById<TextView>(R.id.etInputItemInput).text.toString()
            name = findViewById<View>(R.id.layoutNickname)
                .findViewById<TextView>(R.id.etInputItemInput).text.toString()
            // Both passwords are hashed before validation, so equal entries give equal hashes and
            // checkShopUserInput only ever sees hashes, never the plain text.
            passWord =
                MD5Util.MD5(
                    findViewById<View>(R.id.layoutPasswd)
                        .findViewById<TextView>(R.id.etInputItemInput).text.toString()
                )
            confirmPwd =
                MD5Util.MD5(
                    findViewById<View>(R.id.layoutRepeatPasswd)
                        .findViewById<TextView>(R.id.etInputItemInput).text.toString()
                )
            // Stays 0 when no role has been chosen.
            shopRoleId =
                shopRoleListItem?.shopRoleId ?: 0
        }


        val toSaveBean = ShopUserInput(
            0,
            shopRoleId,
            shopId,
            shopTypeInput,
            areaIds,
            username,
            passWord,
            headPic,
            name,
            phoneNumber,
            confirmPwd
        )

        // 检查输入
        return if (checkShopUserInput(toSaveBean, shopRoleListItem?.shopRoleType)) {
            // Returned only when checkShopUserInput accepts it together with the role type, which
            // is null when no role is chosen; otherwise the method returns null, so callers must
            // check for null.
            toSaveBean
        } else null
    }

}

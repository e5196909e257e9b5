/*
 * Shows a brand's shop details and its contact person as read-only rows, filled in two independent
 * steps. initView labels each reused input-row layout and turns it into a display row by hiding
 * its input and showing the tvExtra text. initData then asks MineViewModel for the shop info and
 * for the contact list. Each of the two LiveData observers calls updateUi with only one of its
 * arguments set, so the shop part and the contact part are filled separately, in whichever order
 * the responses arrive.
 */
package com.obraro.esmine.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.entities.MShopInfo
import com.obraro.base.entities.ShopUserListItem
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.base.utils.CommonUtil
import com.obraro.base.utils.ImageLoadUtil
import com.obraro.esmine.R
import com.obraro.esmine.viewmodel.MineViewModel
import com.hjq.bar.TitleBar
import org.jetbrains.anko.textColor

/**
 * @Description: 品牌信息
 */
class StoreInfoActivity : BaseTitleVMActivity<MineViewModel>() {
    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.title = "品牌信息"
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esmine_activity_store_info
    }

    override fun initView() {
        super.initView()
        //门店基础信息
        setItemTitle(findViewById(R.id.layoutBaseInfoTitle),"基础信息")
        // Rows only get a title here; updateUi writes their values later through the same setItem.
        setItem(findViewById(R.id.layoutStorePhone),"门店电话")
        //门店联系人信息
        setItemTitle(findViewById(R.id.layoutContact),"门店联系人")
        setItem(findViewById(R.id.layoutContactUserName),"登录名")
        setItem(findViewById(R.id.layoutContactTrueName),"姓名")
        setItem(findViewById(R.id.layoutContactPhone),"电话")
    }

    /**
     * Turns an input row into a read-only label and value. A null itemTitle or mValue leaves that
     * text as it is, which lets updateUi pass only mValue without wiping the title set in
     * initView. The title colour is applied again on every call.
     */
    private fun setItem(itemView: View, itemTitle: String? = null, mValue: String? = null) {
        itemView.findViewById<TextView>(R.id.tvInputItemTitle).apply {
            itemTitle?.let { text = it }
            textColor = ContextCompat.getColor(
                this@StoreInfoActivity,
                R.color.color_6C6C6C
            )
        }
        itemView.findViewById<View>(R.id.etInputItemInput).apply {
            //不可编辑
            gone()
        }

        itemView.findViewById<TextView>(R.id.tvExtra).apply {
            visible()
            mValue?.let { text = mValue }
        }
    }

    /**
     * Section header rows keep the default title colour and get no value text; only their input is
     * hidden.
     */
    private fun setItemTitle(itemView: View, title: String) {
        itemView.findViewById<TextView>(R.id.tvInputItemTitle).apply {
            text = title
        }
        itemView.findViewById<View>(R.id.etInputItemInput).apply {
            //不可编辑
            gone()
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getStoreInfo()
        viewModel.getMStoreContactInfo()
    }

    override fun observer() {
        super.observer()
        viewModel.mStoreResponseLiveData.observe(this, { mShopResponseBean ->
            updateUi(bean = mShopResponseBean.mShop)
        })

        viewModel.mStoreContactResponseLiveData.observe(this, { usersListResponseBean ->
            val userList = usersListResponseBean.userList
            // Only the first user is shown as the contact; an empty list leaves the contact rows
            // showing their titles only.
            if (userList.isNotEmpty()){
                updateUi(contactBean = userList[0])
            }
        })
    }

    private fun updateUi(bean: MShopInfo? = null,contactBean: ShopUserListItem? = null) {
        bean?.let {
            val mShopId = it.mShopId
            val imgList = it.imgList
            // Only the first entry of imgList is used; a null or empty list passes an empty string
            // instead of indexing, which would throw on an empty list.
            val shopHead = CommonUtil.createPicUrl(
                3,
                mShopId,
                if (imgList.isNullOrEmpty()) "" else it.imgList[0]
            )
            //头像
            ImageLoadUtil.load(
                this,
                shopHead,
                findViewById<ImageView>(R.id.ivStoreHead),
                placeHolderId = R.mipmap.esbase_pic_holder,
                errorId = R.mipmap.esbase_shop_default
            )
            //门店电话
            setItem(findViewById<View>(R.id.layoutStorePhone), mValue = bean.phone)
            //品牌介绍
            findViewById<TextView>(R.id.tvIntro).apply {
                text = bean.shopDes
            }
        }

        // Runs only when the contact observer calls in, so a shop response never touches the
        // contact rows, and the reverse.
        contactBean?.let {
            //门店联系人-登录名
            setItem(findViewById<View>(R.id.layoutContactUserName), mValue = contactBean.userName)
            //门店联系人-姓名
            setItem(findViewById<View>(R.id.layoutContactTrueName), mValue = contactBean.trueName)
            //门店联系人-电话
            setItem(findViewById<View>(R.id.layoutContactPhone), mValue = contactBean.phone)
        }
    }
}

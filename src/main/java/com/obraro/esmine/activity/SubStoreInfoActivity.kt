/*
 * Shows one store's details read-only: name, logo, a horizontal strip of photos, and label/value
 * rows for phone, address, type, main business, delivery time and minimum order price. initView
 * labels the reused input rows, hides their inputs and creates the photo adapter. initData
 * requests the store info, and the subStoreResponseLiveData observer passes the shop to updateUi,
 * which writes every value in one pass. Because the adapter field is lateinit, updateUi depends on
 * initView having run before any response is delivered.
 */
package com.obraro.esmine.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.entities.ShopItem
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.base.utils.ImageLoadUtil
import com.obraro.esmine.R
import com.obraro.esmine.adapter.ShowPicRvAdapter
import com.obraro.esmine.viewmodel.MineViewModel
import com.hjq.bar.TitleBar
import org.jetbrains.anko.textColor

/**
 * @Description: 门店信息
 */
class SubStoreInfoActivity : BaseTitleVMActivity<MineViewModel>() {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var showPicRvAdapter: ShowPicRvAdapter

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.title = "门店信息"
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esmine_activity_sub_store_info
    }

    override fun initView() {
        super.initView()
        //门店基础信息
        setItemTitle(findViewById(R.id.layoutBaseInfoTitle), "基础信息")
        setItemView(findViewById(R.id.layoutSubStorePhone), "门店电话")
        setItemView(findViewById(R.id.layoutSubStoreAddress), "门店地址")

        setItemTitle(findViewById(R.id.layoutBaseInfoTitle2), "基础信息")
        setItemView(findViewById(R.id.layoutSubStoreType), "门店类型")
        setItemView(findViewById(R.id.layoutSubStoreMajor), "门店主营")
        setItemView(findViewById(R.id.layoutPromiseTime), "承诺送餐时间")
        setItemView(findViewById(R.id.layoutBeginPrice), "起送价")

        // Created once in initView; updateUi only adds data to it and never replaces it.
        showPicRvAdapter = ShowPicRvAdapter()
        findViewById<RecyclerView>(R.id.rvShowPic).apply {
            adapter = showPicRvAdapter
            // The horizontal orientation with no reversal lays the photos out left to right in a
            // single scrolling row.
            layoutManager = LinearLayoutManager(
                this@SubStoreInfoActivity,
                RecyclerView.HORIZONTAL,
                false
            )
        }
    }

    private fun setItemTitle(itemView: View, title: String) {
        itemView.findViewById<TextView>(R.id.tvInputItemTitle).apply {
            text = title
        }
        itemView.findViewById<View>(R.id.etInputItemInput).apply {
            //不可编辑
            gone()
        }
    }

    /**
     * A blank mTitle skips the title step, so updateUi can pass only mValue and keep the label and
     * grey colour set in initView. A blank mValue likewise keeps the current value text, while the
     * input is still hidden and tvExtra is still shown.
     */
    private fun setItemView(itemView: View, mTitle: String = "", mValue: String = "") {
        if (mTitle.isNotBlank()) {
            itemView.findViewById<TextView>(R.id.tvInputItemTitle).apply {
                textColor = ContextCompat.getColor(
                    this@SubStoreInfoActivity,
                    R.color.color_6C6C6C
                )
            }
            itemView.findViewById<TextView>(R.id.tvInputItemTitle).apply {
                text = mTitle
            }
        }

        itemView.findViewById<View>(R.id.etInputItemInput).apply {
            gone()
        }
        itemView.findViewById<TextView>(R.id.tvExtra).apply {
            visible()
            if (mValue.isNotBlank()) text = mValue
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getStoreInfo()
    }

    override fun observer() {
        super.observer()
        viewModel.subStoreResponseLiveData.observe(this, { shopResponseBean ->
            updateUi(bean = shopResponseBean.shop)
        })
    }

    /**
     * The rows keep their titles because every setItemView call here passes only mValue.
     */
    private fun updateUi(bean: ShopItem) {
        //门店名称
        findViewById<TextView>(R.id.tvSubStoreName).apply {
            text = bean.shopName
        }
        //门店头像
        ImageLoadUtil.load(
            this,
            bean.shopLogo,
            findViewById<ImageView>(R.id.tvSubStoreHead),
            placeHolderId = R.mipmap.esbase_shop_default,
            errorId = R.mipmap.esbase_shop_default
        )
        //门店推荐
        if (bean.shopImg.isNotEmpty()) {
            showPicRvAdapter.addData(bean.shopImg)
        } else {
            findViewById<LinearLayout>(R.id.layoutShowPic).gone()
        }
        //门店电话
        setItemView(findViewById<View>(R.id.layoutSubStorePhone), mValue = bean.shopLinkPhone)
        //门店地址
        setItemView(findViewById<View>(R.id.layoutSubStoreAddress), mValue = bean.address)
        //品牌介绍
        findViewById<TextView>(R.id.tvIntro).apply {
            text = bean.shopDes
        }
        //门店类型
        setItemView(findViewById<View>(R.id.layoutSubStoreType), mValue = bean.mShopFlag)
        //门店主营
        setItemView(findViewById<View>(R.id.layoutSubStoreMajor), mValue = bean.masterSC)
        //承诺送餐时间
        val time = "${bean.transTime}分钟"
        // The unit suffix is added before the call, so this value is never blank and always
        // replaces the row text; for example, a transTime of 30 becomes "30分钟".
        setItemView(findViewById<View>(R.id.layoutPromiseTime), mValue = time)
        //起送价
        val price = "${bean.beginPrice}元"
        // Same pattern as the delivery time: a beginPrice of 15 is shown as "15元".
        setItemView(findViewById<View>(R.id.layoutBeginPrice), mValue = price)
    }
}

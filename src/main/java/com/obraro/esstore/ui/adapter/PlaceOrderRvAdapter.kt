/*
 * Drives the place-order form as one RecyclerView list whose data holds, in order, a store head
 * bean, one or more goods beans, an Int marker for the add-goods row and a delivery-info bean at
 * the end. The init block registers four layouts and seeds that list. convert then binds each row
 * by view type, and text typed into each EditText is written straight back into its bean through a
 * watcher that is swapped in on every bind. Click handling is wired only once the adapter is
 * attached inside PlaceOrderActivity. The activity calls updateHeadBeanWhenInSubStore and
 * updateBottomData to push values in, and generateWholeRvInput to read the edited beans out as an
 * OrderInput.
 */
package com.obraro.esstore.ui.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.obraro.base.app.constants.AuthorityConstants
import com.obraro.base.entities.ShopItem
import com.obraro.base.entities.ShopListItem
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.eventbus.JumpSelectStoreBean
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.base.sp.MySharedPreferences
import com.obraro.base.utils.AuthorityUtils
import com.obraro.base.utils.CommonUtil
import com.obraro.base.utils.ImageLoadUtil
import com.obraro.base.utils.JumpUtil
import com.obraro.base.utils.ResUtil
import com.obraro.esstore.R
import com.obraro.esstore.logic.entities.OrderMapBean
import com.obraro.esstore.logic.entities.http.OrderFoodInput
import com.obraro.esstore.logic.entities.http.OrderInput
import com.obraro.esstore.ui.activity.PlaceOrderActivity
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Items are typed Any, so every access by index casts to the bean expected at that slot. The fixed
 * order set in init is what makes data[0], data.size - 2 and data.last valid.
 */
class PlaceOrderRvAdapter : BaseDelegateMultiAdapter<Any, BaseViewHolder>() {

    /**
     * Compares with true so that a null result from the preferences counts as not being in an M
     * shop or sub shop.
     */
    private fun isMShop() = MySharedPreferences.isInMShopOrSubShop() == true

    init {
        // 根据返回类型动态加载不同的布局
        setMultiTypeDelegate(PlaceOrderRvAdapterClosure())
        // convert casts by view type, so types 1, 2 and 4 must stay paired with ShopListItem,
        // OrderFoodInput and DeliverInfo, and type 3 with the add row.
        this.getMultiTypeDelegate()?.run {
            this.addItemType(1, R.layout.esbase_layout_store_head)
                    .addItemType(2, R.layout.esstore_layout_order_goods_item)
                    .addItemType(3, R.layout.esstore_layout_add_item)
                    .addItemType(4, R.layout.esstore_layout_order_deliver_info)
        }

        // 门店信息bean
        addData(ShopListItem())
        // 初始时下单商品数量为1
        addData(OrderFoodInput(foodCount = 1))
        // 添加下单商品item
        addData(0)
        // 配送信息
        addData(DeliverInfo())
    }

    /**
     * Passes a ShopListItem built from the sub-store's id, name and address, together with the
     * head bean at index 0, to CommonUtil.beanValueCopy. It then rebinds row 0 so the head shows
     * the new values.
     */
    fun updateHeadBeanWhenInSubStore(subShopItem: ShopItem) {
        CommonUtil.beanValueCopy(
                ShopListItem(
                        shopId = subShopItem.shopId,
                        shopName = subShopItem.shopName,
                        shopAddress = subShopItem.shopAddress
                ),
                data[0]
        )
        notifyItemChanged(0)
    }

    /**
     * Sets the delivery area from a map pick, using the title when it has text and otherwise the
     * snippet. This relies on the last item being the DeliverInfo bean. The area EditText is
     * disabled, so its value comes in here.
     */
    fun updateBottomData(orderMapBean: OrderMapBean) {
        (data[data.size - 1] as DeliverInfo).run {
            linkArea = (if (orderMapBean.title.isNullOrEmpty()) orderMapBean.snippet!! else orderMapBean.title)
        }
        notifyItemChanged(data.size - 1)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val activity = context
        // Outside PlaceOrderActivity no child clicks are registered, because the handlers below
        // use its timePickerView and pass it as the permission host.
        if (activity !is PlaceOrderActivity) return
        addChildClickViewIds(
                R.id.layoutStoreHead, R.id.layoutAdd,
                R.id.tvExtra, R.id.tvSelectAddress
        )
        // 控件点击事件
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.layoutStoreHead -> {
                    // Switching store is offered only in M-shop mode, and the current head shop id
                    // is sent along in JumpSelectStoreBean.
                    if (isMShop()){
                        JumpUtil.jumpToActivity(
                                "/esstore/SelectStoreActivity",
                                CommonEvent.JUMP_TO_SELECT_STORE_ACTIVITY,
                                JumpSelectStoreBean(
                                        shopId = (data[0] as ShopListItem).shopId
                                )
                        )
                    }

                }

                // With the initial list [head, goods, marker, delivery] of size 4, the insert goes
                // to index 2, just before the marker. Afterwards the size is 5, so the scroll
                // target data.size - 2 is 3, which is the add row right below the new goods.
                R.id.layoutAdd -> {
                    // 在添加按钮前插入新的下单商品
                    addData(data.size - 2, OrderFoodInput(null, null, 1))
                    // 滚动至新增item
                    recyclerView.smoothScrollToPosition(data.size - 2)
                }

                R.id.tvExtra -> {
                    // The same tvExtra id appears on goods rows and on the delivery row, so the
                    // bean at the clicked position decides the action. The first goods row hides
                    // its tvExtra, so at least one goods item always remains.
                    when (data[position]) {
                        // 删除商品item
                        is OrderFoodInput -> removeAt(position)
                        // 隐藏软键盘并显示时间选择器
                        is DeliverInfo -> {
                            // Hides any keyboard left open by the form's text fields before the
                            // picker is shown.
                            KeyboardUtils.hideSoftInput(activity)
                            (activity).timePickerView.show()
                        }
                    }
                }

                R.id.tvSelectAddress -> {
                    // 先申请定位权限
                    AuthorityUtils.requestPermissions(
                            activity, AuthorityConstants.locationPermissions,
                            PlaceOrderRvAdapterOnAttachedToRecyclerViewClosure1x1
                    )
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Each type gets a fixed top margin: 1dp for the head and add rows, and 10dp for the goods
        // and delivery blocks.
        when (holder.itemViewType) {
            1 -> {
                setItemMarginTop(holder, R.dimen.dp_1)
                convertStoreHead(holder, item as ShopListItem)
            }
            2 -> {
                setItemMarginTop(holder, R.dimen.dp_10)
                convertGoodInfo(holder, item as OrderFoodInput)
            }
            3 -> {
                setItemMarginTop(holder, R.dimen.dp_1)
                holder.itemView.run {
                    findViewById<TextView>(R.id.tvAdd).text = "添加下单商品"
                }
            }
            4 -> {
                setItemMarginTop(holder, R.dimen.dp_10)
                convertContact(holder, item as DeliverInfo)
            }
        }
    }

    /**
     * Shows a prompt when the shop name is blank. The address text checks isNullOrEmpty, but the
     * bottom block hides on isNullOrBlank, so an all-whitespace address hides the block.
     */
    private fun convertStoreHead(holder: BaseViewHolder, item: ShopListItem) {
        holder.setText(
                R.id.tvShopName, if (item.shopName.isNullOrBlank()) {
            "请选择下单门店"
        } else item.shopName
        ).setText(
                R.id.tvBottom, if (item.shopAddress.isNullOrEmpty()) {
            ""
        } else item.shopAddress
        ).setGone(
                R.id.clBottom, item.shopAddress.isNullOrBlank()
        ).apply {
            // Loads the shop logo into ivStore, passing two fallback drawables to ImageLoadUtil.
            ImageLoadUtil.load(
                    context, item.shopLogo,
                    getView<ImageView>(R.id.ivStore),
                    R.mipmap.esbase_pic_holder, R.mipmap.esbase_shop_default
            )
        }
    }

    /**
     * Binds one goods row. Each of the three inputs goes through recoverEditText, which writes
     * this item's current value into the recycled EditText before hooking up a new watcher for
     * this item.
     */
    private fun convertGoodInfo(holder: BaseViewHolder, item: OrderFoodInput) {
        holder.itemView.run {
            holder.getView<RelativeLayout>(R.id.layoutGoodTitle).also { goodTitleLayout ->
                // 下单商品标题，需要更新最新值
                val position = this@PlaceOrderRvAdapter.getItemPosition(item)
                val count = getGoodPostionInGoodType(position)
                goodTitleLayout.findViewById<TextView>(R.id.tvInputItemTitle).text = "商品${count + 1}"
                goodTitleLayout.findViewById<View>(R.id.etInputItemInput).gone()
                // 第一个item不可删除
                goodTitleLayout.findViewById<TextView>(R.id.tvExtra).apply {
                    if (count > 0) {
                        this.visible()
                        this.text = "删除"
                        this.setCompoundDrawablesWithIntrinsicBounds(
                                null, null,
                                ContextCompat.getDrawable(goodTitleLayout.context, R.mipmap.esstore_delete),
                                null
                        )
                    } else {
                        this.gone()
                    }
                }
            }

            holder.getView<RelativeLayout>(R.id.layoutGoodName).also { goodNameLayout ->
                goodNameLayout.findViewById<TextView>(R.id.tvInputItemTitle)
                        .text = colorText("*商品名")
                goodNameLayout.findViewById<EditText>(R.id.etInputItemInput).also {
                    it.hint = "请输入商品名"
                    recoverEditText(it, item.foodName, PlaceOrderRvAdapterConvertGoodInfoInlinedApplyLambda1(holder, this@PlaceOrderRvAdapter, item))
                }

            }

            holder.getView<RelativeLayout>(R.id.layoutGoodPrice).also { goodPriceLayout ->
                goodPriceLayout.findViewById<TextView>(R.id.tvInputItemTitle).text =
                        colorText("*价格")
                goodPriceLayout.findViewById<TextView>(R.id.tvExtra).text = "元"
                goodPriceLayout.findViewById<TextView>(R.id.tvExtra).visible()
                goodPriceLayout.findViewById<EditText>(R.id.etInputItemInput).also {
                    it.hint = "请输入价格"
                    // The price field accepts digits with a decimal point.
                    it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    recoverEditText(it, item.foodPrice, PlaceOrderRvAdapterConvertGoodInfoInlinedApplyLambda2(holder, this@PlaceOrderRvAdapter, item))
                }
            }

            holder.getView<RelativeLayout>(R.id.layoutGoodNum).also { goodNumLayout ->
                goodNumLayout.findViewById<TextView>(R.id.tvInputItemTitle).text =
                        colorText("*数量")
                goodNumLayout.findViewById<TextView>(R.id.tvExtra).text = "份"
                goodNumLayout.findViewById<TextView>(R.id.tvExtra).visible()
                goodNumLayout.findViewById<EditText>(R.id.etInputItemInput).also {
                    // The count is limited to six numeric characters, so the largest count that
                    // can be typed is 999999.
                    it.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
                    it.hint = "请输入数量"
                    it.inputType = InputType.TYPE_CLASS_NUMBER
                    recoverEditText(it, item.foodCount, PlaceOrderRvAdapterConvertGoodInfoInlinedApplyLambda3(holder, this@PlaceOrderRvAdapter, item))
                }
            }
        }
    }

    private fun convertContact(holder: BaseViewHolder, item: DeliverInfo) {
        holder.run {

            getView<RelativeLayout>(R.id.layoutReachTime).also { reachTimeLayout ->
                reachTimeLayout.findViewById<TextView>(R.id.tvInputItemTitle)
                        .text = "送达时间"
                // This row only displays text: the EditText is hidden and the time appears in
                // tvExtra, whose click opens the time picker.
                reachTimeLayout.findViewById<EditText>(R.id.etInputItemInput).visibility = View.GONE
                reachTimeLayout.findViewById<TextView>(R.id.tvExtra).also { tv ->
                    tv.visible()
                    // Falls back to a default label while no reach time is set.
                    tv.text = if (item.reachTime.isNullOrEmpty()) {
                        "默认时间"
                    } else {
                        item.reachTime
                    }
                    tv.compoundDrawablePadding = ResUtil.getDimen(R.dimen.dp_10).toInt()
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null,
                            ContextCompat.getDrawable(reachTimeLayout.context, R.mipmap.esstore_grey_right_arrow),
                            null
                    )
                }
            }

            this.getView<RelativeLayout>(R.id.layoutName).also { nameLayout ->
                nameLayout.findViewById<TextView>(R.id.tvInputItemTitle).text = "姓名"
                nameLayout.findViewById<EditText>(R.id.etInputItemInput).also {
                    it.hint = "请输入姓名"
                    // Stores the trimmed text and turns blank input into null, so "  " gives null
                    // and " abc " gives "abc". The phone, area and address fields below use the
                    // same rule.
                    recoverEditText(it,item.linkName) {e->
                        e?.apply {
                            item.linkName = e.toString().trim().let { text ->
                                if (text.isBlank()) null else text
                            }
                        }
                    }
                }
            }

            this.getView<RelativeLayout>(R.id.layoutPhone).also { phoneLayout ->
                phoneLayout.findViewById<TextView>(R.id.tvInputItemTitle).text =
                        colorText("*手机号")
                phoneLayout.findViewById<EditText>(R.id.etInputItemInput).also {
                    // Phone input is capped at 11 characters with a numeric keyboard.
                    it.filters = arrayOf(InputFilter.LengthFilter(11))
                    it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    it.hint = "请输入手机号"
                    recoverEditText(it,item.linkMobile) { e ->
                        e?.apply {
                            item.linkMobile = e.toString().trim().let { text ->
                                if (text.isBlank()) null else text
                            }
                        }
                    }
                }
            }

            this.getView<RelativeLayout>(R.id.layoutAreas).also { addressLayout ->
                addressLayout.findViewById<TextView>(R.id.tvInputItemTitle).text =
                        colorText("*送货地址")
                addressLayout.findViewById<EditText>(R.id.etInputItemInput).also {
                    // Disabled so the area can't be typed; its text comes from the bean that
                    // updateBottomData fills. The text colour is set explicitly rather than left
                    // to the disabled state.
                    it.isEnabled = false
                    it.hint = "选择送货地址"
                    it.setTextColor(ResUtil.getColor(R.color.color_2A2A2A))
                    recoverEditText(it,item.linkArea) { e ->
                        e?.apply {
                            item.linkArea = e.toString().trim().let { text ->
                                if (text.isBlank()) null else text
                            }
                        }
                    }
                }
            }

            this.getView<RelativeLayout>(R.id.layoutAddress).also { addressLayout ->
                addressLayout.findViewById<TextView>(R.id.tvInputItemTitle).text = "详细地址"
                addressLayout.findViewById<EditText>(R.id.etInputItemInput).also {
                    it.hint = "请输入地址"
                    recoverEditText(it,item.linkAddress) { e ->
                        e?.apply {
                            item.linkAddress = e.toString().trim().let { text ->
                                if (text.isBlank()) null else text
                            }
                        }
                    }
                }
            }
        }
    }

    // 删除EditText的TextWatcher监听器（通过反射清空mListeners）
    private fun removeEditTextTextWatcher(editText: EditText) {
        // Reads TextView's private mListeners field by reflection and clears the list when it is
        // present. This removes every TextWatcher on the view, including any attached elsewhere.
        TextView::class.java.getDeclaredField("mListeners").run {
            isAccessible = true
            if (get(editText) != null) {
                (get(editText) as java.util.ArrayList<*>).clear()
            }
        }
    }

    // 恢复还原EditText文本&监听器
    private fun <T> recoverEditText(editText: EditText, toRecoverValue: T, doAfterTextChanged: (Editable?) -> Unit) {
        // Order matters. Old watchers are removed first, so restoring the text does not fire a
        // watcher still bound to the bean this recycled view showed before. The new watcher is
        // added last, so the restore itself is not written back.
        removeEditTextTextWatcher(editText)
        setEditable(editText, toRecoverValue)
        editText.addTextChangedListener(PlaceOrderRvAdapterRecoverEditTextClosure(doAfterTextChanged))
    }

    // 恢复还原EditText文本
    private fun <T> setEditable(editText: EditText, toAppend: T) {
        // Edits the existing Editable in place. A null value leaves the field empty; otherwise its
        // toString is appended, so a foodCount of 1 becomes "1".
        editText.editableText.run {
            clear()
            toAppend?.run {
                append(toString())
            }
        }
    }

    private fun setItemMarginTop(holder: BaseViewHolder, marginTop: Int) {
        holder.itemView.also { itemView ->
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            params.topMargin = ResUtil.getDimen(marginTop).toInt()
            // Reassigning layoutParams makes the view request a layout, so the changed margin
            // takes effect.
            itemView.layoutParams = params
        }
    }

    // 获取对应posInData的下单商品在所有下单商品集合中的位置（从0开始）
    private fun getGoodPostionInGoodType(posInData: Int): Int {
        // Counts goods beans from index 0 through posInData, starting at -1 so that the first
        // goods bean yields 0.
        var goodPostionInGoodType: Int = -1
        // Throws for any other bean, so callers must pass the position of a goods item.
        if (data[posInData] !is OrderFoodInput) {
            throw Exception("传入的posInData所在位置的bean需要为OrderFoodInput类型")
        }
        for (indexInData in 0..posInData) {
            if (data[indexInData] is OrderFoodInput) {
                goodPostionInGoodType++
            }
        }
        return goodPostionInGoodType
    }

    // 首字符标红
    private fun colorText(text: String): Spannable =
            CommonUtil.colorText(context, text, 0, 1, R.color.color_FC6969)

    /**
     * Builds the request from the live beans: shop fields from index 0, every goods bean in list
     * order, and contact fields from the last item. Values are taken as the watchers left them,
     * and shopType is always 1.
     */
    fun generateWholeRvInput(): OrderInput {
        val shopInfo = (data[0] as ShopListItem)
        val goodInfo = arrayListOf<OrderFoodInput>().also { goodInfos ->
            for (dataIndex in 0 until data.size) {
                if (data[dataIndex] is OrderFoodInput) {
                    goodInfos.add(data[dataIndex] as OrderFoodInput)
                }
            }
        }
        val deliverInfo = data.last() as DeliverInfo
        return OrderInput(
                shopId = shopInfo.shopId,
                shopName = shopInfo.shopName,
                shopAddress = shopInfo.shopAddress,
                linkMobile = deliverInfo.linkMobile,
                linkName = deliverInfo.linkName,
                linkAddress = deliverInfo.linkAddress,
                linkArea = deliverInfo.linkArea,
                orderFoodList = goodInfo,
                reachTime = deliverInfo.reachTime,
                shopType = 1
        )
    }
}

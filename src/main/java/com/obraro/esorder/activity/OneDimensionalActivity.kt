/*
 * Test screen that turns a fixed number into a barcode. Tapping tvOnClick passes encodeNum through
 * OneDimensionUtil.encodeM, shows the resulting text, and draws that text into the image view with
 * ZxingUtil.createBarcode.
 */
package com.obraro.esorder.activity

import android.widget.ImageView
import android.widget.TextView

import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.utils.OneDimensionUtil
import com.obraro.base.utils.ZxingUtil
import com.obraro.esorder.R
import com.obraro.esorder.viewmodel.OrderHomeViewModel
import com.hjq.bar.TitleBar

class OneDimensionalActivity : BaseTitleVMActivity<OrderHomeViewModel>() {

    /**
     * This is the value shown and encoded, and nothing in this class changes it.
     */
    private var encodeNum = 66645381811439206L

    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.setTitle("一维码测试")
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esorder_activity_one_dimensional
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvContent).text = "需要转换的:$encodeNum"
    }

    override fun observer() {
        super.observer()
    }

    override fun initEvent() {
        super.initEvent()
        findViewById<TextView>(R.id.tvOnClick).setOnClickListener {
            val encode = OneDimensionUtil.encodeM(encodeNum)
            findViewById<TextView>(R.id.tvEncodeContent).text = encode
            // The barcode carries the encoded text, not encodeNum itself. A new bitmap is built on
            // every tap.
            val createBarcode = ZxingUtil.createBarcode(encode, 500, 81)
            findViewById<ImageView>(R.id.ivOneDimensional).setImageBitmap(createBarcode)
        }
    }

}

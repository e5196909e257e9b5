/*
 * Holds stateless helpers: store-state labels as colored spans or colored TextView badges, partial
 * text coloring, reflective field copying, percent and date formatting, phone dialing and number
 * checks, and image URLs chosen by type. Each works on its arguments alone and uses
 * BaseApp.context where no Context is passed.
 */
package com.obraro.base.utils

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.obraro.base.R
import com.obraro.base.app.BaseApp
import java.util.Calendar
import java.util.Date
import java.util.Formatter

/**
 * 公共类方法
 */
object CommonUtil {

    /**
     * 门店状态Span构建
     */
    fun generateStoreStateSpan(context: Context, state: Int?): Spannable {
        // Colors the whole label: 0, 254 and null use color_38B3FF; -1, 1, 2 and 255 use
        // color_FC6969; any other code gets an uncolored default label. INCLUSIVE_INCLUSIVE also
        // colors text inserted at either edge.
        return when (state) {
            -1 -> {
                SpannableString("忽略").apply {
                    val color = ContextCompat.getColor(context, R.color.color_FC6969)
                    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            0 -> {
                SpannableString("可用").apply {
                    val color = ContextCompat.getColor(context, R.color.color_38B3FF)
                    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            1 -> {
                SpannableString("开业审核中").apply {
                    val color = ContextCompat.getColor(context, R.color.color_FC6969)
                    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            2 -> {
                SpannableString("暂停营业").apply {
                    val color = ContextCompat.getColor(context, R.color.color_FC6969)
                    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            254 -> {
                SpannableString("正常营业").apply {
                    val color = ContextCompat.getColor(context, R.color.color_38B3FF)
                    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            255 -> {
                SpannableString("不可用").apply {
                    val color = ContextCompat.getColor(context, R.color.color_FC6969)
                    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            null -> {
                SpannableString("连锁店").apply {
                    val color = ContextCompat.getColor(context, R.color.color_38B3FF)
                    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            else -> {
                SpannableString("默认")
            }
        }
    }

    /**
     * TextView设置状态，以及背景带颜色
     */
    fun setTextViewStoreStateSpanWithBG(context: Context, state: Int, textView: TextView) {
        val dvEx = ContextCompat.getDrawable(context, R.drawable.esbase_bg_blue_corner)
        val dv = ContextCompat.getDrawable(context, R.drawable.esbase_bg_blue_corner) as GradientDrawable
        // mutate gives dv its own state, so the setColor below leaves dvEx and other drawables
        // from the same resource unchanged.
        dv.mutate()
        dv.setColor(ContextCompat.getColor(context, R.color.color_FC6969))
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        // Only -1 gets the recolored background. Every other code keeps the loaded drawable, and
        // unknown codes get the label that generateStoreStateSpan uses for null.
        when (state) {
            -1 -> {
                textView.background = dv
                textView.text = "忽略"
            }
            0 -> {
                textView.background = dvEx
                textView.text = "可用"
            }
            1 -> {
                textView.text = "开业审核中"
                textView.background = dvEx
            }
            2 -> {
                textView.text = "暂停营业"
                textView.background = dvEx
            }
            254 -> {
                textView.text = "正常营业"
                textView.background = dvEx
            }
            255 -> {
                textView.text = "不可用"
                textView.background = dvEx
            }
            else -> {
                textView.text = "连锁店"
                textView.background = dvEx
            }
        }
    }

    /**
     * 特定位置文本变色
     */
    fun colorText(context: Context, text: String, startIndex: Int, offset: Int, colorInt: Int): Spannable {
        // colorInt is a color resource id; the span runs from startIndex up to but not including
        // startIndex + offset, so "abcdef" with 2 and 3 colors "cde". An end past the text length
        // makes setSpan throw.
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorInt)), startIndex, startIndex + offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun colorText(text: String, startIndex: Int, offset: Int, colorInt: Int): Spannable {
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApp.context, colorInt)), startIndex, startIndex + offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 获取所有字段的拷贝
     */
    fun beanValueCopy(source: Any, dest: Any) {
        // Only fields declared directly on each class count, not inherited ones. A value is copied
        // when dest has a field of the same name and exact type, and it is assigned as is, so
        // objects end up shared. Unmatched fields stay untouched.
        val sor = source.javaClass.declaredFields
        val dec = dest.javaClass.declaredFields
        for (df in sor) {
            for (dd in dec) {
                if (df.name == dd.name && df.type == dd.type) {
                    df.isAccessible = true
                    val obj = df[source]
                    dd.isAccessible = true
                    dd[dest] = obj
                    break
                }
            }
        }
    }

    /**
     * 处理百分比小数
     */
    fun doubleToPerCentStr(d: Double, decimals: Int): String? {
        // The value is not scaled: 0.5 with 2 decimals gives "0.50%". The default locale sets the
        // decimal separator.
        return Formatter().format("%.${decimals}f", d).toString() + "%"
    }

    /**
     * string转Calendar
     */
    fun string2Calendar(timeStr: String): Calendar {
        // The pattern holds no time, so the Calendar lands at local midnight of that day.
        val date = TimeUtils.string2Date(timeStr, "yyyy-MM-dd")
        return Calendar.getInstance().apply {
            time = date
        }
    }

    /**
     * 拨打电话
     */
    fun call(phoneNum: String) {
        // ACTION_CALL dials directly and needs the CALL_PHONE permission, which AuthorityUtils can
        // request first.
        Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum")).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            BaseApp.context.startActivity(this)
        }
    }

    /**
     * 获取相对当前日期偏移 dataSpan 天的日期字符串
     */
    fun getPreDataStrFromNow(dataSpan: Long): String {
        val date = Date()
        // Adds dataSpan days in milliseconds to now: -1 gives yesterday and 1 gives tomorrow,
        // formatted without time.
        val preDate = TimeUtils.getDate(date, dataSpan, 24 * 3600 * 1000)
        return TimeUtils.date2String(preDate, "yyyy-MM-dd")
    }

    /**
     * 获取对应类型的图片uri
     */
    fun createPicUrl(imageType: Int, id: Int, picName: String?): String? {
        // A null picName ends up in the URL as the text "null".
        val url = when (imageType) {
            1 -> {
                //用户头像
                "http://imgcdn.example/Test/UserUpload/OPIC/User/$id/Head/$picName"
            }
            2 -> {
                //门店
                "http://imgcdn.example/Test/UserUpload/OPIC/Shop/$id/About/$picName"
            }
            else -> {
                //加盟店
                "http://imgcdn.example/Test/UserUpload/OPIC/MShop/$id/About/$picName"
            }
        }
        Log.d("PicUrl", "url -> $url")
        return url
    }

    /**
     * 判断手机号码是否正确
     */
    fun isPhoneNum(phoneStr: String): Boolean {
        val regex = Regex("^1[3-8]\\d{9}")
        // The regex must match the whole untrimmed string: 11 digits, a leading 1, then a digit
        // from 3 to 8. "13812345678" passes and "12812345678" fails. A padded number passes the
        // length check but fails the match.
        return phoneStr.trim().length == 11 && regex.matches(phoneStr)
    }
}

/*
 * Static about-us screen. It sets the title bar text, supplies the layout shown under the title
 * bar, and writes fixed texts into that layout's views after the base view setup has run.
 */
package com.obraro.esmine.activity

import android.view.View
import android.widget.TextView
import com.obraro.base.base.BaseViewModel
import com.obraro.base.base.activity.BaseTitleVMActivity
import com.obraro.base.extra.gone
import com.obraro.base.extra.visible
import com.obraro.esmine.R
import com.hjq.bar.TitleBar

class AboutUsActivity : BaseTitleVMActivity<BaseViewModel>() {
    override fun initTitle(titleBar: TitleBar?) {
        super.initTitle(titleBar)
        titleBar?.title = "关于我们"
    }

    override fun onSetBottomContentView(): Int {
        return R.layout.esmine_activity_about_us
    }

    override fun initView() {
        super.initView()
        // 电话
        findViewById<View>(R.id.layoutPhone).run {
            // The cast assumes this view is a TextView; any other view type would throw a
            // ClassCastException.
            findViewById<View>(R.id.tvInputItemTitle).let {
                (it as TextView).text = "电话"
            }
            findViewById<View>(R.id.etInputItemInput).let {
                // The input field is hidden so the row shows the number as read-only text in the
                // extra view.
                it.gone()
            }
            findViewById<View>(R.id.tvExtra).let {
                (it as TextView).run {
                    this.visible()
                    text = "4000-000-000"
                }
            }
        }
        // 关于我们
        findViewById<TextView>(R.id.tvContent).run {
            // One fixed string: full-width spaces indent each paragraph, and blank lines separate
            // the paragraphs.
            text = "　　星途配送成立于2008年，是国内首批涉足“最后一公里”即时配送的专业物流公司，专注为大中型餐饮、商超企业提供“物流定制+信息技术”的定制化物流托管解决方案。\n" +
                    "\n" +
                    "　　星途配送立足于川渝地区，先后辐射湖北、湖南、江浙、北京、上海、江苏、南京、贵州、云南、陕西、广东等十余省份，100余座城市，技术产品则应用于全国各大中型企业。经过12年“最后一公里”物流建设，星途配送已成为行内规模、技术双领先的行业物流解决方案公司之一。\n" +
                    "\n" +
                    "　　全国自有运力超1万余名，日均承运超40万单，配送距离超120万公里。服务客户包含青禾餐饮、麦香小厨、田园家宴、稻谷食堂、橙果饼屋、暖炉小锅、悦购超市、晴川商超、蓝海优选、晨光烘焙、云杉饮品、雪峰冰品、谷粒小馆、街角薄饼、围炉小聚等上百家业内声誉卓著的大中型连锁企业，并与全国主要的第三方物流众包公司形成战略合作关系。\n" +
                    "\n" +
                    "　　2019年8月，为规范即时配送行业标准，人社部正式推出“网络订单即时配送员”职业认证。星途配送作为行业标准制定者，率先成为人社部指定的机构之一，负责对从业者进行职业培训与资质认证。\n" +
                    "\n" +
                    "　　2019年12月，星途配送斩获“高新技术企业”殊荣，助力餐饮企业建立强大核心竞争力，提升企业资源利用率，成为规模化发展的重要基石。星途配送在“智能与定制”领域，能够提供真正意义上的解决办法。\n" +
                    "\n" +
                    "　　2020年8月，星途配送凭借“智能配送箱信息采集及预警系统技术”荣获2020年全球物流技术大会—“物流技术创新奖”。针对配送箱内储物环境不可视、不可监控的行业难题，实现配送箱内环境信息的采集、分析和预警功能，从而解决储物环境不可控的难题。未来，星途配送也将在外卖配送行业的智能化上为企业带来更多创新与产品。"
        }
    }
}

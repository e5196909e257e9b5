/*
 * Holds the ARouter path strings that navigation calls and route targets share. Each path is one
 * of the group prefixes from the first five constants followed by a page name; for example,
 * "/esorder/OrderDetailActivity" sits in the esorder group. By default ARouter treats the first
 * path segment as the group, so a changed prefix or page name must also be changed where the
 * target registers its route, or navigation finds no route.
 */
package com.obraro.base.app.constants

/**
 * All members are const val, so their text is inlined at each use. Changing a value means
 * recompiling every module that reads it.
 */
object ARouterConstants {
    /**
     * The group prefixes end with a slash, so appending a page name gives a full path; for
     * example, ES_STORE + "StaffManageActivity" equals STAFF_ACTIVITY.
     */
    const val ES_MAIN = "/esmain/"
    const val ES_STORE = "/esstore/"
    const val ES_ORDER = "/esorder/"
    const val ES_DATA = "/esdata/"
    const val ES_MINE = "/esmine/"
    /* 启动页 */
    const val SPLASH_ACTIVITY = "/esmain/SplashActivity"
    /* 登录界面 */
    const val LOGIN_ACTIVITY = "/esmain/login_activity"
    /* 选择角色（登录之后）*/
    const val SELECT_ROLE_ACTIVITY = "/esstore/SelectRoleActivity"
    /* 选择门店（登录之后）*/
    const val SELECT_STORE_ACTIVITY = "/esstore/SelectStoreActivity"
    /* 应用主界面 */
    const val MAIN_ACTIVITY = "/esmain/main_activity"
    /* 店铺子店列表 */
    const val SUBSTORE_ACTIVITY = "/esstore/SubStoreActivity"
    /* 关于我们 */
    const val ABOUT_US_ACTIVITY = "/esmine/AboutUsActivity"
    /* 隐私政策 */
    const val PRIVACY_POLICY_AGREEMENT = "/esmain/PrivacyAgreementActivity"
    /* 隐私政策 */
    const val PRIVACY_RULE = "/esmain/RuleActivity"
    /* 打印机设置 */
    const val PRINT_SETTING_ACTIVITY = "/esmine/PrintSettingActivity"
    /* 查询订单 */
    const val ONE_DIMENSIONAL_ACTIVITY = "/esorder/OneDimensionalActivity"
    /* 查询订单 */
    const val SEARCH_ORDER_ACTIVITY = "/esorder/SearchOrderActivity"
    /* 查询订单 */
    const val ADVANCED_SEARCH_ORDER_ACTIVITY = "/esorder/AdvancedSearchOrderActivity"
    /* K品通用分析筛选界面 */
    const val COMMON_ANALYSE_FILTER_ACTIVITY = "/esstore/CommonAnalyseFilterActivity"
    /* 选择日期格式 */
    const val COMMON_ANALYSE_FILTER_RULE_ACTIVITY = "/esstore/CommonAnalyseFilterRuleActivity"
    /* 商品分析 */
    const val COMMON_ANALYSE_ACTIVITY = "/esstore/GoodsAnalyseActivity"
    /* 经营概况 */
    const val KPI_ANALYSE_ACTIVITY = "/esstore/KPIAnalyseFragment"
    /* 门店首页 */
    const val STORE_HOME_ACTIVIY = "/esstore/StoreHomeActivity"
    /* 变更账号 */
    const val COM_CHANGE_ACCOUNT_ACTIVITY = "/esmine/ComChangeAccountInfoActivity"
    /* 当前账号 */
    const val CURR_ACCOUNT_ACTIVITY = "/esmine/CurrAccountActivity"
    /* 扫码界面 */
    const val QR_SCAN_ACTIVITY = "/esmine/QRScanActivity"
    /* 确认二维码登录 */
    const val CONFIRM_QR_LOGIN_ACTIVITY = "/esmine/ConfirmQrLoginActivity"
    /* 店铺管理 */
    const val STORE_INFO_ACTIVITY = "/esmine/StoreInfoActivity"
    /* 下载管理 */
    const val MINE_APP_DOWNLOAD = "/esmine/MineDownLoadActivity"
    /* 店铺管理 */
    const val SUB_STORE_INFO_ACTIVITY = "/esmine/SubStoreInfoActivity"
    /**
     * Paths are looked up as exact strings, so mixed styles such as login_activity and
     * PickUpMealActivity must each match their target's registration character for character.
     */
    const val PICK_UP_MEAL_ACTIVITY = "/esstore/PickUpMealActivity"
    /* 图片裁剪 */
    const val IMAGE_CROP_ACTIVITY = "/esstore/ImageCropActivity"
    /* 订单详情 */
    const val ORDER_DETAIL_ACTIVITY = "/esorder/OrderDetailActivity"
    /* 订单到店 */
    const val ORDER_TRANS_TO_ACTIVITY = "/esstore/OrderTransToActivity"
    /* 子店下单 */
    const val PLACE_AN_ORDER_ACTIVITY = "/esstore/PlaceAnOrderActivity"
    /* 下单预览 */
    const val SUBMIT_ORDER_ACTIVITY = "/esstore/SubmitOrderActivity"
    /* 订单提醒 */
    const val ORDER_REMIND_ACTIVITY = "/esmine/OrderRemindActivity"
    /* 仅下单 */
    const val PLACE_ORDER_ACTIVITY = "/esstore/PlaceOrderActivity"
    /* 商品分析 */
    const val COMMON_ANALYSE_FORM = "/esstore/GoodsAnalyseFormActivity"
    /**
     * Shares the esstore group with the other analysis form pages, so ARouter loads their route
     * table together when that group is first used.
     */
    const val KPI_ANALYSE_FORM_ACTIVITY = "/esstore/KPIAnalyseFormActivity"
    /* 经营概况 */
    const val OVERVIEW_ANALYSE_FORM_DETAIL = "/esstore/OverviewAnalyseFormDetailActivity"
    /* 地址选择 */
    const val SELECT_ADDRESS_ACTIVITY = "/esstore/SelectAddressActivity"
    /* 隐私政策 */
    const val PRIVACY_POLICY_ACTIVITY = "/esmain/AboutUsActivity"

    /**
     * Staff pages start with /esstore/, which places them in the same route group as the store
     * pages.
     */
    const val STAFF_ACTIVITY = "/esstore/StaffManageActivity"
    const val STAFF_DETAIL_ACTIVITY = "/esstore/StaffDetailActivity"
    const val ADDSTAFFACTIVITY = "/esstore/AddStaffActivity"
}

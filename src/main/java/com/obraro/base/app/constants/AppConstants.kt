/*
 * App-wide constants: download and image base URLs, server result and HTTP status codes, the
 * network timeout, page size, the file-provider authority and the date ranges offered in
 * statistics filters.
 */
package com.obraro.base.app.constants

object AppConstants {
    //app名称
    const val APP_NAME = "ctb"

    const val APP_DOWNLOAD_PATH = "https://cdn.app.example/APPClient/CTB/CTB4.1.release.apk"

    //请求成功code
    const val SUCCESS_CODE = 0

    //user_state 用户状态，如果为0，则可以正常登陆，非0，则禁止登陆
    const val USER_STATE_ALLOW_LOGIN = 0
    const val USER_STATE_FORBIDDEN_LOGIN = 255

    // 图片截取路径
    const val IMAGE_CATCH_PATH = "http://cdn.app.example/Test/UserUpload/"

    //网络通信超时时间
    const val TIME_OUT = 30L

    //分页查询条数
    const val PAGE_SIZE = 20

    const val FILE_PROVIDER = "com.obraro.esstore.fileprovider"

    //请求无权限
    const val FORBIDDEN = 403
    //未登录
    const val UNAUTHORIZED = 401
    //资源不存在
    const val NOT_FOUND = 404

    //客户端版本号
    const val CLIENT_VERSION: String = "1.25.0.1"

    /**
     * Each range pairs its label with an int code equal to its ordinal, from 0 to 3. Both
     * properties are var, so a reassignment changes the entry for every caller.
     */
    public enum class DateStatisticType(var str: String, var type: Int) {
        LastDay("昨天", 0),
        Last7Day("7天", 1),
        Last30Day("30天", 2),
        CustomDate("筛选", 3),
    }

    //服务器内部错误
    const val INTERNAL_SERVER_ERROR = 500

    //错误的网关
    const val BAD_GATEWAY = 502

    //超时
    const val GATEWAY_TIMEOUT = 504

}

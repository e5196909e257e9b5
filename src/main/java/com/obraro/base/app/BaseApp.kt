/*
 * Application subclass that sets up process-wide state and holds back third-party SDK startup
 * until later. onCreate registers the instance with EventBus, resets rightIdsList, stores the
 * application context in the companion and starts ARouter. The push and map SDKs start only when a
 * CommonEvent.LATE_INIT_SDK event is posted, which runs onLateInitSDK on the main thread.
 * Companion members are statics shared by the whole process, so onCreate must assign context
 * before getDownloadStoragePath or any other reader runs.
 */
package com.obraro.base.app

import android.app.Application
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.amap.api.maps.MapsInitializer
import com.obraro.base.entities.RightsItem
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.sp.MySharedPreferences
import com.igexin.sdk.PushManager
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseApp : Application() {

    companion object {
        lateinit var context: Context
        lateinit var rightIdsList: MutableList<Int>
        /**
         * onCreate assigns rightIdsList but not this list, so reading it before some assignment
         * throws UninitializedPropertyAccessException.
         */
        lateinit var rightsList: MutableList<RightsItem>

        val lastMsgLock = Object()
        val msgCache: HashSet<String> by lazy { HashSet() }

        /**
         * Starts from cacheDir plus /download and switches to the external cache dir when external
         * storage is mounted, then creates the directory if it is absent. externalCacheDir!!
         * throws if that dir is unavailable, and the result of mkdirs is ignored, so the returned
         * path may not exist.
         */
        fun getDownloadStoragePath(): String {
            var path = ""
            context?.let {
                path = it.cacheDir.absolutePath + "/download"
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    path = it.externalCacheDir!!.absolutePath + "/download"
                }
                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
            }
            return path
        }
    }

    override fun onCreate() {
        super.onCreate()
        //注册EventBus
        EventBus.getDefault().register(this)
        rightIdsList = mutableListOf()
        //初始化APP
        context = this
        if (isMainThread()) {
            initARouter()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLateInitSDK(commonEvent: CommonEvent) {
        if (commonEvent == CommonEvent.LATE_INIT_SDK) {
            initGTPush()
            initAliPush(this)
            // 初始化高德地图SDK
            initGaoDeMap()
        }
    }

    /** 初始化高德地图SDK **/
    private fun initGaoDeMap() {
        //更新隐私合规状态和隐私政策
        MapsInitializer.updatePrivacyShow(context, true, true)
        //更新隐私合规状态和隐私政策
        MapsInitializer.updatePrivacyAgree(context, true)
    }

    private fun initARouter() {
        //初始化路由框架
        ARouter.init(this)
    }

    private fun initGTPush() {
        //推送注册及运行设置
        PushManager.getInstance().initialize(this)
        PushManager.getInstance().setDebugLogger(this, BaseAppInitGTPushClosure)
    }

    private fun initAliPush(applicationContext: Context) {
        //初始化推送服务
        PushServiceFactory.init(applicationContext)
        //获取推送服务示例
        val cloudPushService = PushServiceFactory.getCloudPushService()
        //注册通道
        cloudPushService.register(applicationContext, object : CommonCallback {
            override fun onSuccess(response: String?) {
                MySharedPreferences.putALiToken(cloudPushService.deviceId)
                Log.d("pushMessage", "阿里云 -> init success -- ${cloudPushService.deviceId}")
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                Log.d("pushMessage", "阿里云 -> init failed -- errorcode:$errorCode -- errorMessage:$errorMessage")
            }
        })
    }

    protected fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }
}

/*
 * Application that seeds ARouter's cached route-class list before base startup and turns
 * order-update events into system notifications. An UPDATE_ORDER_LIST event carries a
 * NotificationBean, and its actionType picks the channel, sound, PendingIntent request code and
 * notification id. The user's sound and vibration settings are folded into the channel id, so each
 * combination gets its own channel. This matters because from Android O on, an app cannot change a
 * channel's sound or vibration once the channel exists.
 */
package com.obraro.edinershop.business

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import com.alibaba.android.arouter.utils.Consts
import com.obraro.base.app.BaseApp
import com.obraro.base.base.ifa.EventReceiver
import com.obraro.base.entities.NotificationBean
import com.obraro.base.eventbus.CommonEvent
import com.obraro.base.sp.MySharedPreferences
import com.obraro.edinershop.R
import com.obraro.edinershop.business.view.activity.MainActivity
import org.greenrobot.eventbus.Subscribe

class MainApp : BaseApp(), EventReceiver {

    override fun onCreate() {
        // ARouter finds its route tables by scanning the APK's dex files, or else in the list it kept from its last
        // scan: keep that list for this version, so that hosts with no dex files to scan find the tables too
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // Each short name becomes a full class name, so esmine under Root gives ROUTE_ROOT_PAKCAGE
        // + ".ARouter$$Root$$esmine". commit writes synchronously, so the set and the version are
        // stored before super.onCreate() runs.
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, listOf("Root\$\$app", "Root\$\$esmine", "Root\$\$esorder", "Root\$\$esstore",
                "Root\$\$arouterapi", "Providers\$\$esmine", "Providers\$\$esorder", "Providers\$\$esstore", "Providers\$\$arouterapi")
                .map { "${Consts.ROUTE_ROOT_PAKCAGE}.ARouter\$\$$it" }.toSet())
            .putString(Consts.LAST_VERSION_NAME, packageInfo.versionName)
            .putInt(Consts.LAST_VERSION_CODE, packageInfo.versionCode)
            .commit()
        super.onCreate()
    }

    @Subscribe()
    fun onNewMsgArrived(commonEvent: CommonEvent) {
        // Only UPDATE_ORDER_LIST events give a notice, and only when isInMShopOrSubShop() returns
        // false. Their obj must be a NotificationBean, or the cast throws.
        if (commonEvent == CommonEvent.UPDATE_ORDER_LIST && MySharedPreferences.isInMShopOrSubShop() == false) {
            showNewMsgNotification(commonEvent.obj as NotificationBean)
        }
    }

    private fun vibrate() {
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(500L)
    }

    private fun showNewMsgNotification(msgBean: NotificationBean) {
        // Runs first so that on O and later the channel named below exists before notify.
        createChannelIfNeed(msgBean)
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra(MSG_ACTION_TYPE, msgBean.actionType)
            action = NOTIFICATION_ACTION
        }

        val isSoundEnabled = MySharedPreferences.isSoundEnabled
        val vibrationEnabled = MySharedPreferences.isVibrationEnabled
        // Must match the id built in createChannelIfNeed: actionType 2 with sound on and vibration
        // off gives "2truefalse".
        val channelId = msgBean.actionType.toString() + isSoundEnabled.toString() + vibrationEnabled.toString()
        // The request code is actionType, so each type has one PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its extras when it is reused.
        val contentIntent = PendingIntent.getActivity(
            this, msgBean.actionType, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // notify below also uses actionType as the id, so a new message of a type replaces the one
        // of that type still shown.
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(msgBean.title)
            .setContentText(msgBean.content)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.icon_normal_logo)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
        // Sound and vibration set on the notification only take effect below O; from O on, the
        // channel's settings apply.
        if (MySharedPreferences.isSoundEnabled) {
            notification.setSound(getNotificationSound(msgBean.actionType))
        }
        if (MySharedPreferences.isVibrationEnabled) {
            notification.setVibrate(longArrayOf(200, 0, 200))
        }
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
            msgBean.actionType, notification.build()
        )
    }

    private fun createChannelIfNeed(msgBean: NotificationBean) {
        val tmpChannelId: (Boolean) -> String =
            { if (it) "有铃声" else "无铃声" }
        val tmpVibrationId: (Boolean) -> String =
            { if (it) "有振动" else "无振动" }
        // Unknown actionType values fall back to the overtime name, even though
        // getNotificationSound gives them no sound.
        val tmpChannelName: (Int) -> String = {
            when (it) {
                EnumChannel.ChannelNew.channelId -> EnumChannel.ChannelNew.channelName
                EnumChannel.ChannelBack.channelId -> EnumChannel.ChannelBack.channelName
                EnumChannel.ChannelRemind.channelId -> EnumChannel.ChannelRemind.channelName
                EnumChannel.ChannelPre.channelId -> EnumChannel.ChannelPre.channelName
                else -> EnumChannel.ChannelOvertime.channelName
            }
        }
        // Runs for every notice. Creating a channel again with an existing id leaves its sound and
        // vibration unchanged, which is why those settings are part of the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            val isSoundEnabled = MySharedPreferences.isSoundEnabled
            val vibrationEnabled = MySharedPreferences.isVibrationEnabled
            val channel = NotificationChannel(
                msgBean.actionType.toString() + isSoundEnabled.toString() + vibrationEnabled.toString(),
                tmpChannelName(msgBean.actionType) + "(" +
                        tmpChannelId(isSoundEnabled) + tmpVibrationId(vibrationEnabled) + ")", NotificationManager.IMPORTANCE_HIGH
            )
            if (isSoundEnabled) {
                channel.setSound(getNotificationSound(msgBean.actionType), Notification.AUDIO_ATTRIBUTES_DEFAULT)
            } else {
                // A null sound makes the channel silent instead of using the default tone.
                channel.setSound(null, null)
            }
            channel.enableVibration(vibrationEnabled)
            channelManager.createNotificationChannel(channel)
        }
    }

    /**
     * Builds an android.resource URI from the raw resource id for types 1 to 5, and any other type
     * gets null.
     */
    private fun getNotificationSound(actionType: Int): Uri? {
        return when (actionType) {
            EnumChannel.ChannelNew.channelId -> Uri.parse("android.resource://$packageName/${R.raw.sound_new_order}")
            EnumChannel.ChannelBack.channelId -> Uri.parse("android.resource://$packageName/${R.raw.sound_back_order}")
            EnumChannel.ChannelRemind.channelId -> Uri.parse("android.resource://$packageName/${R.raw.sound_remind_order}")
            EnumChannel.ChannelPre.channelId -> Uri.parse("android.resource://$packageName/${R.raw.sound_new_pre_order}")
            EnumChannel.ChannelOvertime.channelId -> Uri.parse("android.resource://$packageName/${R.raw.sound_overtime_order}")
            else -> null
        }
    }

    /**
     * channelId holds the actionType values that NotificationBean carries, and channelName is the
     * label shown in the system's channel settings.
     */
    enum class EnumChannel(val channelId: Int, val channelName: String) {
        ChannelNew(1, "新订单提醒"),
        ChannelBack(2, "退单提醒"),
        ChannelRemind(3, "催单提醒"),
        ChannelPre(4, "预订单提醒"),
        ChannelOvertime(5, "订单超时提醒")
    }

}

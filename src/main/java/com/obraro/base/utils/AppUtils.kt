/*
 * Reads the installed app's version name from the package manager, formats it with a "V" prefix,
 * compares it to a given version string, and starts the system installer for an APK path.
 * getVersionName and isUpdateVersion both go through getAppVersionName, which looks up
 * BaseApp.context's own package.
 */
package com.obraro.base.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.obraro.base.app.BaseApp
import java.io.File

/**
 * Description: app 操作类
 */
object AppUtils {

    /**
     * 返回版本号
     */
    fun getVersionName(): String {
        // The !! throws if no version name comes back, and the split needs at least one dot, or
        // reading element 1 throws.
        val versionName = getAppVersionName(BaseApp.context.packageName)!!
        val versionNameArr = versionName.split("\\.".toRegex()).toTypedArray()
        val versionIndex0 = versionNameArr[0]
        val versionIndex1 = versionNameArr[1]
        return "V$versionName"
    }

    /**
     * 返回应用版本名
     *
     * @param packageName 包名
     * @return 包存在，返回版本名，否则返回 null
     */
    private fun getAppVersionName(packageName: String?): String? {
        // Null, empty or all-whitespace names return null without asking the package manager.
        if (isSpace(packageName)) return null
        try {
            val pm = BaseApp.context.packageManager
            val pi = pm.getPackageInfo(packageName!!, 0)
            return pi?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 是否需要更新版本
     */
    fun isUpdateVersion(newVersion: String): Boolean {
        // Compares against the "V"-prefixed form, so newVersion must carry the prefix too:
        // installed 1.2.0 against "1.2.0" gives "V1.2.0" != "1.2.0", so true.
        return getVersionName() != newVersion
    }

    /**
     * Return whether string is null or white space.
     *
     * @param s 需要验证的字符串
     * @return `true`: null or white space<br></br>`false`: not null and white space
     */
    private fun isSpace(s: String?): Boolean {
        if (s == null) return true
        var i = 0
        val len = s.length
        while (i < len) {
            if (!Character.isWhitespace(s[i])) {
                return false
            }
            ++i
        }
        return true
    }

    /**
     * 安装 apk
     *
     * @param filePath 文件路径
     */
    fun installAPP(filePath: String) {
        // From API 24 a FileProvider content URI is used; older versions get a plain file URI.
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(BaseApp.context, "com.obraro.esstore.fileprovider", File(filePath))
        } else {
            Uri.fromFile(File(filePath))
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets the start work from a non-Activity context; the grant flags let the
        // installer open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        BaseApp.context.startActivity(intent)
    }
}

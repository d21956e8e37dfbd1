/*
 * Keeps the app's identity values in SharedPreferencesManager. Each init call writes a new
 * app_start_uuid. The "guid" value is created once by ensureGuid and read back through guid.
 */
package ai.ling.luka.app.extension

import ai.ling.luka.app.cache.SharedPreferencesManager
import android.content.Context
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * App的身份信息的管理类
 *
 */

object AppIdentityManager {

    private var contextRef: WeakReference<Context>? = null

    private fun generateGuid() {
        val guid = UUID.randomUUID().toString()
        SharedPreferencesManager.putString("guid", guid)
    }

    fun init(context:Context):AppIdentityManager {
        // The application context is stored, so no activity is held by this object.
        contextRef = WeakReference(context.applicationContext)
        SharedPreferencesManager.putString("app_start_uuid", UUID.randomUUID().toString())
        return this
    }


    /**
     * 确保一定有 GUID
     *
     * @return true 表示第一次生成 GUID, false 表示已经有 GUID
     */
    fun ensureGuid(): Boolean {
        // An empty stored string counts as no GUID yet, and guid reads the preference again on
        // every access.
        if (guid.isEmpty()) {
            generateGuid()
            return true
        }
        return false
    }

    val guid: String
        get() = SharedPreferencesManager.getString("guid", "")
}

/*
 * Keeps the running Application in instance from onCreate on; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package ai.ling.skel

import android.app.Application

/**
 * 应用的 Application 基类，创建后可通过 [instance] 取得
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: App
            private set
    }
}

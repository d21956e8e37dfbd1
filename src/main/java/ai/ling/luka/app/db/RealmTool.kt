package ai.ling.luka.app.db

import ai.ling.luka.app.PbrApplication
import java.io.File

object RealmTool {
    val instance: RealmTool
        get() = this


    /**
     * Read on first access and kept, so the application must be reachable by then.
     */
    val cacheDir: File by lazy {
        PbrApplication.app.cacheDir
    }
}

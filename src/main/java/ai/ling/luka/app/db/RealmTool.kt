package ai.ling.luka.app.db

import ai.ling.luka.app.PbrApplication
import io.realm.Realm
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

/**
 * Runs the write asynchronously and closes this instance once its callback comes (a close before
 * that drops the callbacks), or at once when the call itself throws.
 */
fun Realm.executeTransactionAsyncAndClose(
    transaction: Realm.Transaction,
    onSuccess: () -> Unit,
    onError: (Throwable) -> Unit
) {
    try {
        executeTransactionAsync(transaction, { close(); onSuccess() }, { close(); onError(it) })
    } catch (e: Throwable) {
        close()
        throw e
    }
}

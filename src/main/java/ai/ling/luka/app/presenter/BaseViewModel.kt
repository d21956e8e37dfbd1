package ai.ling.luka.app.presenter

import ai.ling.lib.skel.extension.Logger2
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel base of the pages' view models: holds the application and runs their requests.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Runs [block] on the main thread in the view model's scope, cancelled when the view model is
     * cleared; a failed request is logged and leaves the LiveData as they were.
     */
    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error("request failed: ${e.message}")
        }
    }
}

package ai.ling.luka.app.presenter

import ai.ling.lib.skel.extension.Logger2
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel base of the pages' view models: holds the application and runs their requests.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    private val loadingData = MutableLiveData<Boolean>()
    private val errorData = ai.ling.luka.app.utils.SingleLiveEvent<Exception>()

    /** true while a [launchTask] request runs */
    fun loadingState(): LiveData<Boolean> = loadingData

    /** the failure of the last [launchTask] request */
    fun errorState(): LiveData<Exception> = errorData

    /**
     * Runs [block] on the main thread in the view model's scope, cancelled when the view model is
     * cleared; a failed request is logged and posted to [errorState], and leaves the other LiveData as
     * they were.
     */
    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        loadingData.value = true
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error("request failed: ${e.message}")
            errorData.value = e
        } finally {
            loadingData.value = false
        }
    }
}

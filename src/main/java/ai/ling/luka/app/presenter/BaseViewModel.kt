package ai.ling.luka.app.presenter

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * ViewModel base of the pages' view models: holds the application.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app)

package ai.ling.luka.app.page.layout

import android.content.Context
import android.view.View

/**
 * Base type that both layout classes in this package extend: a layout builds its page view in
 * [createView], which the hosting fragment or activity calls.
 */
abstract class PageLayoutBase {

    abstract fun createView(context: Context): View
}

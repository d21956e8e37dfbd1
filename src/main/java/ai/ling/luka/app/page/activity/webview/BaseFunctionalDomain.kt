/*
 * Base for per-page helpers that an activity can bind to a view and notify when its page is shown.
 */
package ai.ling.luka.app.page.activity.webview

import ai.ling.luka.app.base.BaseActivity
import android.view.View

open class BaseFunctionalDomain(open val activity: BaseActivity, open val functionalType: WebViewDefine.FunctionalType) {

    open fun <T : View> bindView(view: T) {

    }

    open fun onPageShown() {

    }
}

/*
 * Callback for the Unicorn user-info request that opens the support chat for the row's context
 * with the given title and consult source.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.widget.item.SettingItemView
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn

class CustomerServiceCallback(
    private val view: SettingItemView,
    private val title: String,
    private val source: ConsultSource
) : RequestCallback<Void> {
    override fun onSuccess(result: Void?) {
        Unicorn.openServiceActivity(view.context, title, source)
    }

    /**
     * A failure or exception opens the same screen as success, so the chat opens even when the
     * user info was not accepted.
     */
    override fun onFailed(code: Int) {
        Unicorn.openServiceActivity(view.context, title, source)
    }

    override fun onException(exception: Throwable?) {
        Unicorn.openServiceActivity(view.context, title, source)
    }
}

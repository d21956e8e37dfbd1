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
    override fun onSuccess(p0: Void?) {
        Unicorn.openServiceActivity(view.context, title, source)
    }

    override fun onFailed(p0: Int) {
        Unicorn.openServiceActivity(view.context, title, source)
    }

    override fun onException(p0: Throwable?) {
        Unicorn.openServiceActivity(view.context, title, source)
    }
}

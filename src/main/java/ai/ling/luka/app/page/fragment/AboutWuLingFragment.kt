/*
 * Shows the "about" information inside an AboutWuLingLayout and shows errors as toasts. The
 * presenter is injected through setPresenter, subscribed and asked to finishView on first show,
 * and unsubscribed in onDestroy.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.AboutWuLingEntity
import ai.ling.luka.app.page.layout.AboutWuLingLayout
import ai.ling.luka.app.presenter.contract.ActivityContract
import ai.ling.luka.app.presenter.contract.AboutWuLingView
import ai.ling.luka.app.view.ToastUtils
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

/**
 * 关于页面fragment
 */
class AboutWuLingFragment : BaseFragment(), AboutWuLingView {

    /**
     * Built lazily so the layout is created only when the view is first generated.
     */
    private val layout : AboutWuLingLayout by lazy { AboutWuLingLayout(this) }

    private var presenter : ActivityContract? = null

    init {
        generateView {
            relativeLayout {
                val layoutView = layout.createView(context)
                addView(layoutView, ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    /**
     * Does nothing if setPresenter was not called before the first show. subscribe runs before
     * finishView.
     */
    override fun onFirstShow() {
        presenter?.apply {
            subscribe()
            finishView()
        }
    }

    override fun setPresenter(presenter: ActivityContract) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the base class has finished its own teardown.
        presenter?.unsubscribe()
    }

    override fun showAboutInfo(data: AboutWuLingEntity) {
        layout.showLayoutData(data)
    }

    override fun showError(error: String) {
        ToastUtils.show(error)
    }
}

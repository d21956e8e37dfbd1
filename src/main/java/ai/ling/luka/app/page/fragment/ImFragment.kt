/*
 * Hosts an ImLayout chat screen and passes its lifecycle to an optional presenter that is injected
 * through setPresenter. initData subscribes the presenter and shows the empty state when no robot
 * is stored, and onDestroy unsubscribes it.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.page.layout.ImLayout
import ai.ling.luka.app.presenter.contract.EmptyLifecycleView
import ai.ling.luka.app.presenter.contract.StatusView
import ai.ling.luka.app.widget.ImChatView
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import app.settings.PreferenceStore

class ImFragment : BaseFragment(), StatusView {

    private var presenter: EmptyLifecycleView? = null
    private val layout: ImLayout by lazy { ImLayout() }

    init {
        generateView {
            // If the fragment has no context yet, no layout is added.
            context?.let { context ->
                addView(layout.createView(context), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun initData() {
        // If setPresenter has not been called yet, nothing subscribes.
        presenter?.subscribe()
        layout.setEmptyState(!PreferenceStore.instance.hasRobot())
    }

    /**
     * Returns null while the fragment has no view, even though the lazy layout may already exist.
     */
    fun getChatView(): ImChatView? = view?.let { layout.imChatLayout }

    override fun setPresenter(presenter: EmptyLifecycleView) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.unsubscribe()
    }
}

/*
 * Shows one special collection's topic header and its book list, and acts as the view for an
 * AlbumListContract presenter. The presenter arrives through setPresenter; until then, and after
 * onDestroyView clears it, every presenter call is skipped by the null-safe calls. onLoadData
 * subscribes, shows the loading dialog, requests the list for specialId and wires pull-to-refresh
 * and load-more to further requests. The presenter answers through the show* callbacks, which fill
 * the lazily built layout or report errors.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.DalteNixSynoLor
import ai.ling.luka.app.model.entity.ui.SynoLor
import ai.ling.luka.app.page.activity.DalteNixSpecialActivity
import ai.ling.luka.app.page.layout.DalteNixSpecialCollectionLayout
import ai.ling.luka.app.presenter.contract.AlbumListContract
import ai.ling.luka.app.presenter.contract.SynoLorView
import ai.ling.luka.app.view.ToastUtils

import android.view.ViewGroup

import com.jcodecraeer.xrecyclerview.XRecyclerView

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent

class DalteNixSpecialCollectionFragment : BaseFragment(), SynoLorView {

    /**
     * Read again on every request, so it must be set before onLoadData runs; an empty value is
     * passed through unchanged.
     */
    var specialId: String = ""

    private var presenter: AlbumListContract? = null

    /**
     * Built on first access. A click opens DalteNixSpecialActivity with the topic's specialId
     * under "picture_book_special_id". Nothing happens while the fragment has no activity.
     */
    private val layout: DalteNixSpecialCollectionLayout by lazy {
        DalteNixSpecialCollectionLayout().apply {
            onBookClick = { synoLor: SynoLor ->
                this@DalteNixSpecialCollectionFragment.activity?.let {
                    AnkoInternals.internalStartActivity(
                        it,
                        DalteNixSpecialActivity::class.java,
                        arrayOf("picture_book_special_id" to synoLor.specialId)
                    )
                }
            }
        }
    }

    /**
     * The lazy layout is first built inside this block; without an activity nothing is added.
     */
    init {
        generateView {
            activity?.let {
                addView(layout.createView(it), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun onLoadData() {
        super.onLoadData()

        presenter?.subscribe()
        showLoadingDialog()
        presenter?.getAlbumList(specialId)
        // Refresh passes true as the second argument, while load-more and the first load use the
        // one-argument form.
        layout.bookListLayout.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                presenter?.getAlbumList(specialId, true)
            }

            override fun onLoadMore() {
                presenter?.getAlbumList(specialId)
            }

        })
    }

    /**
     * Only stops the list's refresh indicator; the loading dialog is left as it is.
     */
    override fun showTopicRetry() {
        layout.bookListLayout.rvBookList.refreshComplete()
    }

    override fun showTopicList(bookList: List<SynoLor>) {
        layout.bookListLayout.setBookList(bookList)
    }

    /**
     * An empty result leaves the screen unchanged, including any open loading dialog.
     */
    override fun showTopicEmpty() {
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter?.unsubscribe()
        // After this, refresh and load-more callbacks still fire but reach no presenter.
        presenter = null
        dismissLoadingDialog()
    }

    override fun showTopicError(error: String) {
        dismissLoadingDialog()
        ToastUtils.show(error)
    }

    /**
     * The topic is stored on the layout first, so the header bind and bindBookList work from the
     * new topic.
     */
    override fun showTopicBook(dalteNixAlbum: DalteNixSynoLor) {
        dismissLoadingDialog()
        layout.setTopic(dalteNixAlbum)
        layout.headerItemView?.bind(dalteNixAlbum)
        layout.bindBookList()
    }

    override fun setPresenter(presenter: AlbumListContract) {
        this.presenter = presenter
    }
}

/*
 * Hosts a BoundAlbumListLayout inside a fragment and relays its item, selection and play events to
 * callback properties that callers assign. The layout is built lazily and is attached as a
 * full-size child when the view is generated and a context exists. Public methods such as
 * showAlbums and setSelectMode pass straight through to the layout. Pull-to-refresh and load-more
 * are switched through observable delegates that set the layout's flag and swap its start
 * callbacks.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.page.layout.BoundAlbumListLayout
import android.view.View
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class BoundAlbumListFragment : BaseFragment() {

    var onSelectStateChanged: (Int, Int, Boolean) -> Unit = { _, _, _ -> }

    var onItemLongClick: (View, Int, Int) -> Unit = { _, _, _ -> }
        private set

    var onItemClick: (View, Int, Int) -> Unit = { _, _, _ -> }

    var onPlayWithLukaClick: (StoryAlbum) -> Unit = { _ -> }

    /**
     * Both start at false, and ObservableProperty calls afterChange only on assignment, so the
     * layout is left untouched until a value is set.
     */
    private val pullRefreshEnableDelegate = PullRefreshEnableProperty(false)
    private val loadMoreEnableDelegate = LoadMoreEnableProperty(false)

    private var isPullRefreshEnable by pullRefreshEnableDelegate
    private var isLoadMoreEnable by loadMoreEnableDelegate

    var onStartRefresh: () -> Unit = { }
        private set

    var onStartLoadMore: () -> Unit = { }
        private set

    /**
     * The qualified this@ reads the fragment's property when the event fires, so callbacks
     * assigned after the layout is built still receive events; an unqualified name inside apply
     * would resolve to the layout's own property.
     */
    private val layout: BoundAlbumListLayout by lazy {
        BoundAlbumListLayout().apply {
            onSelectStateChanged = { type, id, state ->
                this@BoundAlbumListFragment.onSelectStateChanged(type, id, state)
            }
            onItemClick = { view, type, id ->
                this@BoundAlbumListFragment.onItemClick(view, type, id)
            }
            onItemLongClick = { view, type, id ->
                this@BoundAlbumListFragment.onItemLongClick(view, type, id)
            }
            onPlayWithLukaClick = {
                this@BoundAlbumListFragment.onPlayWithLukaClick.invoke(it)
            }
        }
    }

    init {
        generateView {
            // If context is null when the view is generated, nothing is added and the layout is
            // not attached.
            context?.let {
                addView(layout.createView(it), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    val layoutView get() = layout

    fun stopRefresh() {
        layout.updatePlayStatus()
    }

    fun showAlbums(storyList: List<StoryAlbum>) {
        layout.updateAlbumList(storyList)
    }

    fun setAllSelected(selectAll: Boolean) {
        layout.setAllSelected(selectAll)
    }

    fun setSelectMode(state: Boolean) {
        layout.setSelectMode(state)
    }

    // Toggles pull-to-refresh on the layout and forwards refresh events only while enabled.
    private inner class PullRefreshEnableProperty(initialValue: Boolean) :
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Reading layout here forces its lazy creation if that has not happened yet.
            layout.setPullRefreshEnabled(newValue)
            if (newValue) {
                // The lambda looks up onStartRefresh at event time, so a later reassignment takes
                // effect; when disabled, a no-op replaces it so that stray events are dropped.
                layout.onStartRefresh = {
                    onStartRefresh()
                }
            } else {
                layout.onStartRefresh = {}
            }
        }
    }

    // Toggles load-more on the layout and forwards load-more events only while enabled.
    private inner class LoadMoreEnableProperty(initialValue: Boolean) :
        ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            layout.setLoadingMoreEnabled(newValue)
            if (newValue) {
                // The lambda likewise looks up onStartLoadMore at event time rather than capturing
                // its current value.
                layout.onStartLoadMore = {
                    onStartLoadMore()
                }
            } else {
                layout.onStartLoadMore = { }
            }
        }
    }
}

/*
 * Wraps a StoryListLayout in a fragment: commands from the host (replace, append, select,
 * favorite, scroll) pass straight to the layout, and user events from the layout come back out
 * through the public callback properties. Play and collection events are also sent to a
 * PlayAnalyticsReporter first, but only while an activity is attached. Two delegated flags switch
 * pull-refresh and load-more on or off in the layout and rewire its start callbacks. The layout is
 * created lazily on first access, which happens at the latest when the init view builder adds it.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.enum_.CommonPlaySingleAction
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.page.layout.StoryListLayout
import ai.ling.luka.app.presenter.PlayAnalyticsReporter
import android.view.View
import android.view.ViewGroup
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import org.jetbrains.anko.matchParent

class StoryListFragment : BaseFragment() {
    /**
     * The callbacks default to no-ops, so the layout can fire events before the host has assigned
     * anything.
     */
    var onSelectStateChanged: ((position: Int, categoryId: Int, isSelected: Boolean) -> Unit) = { _, _, _ -> }
    var onItemLongClick: ((view: View, position: Int, categoryId: Int) -> Unit) = { _, _, _ -> }
    var onItemClick: ((view: View, position: Int, categoryId: Int) -> Unit) = { _, _, _ -> }
    var onPlayWithLukaClick: ((Story) -> Unit) = {}
    var onPlayWithMobileClick: ((Story) -> Unit) = {}
    var onStoryCollectionHandle: ((Story, willBeCollected: Boolean) -> Unit) = { _, _ -> }

    /**
     * Each assignment runs the observer's afterChange, even when the value is unchanged, so the
     * layout is updated on every set.
     */
    private var isPullRefreshEnable: Boolean by PullRefreshEnableObserver(false, this)

    var isLoadMoreEnable: Boolean by LoadMoreEnableObserver(false, this)

    fun stopRefreshing() {
        layout.markNoMoreData()
    }

    fun setSelectAll(selectAll: Boolean) {
        layout.selectAll(selectAll)
    }

    fun setStoryList(storyList: List<Story>) {
        layout.replaceStoryList(storyList)
    }

    fun scrollToStory(storyId: String) {
        layout.scrollToStory(storyId)
    }

    fun appendStories(moreStory: List<Story>) {
        layout.appendStoryList(moreStory)
    }

    fun setCollectionMode(isCollection: Boolean) {
        layout.updateCurrentFav(isCollection)
    }

    fun updateFavorite(ids: List<String>, isFaved: Boolean) {
        layout.updateFavState(ids, isFaved)
    }

    fun setEditMode(state: Boolean) {
        layout.setSelectState(state)
    }

    fun getStory(index: Int): Story? {
        return layout.getStoryAt(index)
    }

    /**
     * The shared audio manager is released only when it reports that it is playing, so audio
     * started here stops when the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        AudioMediaManagerSingleton.takeIf { it.isPlaying() }?.release()
    }

    fun resetStories() {
        layout.dismissMoreDialog()
    }


    /**
     * The layout reaches these only while the matching flag is true, through the wrappers that the
     * observers install.
     */
    var onStartRefresh: () -> Unit = {}
    var onStartLoadMore: () -> Unit = {}

    private class PullRefreshEnableObserver(initialValue: Boolean, private val fragment: StoryListFragment) :
            ObservableProperty<Boolean>(initialValue) {
        /**
         * When enabled, the installed lambda reads fragment.onStartRefresh at call time, so the
         * host can reassign that callback later without toggling the flag again. When disabled,
         * the layout gets a no-op instead.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            fragment.layout.setPullRefreshEnabled(newValue)
            if (newValue) {
                fragment.layout.onStartRefresh = {
                    fragment.onStartRefresh()
                }
            } else {
                fragment.layout.onStartRefresh = {}
            }
        }
    }

    private class LoadMoreEnableObserver(initialValue: Boolean, private val fragment: StoryListFragment) :
            ObservableProperty<Boolean>(initialValue) {
        /**
         * Works like the refresh observer: the layout's enabled state and its onStartLoadMore
         * always change together.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            fragment.layout.setLoadingMoreEnabled(newValue)
            if (newValue) {
                fragment.layout.onStartLoadMore = {
                    fragment.onStartLoadMore()
                }
            } else {
                fragment.layout.onStartLoadMore = {}
            }
        }
    }

    /**
     * The first access to layout builds it and wires the callbacks below, whether that access
     * comes from a setter, an observer or init.
     */
    private val layout: StoryListLayout by lazy {
        StoryListLayout().apply {
            // The this@StoryListFragment qualifier is needed because inside apply the bare names
            // resolve to the layout's own properties of the same name.
            onSelectStateChanged = { refreshPos, selectCount, checkState ->
                this@StoryListFragment.onSelectStateChanged(refreshPos, selectCount, checkState)
            }
            onItemClick = { view, position, ui ->
                this@StoryListFragment.onItemClick(view, position, ui)
            }
            onItemLongClick = { view, position, ui ->
                this@StoryListFragment.onItemLongClick(view, position, ui)
            }
            // The report is skipped when the fragment has no activity, but the host callback still
            // runs.
            onPlayWithLukaClick = {
                activity?.let { act ->
                    storyListPresenter.reportPlaySingleClick(act, CommonPlaySingleAction.PUSH_DEVICE_PLAY_SINGLE, it)
                }
                this@StoryListFragment.onPlayWithLukaClick(it)
            }
            // The host callback runs before the report, and the report needs an attached activity.
            onStoryCollectionHandle = { story, willBeCollected ->
                this@StoryListFragment.onStoryCollectionHandle(story, willBeCollected)
                activity?.let {
                    storyListPresenter.reportPlaySingleClick(it, if (!willBeCollected) CommonPlaySingleAction.COLLECTION_SINGLE else CommonPlaySingleAction.CANCEL_COLLECTION_SINGLE, story)
                }
            }
            // Stories from the class schedule skip the analytics report, and both branches still
            // call onPlayWithMobileClick.
            onPlaySingleWithMobile = {
                if (it.isFromClassSchedule) {
                    this@StoryListFragment.onPlayWithMobileClick(it)
                } else {
                    activity?.let { act ->
                        storyListPresenter.reportPlaySingleClick(act, CommonPlaySingleAction.MOBILE_AUDITION, it)
                    }
                    this@StoryListFragment.onPlayWithMobileClick(it)
                }
            }
        }
    }
    private val storyListPresenter by lazy { PlayAnalyticsReporter() }

    fun setCurrentStory(currentStory: Story) {
        layout.updateMobilePlaying(currentStory)
    }

    /**
     * Reading this property also forces the lazy layout to be created.
     */
    val layoutView: StoryListLayout get() = layout

    /**
     * When context is null, no view is added; otherwise the layout's view fills its parent in both
     * directions.
     */
    init {
        generateView {
            context?.run {
                addView(layout.createView(this), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }
}

/*
 * Shows the story albums of one category in a list, driven by a presenter that reports back
 * through the view callbacks. The presenter is created lazily with this fragment as its view. It
 * is subscribed and asked to load on the first lazy load, and unsubscribed in onDestroyView. The
 * list layout is built in the generateView block set up at construction and kept in a nullable
 * field, so presenter callbacks that arrive without a layout do nothing. Tapping an album either
 * opens the course screen, when the host intent carries the SecondCategoryActivity extra, or
 * records an analytics event and opens the album details.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.CategoryType
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.page.activity.AlbumDetailActivity
import ai.ling.luka.app.page.activity.ClassScheduleCourseActivity
import ai.ling.luka.app.page.activity.SecondCategoryActivity
import ai.ling.luka.app.page.layout.StoryAlbumListLayout
import ai.ling.luka.app.presenter.StoryAlbumListPresenter
import ai.ling.luka.app.presenter.contract.StoryAlbumListView
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import android.view.ViewGroup
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent

class StoryAlbumListFragment : BaseFragment(), StoryAlbumListView{

    /**
     * Reported to the presenter as the album id and sent in the tap event under
     * followReadLastTimeKey.
     */
    var category: String = ""
    /**
     * Sent in the tap event under the language type alt key.
     */
    var source: String = ""

    private val presenter by lazy {
        StoryAlbumListPresenter(this)
    }

    private var layout: StoryAlbumListLayout? = null

    override fun getAlbumId(): String = category

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Subscribe runs before the first load request, and onLoad gets false here.
        presenter.subscribe()
        presenter.onLoad(false)
    }

    override fun showRefreshData(refreshData: List<StoryAlbum>) {
        layout?.refreshStoryAlbums(refreshData)
    }

    override fun showLoading() {
        layout?.stopLoadingMore()
        ToastUtils.showDefault(getAppString(R.string.loading))
    }

    override fun hideLoading() {
        layout?.showEmptyState()
    }

    override fun showEmpty() {
        layout?.showNoMore()
    }

    override fun showRetry() {
        layout?.stopLoadingMore()
    }

    override fun showEnd() {
        layout?.stopLoadingMore()
    }

    /**
     * The extraHint text is ignored; these hint callbacks only start and stop the layout's refresh
     * indicator.
     */
    override fun showHint(extraHint: String) {
        layout?.showRefreshing()
    }

    override fun hideHint() {
        layout?.stopRefreshing()
    }

    override fun showMoreData(moreData: List<StoryAlbum>) {
        layout?.appendStoryAlbums(moreData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The refresh indicator is stopped before the reference is dropped. Once layout is null,
        // every callback above becomes a no-op.
        layout?.stopRefreshing()
        layout = null
        presenter.unsubscribe()
    }

    init {
        generateView {
            context?.let { ctx ->
                val storyAlbumListLayout = StoryAlbumListLayout(presenter).apply {
                    // The click handler receives the tapped StoryAlbum as it, and only its albumId
                    // is passed on.
                    onItemClick = {
                        val serData = requireActivity().intent
                                .getSerializableExtra(SecondCategoryActivity.extraKey)
                        // an extra handed on from SecondCategoryActivity means the album is picked for a course
                        if (serData != null){
                            // If the fragment is no longer attached, activity is null and no
                            // screen opens.
                            this@StoryAlbumListFragment.activity?.let { hostActivity ->
                                AnkoInternals.internalStartActivity(
                                    hostActivity,
                                    ClassScheduleCourseActivity::class.java,
                                    arrayOf<Pair<String, Any?>>(
                                        "intent_story_album_id" to it.albumId,
                                        SecondCategoryActivity.extraKey to serData,
                                        "key_course_source" to "album_select"
                                    )
                                )
                            }
                        }else{
                            // The tap is tracked only on the plain browse path, not when an album
                            // is picked for a course.
                            AnalysisManager.track(
                                AnalysisEventPool2.CategoryItemTrigger,
                                AnalysisManager.getCategoryTypeKey() to CategoryType.STORY,
                                AnalysisManager.followReadLastTimeKey() to category,
                                AnalysisManager.getItemIdKey() to it.albumId,
                                AnalysisManager.getLanguageTypeAltKey() to source
                            )
                            this@StoryAlbumListFragment.activity?.let { hostActivity ->
                                AnkoInternals.internalStartActivity(
                                    hostActivity,
                                    AlbumDetailActivity::class.java,
                                    arrayOf<Pair<String, Any?>>("intent_story_album_id" to it.albumId)
                                )
                            }
                        }
                    }
                }
                // If context is null, the whole layout is skipped and layout stays null.
                addView(storyAlbumListLayout.createView(ctx),
                        ViewGroup.LayoutParams(matchParent, matchParent))
                layout = storyAlbumListLayout
            }
        }
    }
}

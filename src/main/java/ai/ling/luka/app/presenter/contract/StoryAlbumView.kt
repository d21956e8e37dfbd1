/*
 * Hint view for story albums: it shows a schedule, course lists or an empty state, a total count,
 * and refreshing, load-more and hidden-loading states.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import ai.ling.luka.app.model.entity.ui.StoryAlbum

interface StoryAlbumView : HintView {
    fun showSchedule(officialClassSchedule: OfficialClassSchedule)
    fun showCourses(courses: List<StoryAlbum>)
    fun showEmpty()
    fun showLoadingMore()
    fun hideLoading()
    fun showRefreshing()
    fun showTotalCount(totalCount: Int)
}

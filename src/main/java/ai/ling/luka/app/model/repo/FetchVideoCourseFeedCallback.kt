/*
 * Turns a video-course homepage query result into a list of feed items posted to a LiveData. An
 * exception posts an error with its message. Otherwise the page info from the home node is handed
 * to refreshWith on the caller's PageInfo, and then the list is built. Only on the first load does
 * the list start with a VideoCourseOwner header and a FeedVideoCourses entry, ahead of the feed
 * templates that every page carries. If the data and the exception are both null, nothing is
 * posted.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import app.convert.PageInfoMapper
import app.courses.VideoCourseHomepageQuery
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.FeedVideoCourses
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.VideoCourseOwner
import ai.ling.luka.app.model.entity.ui.refreshWith
import androidx.lifecycle.MutableLiveData

internal class FetchVideoCourseFeedCallback(
    private val isFirstLoad: Boolean,
    private val result: MutableLiveData<Resource<List<FeedTemplateData>>>,
    private val pageInfo: PageInfo
) : Function3<VideoCourseHomepageQuery.Data?, ApiException?, String?, Unit> {
    override fun invoke(data: VideoCourseHomepageQuery.Data?, e: ApiException?, requestId: String?) {
        if (e != null) {
            result.postValue(Resource.Error(e.message))
        } else if (data != null) {
            data.home()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(it))
            }

            // Elements are nullable so that a missing child header can be added as null and then
            // dropped by filterNotNull before posting.
            val list = mutableListOf<FeedTemplateData?>()

            if (isFirstLoad) {
                // 添加头部数据
                val headerData = data.user()?.currentQuavoVex()?.child()?.let {
                    VideoCourseOwner(
                        avatar = it.avatar()?.toString().orEmpty(),
                        nickname = it.nickname().orEmpty()
                    )
                }
                list.add(headerData)
                // 添加 homeCourses 课程数据
                val joinedCourses = data.homeCourses()?.map {
                    VideoCourseRepo.instance.toVideoCourse(it.fragments().courseListFragment())
                }.orEmpty()
                list.add(FeedVideoCourses(joinedCourses))
            }
            // 添加课程 feed 列表数据
            list.addAll(VideoCourseRepo.instance.toFeedTemplates(data.home()?.nodes()))

            result.postValue(Resource.Success(list.filterNotNull()))
        }
    }
}

/*
 * Maps a course-list query result to VideoCourse objects and posts them to a LiveData. An
 * exception posts an error with its message. Otherwise the page info of courses is handed to
 * refreshWith on the caller's PageInfo, and each node becomes a VideoCourse. Nothing is posted
 * when the data and the exception are both null.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import app.convert.PageInfoMapper
import app.courses.CoursesQuery
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.model.entity.ui.refreshWith
import androidx.lifecycle.MutableLiveData

internal class FetchVideoCoursesFromApiCallback(
    private val result: MutableLiveData<Resource<List<VideoCourse>>>,
    private val pageInfo: PageInfo
) : Function3<CoursesQuery.Data?, ApiException?, String?, Unit> {
    override fun invoke(data: CoursesQuery.Data?, e: ApiException?, requestId: String?) {
        if (e != null) {
            result.postValue(Resource.Error(e.message))
        } else if (data != null) {
            data.courses()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(it))
            }
            // A null courses or nodes field posts Success with an empty list, not an error.
            val courses =
                data.courses()?.nodes()?.map { node ->
                    VideoCourse(node.id(), node.name()).also {
                        it.courseCover = node.coverUrl()?.toString().orEmpty()
                        it.courseDes = node.introduction().orEmpty()
                        it.routeUrl = node.courseDetailUrl().toString()
                        // Prices always hold two entries in this order, coins then cash, and a
                        // missing amount becomes 0.0. For example, a node with only originalCoins
                        // = 5 yields a coin price of (5.0, 0.0) and a cash price of (0.0, 0.0).
                        it.prices = listOf(
                            GoodsPrice(
                                node.originalCoins()?.toDouble() ?: 0.0,
                                node.actualCoins()?.toDouble() ?: 0.0,
                                GoodsPrice.Type.LukaCoin
                            ),
                            GoodsPrice(
                                node.originalCash()?.toDouble() ?: 0.0,
                                node.actualCash()?.toDouble() ?: 0.0,
                                GoodsPrice.Type.Currency
                            )
                        )
                    }
                }.orEmpty()
            result.postValue(Resource.Success(courses))
        }
    }

}

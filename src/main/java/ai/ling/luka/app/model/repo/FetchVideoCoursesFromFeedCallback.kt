/*
 * Maps a paged blocks query result to VideoCourse objects and posts them to a LiveData. An
 * exception posts an error with its message. Otherwise the page info of blocks2 is handed to
 * refreshWith on the caller's PageInfo. Each node's block fragment then supplies the id, title,
 * cover, subtitle and link. Prices are set only for middle-image and large-image course blocks;
 * other block kinds keep whatever prices VideoCourse starts with. Nothing is posted when the data
 * and the exception are both null.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.api.exception.ApiException
import app.convert.PageInfoMapper
import app.fragment.Block
import app.hometab.BlocksQuery
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.model.entity.ui.refreshWith
import androidx.lifecycle.MutableLiveData

internal class FetchVideoCoursesFromFeedCallback(
    private val result: MutableLiveData<Resource<List<VideoCourse>>>,
    private val pageInfo: PageInfo
) : Function3<BlocksQuery.Data?, ApiException?, String?, Unit> {
    override fun invoke(data: BlocksQuery.Data?, e: ApiException?, requestId: String?) {
        if (e != null) {
            result.postValue(Resource.Error(e.message))
        } else if (data != null) {
            data.blocks2()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(it))
            }
            // A null blocks2 or nodes field posts Success with an empty list.
            val courses =
                data.blocks2()?.nodes()?.map { node ->
                    val block = node.fragments().blockFragment()
                    // A null title becomes an empty name, so the course is still listed under its
                    // id.
                    VideoCourse(block.id(), block.title().orEmpty()).also { course ->
                        course.courseCover = block.coverUrl()?.toString().orEmpty()
                        course.courseDes = block.subtitle().orEmpty()
                        course.routeUrl = block.link().toString()
                        // Both price branches build two entries, coins then cash, and use the
                        // discount amounts as the actual price. Any missing amount becomes 0.0.
                        if (block is Block.AsCourseMiddleImageBlock) {
                            val price = block.fragments().courseMiddleImageBlockFragment
                            course.prices = listOf(
                                GoodsPrice(
                                    price.originalCoins()?.toDouble() ?: 0.0,
                                    price.discountCoins()?.toDouble() ?: 0.0,
                                    GoodsPrice.Type.LukaCoin
                                ),
                                GoodsPrice(
                                    price.originalCash()?.toDouble() ?: 0.0,
                                    price.discountCash()?.toDouble() ?: 0.0,
                                    GoodsPrice.Type.Currency
                                )
                            )
                        } else if (block is Block.AsCourseLargeImageBlock) {
                            // The large-image fragment exposes the same price fields as the
                            // middle-image fragment, so both branches produce lists of the same
                            // shape.
                            val price = block.fragments().courseLargeImageBlockFragment
                            course.prices = listOf(
                                GoodsPrice(
                                    price.originalCoins()?.toDouble() ?: 0.0,
                                    price.discountCoins()?.toDouble() ?: 0.0,
                                    GoodsPrice.Type.LukaCoin
                                ),
                                GoodsPrice(
                                    price.originalCash()?.toDouble() ?: 0.0,
                                    price.discountCash()?.toDouble() ?: 0.0,
                                    GoodsPrice.Type.Currency
                                )
                            )
                        }
                    }
                }.orEmpty()
            result.postValue(Resource.Success(courses))
        }
    }

}

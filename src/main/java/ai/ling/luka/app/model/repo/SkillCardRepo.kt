/*
 * Loads one page of homepage blocks for a given card id and converts each node into the UI block
 * type that matches the requested list. getSkillCardList sends a BlocksQuery built from the
 * caller's PageInfo cursor. When the response arrives it updates that same PageInfo, picks one of
 * the three converters by the enum value, and posts the result with the exception to
 * ResponseEventPoster under a matching event type. The three to*Blocks converters read the shared
 * block fragment and map missing title and subtitle to empty strings.
 */
package ai.ling.luka.app.model.repo

import app.convert.ResourceStatusMapper
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNixBlock
import ai.ling.luka.app.model.entity.ui.SkillBlock
import ai.ling.luka.app.model.entity.ui.StoryBlock
import ai.ling.luka.app.model.entity.ui.refreshWith
import com.apollographql.apollo.api.Input
import app.convert.PageInfoMapper
import app.fragment.Block
import app.hometab.BlocksQuery

object SkillCardRepo {

    /**
     * Each value selects both the converter and the EventType that getSkillCardList posts under:
     * SKILL_CARD goes to toSkillBlocks, LISTEN_MORE to toStoryBlocks, and PICTURE_BOOK_MORE to
     * toDalteNixBlocks.
     */
    enum class HomepageBlockEnum {
        SKILL_CARD, LISTEN_MORE, PICTURE_BOOK_MORE
    }

    /**
     *  获取故事列表/绘本馆列表/技能列表
     *  @param skillCardId 故事专辑的id/绘本馆
     *  @param homepageBlockEnum 哪个专辑 [HomepageBlockEnum] 的博文列表
     *  @param pageInfo 分页信息
     */
    fun getSkillCardList(
        skillCardId: String,
        homepageBlockEnum: HomepageBlockEnum,
        pageInfo: PageInfo,
    ) {
        // The executor may come back null, and then updateData is skipped and no query is sent.
        // The callback runs once per response and always posts exactly one event, because the enum
        // has only these three values.
        ApiTaskExecutorManager.createExecutor<BlocksQuery.Data> { data, e, _ ->
            // 更新分页信息
            data?.blocks2()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                // This mutates the caller's PageInfo in place. The query below reads
                // pageInfo.endCursor when it is built, before this refresh runs, so calling again
                // with the same object asks for the following page. A response without page info
                // leaves the cursor unchanged.
                pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(it))
            }
            // When data is null, for example after a failed request, every branch falls back to an
            // empty node list, so listeners receive an empty list together with e.
            if (homepageBlockEnum == HomepageBlockEnum.LISTEN_MORE) {
                // 故事的一页列表
                val results = data?.blocks2()?.nodes() ?: arrayListOf()

                ResponseEventPoster.postResult(
                    toStoryBlocks(results),
                    EventType.HOMEPAGE_LISTEN_MORE_LIST,
                    e
                )

            } else if (homepageBlockEnum == HomepageBlockEnum.PICTURE_BOOK_MORE) {
                // 绘本的一页列表
                val results = data?.blocks2()?.nodes() ?: arrayListOf()
                ResponseEventPoster.postResult(
                    toDalteNixBlocks(results),
                    EventType.HOMEPAGE_PICTURE_BOOK_MORE_LIST,
                    e
                )
            } else if (homepageBlockEnum == HomepageBlockEnum.SKILL_CARD){
                // 技能内容的一页列表
                val results = data?.blocks2()?.nodes() ?: arrayListOf()
                ResponseEventPoster.postResult(
                    toSkillBlocks(results),
                    EventType.HOMEPAGE_SKILL_CARD_LIST,
                    e
                )
            }
        }?.updateData(
            BlocksQuery(
                skillCardId,
                Input.fromNullable(21),
                Input.fromNullable(pageInfo.endCursor),
                Input.fromNullable(0),
                Input.fromNullable(""),
            )
        )
    }

    /**
     * 绘本博文
     */
    fun toDalteNixBlocks(nodes: List<BlocksQuery.Node>?): MutableList<DalteNixBlock> {
        val results = mutableListOf<DalteNixBlock>()
        // A null node list yields an empty result. Because coverUrl is placed in a string
        // template, a null cover becomes the text "null" rather than an empty string.
        nodes?.forEach {
            it.fragments().blockFragment().let {
                results.add(
                    DalteNixBlock(
                        title = it.title() ?: "",
                        subTitle = it.subtitle() ?: "",
                        imageUrl = "${it.coverUrl()}",
                        link = it.link().toString(),
                        status = ResourceStatusMapper.toResourceStatus(it.status())
                    )
                )
            }
        }
        return results
    }

    /**
     * 技能博文
     */
    fun toSkillBlocks(nodes: List<BlocksQuery.Node>?): MutableList<SkillBlock> {
        val results = mutableListOf<SkillBlock>()
        // Only nodes whose block fragment is an AsSkillBlock are kept; other block kinds are
        // silently dropped, so the result can be shorter than the page. The badge fragment may be
        // null and is passed to AppHomepageRepo.toBadge as is.
        nodes?.forEach {
            (it.fragments().blockFragment() as? Block.AsSkillBlock)?.let {
                // Region：技能博文的回传数据
                val asSkillBlock = it
                results.add(
                    SkillBlock(
                        title = asSkillBlock.title() ?: "",
                        subTitle = asSkillBlock.subtitle() ?: "",
                        imageUrl = "${asSkillBlock.coverUrl()}",
                        link = asSkillBlock.link().toString(),
                        badge =  AppHomepageRepo.toBadge(asSkillBlock.badge()?.fragments()?.badgeFragment())
                    )
                )
            }
        }
        return results
    }

    /**
     * 听故事博文
     */
    fun toStoryBlocks(nodes: List<BlocksQuery.Node>?): MutableList<StoryBlock> {
        val results = mutableListOf<StoryBlock>()
        // This has the same mapping as toDalteNixBlocks, including the status conversion, but
        // builds StoryBlock instead.
        nodes?.forEach {
            it.fragments().blockFragment().let {
                results.add(
                    StoryBlock(
                        title = it.title() ?: "",
                        subTitle = it.subtitle() ?: "",
                        imageUrl = "${it.coverUrl()}",
                        link = it.link().toString(),
                        status = ResourceStatusMapper.toResourceStatus(it.status())
                    )
                )
            }
        }
        return results
    }
}

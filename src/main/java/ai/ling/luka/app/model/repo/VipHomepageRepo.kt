/*
 * Turns GraphQL responses about child assessments and the VIP homepage into UI entities, and sends
 * the matching mutations. Each suspend method gets a GraphQL task executor, runs one query or
 * mutation, and passes the response fragments through the private parsers. Those parsers turn null
 * lists and strings into empty ones, so callers get empty results rather than nulls, except for
 * the state lookup. changeToNextLevelAssessment works differently: it posts its result as an event
 * instead of returning it. getVipHomepage reads its cursor from the caller's PageInfo and updates
 * that same object from the response.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.AssessmentInput
import ai.ling.api.type.AssessmentClickTypeEnum
import ai.ling.api.type.AssessmentImageTypeEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.AssessmentClickType
import ai.ling.luka.app.model.entity.ui.AssessmentImageType
import ai.ling.luka.app.model.entity.ui.AssessmentOptionEntity
import ai.ling.luka.app.model.entity.ui.ChildrenAssessmentEntity
import ai.ling.luka.app.model.entity.ui.ChildrenAssessmentStateEntity
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.Popup
import ai.ling.luka.app.model.entity.ui.refreshWith

import com.apollographql.apollo.api.Input

import app.convert.PageInfoMapper
import app.fragment.AssessmentOptionsUnion
import app.fragment.AssessmentSubjectBaseInfoFragment
import app.fragment.HomeChildrenAssessmentBaseInfoFragment
import app.assessment.AssessmentNextLevelMutation
import app.assessment.AssessmentsAnalysisQuery
import app.assessment.AssessmentsQuery
import app.assessment.ChildrenAssessmentStateQuery
import app.assessment.CreateChildrenAssessmentBirthdayMutation
import app.assessment.HomeChildrenAssessmentQuery
import app.assessment.SubmitAssessmentMutation
import app.assessment.VipHomepageQuery
import app.settings.PreferenceStore

import java.net.URI

object VipHomepageRepo {
    /**
     * Returns the object itself, so `VipHomepageRepo.instance` and `VipHomepageRepo` refer to the
     * same singleton.
     */
    val instance: VipHomepageRepo
        get() = this


    /**
     * Only PARENT_CLICK and CHILDREN_CLICK have their own UI types; every other enum value becomes
     * Other.
     */
    private fun convertClickType(type: AssessmentClickTypeEnum) = when (type) {
        AssessmentClickTypeEnum.PARENT_CLICK -> AssessmentClickType.ParentClick
        AssessmentClickTypeEnum.CHILDREN_CLICK -> AssessmentClickType.ChildClick
        else -> AssessmentClickType.Other
    }

    /**
     * The server's LONG_IMAGE maps to RectangleImage. Any value other than the three listed
     * becomes Other.
     */
    private fun convertImageType(type: AssessmentImageTypeEnum) = when (type) {
        AssessmentImageTypeEnum.WORD -> AssessmentImageType.Word
        AssessmentImageTypeEnum.SQUARE_IMAGE -> AssessmentImageType.SquareImage
        AssessmentImageTypeEnum.LONG_IMAGE -> AssessmentImageType.RectangleImage
        else -> AssessmentImageType.Other
    }

    /**
     * Builds the option entities for one subject; a null options list yields an empty list.
     * optionSelectedNo is the user's recorded answer and only matters when isParseForAnalysis is
     * true.
     */
    private fun parseOptions(
        options: List<AssessmentSubjectBaseInfoFragment.Option>?,
        optionSelectedNo: String,
        isParseForAnalysis: Boolean,
    ): List<AssessmentOptionEntity> {
        return options?.map {
            val optionsUnion = it.fragments().assessmentOptionsUnionBaseInfoFragment()
            // The `return` in the else branch exits parseOptions itself from inside the inline map
            // lambda, not just the current element.
            when (optionsUnion) {
                is AssessmentOptionsUnion.AsAssessmentImageOption -> {
                    val optionFragment = optionsUnion.fragments().assessmentImageOptionBaseInfoFragment()
                    val optionNo = optionFragment.optionNo()
                    val optionImage = optionFragment.optionImageUrl
                    // An option is selected only in analysis mode, when both numbers are non-blank
                    // and equal. For example, recorded "B" and option "B" gives true in analysis
                    // but false when parsing fresh questions.
                    val isSelected = if (optionSelectedNo.isNotBlank() && optionNo.isNotBlank() && isParseForAnalysis) {
                        optionSelectedNo == optionNo
                    } else {
                        false
                    }
                    // Image options carry an empty optionContent, and the URI is stringified into
                    // optionImageUrl.
                    AssessmentOptionEntity(
                        optionNo = optionNo,
                        optionContent = "",
                        optionImageUrl = optionImage.toString(),
                        isSelected = isSelected,
                    )
                }
                is AssessmentOptionsUnion.AsAssessmentWordOption -> {
                    val optionFragment = optionsUnion.fragments().assessmentWordOptionBaseInfoFragment()
                    val optionNo = optionFragment.optionNo()
                    val optionContent = optionFragment.optionContent()
                    val isSelected = if (optionSelectedNo.isNotBlank() && optionNo.isNotBlank() && isParseForAnalysis) {
                        optionSelectedNo == optionNo
                    } else {
                        false
                    }
                    // Word options carry an empty optionImageUrl.
                    AssessmentOptionEntity(
                        optionNo = optionNo,
                        optionContent = optionContent,
                        optionImageUrl = "",
                        isSelected = isSelected,
                    )
                }
                // 未知的选项类型会丢弃全部选项
                else -> return arrayListOf()
            }
        }?.toMutableList() ?: arrayListOf()
    }

    /**
     * With isParseForAnalysis false, the entity starts with an empty optionSelectedNo and no
     * option marked. With true, it keeps the user's recorded answer, and a null recorded number
     * becomes "".
     */
    private fun parseChildrenAssessment(subject: AssessmentSubjectBaseInfoFragment, isParseForAnalysis: Boolean): ChildrenAssessmentEntity {
        val userOptionNo = subject.assessmentResultCheckOptionNo().orEmpty()
        return ChildrenAssessmentEntity(
            id = subject.id(),
            clickType = convertClickType(subject.clickType()),
            subjectContent = subject.subjectContent(),
            subjectAudioUrl = subject.subjectAudioUrl()?.toString().orEmpty(),
            subjectImageType = convertImageType(subject.subjectType()),
            optionsImageType = convertImageType(subject.optionsType()),
            subjectImagesUrl = toUrlStrings(subject.subjectImagesUrl()),
            optionData = parseOptions(subject.options(), userOptionNo, isParseForAnalysis),
            answerAnalysis = subject.answerAnalysis(),
            optionSelectedNo = if (isParseForAnalysis) userOptionNo else "",
        )
    }

    /**
     * Returns null for a null fragment. Both entry URIs are stored as strings, one as the image
     * URL and one as the link.
     */
    private fun parseAssessmentState(fragment: HomeChildrenAssessmentBaseInfoFragment?): ChildrenAssessmentStateEntity? {
        return fragment?.let {
            ChildrenAssessmentStateEntity(
                isAssessment = it.isAssessment,
                firstEntryImageUrl = it.firstEntryImage().toString(),
                firstEntryImageMD5 = it.firstEntryImageMd5(),
                firstEntryLink = it.firstEntryImageUrl().toString(),
                popup = parsePopups(it.popup()),
            )
        }
    }

    /**
     * Image, type and button conversion is delegated to PopupRepo. A null button result becomes an
     * empty list, and a null popup list becomes an empty list.
     */
    private fun parsePopups(popupList: List<HomeChildrenAssessmentBaseInfoFragment.Popup2>?) =
        popupList?.map { popup ->
            val popupFragment = popup.fragments().popupFragment()
            Popup(popupFragment.id()).apply {
                image = PopupRepo.toPopupImage(popupFragment.image().fragments().popupImageFragment())
                type = PopupRepo.toPopupsType(popupFragment.type().rawValue())
                title = popupFragment.title()
                content = popupFragment.content()
                canBeClosed = popupFragment.isCanBeClosed
                isForce = popupFragment.isForce
                buttons = PopupRepo.toPopupsButtons(popupFragment.buttons()) ?: listOf()
            }
        } ?: arrayListOf()

    /**
     * Converts each URI with toString; a null input gives an empty list.
     */
    private fun toUrlStrings(urls: List<URI>?): List<String> {
        return urls?.map { it.toString() }?.toMutableList()
            ?: arrayListOf()
    }

    /**
     * 切换到下一评测等级
     */
    fun changeToNextLevelAssessment() {
        // Uses the stored PreferenceStore.childId rather than a parameter. If the result is null
        // or has no URL, an empty string is posted with CHANGE_TO_NEXT_LEVEL_ASSESSMENT. If
        // createExecutor returns null, no request is sent and no event is posted.
        ApiTaskExecutorManager.createExecutor<AssessmentNextLevelMutation.Data> { result, _, _ ->
            ResponseEventPoster.postResult(
                result?.assessmentNextLevel()?.url() ?: "",
                EventType.CHANGE_TO_NEXT_LEVEL_ASSESSMENT,
                null,
            )
        }?.fetchData(AssessmentNextLevelMutation(PreferenceStore.childId))
    }

    /**
     * 提交测评用户信息
     *
     * mutation
     */
    suspend fun createChildrenAssessmentBirthday(childId: String, birthday: String): Boolean {
        // Returns false when the response, the mutation field or its result is null.
        val taskExecutor = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        return taskExecutor.mutate(
            CreateChildrenAssessmentBirthdayMutation(childId, birthday)
        )?.createChildrenAssessmentBirthday?.result ?: false
    }

    /**
     * 获取测评题目
     *
     * query
     */
    suspend fun getAssessment(): List<ChildrenAssessmentEntity> {
        // Questions are parsed in non-analysis mode, so every entity starts with no selected
        // option. A null response or null list gives an empty list.
        val taskExecutor = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        return taskExecutor.query(
            AssessmentsQuery()
        )?.assessments?.map { question ->
            parseChildrenAssessment(question.fragments.assessmentSubjectBaseInfoFragment, false)
        } ?: arrayListOf()
    }

    /**
     * 获取首页家长测评的状态
     *
     * query
     */
    suspend fun getAssessmentState(): ChildrenAssessmentStateEntity? {
        val taskExecutor = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        // Returns null when the response, the assessment or its fragment is missing.
        return taskExecutor.query(
            HomeChildrenAssessmentQuery()
        )?.homeChildrenAssessment?.fragments?.homeChildrenAssessmentBaseInfoFragment
            ?.let { parseAssessmentState(it) }
    }

    /**
     * 获取测评题目分析
     *
     * query
     */
    suspend fun getAssessmentsAnalysis(): List<ChildrenAssessmentEntity> {
        // Parsed in analysis mode, so each entity keeps the user's recorded option number and has
        // the matching option marked selected.
        val taskExecutor = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        return taskExecutor.query(
            AssessmentsAnalysisQuery()
        )?.assessmentsAnalysis?.map { question ->
            parseChildrenAssessment(question.fragments.assessmentSubjectBaseInfoFragment, true)
        } ?: arrayListOf()
    }

    /**
     * query
     */
    suspend fun getVipHomepage(pageInfo: PageInfo): List<FeedTemplateData> {
        val taskExecutor = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        // `with(Input)` lets fromNullable be called unqualified. The cursor argument comes from
        // pageInfo.endCursor; the other three are fixed at 8, 0 and "".
        return with(Input) {
            taskExecutor.query(
                VipHomepageQuery(
                    fromNullable(8),
                    fromNullable(pageInfo.endCursor),
                    fromNullable(0),
                    fromNullable(""),
                )
            )
        }?.let { homepage ->
            homepage.home?.pageInfo?.fragments?.pageInfoFragment?.let {
                // Runs only when the response has page info, and before the nodes are mapped.
                // Without page info, the caller's PageInfo is left unchanged.
                pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
            }
            // If home or nodes is null, the let block yields null and the method falls back to an
            // empty list.
            homepage.home?.nodes?.map { feedTemplate ->
                FeedTemplateMapper.toFeedTemplateData(feedTemplate.fragments.feedTemplateFragment)
            }
        } ?: arrayListOf()
    }

    /**
     * 检查家长测评是否完成
     *
     * query
     */
    suspend fun isFinishAssessment(): Boolean {
        val taskExecutor = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        val result = taskExecutor.query(
            ChildrenAssessmentStateQuery()
        )?.homeChildrenAssessment

        // Comparing with `== true` makes a missing response or a null flag count as not finished.
        return result?.isAssessment == true
    }

    /**
     * 提交测评
     *
     * mutation
     */
    suspend fun submitAssessment(
        childId: String,
        answerTime: Int,
        assessments: List<ChildrenAssessmentEntity>,
    ): String {
        // Returns the URL from the response as a string, or "" when any part of that path is null.
        val taskExecutor = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        return taskExecutor.mutate(
            SubmitAssessmentMutation(
                childId,
                answerTime,
                assessments
                    .map {
                        // Sends each entity's id and optionSelectedNo as they stand. Entities from
                        // getAssessment start with an empty optionSelectedNo until it is set.
                        AssessmentInput.builder()
                            .id(it.id)
                            .optionSelectedNo(it.optionSelectedNo)
                            .build()
                    },
            )
        )?.submitAssessment?.url?.toString().orEmpty()
    }
}

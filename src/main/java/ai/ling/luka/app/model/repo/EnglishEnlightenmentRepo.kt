/*
 * Loads a child's English follow-reading history, per-book sentence and word results, and per-book
 * assessment reports through a GraphQL executor, then turns the generated query fragments into UI
 * entities. Each public fetch method creates an executor with a response callback and then sends
 * its query. The callback maps whatever data arrived and posts it, along with any ApiException,
 * through ResponseEventPoster under one event type per method. The paged methods share state with
 * their caller through the PageInfo argument: the callback refreshes it in place, and the next
 * request reads its endCursor. The private mappers fall back to defaults or null when a fragment
 * or enum is missing.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.EnglishScoreDisplayEnum
import ai.ling.api.type.EnglishScoreLevelEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.Ability
import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentFootprints
import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentScore
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixAssessmentReport
import ai.ling.luka.app.model.entity.ui.Sentence
import ai.ling.luka.app.model.entity.ui.WeakContentColor
import ai.ling.luka.app.model.entity.ui.WeakContentScoreDisplay
import ai.ling.luka.app.model.entity.ui.Word
import ai.ling.luka.app.model.entity.ui.refreshWith

import app.convert.PageInfoMapper
import app.fragment.AbilityAnalysisFragment
import app.fragment.FollowReadingInfoFragment
import app.fragment.SentenceFragment
import app.fragment.WordFragment
import app.daltenix.EnglishFootprintsQuery
import app.daltenix.FollowReadingSentencesQuery
import app.daltenix.FollowReadingWordsQuery
import app.daltenix.DalteNixFollowReadReportQuery
import app.sharemodel.ShareLink

import com.apollographql.apollo.api.Input

import org.joda.time.DateTime

/**
 * Stateless singleton: every method works only on its arguments and the query response.
 */
object EnglishEnlightenmentRepo {
    /**
     * Returns the object itself, so instance and the object name refer to the same singleton.
     */
    val instance: EnglishEnlightenmentRepo
        get() = this


    /**
     * A missing analysis fragment yields a default Ability rather than null, so a report always
     * carries an ability value. Otherwise the six fields are copied across, with analysisText
     * stored as expertAdvice.
     */
    private fun mapAbility(abilityAnalysisFragment: AbilityAnalysisFragment?): Ability {
        return if (abilityAnalysisFragment == null) {
            Ability()
        } else {
            Ability().apply {
                percentageIntegrity = abilityAnalysisFragment.percentageIntegrity()
                percentageFluency = abilityAnalysisFragment.percentageFluency()
                percentageAccuracy = abilityAnalysisFragment.percentageAccuracy()
                sentencesScore = abilityAnalysisFragment.sentencesScore()
                wordsScore = abilityAnalysisFragment.wordsScore()
                expertAdvice = abilityAnalysisFragment.analysisText()
            }
        }
    }

    /**
     * GOOD and BAD map one to one; a null level or any other enum value, including ones added
     * later, falls back to NORMAL.
     */
    private fun mapLevelToColor(level: EnglishScoreLevelEnum?): WeakContentColor {
        return level?.let {
            when (it) {
                EnglishScoreLevelEnum.GOOD -> WeakContentColor.GOOD
                EnglishScoreLevelEnum.BAD -> WeakContentColor.BAD
                else -> WeakContentColor.NORMAL
            }
        } ?: WeakContentColor.NORMAL
    }

    /**
     * Unlike mapAbility, this returns null when the fragment is absent, so a book with no current
     * follow-reading info gets a null score. The latest reading time is stored twice: once as a
     * Joda DateTime built from the raw value, and once unchanged as analysisDateTimeString.
     */
    private fun mapScore(followReadingInfoFragment: FollowReadingInfoFragment?): EnglishEnlightenmentScore? {
        return if (followReadingInfoFragment == null) {
            null
        } else {
            EnglishEnlightenmentScore().apply {
                score = followReadingInfoFragment.score()
                finishPercentage = followReadingInfoFragment.percentageComplete()
                latestFollowReadDate = DateTime(followReadingInfoFragment.latestFollowReadingTime())
                analysisDateTimeString = followReadingInfoFragment.latestFollowReadingTime()
            }
        }
    }

    /**
     * Each nested word goes through mapWord, and a null word list becomes an empty list, so
     * callers can iterate over word without a null check.
     */
    private fun mapSentence(sentenceFragment: SentenceFragment): Sentence {
        return Sentence(
            sentence = sentenceFragment.sentence(),
            score = sentenceFragment.score(),
            word = sentenceFragment.words()?.map { mapWord(it.fragments().wordFragment()) } ?: emptyList(),
            display = mapDisplay(sentenceFragment.display()),
            sentenceUrl = sentenceFragment.playUrl().toString()
        )
    }

    /**
     * The word's display enum sets scoreDisplay and its level sets colorDisplay, so two separate
     * enums drive these two fields.
     */
    private fun mapWord(wordFragment: WordFragment): Word {
        return Word(
            content = wordFragment.word(),
            score = wordFragment.score(),
            scoreDisplay = mapDisplay(wordFragment.display()),
            colorDisplay = mapLevelToColor(wordFragment.level())
        )
    }

    /**
     * PERFECT and GOOD map directly. A null display, or for example EnglishScoreDisplayEnum's
     * other values, becomes NORMAL.
     */
    private fun mapDisplay(display: EnglishScoreDisplayEnum?): WeakContentScoreDisplay {
        return display?.let {
            when (it) {
                EnglishScoreDisplayEnum.PERFECT -> WeakContentScoreDisplay.PERFECT
                EnglishScoreDisplayEnum.GOOD -> WeakContentScoreDisplay.GOOD
                else -> WeakContentScoreDisplay.NORMAL
            }
        } ?: WeakContentScoreDisplay.NORMAL
    }

    /**
     * Fetches one page of reading history starting after pageInfo.endCursor, plus the assessment
     * profile, and posts both together as EnglishEnlightenmentFootprints.
     */
    fun fetchEnglishEnlightenmentFootprints(pageInfo: PageInfo) {
        // The callback also runs on failure with null data. In that case pageInfo stays unchanged,
        // books becomes an empty list, and the profile is built from a null fragment; the result
        // is still posted with the error.
        val executor = ApiTaskExecutorManager.createExecutor(responseBlk = { data: EnglishFootprintsQuery.Data?, e: ApiException?, _: String? ->
            data?.followReadingHistory()?.pageInfo()?.fragments()?.pageInfoFragment()?.let { pageInfoFragment ->
                pageInfo.refreshWith(PageInfoMapper.toPageInfo(pageInfoFragment))
            }
            val books = data?.followReadingHistory()?.nodes()?.map { history ->
                DalteNix(bookId = history.id()).apply {
                    // A missing encoded id or cover URL is stored as an empty string, not null.
                    encodedBookId = history.encodedBookId() ?: ""
                    bookName = history.name()
                    coverUrl = history.coverUrl()?.toString() ?: ""

                    // The score stays null for a book without current follow-reading info, because
                    // mapScore returns null in that case.
                    val score = mapScore(history.currentFollowReadingInfo()?.fragments()?.followReadingInfoFragment())
                    englishEnlightenmentScore = score
                }
            } ?: listOf()

            val profile = ReadingReportRepo.toEnglishProfile(data?.assessmentReport()?.fragments()?.assessmentFragment())
            ResponseEventPoster.postResult(
                responseData = EnglishEnlightenmentFootprints(profile, books),
                eventType = EventType.GET_ENGLISH_ENLIGHTENMENT_FOOTPRINTS,
                error = e
            )
        })
        // If createExecutor returns null, no query is sent and no event is posted. The fixed
        // arguments 36, 0 and an empty string are sent together with the caller's endCursor.
        executor?.fetchData(
            EnglishFootprintsQuery(
                Input.fromNullable(36),
                Input.fromNullable(pageInfo.endCursor),
                Input.fromNullable(0),
                Input.fromNullable("")
            )
        )
    }

    /**
     * Follows the same paging pattern as the footprints fetch, limited to one book. When data or
     * nodes are missing, the posted sentences value is null rather than an empty list.
     */
    fun fetchFollowReadSentences(bookId: String, pageInfo: PageInfo) {
        val executor = ApiTaskExecutorManager.createExecutor(responseBlk = { data: FollowReadingSentencesQuery.Data?, e: ApiException?, _: String? ->
            data?.followReadingSentences()?.pageInfo()?.fragments()?.pageInfoFragment()?.let { pageInfoFragment ->
                pageInfo.refreshWith(PageInfoMapper.toPageInfo(pageInfoFragment))
            }
            val sentences = data?.followReadingSentences()?.nodes()?.map {
                // Each node's sentence fragment goes through mapSentence, which also maps its
                // nested words.
                mapSentence(it.fragments().sentenceFragment())
            }
            ResponseEventPoster.postResult(
                responseData = sentences,
                eventType = EventType.GET_FOLLOW_READ_SENTENCES,
                error = e
            )
        })
        // The argument order matches the footprints query, with bookId appended last.
        executor?.fetchData(
            FollowReadingSentencesQuery(
                Input.fromNullable(36),
                Input.fromNullable(pageInfo.endCursor),
                Input.fromNullable(0),
                Input.fromNullable(""),
                bookId
            )
        )
    }

    /**
     * Mirrors fetchFollowReadSentences for words. When data or nodes are missing, the posted list
     * is null.
     */
    fun fetchFollowReadWords(bookId: String, pageInfo: PageInfo) {
        val executor = ApiTaskExecutorManager.createExecutor(responseBlk = { data: FollowReadingWordsQuery.Data?, e: ApiException?, _: String? ->
            data?.followReadingWords()?.pageInfo()?.fragments()?.pageInfoFragment()?.let { pageInfoFragment ->
                pageInfo.refreshWith(PageInfoMapper.toPageInfo(pageInfoFragment))
            }
            val words = data?.followReadingWords()?.nodes()?.map {
                // Each node's word fragment goes through mapWord, which sets both the display and
                // the color for the word.
                mapWord(it.fragments().wordFragment())
            }
            ResponseEventPoster.postResult(
                responseData = words,
                eventType = EventType.GET_FOLLOW_READ_WORDS,
                error = e
            )
        })
        // A null executor means no request is sent and nothing is posted.
        executor?.fetchData(
            FollowReadingWordsQuery(
                Input.fromNullable(36),
                Input.fromNullable(pageInfo.endCursor),
                Input.fromNullable(0),
                Input.fromNullable(""),
                bookId
            )
        )
    }

    /**
     * Fetches one book's whole assessment report with no paging. The posted report is null when
     * data or dalteNix is missing.
     */
    fun fetchDalteNixFollowReadReport(bookId: String) {
        val executor = ApiTaskExecutorManager.createExecutor(responseBlk = { data: DalteNixFollowReadReportQuery.Data?, e: ApiException?, _: String? ->
            val report = data?.dalteNix()?.let { dalteNix ->
                DalteNixAssessmentReport().apply {
                    // currentAssessmentReport is read again for each field, and a null at any step
                    // gives that field its fallback.
                    profile = ReadingReportRepo.toEnglishProfile(dalteNix.currentAssessmentReport()?.assessment()?.fragments()?.assessmentFragment())
                    ability = mapAbility(dalteNix.currentAssessmentReport()?.abilityAnalysis()?.fragments()?.abilityAnalysisFragment())

                    val sentences = dalteNix.currentAssessmentReport()?.sentences()?.map {
                        mapSentence(it.fragments().sentenceFragment())
                    } ?: listOf()
                    val words = dalteNix.currentAssessmentReport()?.words()?.map {
                        mapWord(it.fragments().wordFragment())
                    } ?: listOf()
                    // weakContents always holds two lists: index 0 holds the sentences and index 1
                    // holds the words, and either list may be empty.
                    weakContents = listOf(sentences, words)

                    // Only an image-text share fills shareContent; any other share type, or no
                    // share at all, leaves it unset.
                    dalteNix.currentAssessmentReport()?.share()?.let {
                        when (it) {
                            is DalteNixFollowReadReportQuery.AsImageTextShare -> {
                                shareContent = ShareLink(it.url().toString()).apply {
                                    title = it.title() ?: ""
                                    // The cover URL is stored in hint, while a null title or
                                    // description becomes an empty string.
                                    hint = it.cover().toString()
                                    subtitle = it.describe() ?: ""
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            }
            ResponseEventPoster.postResult(
                responseData = report,
                eventType = EventType.GET_PICTURE_BOOK_FOLLOW_READ_REPORT,
                error = e
            )
        })
        // The query takes only the book id; the result arrives asynchronously through the callback
        // defined above.
        executor?.fetchData(
            DalteNixFollowReadReportQuery(bookId)
        )
    }
}

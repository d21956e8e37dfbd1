/*
 * Converts the reading clock-in fragment types from app.fragment into the UI entities in
 * model.entity.ui. Each public to* function hands off to a private builder that creates a fresh
 * entity and fills it with apply. Null input is handled per type: activities and scores become
 * null, records become an empty entity, and clock-ins and rules get fallback values. Status enums
 * all pass through statusOf, which turns null or unlisted values into NO_READING.
 */
@file:JvmName("ReadingClockInMapper")

package ai.ling.luka.app.model.repo

import ai.ling.api.type.ReadingClockInStatusEnum
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInActivityEntity
import ai.ling.luka.app.model.entity.ui.ReadingClockInRanking
import ai.ling.luka.app.model.entity.ui.ReadingClockInRecord
import ai.ling.luka.app.model.entity.ui.ReadingClockInRule
import ai.ling.luka.app.model.entity.ui.ReadingClockInScore
import ai.ling.luka.app.model.entity.ui.ReadingClockInStatus
import app.fragment.ClockInRankFragment
import app.fragment.ReadingActivityFragment
import app.fragment.ReadingClockInFragment
import app.fragment.ReadingClockInRecordFragment
import app.fragment.ReadingRuleFragment
import app.fragment.ReadingScoreFragment
import org.joda.time.DateTime

/**
 * The parameter is non-null, so unlike the other mappers this one has no null fallback.
 */
fun toRanking(rankFragment: ClockInRankFragment): ReadingClockInRanking =
    rankingOf(rankFragment)

fun toRecord(recordFragment: ReadingClockInRecordFragment?): ReadingClockInRecord =
    recordOf(recordFragment)

fun toActivity(readingActivityFragment: ReadingActivityFragment?): ReadingClockInActivityEntity? =
    activityOf(readingActivityFragment)

fun toClockIn(fragment: ReadingClockInFragment?): ReadingClockIn =
    clockInOf(fragment)

fun toRule(readingRuleFragment: ReadingRuleFragment?): ReadingClockInRule =
    ruleOf(readingRuleFragment)

fun toStatus(readingClockInStatus: ReadingClockInStatusEnum?): ReadingClockInStatus =
    statusOf(readingClockInStatus)

private fun rankingOf(rankFragment: ClockInRankFragment): ReadingClockInRanking =
    ReadingClockInRanking().apply {
        ranking = rankFragment.getRanking()
        readTimes = rankFragment.getReadTimes()
        readDurationInSec = rankFragment.getReadDurationInSec()
        booksCount = rankFragment.getBooksCount()
    }

/**
 * A null record gives a default ReadingClockInRecord with no fields set here. Otherwise the date
 * string is parsed with Joda's DateTime.parse, and the status goes through statusOf.
 */
private fun recordOf(recordFragment: ReadingClockInRecordFragment?) = if (recordFragment == null)
    ReadingClockInRecord()
else ReadingClockInRecord().apply {
    id = recordFragment.getId()
    date = DateTime.parse(recordFragment.getDate())
    currentDays = recordFragment.getCurrentDays()
    status = statusOf(recordFragment.getStatus())
}

private fun activityOf(readingActivityFragment: ReadingActivityFragment?): ReadingClockInActivityEntity? =
    if (readingActivityFragment == null)
        null
    else ReadingClockInActivityEntity().apply {
        activityId = readingActivityFragment.getId()
        shouldShow = readingActivityFragment.isShow()
        // imageUrl is kept as a string, while linkUrl is converted to a java.net.URL.
        imageUrl = readingActivityFragment.getImageUrl().toString()
        linkUrl = readingActivityFragment.getLinkUrl().toURL()
        activityName = readingActivityFragment.getName()
    }

/**
 * Every field is assigned even when the fragment is null. In that case id becomes the string
 * "null" from toString on a null receiver, the counters become 0 and totalDays becomes 7.
 */
private fun clockInOf(fragment: ReadingClockInFragment?) = ReadingClockIn().apply {
    id = fragment?.getId().toString()
    startDate = DateTime(fragment?.getStartDate())
    endDate = DateTime(fragment?.getEndDate())
    usedPatchCount = fragment?.getUsedPatchCount() ?: 0
    totalPatchCount = fragment?.getTotalPatchCount() ?: 0
    daysLeftToStart = fragment?.getRemainingDays() ?: 0
    currentDays = fragment?.getCurrentDays() ?: 0
    totalDays = fragment?.getTotalDays() ?: 7
    status = statusOf(fragment?.getStatus())
}

/**
 * Missing text fields become empty strings, days falls back to 7 (the same as clockInOf's
 * totalDays), and booksCount falls back to 0.
 */
private fun ruleOf(readingRuleFragment: ReadingRuleFragment?) = ReadingClockInRule().apply {
    id = readingRuleFragment?.getId() ?: ""
    ruleName = readingRuleFragment?.getName() ?: ""
    days = readingRuleFragment?.getDays() ?: 7
    booksCount = readingRuleFragment?.getBooksCount() ?: 0
    ruleDesc = readingRuleFragment?.getRuleDesc() ?: ""
}

/**
 * The listed constants map one-to-one by name. The else branch catches null and any constant not
 * listed, so the result is never null; for example, a null status gives NO_READING.
 */
private fun statusOf(readingClockInStatus: ReadingClockInStatusEnum?): ReadingClockInStatus =
    when (readingClockInStatus) {
        ReadingClockInStatusEnum.NO_READING -> {
            ReadingClockInStatus.NO_READING
        }
        ReadingClockInStatusEnum.START_SOON -> {
            ReadingClockInStatus.START_SOON
        }
        ReadingClockInStatusEnum.IN_PROGRESS -> {
            ReadingClockInStatus.IN_PROGRESS
        }
        ReadingClockInStatusEnum.FAILED -> {
            ReadingClockInStatus.FAILED
        }
        ReadingClockInStatusEnum.COMPLETED -> {
            ReadingClockInStatus.COMPLETED
        }
        else -> {
            ReadingClockInStatus.NO_READING
        }
    }

/**
 * Null input returns null rather than an empty score. The fragment's getReadDuration value is
 * stored in readDurationInSec.
 */
fun toScore(fragment: ReadingScoreFragment?): ReadingClockInScore? {
    if (fragment == null) {
        return null
    }
    return ReadingClockInScore().apply {
        concentration = fragment.getConcentration()
        completion = fragment.getCompletion()
        readTimes = fragment.getReadTimes()
        overPercentage = fragment.getOverPercentage()
        readDurationInSec = fragment.getReadDuration()
        booksCount = fragment.getBooksCount()
    }
}

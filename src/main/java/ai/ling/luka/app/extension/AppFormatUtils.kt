/*
 * Formatting helpers for the UI: they shrink a bitmap to a JPEG byte budget, turn dates into day
 * labels and ages, clamp progress to a percentage, color braced text, build pinyin initials, and
 * pick battery, Wi‑Fi and volume icons. The date helpers measure against
 * ApolloClientManager.initTime instead of the device clock. The functions keep no state, and the
 * AppFormatUtils object at the end forwards five of them.
 */
package ai.ling.luka.app.extension

import ai.ling.luka.app.R
import ai.ling.luka.app.api.graphql.ApolloClientManager
import android.content.Context
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import app.ui.theme.ThemeColors
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.PeriodType

/**
 * Lowers JPEG quality in steps of 10 until the bytes fit in maxKb * 1024 (204800 for maxKb = 200)
 * or the counter reaches 10. The first loop pass re-encodes at 100 and the lowest quality tried is
 * 20, so the result can still exceed the limit.
 */
fun compressToMaxKb(bitmap: Bitmap, maxKb: Int): ByteArray {
    val outputStream = ByteArrayOutputStream()
    // 先压缩一次
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    var maxProgress = 100

    // 超过 maxKb 时逐步降低质量重新压缩
    while (outputStream.toByteArray().size > maxKb * 1024 && maxProgress != 10) {
        // Reset is needed because compress appends, so without it each pass would stack a new JPEG
        // after the old one.
        outputStream.reset()
        bitmap.compress(Bitmap.CompressFormat.JPEG, maxProgress, outputStream)
        maxProgress -= 10
    }
    return outputStream.toByteArray()
}

/**
 * Only dayOfYear numbers are compared, so the year is ignored. Yesterday is tested first, and any
 * other date gets the month-day format filled with just the day of month.
 */
fun formatClockInDay(context: Context, clockInDate: DateTime): String {
    val today = ApolloClientManager.initTime
    val yesterday = today.minusDays(1)
    val tomorrow = today.plusDays(1)

    val todayDay = today.dayOfYear
    val yesterdayDay = yesterday.dayOfYear
    val tomorrowDay = tomorrow.dayOfYear
    val clockInDateDay = clockInDate.dayOfYear
    return if (yesterdayDay == clockInDateDay) {
        context.getContextString(R.string.current_date_yesterday)
    } else if (todayDay == clockInDateDay) {
        context.getContextString(R.string.current_date_today)
    } else if (tomorrowDay == clockInDateDay) {
        context.getContextString(R.string.current_date_tomorrow)
    } else {
        String.format(context.getContextString(R.string.current_date_month_day_format), clockInDate.dayOfMonth)
    }
}

/**
 * The division is reached only when 0 < current < max, so it never divides by zero and truncates,
 * e.g. 3 of 8 gives 300 / 8 = 37.
 */
fun percentOf(current: Int, max: Int): Int {
    if (current >= max) return 100
    if (current <= 0) return 0
    return ((current * 100) / max)
}

/**
 * Picks the coarsest pair of the age up to initTime. For example, 2 years 3 months uses year-month
 * (days dropped), 2 years 0 months uses year-only, 5 months 4 days uses month-day, 5 months 0 days
 * uses month-only, and under a month uses day-only.
 */
fun formatAge(context: Context, dateString: String): String {
    return try {
        val today = ApolloClientManager.initTime
        val bir = DateTime(dateString)
        // isBeforeNow checks the device clock while the interval ends at initTime. A future birth
        // date shows "1 day". So does one after initTime, because Joda's Interval rejects an end
        // before its start and the catch takes over.
        if (bir.isBeforeNow) {
            val interval = Interval(bir, today)
            val period = interval.toPeriod(PeriodType.yearMonthDay())
            val ageYear = period.years
            val ageMonth = period.months
            val ageDay = period.days
            when {
                ageYear > 0 && ageMonth > 0 -> {
                    String.format(context.getContextString(R.string.age_format_year_month_en), ageYear, ageMonth)
                }
                ageYear > 0 && ageMonth == 0 -> {
                    String.format(context.getContextString(R.string.age_format_year_only_en), ageYear)
                }
                ageMonth > 0 && ageDay > 0 -> {
                    String.format(context.getContextString(R.string.age_format_month_day_en), ageMonth, ageDay)
                }
                ageMonth > 0 && ageDay == 0 -> {
                    String.format(context.getContextString(R.string.age_format_month_only_en), ageMonth)
                }
                else -> {
                    String.format(context.getContextString(R.string.age_format_day_only_en), ageDay)
                }
            }
        } else {
            String.format(context.getContextString(R.string.age_format_day_only_en), 1)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        String.format(context.getContextString(R.string.age_format_day_only_en), 1)
    }
}

/**
 * On any parse failure this returns initTime rather than throwing.
 */
fun parseDateTime(dateTime: String): DateTime {
    var date = ApolloClientManager.initTime
    try {
        date = DateTime(dateTime)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return date
}

/**
 * 高亮匹配到的文本，并去掉花括号
 */
fun highlightBracedText(textView: TextView) {
    val text = textView.text.toString()
    val bracedPattern = Pattern.compile("").matcher(text)

    // Removing the braces shifts positions, so each matched word is searched for again in reText.
    val reText = text.replace("{", "").replace("}", "")
    val spannableString = SpannableString(reText)

    // 查找并处理所有匹配的文本
    var lastMatchEndIndex = 0 // 初始化上一次匹配结束的索引
    while (bracedPattern.find()) {
        val tempword = bracedPattern.group()
        var word = tempword.replace("{", "").replace("}", "")
        val colorSpan = ForegroundColorSpan(ThemeColors.instance.toColorInt("#333333"))
        // Searching from the previous span's end keeps a repeated word from coloring the same
        // occurrence twice. If the word is missing, the span starts at 0.
        val pos = reText.indexOf(word, lastMatchEndIndex)
        val startIndex = if (pos >= 0) pos else 0
        val endIndex = startIndex + word.length
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        lastMatchEndIndex = endIndex
        // The text is set only inside the loop, so a TextView without matches keeps its original
        // text.
        textView.text = spannableString
    }
}

/**
 * 将字符串中的汉字转换为拼音首字母，并用 separator 分隔
 */
@Throws(BadHanyuPinyinOutputFormatCombination::class)
fun toPinyinWithSeparator(str: String?, separator: String): String {
    return if (str != null) {
        // This pass trims characters <= ' ' from both ends only to return "" for blank input. The
        // conversion below still walks the untrimmed string.
        var headIndex = 0
        var tailIndex = str.length - 1
        var findEdge = false
        while (headIndex <= tailIndex) {
            val condition = str[if (!findEdge) headIndex else tailIndex] <= ' '
            if (!findEdge) {
                if (!condition) {
                    findEdge = true
                } else {
                    headIndex++
                }
            } else {
                if (!condition) {
                    break
                }
                tailIndex--
            }
        }
        if (str.subSequence(headIndex, tailIndex + 1).toString().isEmpty()) return ""
        val outputFormat = HanyuPinyinOutputFormat()
        outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE)
        var resultChars = ""
        val count = str.length
        for (i in 0 until count) {
            val current = str[i]
            if (current <= '\u0080') {
                resultChars += str[i]
            } else {
                val array = PinyinHelper.toHanyuPinyinStringArray(current, outputFormat)
                if (array.isNullOrEmpty()) {
                    // NOTE: 拼音查不到时（非汉字时 pinyin4j 给出空数组），进而输出原来的字符
                    resultChars += str[i]
                } else {
                    var pinyin = array[0]
                    if (pinyin.length >= 1) {
                        pinyin = pinyin.substring(0, 1)
                    }
                    resultChars += pinyin
                    resultChars += (if (i == str.length - 1) "" else separator)
                }
            }
        }
        // A second trim drops whitespace copied from the ends, e.g. " 中 " gives " z- " and then
        // "z-".
        var resultHeadIndex = 0
        var resultTailIndex = resultChars.length - 1
        var resultFindEdge = false
        while (resultHeadIndex <= resultTailIndex) {
            val condition = resultChars[if (!resultFindEdge) resultHeadIndex else resultTailIndex] <= ' '
            if (!resultFindEdge) {
                if (!condition) {
                    resultFindEdge = true
                } else {
                    resultHeadIndex++
                }
            } else {
                if (!condition) {
                    break
                }
                resultTailIndex--
            }
        }
        resultChars.subSequence(resultHeadIndex, resultTailIndex + 1).toString()
    } else {
        ""
    }
}

/**
 * Negative values and values above 60 fall through to the full-battery icon.
 */
fun batteryIconRes(batteryLevel: Int): Int {
    return when (batteryLevel) {
        in 0..30 -> {
            R.drawable.icon_battery_low
        }
        in 31..60 -> {
            R.drawable.icon_battery_mid
        }
        else -> {
            R.drawable.icon_battery
        }
    }
}

fun wifiSignalIconRes(rssi: Int): Int {
    return if (rssi <= -100) R.drawable.icon_wifi_sin03 else R.drawable.icon_wifi
}

/**
 * Only exactly 0 is mute, and negative values fall through to the full-volume icon.
 */
fun volumeIconRes(volume: Int): Int {
    return when (volume) {
        0 -> {
            R.drawable.icon_volume_mute
        }
        in 1..30 -> {
            R.drawable.icon_volume_low
        }
        in 31..60 -> {
            R.drawable.icon_volume_mid
        }
        else -> {
            R.drawable.icon_volume
        }
    }
}

/**
 * Callers reach these functions as AppFormatUtils.x.
 */
object AppFormatUtils {
    /**
     * Full qualification is required because each member has the same name and parameters as its
     * top-level function. An unqualified call would resolve to the member itself and recurse.
     */
    fun compressToMaxKb(bitmap: Bitmap, maxKb: Int) = ai.ling.luka.app.extension.compressToMaxKb(bitmap, maxKb)

    fun formatClockInDay(context: Context, clockInDate: DateTime) = ai.ling.luka.app.extension.formatClockInDay(context, clockInDate)

    fun percentOf(current: Int, max: Int) = ai.ling.luka.app.extension.percentOf(current, max)

    fun toPinyinWithSeparator(str: String?, separator: String) = ai.ling.luka.app.extension.toPinyinWithSeparator(str, separator)

    fun volumeIconRes(volume: Int) = ai.ling.luka.app.extension.volumeIconRes(volume)
}

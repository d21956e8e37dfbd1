/*
 * Reports how sharing the check-in report turned out. Each of the three callbacks sends the
 * layout's current day count, the channel's platform type and a SUCCESS, FAILURE or CANCEL result
 * to ClockInReporter.reportShare.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.analysis.enum_.ShareResult
import ai.ling.luka.app.share.Share
import ai.ling.luka.app.utils.ClockInReporter

/**
 * 打卡报告分享的结果，连同分享当天的打卡天数和分享平台一起上报
 */
class ReadPunchShareCallback(private val layout: ReadPunchCardReportLayout,
                             private val channel: Share.SocialSharedChannel) : Share.ShareCallback {
    /**
     * currentDays is read when the callback fires, not when the callback object is created.
     */
    override fun onSuccess() = ClockInReporter.reportShare(layout.currentDays, channel.platformType, ShareResult.SUCCESS)

    /**
     * Only FAILURE is reported; the error itself is not passed on.
     */
    override fun onError(error: Throwable) = ClockInReporter.reportShare(layout.currentDays, channel.platformType, ShareResult.FAILURE)

    override fun onCancel() = ClockInReporter.reportShare(layout.currentDays, channel.platformType, ShareResult.CANCEL)
}

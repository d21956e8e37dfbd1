/*
 * Reports how sharing a reading report ended. Each of the three share callbacks sends the same
 * ReadingReportSharedResult analytics event, and they differ only in the SUCCESS, FAILURE or
 * CANCEL result value. Each event carries the share text and a platform value that the layout
 * derives from the social channel.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.ShareResult
import ai.ling.luka.app.share.Share
import ai.ling.luka.app.widget.dialog.BottomShareDialog
import analytics.AnalysisManager

class ReadingReportDetailShareCallback(private val shareChannel: BottomShareDialog.ShareChannel,
                                       private val layout: ReadingReportDetailLayout): Share.ShareCallback {
    override fun onSuccess() {
        // A channel that is not a SocialSharedChannel sends no event. The same early return guards
        // every callback.
        val ch = (shareChannel.channel as? Share.SocialSharedChannel) ?: return
        AnalysisManager.trackEvent(AnalysisEventPool2.ReadingReportSharedResult,
            AnalysisManager.getShareActionIdKey() to shareChannel.shareText,
            AnalysisManager.continueVoiceKey() to layout.toPlatformType(ch),
            AnalysisManager.getResultOfShareAltKey() to ShareResult.SUCCESS)
    }

    /**
     * The throwable itself is not recorded; only the FAILURE result is sent.
     */
    override fun onError(error: Throwable) {
        val ch = (shareChannel.channel as? Share.SocialSharedChannel) ?: return
        AnalysisManager.trackEvent(AnalysisEventPool2.ReadingReportSharedResult,
            AnalysisManager.getShareActionIdKey() to shareChannel.shareText,
            AnalysisManager.continueVoiceKey() to layout.toPlatformType(ch),
            AnalysisManager.getResultOfShareAltKey() to ShareResult.FAILURE)
    }

    override fun onCancel() {
        val ch = (shareChannel.channel as? Share.SocialSharedChannel) ?: return
        AnalysisManager.trackEvent(AnalysisEventPool2.ReadingReportSharedResult,
            AnalysisManager.getShareActionIdKey() to shareChannel.shareText,
            AnalysisManager.continueVoiceKey() to layout.toPlatformType(ch),
            AnalysisManager.getResultOfShareAltKey() to ShareResult.CANCEL)
    }

}

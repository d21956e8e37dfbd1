/*
 * Receives the result of pushing a story to a device and reports it with a toast and a StoryPush
 * analytics event. onSuccess only means a reply arrived: its JSON value is parsed as a Receipt,
 * and an error flag inside it is handled as a failure. Story data and the context for strings are
 * read from the PushClickListener that created the callback.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.manager.ImManager
import ai.ling.luka.app.view.ToastUtils
import ai.ling.nim.NimMessenger
import ai.ling.luka.app.utils.JsonUtils
import ai.ling.tt.Receipt
import ai.ling.tt.TTMessage

internal class PushCallback(private val click: PushClickListener) : NimMessenger.Callback{

    override fun onSuccess(receipt: TTMessage) {
        var msg: String?
        val r = JsonUtils.fromJson<Receipt>(receipt.value, Receipt::class.java)
        // An error receipt shows the bind manager's error message but logs the receipt's own msg;
        // otherwise the success string is both shown and logged.
        if (r.isErrorOccurred()) {
            ToastUtils.show(ImManager.BindMessageManager.errorMessage(false))
            msg = r.msg
        } else {
            ToastUtils.show(click.button.context.string(R.string.story_album_toast_pushed_succeed))
            msg = click.button.context.string(R.string.story_album_toast_pushed_succeed)
        }
        // Each outcome logs the same story fields as the listen event plus a message; story!!
        // requires the item to still hold a story when the reply arrives.
        AnalysisTracker.track(AnalysisEventPool.StoryPush, *arrayOf(
            AnalysisTracker.storyIdKey() to click.storyItemView.story!!.id,
            AnalysisTracker.categoryIdKey() to (click.storyItemView.story!!.categoryId ?: ""),
            AnalysisTracker.titleKey() to "${click.storyItemView.albumName}-${click.storyItemView.story!!.title}",
            AnalysisTracker.messageKey() to msg))
    }

    /**
     * code and reason are not used here; the generic failure string is both shown and logged.
     */
    override fun onFailure(msg: TTMessage, code: Int, reason: String?) {
        ToastUtils.show(click.button.context.string(R.string.story_album_toast_pushed_failed))
        AnalysisTracker.track(AnalysisEventPool.StoryPush, *arrayOf(
            AnalysisTracker.storyIdKey() to click.storyItemView.story!!.id,
            AnalysisTracker.categoryIdKey() to (click.storyItemView.story!!.categoryId ?: ""),
            AnalysisTracker.titleKey() to "${click.storyItemView.albumName}-${click.storyItemView.story!!.title}",
            AnalysisTracker.messageKey() to click.button.context.string(R.string.story_album_toast_pushed_failed)))
    }

}

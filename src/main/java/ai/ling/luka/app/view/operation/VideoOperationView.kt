/*
 * Shows a video operation item in an OperationVideoPlayer. bindData runs the base binding, then
 * for a VideoOperationItem with a download URL it sizes the player to the item's aspect ratio,
 * sets up the URL and title, and loads any cover into the thumbnail with Glide. The width is
 * worked out the same way as in TagGroupOperationView.
 */
package ai.ling.luka.app.view.operation

import ai.ling.luka.app.repo.entity.operation.base.BaseOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import ai.ling.luka.app.repo.entity.operation.media.VideoOperationItem

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide

import org.jetbrains.anko.dip
import org.jetbrains.anko.displayMetrics

open class VideoOperationView(ctx: Context) : BaseOperationView(ctx) {
    private lateinit var videoPlayer: OperationVideoPlayer
    override fun createContentView(): View? {
        videoPlayer = OperationVideoPlayer(ctx)
        return videoPlayer
    }

    override fun bindData(data: BaseOperationItem) {
        super.bindData(data)

        val videoItem: VideoOperationItem = data as? VideoOperationItem ?: return

        // Without a download URL the player is never set up, so it keeps its earlier state.
        if (videoItem.download_url.isNullOrBlank()) return

        // If either item dimension is zero the layout params are left unchanged, which also keeps
        // the division from dividing by zero.
        if (videoItem.item_width != 0 && videoItem.item_height != 0) {
            val width = calculateItemWidth(data)
            // Multiplying before dividing keeps precision. For example, an item of 1920×1080 at
            // width 984 gives 1080 × 984 / 1920 = 553 in integer math.
            val h = videoItem.item_height * width / videoItem.item_width
            videoPlayer?.layoutParams = RelativeLayout.LayoutParams(width, h)
        }

        // Screen value 1 is passed to setUp, together with the title as the extra object.
        videoPlayer?.setUp(videoItem.download_url, 1, videoItem.title)
        if (!videoItem.cover_url.isNullOrBlank()) {
            // CENTER_CROP fills the thumbnail at the player's size, cropping any part of the cover
            // that does not fit.
            videoPlayer.thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(context)
                    .load(videoItem.cover_url)
                    .into(videoPlayer.thumbImageView)
        }
    }

    /**
     * When the view is unmeasured, the width falls back to the screen width minus dip margins.
     * Both defaults replace the margins if either one is zero or less.
     */
    private fun calculateItemWidth(item: BaseOperationItem): Int {
        var parentWidth = measuredWidth

        var leftMargin = item.item_left_margin
        var rightMargin = item.item_right_margin
        if (leftMargin <= 0.0f || rightMargin <= 0.0f) {
            leftMargin = DefaultOpConstant.item_left_margin
            rightMargin = DefaultOpConstant.item_right_margin
        }

        if (parentWidth <= 0) {
            parentWidth = ctx.displayMetrics.widthPixels - context.dip(leftMargin + rightMargin)
        }

        return parentWidth
    }
}

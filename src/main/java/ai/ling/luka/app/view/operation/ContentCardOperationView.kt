/*
 * Renders one operation card in a RecyclerView: an image beside HTML-formatted title, author and
 * content text. createContentView inflates the layout and stores its child views in nullable
 * fields, and bindData later reads those fields, so it must run after inflation or its null-safe
 * calls just skip the views. bindData sizes the card through setLayouts and calculateWidth, loads
 * the image, and fills the text views through setHtmlText. setHtmlText swaps each link span for
 * one that routes taps to handleUrl, which sends http(s) links to the browser and every other
 * scheme to LukaUriDispatcher.
 */
package ai.ling.luka.app.view.operation

import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.R
import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.entity.operation.base.BaseOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
import ai.ling.luka.app.repo.entity.operation.media.ContentCardOperationItem
import ai.ling.luka.app.view.SolidHeightTextView
import ai.ling.luka.app.view.UnscrollTextView
import ai.ling.lib.skel.extension.Logger2 as Logger

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import java.net.URI

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.displayMetrics
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.wrapContent

/**
 * 运营位卡片
 */
class ContentCardOperationView(ctx: Context): BaseOperationView(ctx) {

    /**
     * Reuses the original span's start, end and flags so the tappable range is unchanged; the new
     * span is set before the old one is removed.
     */
    protected fun SpannableStringBuilder.replaceUrlSpan(span: URLSpan) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)

        val newSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                handleUrl(span.url)
            }
        }

        setSpan(newSpan, start, end, flags)
        removeSpan(span)
    }

    /**
     * Null or blank urls do nothing. A scheme containing "http" covers both http and https. A
     * string URI.create rejects, or one whose scheme check fails, ends in the catch block and is
     * only logged.
     */
    private fun handleUrl(url: String?) {
        if (url.isNullOrBlank()) return

        try {
            val uri = URI.create(url)
            if (uri.scheme.contains("http")) {
                LukaUriDispatcher.openInBrowser(context, url!!)
            } else {
                LukaUriDispatcher.dispatch(context, url!!)
            }
        } catch (e: Exception) {
            Logger.error("Url错误：$url")
            e.printStackTrace()
        }
    }

    /**
     * 将 html 文本中的 URLSpan 替换为交给 LukaUriDispatcher 处理的可点击 span
     */
    protected fun TextView?.setHtmlText(html: String) {
        // Declared on a nullable receiver so bindData can pass its nullable view fields directly;
        // a null view is skipped.
        if (this == null) return
        val sequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        // Scans the whole parsed text, so every link in the HTML becomes a dispatcher-handled
        // span.
        strBuilder.getSpans(0, sequence.length, URLSpan::class.java).forEach {
            strBuilder.replaceUrlSpan(it)
        }
        text = strBuilder
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        movementMethod = LinkMovementMethod.getInstance()
    }

    var rlRoot: RelativeLayout? = null
    var ivPic: ImageView? = null
    var tvTitle: UnscrollTextView? = null
    var tvAuthor: TextView? = null
    var tvAuthor2: SolidHeightTextView? = null
    var tvContent: SolidHeightTextView? = null

    /**
     * Inflated with no parent, so the root's XML layout_* attributes are ignored; setLayouts
     * assigns the real layout params during binding.
     */
    override fun createContentView(): View? {
        return LayoutInflater.from(ctx).inflate(R.layout.operation_content_card_view, null, false).apply {
            rlRoot = findViewById(R.id.root_view)
            ivPic = findViewById(R.id.iv_pic)
            tvTitle = findViewById(R.id.tv_title)
            tvAuthor = findViewById(R.id.tv_author)
            tvContent = findViewById(R.id.tv_content)
            tvAuthor2 = findViewById(R.id.tv_author2)
        }
    }

    /**
     * Items that are not ContentCardOperationItem, or that have a blank image_url, leave the view
     * as it was.
     */
    override fun bindData(data: BaseOperationItem) {
        (data as? ContentCardOperationItem)?.run {
            if (image_url.isNullOrBlank()) return@run

            setLayouts(this)
            setScaleType(this.scale_type)

            ivPic?.loadImageUrl(image_url)
            tvTitle.setHtmlText(title)
            // With no content text only tvAuthor2 shows the author; otherwise tvAuthor shows it
            // next to tvContent.
            if (content_text.isNullOrBlank()) {
                tvAuthor2?.show()
                tvAuthor?.hide()
                tvContent?.hide()
                tvAuthor2.setHtmlText(author)
            } else {
                tvAuthor2?.hide()
                tvAuthor?.show()
                tvContent?.show()
                tvAuthor.setHtmlText(author)

                if (!author.isNullOrBlank()) {
                }
            }

            // Runs after either branch, so a blank author hides both author views.
            if (author.isNullOrBlank()) {
                tvAuthor2?.hide()
                tvAuthor?.hide()
            }

            if (title.isNullOrBlank()) {
                tvTitle?.hide()
            } else {
                tvTitle?.show()
            }

            // Content is set even when tvContent was hidden above.
            tvContent.setHtmlText(content_text)
            if (!data.target_uri.isNullOrBlank()) {
                onClick {
                    LukaUriDispatcher.dispatch(ctx, data.target_uri)
                }
            }

            if (!data.background_color.isNullOrBlank()) {
                backgroundColor = ColorConstants.ColorParser.parse(data.background_color)
            }

            tvAuthor2?.invalidate()
        }
    }

    private fun setScaleType(scale_type: Int) {
        // 1 gives CENTER_INSIDE; 0 and any other value give CENTER_CROP.
        ivPic?.scaleType = when(scale_type) {
            0 -> ImageView.ScaleType.CENTER_CROP
            1 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER_CROP
        }
    }

    private fun setLayouts(entity: ContentCardOperationItem) {
        val totalWidth = calculateWidth(entity)
        val cardWidth = totalWidth / 3
        // Example: totalWidth 990 px gives cardWidth 330, and a 600x400 image gives height
        // 330*400/600 = 220 px, using integer division.
        val height = cardWidth * entity.image_height / entity.image_width // 按比例计算高度

        ivPic?.layoutParams = RelativeLayout.LayoutParams(cardWidth, height).apply {
            topMargin = dip(6)
            bottomMargin = dip(6)
            addRule(RelativeLayout.CENTER_VERTICAL)
        }

        // The extra 12 dp covers the image's 6 dp top and bottom margins, so the card height
        // follows the image.
        layoutParams = RecyclerView.LayoutParams(
            matchParent,
            height + dip(12)
        ).apply {
            leftMargin = dip(entity.item_left_margin)
            rightMargin = dip(entity.item_right_margin)
            topMargin = dip(entity.item_top_margin)
            bottomMargin = dip(entity.item_bottom_margin)
        }

        tvContent?.maxLines = 20
        tvTitle?.maxLines = 2
        tvAuthor2?.maxLines = 4

        // Pins the inner root to the computed width, matching the width the image size was based
        // on.
        rlRoot?.layoutParams = RelativeLayout.LayoutParams(totalWidth, wrapContent)

        if (!entity.background_color.isNullOrBlank()) {
            backgroundColor = ColorConstants.ColorParser.parse(entity.background_color)
        }
    }

    /**
     * A view that has been measured uses measuredWidth as is. Before the first measure it is 0, so
     * the width falls back to screen width minus both margins. Example: a 1080 px screen at
     * density 3 with margins of 15 and 15 gives 1080 - 90 = 990.
     */
    private fun calculateWidth(item: BaseOperationItem): Int {
        var totalWidth = measuredWidth

        var leftMargin = item.item_left_margin
        var rightMargin = item.item_right_margin

        // If either margin is zero or negative, both are replaced by the defaults.
        if (leftMargin <= 0f || rightMargin <= 0f) {
            // 如果没有配置边距, 就恢复默认值
            leftMargin = DefaultOpConstant.item_left_margin
            rightMargin = DefaultOpConstant.item_right_margin
        }

        if (totalWidth <= 0) {
            totalWidth = ctx.displayMetrics.widthPixels
            totalWidth -= dip(leftMargin + rightMargin)
        }

        return totalWidth
    }

}

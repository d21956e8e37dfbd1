/*
 * Shows a text-only operation item in a single TextView. bindData applies the item's margins,
 * underline flag, HTML text, colour, size, line spacing, alignment and typeface. setHtmlText
 * parses the HTML and swaps each URLSpan for a ClickableSpan. Clicks on those spans go to openUrl,
 * which sends schemes containing "http" to the browser and other URIs to the app dispatcher.
 */
package ai.ling.luka.app.view.operation

import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.entity.operation.base.BaseArticleOperationItem
import ai.ling.luka.app.repo.entity.operation.base.BaseOperationItem
import ai.ling.lib.skel.extension.Logger2 as Logger

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import java.net.URI

import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * 只有文本的内容操作项
 */
open class BaseArticalOperationView(ctx: Context) : BaseOperationView(ctx) {

    /**
     * Created in createContentView and reused by every bindData call.
     */
    private lateinit var textView: TextView

    override fun createContentView(): View? {
        textView = TextView(ctx).apply {
            layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
        }
        return textView
    }


    //把Url Span替换为自己处理点击的Span
    protected fun replaceUrlSpan(strBuilder: SpannableStringBuilder, span: URLSpan) {
        // Range and flags are read before removal, so the new span covers exactly the same text
        // with the same flags.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)

        // The span holds the original URLSpan and reads its url only when clicked.
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                val url = span.url
                openUrl(url)
            }
        }

        strBuilder.setSpan(clickable, start, end, flags)
        // After removal only the custom span remains on the range, so taps go through openUrl
        // alone.
        strBuilder.removeSpan(span)
    }

    /**
     * Null or blank URLs are ignored.
     */
    private fun openUrl(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        try {
            // URI.create throws on malformed input. The catch logs the url and stack trace so the
            // click does nothing instead of crashing.
            val uri = URI.create(url)
            val scheme = uri.scheme
            // Any scheme containing "http", such as http or https, opens in the browser. Every
            // other scheme goes to dispatch.
            if (scheme.contains("http")) {
                //是Web，打开浏览器
                LukaUriDispatcher.openInBrowser(context, url)
            } else {
                LukaUriDispatcher.dispatch(context, url)
            }
        }catch (err: Exception) {
            Logger.error("Url错误：$url")
            err.printStackTrace()
        }
    }

    protected fun setHtmlText(text: TextView, html: String) {
        val sequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        // All URLSpans over the whole parsed text are gathered into an array first, and then each
        // one is replaced.
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            replaceUrlSpan(strBuilder, span)
        }
        text.text = strBuilder
        // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick.
        text.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun bindData(data: BaseOperationItem) {
        super.bindData(data)

        // Non-article items stop after the base binding and keep the previous text.
        val tvData = (data as? BaseArticleOperationItem) ?: return
        // Only top and bottom margins come from the item, converted from dp to px.
        RelativeLayout.LayoutParams(matchParent, wrapContent).let {
            it.topMargin = context.dip(tvData.text_top_margin)
            it.bottomMargin = context.dip(tvData.text_bottom_margin)
            textView.layoutParams = it
        }


        // Flags are overwritten, not combined. underline == 1 leaves only the underline flag, and
        // any other value clears all flags. Anti-aliasing is then added back.
        if (tvData.underline == 1) {
            textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        } else {
            textView.paint.flags = 0
        }
        textView.paint.flags = textView.paint.flags + Paint.ANTI_ALIAS_FLAG

        setHtmlText(textView, tvData.text)
        // text_color is converted by ColorParser.parse before being set.
        textView.textColor = ColorConstants.ColorParser.parse(tvData.text_color)
        textView.textSize = tvData.text_size.toFloat()
        // Extra spacing is 0, so only the item's multiplier changes line height.
        textView.setLineSpacing(0f, tvData.getLineSpacingMultiplier())

        //具体设置下Text的gravity
        when (tvData.gravity) {
            // 0 is start, 1 is centre and 2 is end, with start or end also centred vertically.
            // Unknown values fall back to start.
            0 -> {
                textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            1 -> {
                textView.gravity = Gravity.CENTER
            }
            2 -> {
                textView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            else -> {
                textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
        }
        //最后再美化下文字的样式，如斜体、加粗及字体

        when (tvData.text_style) {
            // text_style 0–3 maps to normal, bold, italic and bold-italic on the default typeface.
            // Any other value gives normal.
            0 -> {
                textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
            1 -> {
                textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            }
            2 -> {
                textView.setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
            }
            3 -> {
                textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
            }
            else -> {
                textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
        }

    }

}

/*
 * Shows a block of HTML text from an ArticleBlankOperationItem, with an optional top and bottom
 * separator line. createContentView builds a container holding the text and two line views, and
 * keeps references to them for bindData. On bind, the base class sets the shared margins, click
 * action and background, and then this class sizes the container, sets the separators, styles the
 * text and renders the HTML. Links in the HTML are rewritten as clickable spans that go through
 * handleUrl.
 */
package ai.ling.luka.app.view.operation

import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.entity.operation.article.ArticleBlankOperationItem
import ai.ling.luka.app.repo.entity.operation.base.BaseOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant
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

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * The lateinit fields are assigned in createContentView, which the base constructor calls, so they
 * are ready before any bindData.
 */
open class BlankArticalOperationView(ctx: Context):BaseOperationView(ctx) {
    private lateinit var textView: TextView
    private lateinit var rlContainer: RelativeLayout
    private lateinit var topLine:View
    private lateinit var bottomLine:View
    override fun createContentView(): View? {
        return RelativeLayout(ctx).apply {
            layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
            rlContainer = this
            val text = TextView(ctx)
            text.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
                topMargin = text.dip(DefaultOpConstant.blank_text_top_margin)
                bottomMargin = text.dip(DefaultOpConstant.blank_text_bottom_margin)
            }
            textView = text
            addView(text)
            // The separators are added after the text, so they draw above it. The top line keeps
            // RelativeLayout's default position at the top edge.
            topLine = View(ctx).also { addView(it) }
            bottomLine = View(ctx).also { addView(it) }
        }
    }

    /**
     * Swaps a URLSpan for a ClickableSpan over the same start, end and flags, so a tap calls
     * handleUrl instead of the default link handling.
     */
    protected fun makeSpanClickable(strBuilder: SpannableStringBuilder, span:URLSpan){
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object :ClickableSpan(){
            override fun onClick(view: View) {
                handleUrl(span.url)
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    private fun handleUrl(url:String?){
        if (url.isNullOrBlank()) return
        try {
            val uri = URI.create(url)
            val scheme = uri.scheme
            if (scheme.contains("http")) {
                LukaUriDispatcher.openInBrowser(context, url!!)
            } else {
                LukaUriDispatcher.dispatch(context, url!!)
            }
        }catch (e: Exception){
            Logger.error("Url错误：$url")
            e.printStackTrace()
        }
    }
    protected fun setHtmlText(text:TextView, html: String){
        val spanned = Html.fromHtml(html)
        val spanBuilder = SpannableStringBuilder(spanned)
        // The spans are collected from the builder before any are changed, so replacing them while
        // looping does not disturb the array.
        val array = spanBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        array.forEach {
            makeSpanClickable(spanBuilder, it)
        }
        text.text = spanBuilder
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bindData(data: BaseOperationItem) {
        // The super call comes first so the margins, item click and background are set before the
        // article-specific styling.
        super.bindData(data)
        when(data){
            is ArticleBlankOperationItem ->{
                if(data.text.isNullOrBlank()){
                    textView.hide()
                    // With no text, the container takes a fixed height from DefaultOpConstant
                    // instead of shrinking to nothing.
                    rlContainer.layoutParams = RelativeLayout.LayoutParams(matchParent,
                            ctx.dip(DefaultOpConstant.blank_item_height_without_text))
                }else{
                    textView.show()
                    rlContainer.layoutParams = RelativeLayout.LayoutParams(matchParent,
                            wrapContent)
                }
                topLine.backgroundColor = ColorConstants.ColorParser.parseColor(data.separator_color)
                bottomLine.backgroundColor = ColorConstants.ColorParser.parseColor(data.separator_color)
                // A width of 0 or less hides the line. Otherwise the width is used as the line's
                // height in dp, so 1f becomes a 1dp line.
                if(data.top_separator_width > 0f) {
                    topLine.show()
                    topLine.layoutParams = RelativeLayout.LayoutParams(matchParent, ctx.dip(data.top_separator_width))
                }else{
                    topLine.hide()
                }
                if(data.bottom_separator_width > 0f) {
                    bottomLine.show()
                    bottomLine.layoutParams = RelativeLayout.LayoutParams(matchParent, ctx.dip(data.bottom_separator_width)).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                }else{
                    bottomLine.hide()
                }
                // The flags are reset here to either UNDERLINE_TEXT_FLAG or 0, so neither value
                // holds the anti-alias bit. Adding ANTI_ALIAS_FLAG below therefore acts like a
                // bitwise OR.
                if((data as ArticleBlankOperationItem).underline == 1){
                    textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                }else{
                    textView.paint.flags = 0
                }
                textView.paint.flags += Paint.ANTI_ALIAS_FLAG
                setHtmlText(textView, data.text)
                textView.textColor = ColorConstants.ColorParser.parseColor(data.text_color)
                textView.textSize = data.text_size
                // The first argument adds no extra spacing, so only the multiplier from the item
                // changes the line height.
                textView.setLineSpacing(0f, data.getLineSpacingMultiplier())
                // Codes 0, 1 and 2 mean start, centre and end. Any other value falls back to
                // start, vertically centred.
                when((data as ArticleBlankOperationItem).gravity){
                    0 -> textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    1 ->textView.gravity = Gravity.CENTER
                    2 ->textView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    else -> textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                // Codes 0 to 3 mean normal, bold, italic and bold-italic. Any other value is drawn
                // as normal.
                when((data as ArticleBlankOperationItem).text_style){
                    0 -> textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                    1 -> textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    2 -> textView.setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
                    3 -> textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
                    else -> textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                }
            }
        }
    }
}

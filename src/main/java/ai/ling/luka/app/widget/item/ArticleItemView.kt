/*
 * Shows one article as a horizontal row: a title of up to two lines fills the free width, followed
 * by a fixed 110×74dp cover. bindData keeps the entity so that the row-wide click listener can
 * pass the current article to onArticleItemClick, which callers may replace at any time.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.ArticleEntity
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * 文章列表的一行：标题与封面，点击打开文章链接
 */
class ArticleItemView(ctx: Context) : BaseItemView<ArticleEntity>(ctx) {

    var onArticleItemClick: (ArticleEntity) -> Unit = {}

    private lateinit var txtTitle: TextView
    private lateinit var imgCover: ImageView
    /**
     * Null until bindData runs, so a tap before that is ignored.
     */
    private var article: ArticleEntity? = null

    init {
        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            horizontalPadding = dip(20)
            verticalPadding = dip(12)
            txtTitle = addText {
                textSize = 16f
                maxLines = 2
                gravity = Gravity.START
                setTextColor(ThemeColors.colorOf("#333333"))
            }.lparams(0, wrapContent) { weight = 1f }
            imgCover = imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }.lparams(dip(110), dip(74)) { leftMargin = dip(16) }
            // The listener sits on the whole row, so a tap on the title or the cover opens the
            // same article.
            setOnClickListener { article?.let(onArticleItemClick) }
        }.lparams(matchParent, wrapContent)
    }

    override fun bindData(data: ArticleEntity) {
        article = data
        txtTitle.text = data.articleTitle
        imgCover.loadRoundedImageUrl(data.articleCover, dip(4))
    }
}

/*
 * Shows one book row: a 64dp cover, the book's name, a progress bar from 0 to 100 and a line with
 * the percentage and score. The constructor builds the row once. bind stores the item and fills
 * the views. A click on the row passes the last bound item to the callback set by setOnItemClick.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.DalteNix
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * 英语启蒙足迹的一本书：封面、书名、跟读完成度与得分，点击回调这本书
 */
class EnglishEnlightenmentFootprintsItemView(context: Context) : BaseItemView<DalteNix>(context) {

    /**
     * Starts as a no-op, so clicks before a callback is set do nothing.
     */
    private var onItemClick: (DalteNix) -> Unit = {}
    /**
     * Holds the last bound item; while it is null, row clicks are ignored.
     */
    private var book: DalteNix? = null

    fun setOnItemClick(click: (DalteNix) -> Unit) {
        onItemClick = click
    }

    private lateinit var imgCover: ImageView
    private lateinit var txtName: TextView
    private lateinit var txtScore: TextView
    private lateinit var progress: ProgressBar

    init {
        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            horizontalPadding = dip(20)
            verticalPadding = dip(10)
            imgCover = imageView { scaleType = ImageView.ScaleType.CENTER_CROP }.lparams(dip(64), dip(64))
            verticalLayout {
                txtName = addText {
                    textSize = 15f
                    isSingleLine = true
                    gravity = Gravity.START
                    setTextColor(ThemeColors.colorOf("#333333"))
                }
                // The bar's max of 100 matches the finish percentage used as its progress.
                progress = horizontalProgressBar { max = 100 }.lparams(matchParent, dip(4)) { topMargin = dip(8) }
                txtScore = addText {
                    textSize = 12f
                    gravity = Gravity.START
                    setTextColor(ThemeColors.colorOf("#888888"))
                }.lparams { topMargin = dip(6) }
            }.lparams(0, wrapContent) {
                weight = 1f
                leftMargin = dip(12)
            }
            setOnClickListener { book?.let(onItemClick) }
        }.lparams(matchParent, wrapContent)
    }

    override fun bind(data: DalteNix) {
        book = data
        imgCover.loadRoundedImageUrl(data.coverUrl, dip(4))
        txtName.text = data.bookName
        val score = data.englishEnlightenmentScore
        // A missing score gives an empty bar and empty text, so a reused row does not keep the
        // previous book's values.
        progress.progress = score?.finishPercentage ?: 0
        // For example, a percentage of 80 and a score of 95 give the text "80%  95", with two
        // spaces between them.
        txtScore.text = score?.let { "${it.finishPercentage}%  ${it.score}" } ?: ""
    }
}

/*
 * Lays out a topic card as a cover above a one-line title, sized from the screen width at
 * construction time. A full-width card spans the list, and its cover height comes from the screen
 * width minus 20dp. Otherwise the card is half the screen wide. The cover keeps a 16:9 ratio to
 * that width, and bindTopic only swaps the image and the title.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.SynoLor
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

/**
 * 绘本专题：通栏封面与专题名；fullWidth 为 false 时封面按半屏宽
 */
class BookSpecialItemView(context: Context, fullWidth: Boolean) : _LinearLayout(context) {

    private val imgCover: ImageView
    private val txtTitle: TextView

    init {
        orientation = VERTICAL
        // Example: on a 1080px screen where dip(20) is 60px, the full width is 1020 and the half
        // width is 540.
        val width = resources.displayMetrics.widthPixels.let { if (fullWidth) it - dip(20) else it / 2 }
        layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(if (fullWidth) matchParent else width, wrapContent)
        // Integer division: 1020 * 9 / 16 = 573px and 540 * 9 / 16 = 303px high.
        imgCover = imageView { scaleType = ImageView.ScaleType.CENTER_CROP }.lparams(matchParent, width * 9 / 16)
        txtTitle = addText {
            textSize = 15f
            isSingleLine = true
            gravity = Gravity.START
            setTextColor(ThemeColors.colorOf("#333333"))
        }.lparams(matchParent, wrapContent) { topMargin = dip(8) }
    }

    fun bindTopic(topic: SynoLor) {
        imgCover.loadRoundedImageUrl(topic.coverUrl, dip(8))
        txtTitle.text = topic.title
    }
}

/*
 * Draws one book of a DalteNixGroup as a 100dp-wide cover with its name below. The cover carries
 * overlays: a read tag at the bottom-left and two alternative marks at the top-right. The
 * constructor flags decide which mark appears. selectable shows the selection mark, and only a
 * non-selectable view whose sourceFrom equals BookShelfSourceFrom.NORMAL's value shows the taken
 * toggle, so the two never show together. bindData copies the group's currentDalteNix into book
 * and repaints from it; the click handlers read book at click time, so they act on the last bound
 * book.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.constant.BookShelfSourceFrom
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * A book in the bookshelf grid: cover with an "already read" tag, the name below. With
 * selectable set (picking books for a clock-in goal) a check mark on the cover toggles the
 * book's selection; on the normal shelf a mark on the cover toggles whether the book is taken.
 */
class BookItemView(
    ctx: Context,
    private val selectable: Boolean,
    private val sourceFrom: String
) : BaseItemView<DalteNixGroup>(ctx) {

    private lateinit var imgCover: ImageView
    private lateinit var txtReadTag: TextView
    private lateinit var imgSelect: ImageView
    private lateinit var imgToggle: ImageView
    private lateinit var txtName: TextView
    private var onImageSelect: () -> Unit = {}
    /**
     * Receives the bound book's id and its inverted taken flag, which is the state the caller is
     * asked to switch to.
     */
    private var onToggleClick: (bookId: String, taken: Boolean) -> Unit = { _, _ -> }

    /**
     * Holds a DalteNix built from an empty string until the first bindData, so callers never see
     * null.
     */
    var book: DalteNix = DalteNix("")
        private set

    init {
        relativeLayout {
            imgCover = imageView {
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_CROP
                imageResource = R.drawable.place_holder_book_cover
            }.lparams(dip(100), dip(130))

            txtReadTag = addText(getAppString(R.string.book_robot_read)) {
                textSize = 10f
                textColor = ThemeColors.toColorInt("#FFFFFFFF")
                horizontalPadding = dip(4)
                backgroundDrawable = GradientDrawable().apply {
                    setColor(ThemeColors.toColorInt("#CC000000"))
                    cornerRadius = dip(2).toFloat()
                }
                hide()
            }.lparams(wrapContent, wrapContent) {
                alignParentLeft()
                // Aligned to the cover's bottom edge and the parent's left, the tag overlays the
                // cover's lower-left corner.
                sameBottom(imgCover)
            }

            imgSelect = imageView {
                // The handler gets no arguments, so the caller has to look at book to know which
                // item was tapped.
                setOnClickListener { onImageSelect() }
                hide()
            }.lparams(dip(24), dip(24)) {
                alignParentRight()
            }

            imgToggle = imageView {
                // For a book with isTaken true this asks for taken = false, and the other way
                // round.
                setOnClickListener { onToggleClick(book.bookId, !book.isTaken) }
                hide()
            }.lparams(dip(24), dip(24)) {
                // Shares the top-right spot with imgSelect; bindData keeps at most one of them
                // visible.
                alignParentRight()
            }

            txtName = addText {
                textSize = 13f
                textColor = ThemeColors.toColorInt("#FF333333")
                maxLines = 2
            }.lparams(dip(100), wrapContent) {
                below(imgCover)
                topMargin = dip(6)
            }
        }.lparams(wrapContent, wrapContent)
    }

    fun setImageSelect(action: () -> Unit) {
        onImageSelect = action
    }

    fun setOnToggleClick(action: (bookId: String, taken: Boolean) -> Unit) {
        onToggleClick = action
    }

    /**
     * Same as bindData, for callers that bind through this name.
     */
    fun bindGroup(group: DalteNixGroup) = bindData(group)

    override fun bindData(data: DalteNixGroup) {
        book = data.currentDalteNix
        imgCover.loadRoundedImageUrl(book.coverUrl, dip(6))
        txtName.text = book.bookName
        if (book.isRobotRead) txtReadTag.show() else txtReadTag.hide()
        if (selectable) {
            imgSelect.show()
            imgSelect.imageResource = if (book.isSelect) R.drawable.ic_icon_checked else R.drawable.ic_icon_not_checked
        } else {
            imgSelect.hide()
        }
        // Example: with selectable false and sourceFrom NORMAL the toggle shows; with selectable
        // true it is hidden whatever the source.
        if (!selectable && sourceFrom == BookShelfSourceFrom.NORMAL.sourceFrom) {
            imgToggle.show()
            // Taken books use ic_select_check, not the checked icon of selection mode.
            imgToggle.imageResource = if (book.isTaken) R.drawable.ic_select_check else R.drawable.ic_icon_not_checked
        } else {
            imgToggle.hide()
        }
    }
}

/*
 * Shows one scanned book as a list row: a rounded cover, a name of up to two lines, a blue capture
 * link under it and a checkbox at the end. The row does not act on clicks itself; the checkbox and
 * the link pass them to the lambdas set through setCollectClick and setTakeDalteNixClick, which
 * start as no-ops. bind copies the group's current book into the views and keeps groupId and
 * isTaken as state that the click handlers read later. Because the handlers read that state only
 * when clicked, the setters can be called before or after binding.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import android.content.Context
import android.view.Gravity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * 扫码找到的一本书：封面与书名，勾选即加入书架；卢卡还不会读的书可以去拍录
 */
class ScanBookResultItemView(context: Context) : BaseItemView<DalteNixGroup>(context) {

    /** 当前这一行的绘本组 */
    var groupId: String = ""
        /**
         * Only bind writes it, so callers read the group of the row that was bound last.
         */
        private set

    /**
     * Gets the checkbox and its isChecked value after the click has already toggled it.
     */
    private var collectClick: (CheckBox, Boolean) -> Unit = { _, _ -> }
    private var takeDalteNixClick: (Boolean) -> Unit = {}
    /**
     * Copied from the bound book in bind and passed to the capture handler on each click of the
     * link.
     */
    private var isTaken = false

    fun setCollectClick(click: (CheckBox, Boolean) -> Unit) { collectClick = click }
    fun setTakeDalteNixClick(click: (Boolean) -> Unit) { takeDalteNixClick = click }

    private lateinit var imgCover: ImageView
    private lateinit var txtName: TextView
    private lateinit var txtRecord: TextView
    private lateinit var cbCollect: CheckBox

    init {
        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            horizontalPadding = dip(20)
            verticalPadding = dip(10)
            imgCover = imageView { scaleType = ImageView.ScaleType.CENTER_CROP }.lparams(dip(56), dip(56))
            verticalLayout {
                txtName = addText {
                    textSize = 15f
                    maxLines = 2
                    gravity = Gravity.START
                    setTextColor(ThemeColors.colorOf("#333333"))
                }
                txtRecord = addText(getAppString(R.string.scan_book_dialog_book_capture_title)) {
                    textSize = 13f
                    gravity = Gravity.START
                    setTextColor(ThemeColors.colorOf("#2F80ED"))
                    setOnClickListener { takeDalteNixClick(isTaken) }
                }.lparams { topMargin = dip(6) }
            }.lparams(0, wrapContent) {
                weight = 1f
                leftMargin = dip(12)
            }
            cbCollect = checkBox {
                setOnClickListener { collectClick(this, isChecked) }
            }
        }.lparams(matchParent, wrapContent)
    }

    override fun bind(data: DalteNixGroup) {
        val book = data.currentDalteNix
        groupId = data.groupId
        isTaken = book.isTaken
        imgCover.loadRoundedImageUrl(book.coverUrl, dip(4))
        txtName.text = book.bookName
        cbCollect.isChecked = book.isInBookshelf
        // A readable book hides the capture link, and an unreadable one shows it. For example,
        // readable = false leaves txtRecord visible.
        txtRecord.visibility = if (book.readable) GONE else VISIBLE
    }
}

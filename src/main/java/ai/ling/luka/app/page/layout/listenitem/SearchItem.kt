/*
 * Builds the home search row in code with Anko and binds it from TemplateType.Search.Data. The
 * constructor lays out a RelativeLayout from right to left: the playing-cover disk is pinned to
 * the right edge, the scan button sits to its left, and the search pill fills the space left of
 * the scan button. bindData stores the data for the click handlers and decides whether the disk
 * shows. Callers set the three click actions through the setters; until bindData has run, search
 * and disk clicks do nothing because searchData is null.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.skel.view.CircleImageView
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.wrapContent

/**
 * The search row at the top of the home feed: a search pill with the hint, a scan button, and
 * the cover of what the device plays now (shown only while something plays).
 */
class SearchItem(ctx: Context) : BaseItemView<TemplateType.Search.Data>(ctx) {

    private lateinit var txtHint: TextView
    private lateinit var imgScan: ImageView
    private lateinit var imgDisk: CircleImageView
    /**
     * Holds the last bound data; the search and disk click listeners pass it to their actions and
     * skip the call while it is null.
     */
    private var searchData: TemplateType.Search.Data? = null

    /**
     * These no-op defaults mean a click does nothing before the matching setter has been called.
     */
    private var onScanClick: () -> Unit = {}
    private var onSearchClick: (TemplateType.Search.Data) -> Unit = {}
    private var onDiskClick: (TemplateType.Search.Data) -> Unit = {}

    init {
        relativeLayout {
            horizontalPadding = dip(20)

            imgDisk = customView<CircleImageView> {
                // RelativeLayout rules such as leftOf refer to siblings by id, so each anchored
                // view gets a generated one.
                id = View.generateViewId()
                // The disk starts hidden; bindData shows it only when the playing content has a
                // cover.
                hide()
                setOnClickListener { searchData?.let(onDiskClick) }
            }.lparams(dip(36), dip(36)) {
                alignParentRight()
                centerVertically()
            }

            imgScan = imageView {
                id = View.generateViewId()
                imageResource = R.drawable.icon_book_capture_scan_code
                setOnClickListener { onScanClick() }
            }.lparams(dip(36), dip(36)) {
                leftOf(imgDisk)
                // With alignWithParent, RelativeLayout aligns the button to the parent's right
                // edge when imgDisk is gone, so no gap is kept for a hidden disk.
                alignWithParent = true
                centerVertically()
                rightMargin = dip(8)
            }

            linearLayout {
                gravity = Gravity.CENTER_VERTICAL
                horizontalPadding = dip(14)
                backgroundDrawable = GradientDrawable().apply {
                    setColor(ThemeColors.toColorInt("#FFF5F5F5"))
                    cornerRadius = dip(18).toFloat()
                }
                imageView {
                    imageResource = R.drawable.icon_home_search
                }.lparams(dip(14), dip(14))
                txtHint = addText {
                    textSize = 14f
                    textColor = ThemeColors.toColorInt("#FF999999")
                    singleLine = true
                }.lparams(matchParent, wrapContent) {
                    leftMargin = dip(6)
                }
                setOnClickListener { searchData?.let(onSearchClick) }
            }.lparams(matchParent, dip(36)) {
                leftOf(imgScan)
                centerVertically()
                rightMargin = dip(8)
            }
        }.lparams(matchParent, dip(56))
    }

    override fun bindData(data: TemplateType.Search.Data) {
        searchData = data
        txtHint.text = data.hintText
        // Only Story and DalteNix carry a cover; any other content, or none, gives null. For
        // example, a playing Story shows the disk and loads its coverUrl, while a null
        // playingContent hides the disk.
        val cover = when (val content = data.playingContent) {
            is Story -> content.coverUrl
            is DalteNix -> content.coverUrl
            else -> null
        }
        if (cover == null) {
            imgDisk.hide()
        } else {
            imgDisk.show()
            imgDisk.loadImageUrl(cover)
        }
    }

    fun setOnScanClick(action: () -> Unit) {
        onScanClick = action
    }

    fun setOnSearchClick(action: (TemplateType.Search.Data) -> Unit) {
        onSearchClick = action
    }

    fun setOnDiskClick(action: (TemplateType.Search.Data) -> Unit) {
        onDiskClick = action
    }
}

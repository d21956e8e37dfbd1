/*
 * Renders one book in the reading check-in detail as a vertical cell with the cover above the
 * title, and forwards clicks to onBookClick. Each bindData call replaces the click listener with
 * one that captures the new entity. It loads the cover from its URL or falls back to a bundled
 * default image, and grays the cover out unless the book is selected.
 */
package ai.ling.luka.app.page.layout.readclockitem

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.widget.BookCoverView
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.readmodel.ReadBookEntity
import app.ui.theme.ThemeColors

class ReadClockDetailBookItem (context: Context): BaseItemView<ReadBookEntity>(context) {

    private var coverView: BookCoverView? = null
    private var titleView: TextView? = null

    /**
     * Defaults to a no-op, so clicks before a handler is set do nothing.
     */
    var onBookClick: (ReadBookEntity)->Unit = {}

    init {
        orientation = LinearLayout.VERTICAL
        setPadding(0,0,0,0)
        coverView = customView<BookCoverView> {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        }

        titleView = addTextDefaults {
            // A 3dp margin separates the title from the cover above it.
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                topMargin = dip(3)
            }
            setPadding(0,0,0,0)
            gravity = Gravity.START
            textSize = 13f
            singleLine = true
            textColor = ThemeColors.toColorInt("#333333")
        }

    }

    override fun bindData(data: ReadBookEntity) {

        setOnClickListener {
            onBookClick.invoke(data)
        }

        //图片
        if (data.coverUrl.isNotEmpty())
            coverView?.apply {
                imgUrl = data.coverUrl
            }
        else coverView?.imgIcon?.imageResource = R.drawable.book_cover_default


        titleView?.apply{
            text = data.bookName
        }

        //遮蔽
        if(!data.selected){
            coverView?.imgIcon?.setGrayscale()
        }else{
            coverView?.imgIcon?.setGrayscale(false)
        }

    }

}

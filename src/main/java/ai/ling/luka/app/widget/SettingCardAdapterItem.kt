/*
 * Shows one book tile: a cover, a single-line name under it, and a star badge pinned to the
 * cover's bottom-right corner. The views are built once in init, and bind fills them from a
 * DalteNixGroup. It keeps that group in book so both click listeners can pass it to their
 * callbacks; until bind runs, book is null and taps do nothing.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DalteNixGroup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameRight
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

import app.ui.theme.ThemeColors

class SettingCardAdapterItem(context: Context): LinearLayout(context) {

    private lateinit var imgCover: BookCoverView
    private lateinit var txtName : TextView
    private lateinit var imgSelect: ImageView
    var book: DalteNixGroup? = null

    /**
     * Fired by taps on the star badge, which is visible only while the tile is bound as selected.
     */
    var onClickBookDelete: (DalteNixGroup) -> Unit = {}

    /**
     * Fired by taps anywhere else on the inner layout; the star's own listener takes taps on the
     * star.
     */
    var onBookClick = { _: DalteNixGroup -> }


    init {

        setPadding(0, 0, 0, 0)

        relativeLayout {
            setOnClickListener {
                book?.let { onBookClick(it) }
            }
            setPadding(0, 0, 0, 0)

            id = View.generateViewId()

            // The cover needs a generated id because the star's and name's relative layout rules
            // refer to it.
            imgCover = customView<BookCoverView> {
                id = View.generateViewId()
            }
            imgSelect = imageView {
                hide()
                setOnClickListener {
                    book?.let { onClickBookDelete(it) }
                }
                imageResource = R.drawable.icn_star
            }.lparams {
                sameRight(imgCover)
                sameBottom(imgCover)
                rightMargin = dip(12)
                bottomMargin = dip(6)
            }

            txtName = addText {
                gravity = Gravity.START
                setTextSize(13f)
                singleLine = true
                textColor = ThemeColors.instance.toColorInt("#333333")
                setPadding(0, 0, 0, 0)
            }.lparams(wrapContent, wrapContent) {
                width = matchParent
                topMargin = dip(3)
                below(imgCover)
                sameLeft(imgCover)
            }
        }
    }

    /**
     * Cover, name and readability come from the group's currentDalteNix, while book keeps the
     * whole group for the callbacks.
     */
    fun bind(dalteNix: DalteNixGroup, position: Int, selected:Boolean) {
        val currentDalteNix = dalteNix.currentDalteNix
        this.book = dalteNix
        // Both branches are needed so that rebinding the same view clears a star shown by an
        // earlier bind.
        if (selected) {
            imgSelect.show()
        } else {
            imgSelect.hide()
        }

        imgCover.imgUrl = currentDalteNix.coverUrl

        txtName.text = currentDalteNix.bookName

        // Unreadable entries get a grayscale cover icon; the else branch resets it, since the same
        // view may be bound again after showing a gray icon.
        if (!currentDalteNix.readable) {
            imgCover.imgIcon.setGrayscale()
        } else {
            imgCover.imgIcon.setGrayscale(false)
        }
    }

}

/*
 * Builds a tappable list header that invites the user to start a new book capture. It is laid out
 * with Anko as a rounded card holding an icon and two centred text lines, followed by a full-width
 * shadow image. The view carries no data, so binding does nothing, and taps go to the replaceable
 * onClick lambda.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.extension.textLabel
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.ctx
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class NewCaptureHeaderView(private val factory: NewCaptureHeaderFactory, context: Context) : BaseItemView<Void>(context), BaseListFragment.ClickableItem {
    // Invoked when the "start new capture" card is tapped
    var onClick: () -> Unit = {}

    /**
     * Each call builds a new Rect: 14dp on the sides, 16dp on top and none at the bottom,
     * converted to pixels for the device density.
     */
    override val itemPadding: Rect
        get() = Rect(context.dip(14), context.dip(16), context.dip(14), context.dip(0))

    override fun bindData(data: Void) { }

    init {
        verticalLayout {
            lparams {
                width = matchParent
            }
            verticalLayout {
                lparams {
                    width = matchParent
                }
                // The property is read at tap time, so an onClick assigned after construction
                // still takes effect.
                onClick { this@NewCaptureHeaderView.onClick.invoke() }
                gravity = Gravity.CENTER_HORIZONTAL
                backgroundResource = R.drawable.bg_round_6_fff
                imageView {
                    lparams {
                        topMargin = dip(20)
                    }
                    imageResource = R.drawable.icon_start_new_book_capture
                }
                verticalLayout {
                    textLabel(getAppString(R.string.book_capture_start_new_capture_book)) {
                        lparams(matchParent, wrapContent)
                    }
                    textLabel(getAppString(R.string.book_capture_start_new_capture_book_hint)) { }
                    // This centres the title and hint labels inside the card.
                    gravity = Gravity.CENTER_HORIZONTAL
                }.lparams(matchParent, matchParent) { }
            }
            // The shadow is a sibling below the card, outside its click handler.
            imageView {
                lparams {
                    width = matchParent
                }
                backgroundResource = R.drawable.book_capture_shadow
            }
        }
    }
}

/*
 * Builds a fixed empty-state header for the book statistics list, made of a vertical column with
 * an illustration above a grey no-reading-record message. It is created through
 * EmptyHeaderViewFactory, and it reaches that factory's fragment to resolve the message text.
 */
package ai.ling.luka.app.unit.bookstatistics

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.base.BaseListFragment
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.resourceString
import android.content.Context
import android.graphics.Rect
import org.jetbrains.anko.ctx
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout

internal class EmptyHeaderView(private val owner: EmptyHeaderViewFactory, context: Context) : BaseItemView<Void>(context), BaseListFragment.ClickableItem {
    /**
     * Returns an empty rect, so no extra padding is asked for on any side.
     */
    override fun getPadding(): Rect {
        return Rect(0, 0, 0, 0)
    }

    /**
     * The item type is Void, so there is nothing to bind and the view shows the same content every
     * time.
     */
    override fun bindData(data: Void) {
    }

    init {
        verticalLayout {
            lparams {
                width = matchParent
                topPadding = context.dip(50)
            }
            imageView {
                imageResource = R.drawable.reading_statistics_empty
            }
            // The string is looked up through the owner's fragment context, not this view's own
            // context.
            addText(resourceString(owner.fragment.ctx, R.string.book_statistics_no_reading_record)) {
                textSize = TextSizes.smallTextSize
                textColor = ColorConstants.parseColor("#A9A9A9")
            }
        }
    }
}

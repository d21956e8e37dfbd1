/*
 * Fills an empty slot of the schedule grid with a white frame holding a blank, fixed-size scaled
 * view; bindData does nothing because an Empty item carries nothing to show.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.repo.entity.Empty
import android.content.Context
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.view
import app.ui.theme.ThemeColors

class ClassScheduleNoneView(ctx: Context) : BaseItemView<Empty>(ctx) {

    init {
        frameLayout {
            rightPadding = dip(2)
            backgroundColor = ThemeColors.colorToken("#FFFFFF")
            view {

            }.lparams(scaledWidth(51), scaledHeight(59))
        }
    }

    override fun bindData(data: Empty) {

    }
}

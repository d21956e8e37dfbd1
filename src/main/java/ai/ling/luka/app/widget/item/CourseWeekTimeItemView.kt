/*
 * Shows one course's weekly slot as a 52dp-high row on a blue gradient. The short weekday name
 * sits at the left, and the start-to-end time range sits beside a flipped list arrow at the right
 * end. The init block builds the views once, and bindData only replaces the two texts, taken from
 * a ClassScheduleCourse.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class CourseWeekTimeItemView(ctx: Context): BaseItemView<ClassScheduleCourse>(ctx) {

    private lateinit var txtDayOfWeek: TextView
    private lateinit var imgJumpIndicator: ImageView
    private lateinit var txtTime: TextView

    init {
        relativeLayout {
            layoutParams = LinearLayout.LayoutParams(
                    matchParent, dip(52))
            // The gradient is built from the two blue shades, with an 8dp value passed as a float.
            backgroundDrawable = createGradientDrawable(
                    listOf(
                            ThemeColors.toColorInt("#5AA0FF"),
                            ThemeColors.toColorInt("#2F80ED")),
                    dip(8).toFloat())

            txtDayOfWeek = addTextDefaults {
                textSize = 15f
                textColor = ThemeColors.colorPrimary
                singleLine = true
            }.lparams {
                leftMargin = dip(18)
                centerVertically()
            }
            imgJumpIndicator = imageView {
                // The id is assigned here so that txtTime's lparams below can refer to this view
                // through leftOf.
                id = View.generateViewId()
                setColorFilter(ThemeColors.toColorInt("#666666"))
                imageResource = R.drawable.icon_common_listarrow
                // Turning the list arrow by 180 degrees makes it point the other way.
                rotation = 180f
            }.lparams(width = dip(12), height = dip(12)) {
                leftMargin = dip(4)
                rightMargin = dip(15)
                alignParentEnd()
                centerVertically()
            }
            txtTime = addTextDefaults {
                textSize = 15f
                textColor = ThemeColors.colorPrimary
                singleLine = true
            }.lparams {
                centerVertically()
                // Only the right edge is tied to the arrow, so the time text sits directly left of
                // it with no left constraint.
                leftOf(imgJumpIndicator)
            }
        }
    }

    override fun bindData(data: ClassScheduleCourse) {
        // courseDayOfWeek is a date-time, and only its weekday is shown, as locale short text such
        // as Mon.
        txtDayOfWeek.text = data.courseDayOfWeek.toLocalDate().dayOfWeek().asShortText
        // With formatted times 08:00 and 08:45, the row reads 08:00 ~ 08:45.
        txtTime.text = "${data.formattedStartTime} ~ ${data.formattedEndTime}"
    }
}

/*
 * A horizontal row with a text label followed by a five-item GradeView. bindData picks the label
 * string from the entity's isFocus flag and hands the entity's grade to the grade view as its
 * current level. GradeView caps that level at its total, so grades above five show all five items
 * selected.
 */
package ai.ling.luka.app.page.layout.readclockitem

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.wrapContent
import app.readmodel.ReadClockGradeEntity

class GradeLayoutItem @JvmOverloads constructor(context: Context) :
    BaseItemView<ReadClockGradeEntity>(context) {

    private var levelLabel: TextView? = null

    private var gradeView: GradeView? = null

    init {

        orientation = HORIZONTAL
        levelLabel = addText {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                gravity = Gravity.CENTER
            }
            textSize = 15f
            textColor = Color.parseColor("#444444")
            gravity = Gravity.CENTER
            // Allows the label to wrap onto several lines instead of being cut off.
            singleLine = false
        }
        gradeView = customView<GradeView> {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                gravity = Gravity.CENTER
                leftMargin = dip(6)
            }
            // Set before totalLevel. Every GradeView item shares one layout params object, so the
            // margin reaches all items whichever order these are set in.
            itemHorizontalMargin = dip(5)
            // Equals the count GradeView already builds in its own init, so its setter sees no
            // change and skips rebuilding the children.
            totalLevel = 5
        }
    }

    override fun bindData(data: ReadClockGradeEntity) {
        levelLabel?.apply {
            // A focused entity shows the target string; any other entity shows the grading string.
            if (data.isFocus) textResource = R.string.readclock_target else textResource = R.string.readclock_grading
        }
        gradeView?.currentLevel = data.grade
    }
}

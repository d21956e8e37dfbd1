/*
 * Draws one course cell of a class schedule grid and lets it be picked. bindData colours the cell
 * from the course's validity and availability and from editMode. editMode is read again when the
 * cell is clicked. In edit mode an unavailable course shows an empty cell, and clicking it toggles
 * the course's isSelected flag and the check image; outside edit mode, binding clears isSelected.
 * Every click is then passed on to onCourseViewClick.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setInvisible
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

class ClassScheduleCourseView(ctx: Context) : BaseItemView<ClassScheduleCourse>(ctx) {

    private val colorAvailable = ThemeColors.colorToken("#2F80ED")
    private val colorUnavailable =
            ThemeColors.colorToken("#2F80ED")
    private val colorEditAvailable =
            ThemeColors.colorToken("#2F80ED")
    private val colorDisabled = ThemeColors.colorToken("#CCCCCC")
    private val colorSelected = ThemeColors.colorToken("#2F80ED")

    /**
     * 课程点击时
     */
    var onCourseViewClick: ((ClassScheduleCourse) -> Unit) = {}
    /**
     * Read on each bind and again inside the click listener, so changing it only updates colours
     * and text after the cell is bound again.
     */
    var editMode: Boolean = false

    private lateinit var txtCourseName: TextView
    private lateinit var imgCourseSelected: ImageView

    /**
     * Builds a fixed-size inner frame with the selection image stacked over the course name text,
     * both filling the frame.
     */
    init {
        frameLayout {
            frameLayout {
                txtCourseName = addTextDefaults {
                    textSize = 13f
                    textColor = ThemeColors.colorSecondary()
                    maxLines = 3
                    padding = dip(8)
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }.lparams(matchParent, matchParent)
                imgCourseSelected = imageView {
                    imageResource = R.drawable.luka_teacher_select
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // Starts unshown; only a selected course in edit mode shows it.
                    setInvisible()
                }.lparams(matchParent, matchParent)
            }.lparams(scaledWidth(56), scaledHeight(66)) {
                topMargin = dip(2)
                rightMargin = dip(2)
            }
        }
    }

    override fun bindData(data: ClassScheduleCourse) {
        // Cleared first so a cell bound again never keeps the mark from an earlier course; only
        // the edit-mode selected branch shows it again.
        imgCourseSelected.hide()
        if (editMode) {
            // 编辑模式
            if (data.isCourseAvailable()) {
                txtCourseName.text = data.courseName
                txtCourseName.backgroundColor = colorEditAvailable
            } else {
                txtCourseName.text = ""
                if (data.isSelected) {
                    txtCourseName.backgroundColor = colorSelected
                    imgCourseSelected.show()
                } else {
                    imgCourseSelected.setInvisible()
                    txtCourseName.backgroundColor = colorDisabled
                }
            }
        } else {
            // 非编辑模式
            if (!data.isValidateCourse()) {
                // 不存在或者不可用
                txtCourseName.backgroundColor = colorDisabled
            } else if (!data.isCourseAvailable()) {
                // 不可到达
                txtCourseName.backgroundColor = colorUnavailable
            } else {
                // 可到达
                txtCourseName.backgroundColor = colorAvailable
            }

            // Binding outside edit mode drops any earlier pick, so going back to edit mode starts
            // with nothing selected.
            data.isSelected = false
            txtCourseName.text = data.courseName
        }


        // The listener is replaced on every bind and captures this data, so clicks always act on
        // the most recently bound course.
        setOnClickListener {
            if (editMode && (!data.isValidateCourse() || !data.isCourseAvailable())) {
                // 编辑模式
                if (data.isSelected) {
                    txtCourseName.backgroundColor = colorDisabled
                    imgCourseSelected.setInvisible()
                } else {
                    txtCourseName.backgroundColor = colorSelected
                    imgCourseSelected.show()
                }
                // Flipped after the visuals, which are chosen from the old value: a false flag
                // shows the selected colour and image, then becomes true.
                data.isSelected = data.isSelected.not()
            }
            // Called on every click in either mode, after any toggle, so the callback sees the
            // updated isSelected.
            onCourseViewClick(data)
        }
    }
}

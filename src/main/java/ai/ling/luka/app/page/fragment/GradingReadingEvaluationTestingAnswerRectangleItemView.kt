/*
 * Builds one selectable answer option for a reading assessment: an image on top, sized by the
 * option image type, and below it a checkbox beside the option's number and text. The views are
 * created in init, and bind fills them from an option entity and keeps that entity. After bind,
 * tapping the image passes the entity to onImageClick, and tapping the text row calls
 * setSelectState. Taps can only select an unselected option, never clear one, and do nothing while
 * analysis is shown. setSelectState writes the state back into the entity and calls onSelected
 * only when selecting.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.AssessmentImageType
import ai.ling.luka.app.model.entity.ui.AssessmentOptionEntity
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomOf
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

/**
 * optionsImageType sets the sizes: RectangleImage gives a 240x135 dp image, SquareImage a 120x120
 * dp image, and any other type a 280 dp wide, 1 dp tall image with no background.
 */
class GradingReadingEvaluationTestingAnswerRectangleItemView(context: Context, private  val isShowAnalysis: Boolean, optionsImageType: AssessmentImageType) : BaseItemView<AssessmentOptionEntity>(context) {

    /**
     * Stays null until bind runs, so image taps and the onSelected call do nothing before then.
     */
    var optionEntity: AssessmentOptionEntity? = null
    /**
     * Tracks the checkbox state; both tap handlers read it to ignore taps on an option that is
     * already selected.
     */
    var isSelect = false
    /**
     * Called only when the option becomes selected, not when it is cleared.
     */
    var onSelected: (AssessmentOptionEntity) -> Unit = {}
    var onImageClick: (AssessmentOptionEntity) -> Unit = {}
    private lateinit var imageView: ImageView
    private lateinit var checkBox: CheckBox
    private lateinit var textView: TextView
    init {
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(
                if(optionsImageType == AssessmentImageType.RectangleImage) dip(240) else if(optionsImageType == AssessmentImageType.SquareImage) dip(120) else dip(280),
                wrapContent
            )

            imageView = imageView {
                id = View.generateViewId()
                if(optionsImageType == AssessmentImageType.RectangleImage) {
                    backgroundResource = R.drawable.bg_grading_great_type_options
                }else if(optionsImageType == AssessmentImageType.SquareImage){
                    backgroundResource = R.drawable.bg_grading_word_type_options
                }

                onClick {
                    optionEntity?.run {
                        onImageClick.invoke(this)
                    }
                }
            }.lparams(
                width = if(optionsImageType == AssessmentImageType.RectangleImage) dip(240) else if(optionsImageType == AssessmentImageType.SquareImage) dip(120) else dip(280),
                height = if(optionsImageType == AssessmentImageType.RectangleImage) dip(135) else if(optionsImageType == AssessmentImageType.SquareImage) dip(120) else dip(1)
            ) {
                width = if(optionsImageType == AssessmentImageType.RectangleImage) dip(240) else if(optionsImageType == AssessmentImageType.SquareImage) dip(120) else dip(280)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            relativeLayout {
                //region: 单选框点击
                onClick {
                    if (isSelect) {
                        // 已经选中
                        // do nothing
                    } else {
                        if (isShowAnalysis) {
                            // do nothing
                        } else {
                            // isSelect is false in this branch, so this always selects; clearing
                            // the option needs a direct setSelectState(false) call or a bind with
                            // isSelected false.
                            setSelectState(!isSelect)
                        }
                    }
                }
                //endregion: 单选框点击
                checkBox {
                    id = View.generateViewId()
                    // The checkbox does not take taps itself, so they fall through to the row
                    // handler and the checkbox cannot get out of step with isSelect.
                    isClickable = false
                    // Shows the selected drawable while checked and the unselected drawable
                    // otherwise.
                    val drawable = StateListDrawable()
                    drawable.addState(intArrayOf(android.R.attr.state_checked), ContextCompat.getDrawable(context, R.drawable.assessment_checkbox_selected))
                    drawable.addState(intArrayOf(-android.R.attr.state_checked), ContextCompat.getDrawable(context, R.drawable.assessment_checkbox_unselected))
                    buttonDrawable = drawable
                }.lparams(width = dip(16), height = dip(16)) {
                    // Word options put the box 14 dp from the top of the row; other types centre
                    // it vertically.
                    if (optionsImageType == AssessmentImageType.Word) {
                        topMargin = dip(14)
                    } else {
                        verticalMargin = dip(10)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                }.let {
                    checkBox = it
                }

                textView = addTextDefaults {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    textSize = 18f
                    // The text has its own handler with the same rules as the row handler.
                    onClick {
                        if (isSelect) {
                            //已经选中
                            // do nothing
                        } else {
                            if (isShowAnalysis) {
                                // do nothing
                            } else {
                                setSelectState(!isSelect)
                            }
                        }
                    }
                }.lparams {
                    leftMargin = dip(10)
                    verticalMargin = dip(10)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    rightOf(checkBox)
                }

            }.lparams(
                width = if (optionsImageType == AssessmentImageType.Word) dip(280) else {
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                },
                height = RelativeLayout.LayoutParams.WRAP_CONTENT
            ) {
                // Puts the checkbox row under the image, centred horizontally.
                bottomOf(imageView)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
    }


    override fun bind(data: AssessmentOptionEntity) {

        // A blank URL loads nothing, so a reused view keeps whatever image it showed before; the
        // image is drawn with 12 dp rounded corners.
        if (data.optionImageUrl.isNotBlank() && ::imageView.isInitialized) {
            imageView.loadRoundedImageUrl(data.optionImageUrl, dip(12))
        }

        optionEntity = data
        // For example, optionNo "A" and optionContent "Cat" show as "A Cat".
        textView.text = "${data.optionNo} ${data.optionContent}"
        isSelect = data.isSelected
        checkBox.isChecked = data.isSelected

        // Uses the same colours as setSelectState: blue #2F80ED when selected, the theme's primary
        // colour when not.
        if (isSelect) {
            textView.setTextColor(ThemeColors.instance.toColorInt("#2F80ED"))
        } else {
            textView.setTextColor(ThemeColors.instance.colorPrimary)
        }

    }

    fun setSelectState(isSelect: Boolean) {
        this.isSelect = isSelect
        checkBox.isChecked = isSelect
        if (isSelect) {
            textView.setTextColor(ThemeColors.instance.toColorInt("#2F80ED"))
        } else {
            textView.setTextColor(ThemeColors.instance.colorPrimary)
        }
        // Storing the state in the entity means a later bind of the same entity shows the same
        // selection.
        optionEntity?.isSelected = isSelect
        // Clearing a selection updates the views and the entity but does not call onSelected.
        if (isSelect) {
            optionEntity?.run {
                onSelected.invoke(this)
            }
        }
    }
}

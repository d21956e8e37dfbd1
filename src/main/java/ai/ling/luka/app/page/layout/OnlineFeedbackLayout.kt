/*
 * Builds the online feedback page: a question-type selector, a description box capped at 500
 * characters with a live character counter, and a submit button that sits above the keyboard.
 * createView assigns the lateinit views, so it must run before setQuestionTypes is called or any
 * text or selection event fires. createBottomLayout builds the button separately and needs an
 * Activity context. Choosing a type and typing both call updateSubmitState to enable or disable
 * submit, and a submit click passes the chosen category id and the text to submitClick.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.Category
import ai.ling.luka.app.widget.KeyBoardTopAdaptiveButton
import ai.ling.luka.app.widget.setting.OnlineFeedbackSelectorButton
import ai.ling.skel.utils.DisplayUtils
import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sdk19.listeners.textChangedListener
import org.jetbrains.anko.textColor
import app.ui.theme.ColorPalette

class OnlineFeedbackLayout : PageLayoutBase() {

    /**
     * Assigned inside createView; touching these views before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var questionTypeView: OnlineFeedbackSelectorButton
    private lateinit var etFeedbackContent: EditText
    private lateinit var txtWordNumber: TextView
    /**
     * Set to true only by the selector callback and never reset, so it stays true after the first
     * choice.
     */
    private var questionTypeSelected: Boolean = false
    /**
     * Filled in the same order as the names handed to the selector, so a selected index picks the
     * matching category id.
     */
    private val questionTypeIds = ArrayList<String>()
    /**
     * Stays -1 until the selector callback stores the chosen position.
     */
    private var selectedTypeIndex = -1

    /**
     * The default does nothing; the owning page assigns this to receive the category id and the
     * description text.
     */
    var submitClick: (categoryId: String, description: String) -> (Unit) = {categoryId: String, description: String -> } // 实际提交点击 categoryId:反馈任务类型 description:反馈说明
    /**
     * Lazy so createBottomLayout and updateSubmitState both work on the same button instance.
     */
    private val keyBoardButton: KeyBoardTopAdaptiveButton by lazy { KeyBoardTopAdaptiveButton() }
    fun createBottomLayout(context: Context): View {
        //创建按钮
        val bottomView = keyBoardButton.createBottomView(context, getAppString(R.string.submit))
        // The cast throws ClassCastException if the context is not an Activity.
        keyBoardButton.adaptToKeyBoardMove(context as Activity)

        //事件处理
        keyBoardButton.setOnButtonClick {
            // Does nothing until setQuestionTypes has supplied at least one id.
            if (questionTypeIds.size > 0) {
                submitClick.invoke(questionTypeIds[selectedTypeIndex], etFeedbackContent.text.toString())
            }
        }
        return bottomView
    }

    override fun createView(context: Context): View {
        // Built once, on first use, when it is set as the edit box background: a solid rounded
        // rectangle with an 8dp corner radius.
        val etFeedbackContentDrawable by lazy {
            val color = ColorPalette.instance.toColorInt("#333333")
            createGradientDrawable(listOf(color, color), context.dip(8).toFloat())
        }
        // Keeps a 178:335 height-to-width ratio; for example, a 1080 px wide screen gives
        // 178*1080/335 = 573 px after integer division.
        val feedbackHeight: Int = 178 * DisplayUtils.getScreenWidth(context) / 335

        return context.relativeLayout {
            lparams {
                width = matchParent
                height = matchParent
            }

            questionTypeView = customView<OnlineFeedbackSelectorButton> {
                id = View.generateViewId()
                horizontalPadding = dip(20)
                leftText.text = getAppString(R.string.questionType)
                leftText.textSize = 15f
                rightText.textColor = ColorPalette.instance.toColorInt("#333333")
                rightText.textSize = 15f
                rightText.text = getAppString(R.string.questionType_hint)

                // Receives the chosen list position, stores it for submit, and replaces the hint
                // with the chosen name.
                setOnSelected {
                    selectedTypeIndex = it
                    questionTypeSelected = true
                    this.rightText.text = this.list[it]
                    this.rightText.textColor = ColorPalette.instance.toColorInt("#333333")
                    updateSubmitState()
                }
            }

            etFeedbackContent = editText {
                id = View.generateViewId()
                gravity = Gravity.START or Gravity.TOP
                hint = getAppString(R.string.questionType_feedback_content)
                hintTextColor = ColorPalette.instance.toColorInt("#AAAAAA")
                textColor = ColorPalette.instance.toColorInt("#333333")
                textSize = 15f
                // “反馈说明”的最长为500个字
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
                padding = dip(16)
                backgroundDrawable = etFeedbackContentDrawable

                textChangedListener {
                    onTextChanged { text, _, _, _ ->
                        txtWordNumber.text = String.format(getAppString(R.string.numberInput), text?.length ?: 0)
                        val enter = text?.isNotBlank() ?: false
                        // Re-checks the submit conditions on each keystroke, so clearing the text
                        // disables the button again.
                        updateSubmitState()
                        if ((text?.length ?: 0) >= 500) {
                            txtWordNumber.textColor = ColorPalette.instance.toColorInt("#888888")
                        } else {
                            txtWordNumber.textColor = ColorPalette.instance.toColorInt("#888888")
                        }
                    }
                }
                // Blocks parent scrolling while the finger is inside the box, so the box's own
                // text can be scrolled.
                setOnTouchListener { v, event ->
                    onEditTextTouch(this@editText, v, event)
                }
            }.lparams {
                width = matchParent
                height = feedbackHeight
                below(questionTypeView)
                horizontalMargin = dip(20)
                topMargin = dip(20)
            }

            // Starts at 0 and sits right-aligned below the description box.
            txtWordNumber = addText(String.format(getAppString(R.string.numberInput), 0)) {
                textSize = 13f
                textColor = ColorPalette.instance.toColorInt("#333333")
            }.lparams {
                below(etFeedbackContent)
                topMargin = dip(15)
                rightMargin = dip(20)
                alignParentRight()
            }
        }
    }

    /**
     * Names go to the selector for display; ids are kept here for submit.
     */
    fun setQuestionTypes(questionTypeList: List<Category>) {
        val typeNames = ArrayList<String>()
        questionTypeList.forEach {
            typeNames.add(it.name)
            questionTypeIds.add(it.id)
        }
        questionTypeView.setList(typeNames)
    }

    private fun onEditTextTouch(editText: EditText, v: View, event: MotionEvent): Boolean {
        // 禁止父节点拦截触屏事件，防止滑动冲突
        editText.parent.requestDisallowInterceptTouchEvent(true)

        // 手指抬起时恢复父节点的拦截
        if (event.action == MotionEvent.ACTION_UP) {
            // v is the edit text itself here, so this releases the same parent that was blocked
            // above.
            v.parent.requestDisallowInterceptTouchEvent(false)
        }

        // Returning false leaves the touch to the EditText's normal handling, so the cursor and
        // focus still work.
        return false
    }

    private fun updateSubmitState() {
        // Enables submit only when the selector shows non-blank text, a type has been chosen, and
        // the description is not empty.
        keyBoardButton.setButtonEnabled(!this.questionTypeView.rightText.text.isBlank() && questionTypeSelected && this.etFeedbackContent.text.isNotEmpty())
    }
}

/*
 * Builds a scrollable order-feedback form showing a product name and order number above a
 * phone-number field, a hidden error line, a free-text feedback box and a submit button. Each
 * keystroke in the two inputs is pushed into the view model through text watchers, while bind
 * writes a LukaCoinOrderFeedback back into the views and recomputes whether submission is allowed.
 * createView must run before bind or showErrorMsg, because it assigns the lateinit view fields
 * those methods use. Taps on the button are forwarded to the onFeedbackBtnClick callback that the
 * owner sets.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.addThemedText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.LukaCoinOrderFeedback
import ai.ling.luka.app.presenter.LukaCoinOrderFeedbackViewModel
import ai.ling.luka.app.widget.ShadowButtonView
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.padding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.themedEditText
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Owns no form state of its own: the entered text flows out to viewModel, and displayed values
 * come back in only through bind.
 */
class OrderFeedbackLayout(val viewModel: LukaCoinOrderFeedbackViewModel) : PageLayoutBase() {
    /**
     * All six views are assigned inside createView, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var txtGoodsName: TextView
    private lateinit var txtOrderNumber: TextView
    private lateinit var txtErrorMsg: TextView
    private lateinit var etTelephone: EditText
    private lateinit var etFeedback: EditText
    private lateinit var btnFeedback: ShadowButtonView

    /**
     * Defaults to a no-op, so a tap does nothing until the owner replaces it.
     */
    var onFeedbackBtnClick: () -> Unit = {}

    fun bind(feedback: LukaCoinOrderFeedback) {
        // Positional destructuring follows the component order of LukaCoinOrderFeedback, not these
        // local names, so reordering that class's properties silently swaps the values shown here.
        val (orderNumber, feedbackText, telephone, goodsName) = feedback
        txtOrderNumber.text = orderNumber
        txtGoodsName.text = goodsName
        // setText would fire the watcher, which sends the value straight back to viewModel, and it
        // would also move the cursor to the start; skipping the write when the text already
        // matches keeps typing undisturbed.
        if (etTelephone.text.toString() != telephone) {
            etTelephone.setText(telephone)
        }

        if (etFeedback.text.toString() != feedbackText) {
            etFeedback.setText(feedbackText)
        }

        // Re-evaluated on every bind, so any bind also clears an error shown earlier.
        updateSubmitState()
    }

    private fun updateSubmitState() {
        // INVISIBLE rather than GONE keeps the 61dp error row in the layout, so the feedback box
        // below never jumps when showErrorMsg reveals it.
        txtErrorMsg.visibility = View.INVISIBLE
        // The phone must be exactly 11 characters, which the LengthFilter makes the maximum, and
        // the feedback must contain a non-space character. For example, ten digits plus "ok" gives
        // false, while eleven digits plus only spaces in the feedback also gives false.
        btnFeedback.setOnclicked(etTelephone.text.length == 11 && etFeedback.text.isNotBlank())
    }

    override fun createView(context: Context): View {
        return context.scrollView {
            constraintLayout {

                /**
                 * 商品名称：    商品名字
                 * ------线------
                 * 订单编号：    订单号
                 * ------线------
                 * 联系方式：    电话号码 (输入框)
                 * ------线------
                 * 错误信息
                 * 反馈意见 (输入框)
                 * 提交按钮
                 */

                val txtGoodsNameLabel = addThemedText(getAppString(R.string.hint_product_name), R.style.OrderItemLabelTextStyle) {
                    id = View.generateViewId()
                }

                val txtOrderNumberLabel = addThemedText(getAppString(R.string.hint_order_number), R.style.OrderItemLabelTextStyle) {
                    id = View.generateViewId()
                }

                val txtTelephoneLabel = addThemedText(getAppString(R.string.label_contact_information), R.style.OrderItemLabelTextStyle) {
                    id = View.generateViewId()
                }

                txtGoodsName = addThemedText("", R.style.OrderItemValueTextStyle) {
                    id = View.generateViewId()
                }

                txtOrderNumber = addThemedText("", R.style.OrderItemValueTextStyle) {
                    id = View.generateViewId()
                }

                // Width 0 means match constraints, so each 1dp divider stretches between the left
                // and right anchors set in the constraint set.
                val vLine1 = view {
                    id = View.generateViewId()
                    backgroundColor = Color.parseColor("#DFDFDF")
                }.lparams(dip(0), dip(1))

                val vLine2 = view {
                    id = View.generateViewId()
                    backgroundColor = Color.parseColor("#DFDFDF")
                }.lparams(dip(0), dip(1))

                val vLine3 = view {
                    id = View.generateViewId()
                    backgroundColor = Color.parseColor("#DFDFDF")
                }.lparams(dip(0), dip(1))

                // Spans the full row under the telephone label, with end gravity pushing the
                // digits to the right-hand side.
                etTelephone = themedEditText(R.style.OrderItemValueTextStyle) {
                    id = View.generateViewId()
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    backgroundColor = Color.TRANSPARENT
                    inputType = InputType.TYPE_CLASS_NUMBER
                    // Caps input at 11 characters, which is also the exact length that
                    // updateSubmitState requires.
                    filters = arrayOf(InputFilter.LengthFilter(11))
                    hint = context.getContextString(R.string.label_telephone)
                    addTextChangedListener(object : TextWatcherAdapter() {
                        override fun afterTextChanged(editable: Editable?) {
                            // A null Editable is passed on as an empty string, so the view model
                            // never receives null.
                            viewModel.setPhoneNumber(editable?.toString() ?: "")
                        }
                    })
                }.lparams(0, dip(61))

                // Stays empty until showErrorMsg fills it, and its minHeight reserves the row even
                // while it is hidden.
                txtErrorMsg = addTextDefaults {
                    id = View.generateViewId()
                    textSize = 13f
                    textColor = Color.parseColor("#FFD0021B")
                    minHeight = dip(61)
                }.apply {
                    // Replaces whatever params addTextDefaults produced, so the view is sized by
                    // wrap_content and positioned only by the constraints below.
                    layoutParams = ConstraintLayout.LayoutParams(wrapContent, wrapContent)
                }

                etFeedback = editText {
                    id = View.generateViewId()
                    textSize = 15f
                    textColor = Color.parseColor("#FF010101")
                    hintTextColor = Color.parseColor("#FF999999")
                    hint = getAppString(R.string.detail_feedback)
                    backgroundResource = R.drawable.feedback_edit
                    gravity = Gravity.START
                    padding = dip(16)
                    // Limits the feedback to 120 characters before it reaches the view model.
                    filters = arrayOf(InputFilter.LengthFilter(120))
                    addTextChangedListener(object : TextWatcherAdapter() {
                        override fun afterTextChanged(editable: Editable?) {
                            viewModel.setFeedbackContent(editable?.toString() ?: "")
                        }
                    })
                }.lparams(0, dip(178))

                // The button is created in the state produced by setOnclicked(false), matching the
                // empty form, until updateSubmitState runs.
                btnFeedback = customView<ShadowButtonView> {
                    id = View.generateViewId()
                    setOnclicked(false)
                    setText(getAppString(R.string.btn_coin_feedback))
                    setOnClickView {
                        onFeedbackBtnClick()
                    }
                }

                // Rows are stacked top to bottom, with each divider below the previous label and
                // every row taking its left edge from txtGoodsNameLabel and its right edge from
                // txtGoodsName.
                applyConstraintSet {
                    txtGoodsNameLabel {
                        connect(
                                TOP to TOP of PARENT_ID margin dip(29),
                                LEFT to LEFT of PARENT_ID margin dip(20),
                                RIGHT to LEFT of txtGoodsName
                        )
                        // The label and value link to each other on both sides, forming a
                        // horizontal chain; spread-inside pins the label to the left margin and
                        // the value to the right margin.
                        horizontalChainStyle = ConstraintSet.CHAIN_SPREAD_INSIDE
                    }

                    txtGoodsName {
                        connect(
                                TOP to TOP of PARENT_ID margin dip(29),
                                RIGHT to RIGHT of PARENT_ID margin dip(20),
                                LEFT to RIGHT of txtGoodsNameLabel
                        )
                    }

                    vLine1 {
                        connect(
                                TOP to BOTTOM of txtGoodsNameLabel,
                                LEFT to LEFT of txtGoodsNameLabel,
                                RIGHT to RIGHT of txtGoodsName
                        )
                    }

                    txtOrderNumberLabel {
                        connect(
                                TOP to BOTTOM of vLine1,
                                LEFT to LEFT of txtGoodsNameLabel,
                                RIGHT to LEFT of txtOrderNumber
                        )
                        horizontalChainStyle = ConstraintSet.CHAIN_SPREAD_INSIDE
                    }

                    txtOrderNumber {
                        connect(
                                TOP to BOTTOM of vLine1,
                                RIGHT to RIGHT of txtGoodsName,
                                LEFT to RIGHT of txtOrderNumberLabel
                        )
                    }

                    vLine2 {
                        connect(
                                TOP to BOTTOM of txtOrderNumberLabel,
                                LEFT to LEFT of txtGoodsNameLabel,
                                RIGHT to RIGHT of txtGoodsName
                        )
                    }

                    // Not chained to etTelephone, so the label and the input overlap horizontally,
                    // and the input's end gravity keeps the digits clear of the label.
                    txtTelephoneLabel {
                        connect(
                                TOP to BOTTOM of vLine2,
                                LEFT to LEFT of txtGoodsNameLabel
                        )
                    }

                    etTelephone {
                        connect(
                                TOP to BOTTOM of vLine2,
                                LEFT to LEFT of txtGoodsNameLabel,
                                RIGHT to RIGHT of txtGoodsName
                        )
                    }

                    vLine3 {
                        connect(
                                TOP to BOTTOM of txtTelephoneLabel,
                                LEFT to LEFT of txtTelephoneLabel,
                                RIGHT to RIGHT of etTelephone
                        )
                    }

                    // Only top and left are set, so the message is left-aligned under the third
                    // divider.
                    txtErrorMsg {
                        connect(
                                TOP to BOTTOM of vLine3,
                                LEFT to LEFT of vLine3
                        )
                    }

                    // Hangs below the error row, so its position depends on the reserved height of
                    // txtErrorMsg.
                    etFeedback {
                        connect(
                                TOP to BOTTOM of txtErrorMsg,
                                LEFT to LEFT of vLine3,
                                RIGHT to RIGHT of vLine3
                        )
                    }

                    // Right-aligned with the form, 49dp below the feedback box.
                    btnFeedback {
                        connect(
                                TOP to BOTTOM of etFeedback margin dip(49),
                                RIGHT to RIGHT of vLine3
                        )
                    }
                }
            }
        }
    }

    /**
     * The error stays visible until the next bind runs updateSubmitState and hides it again.
     */
    fun showErrorMsg(msg: String) {
        txtErrorMsg.show()
        txtErrorMsg.text = msg
    }

    /**
     * Supplies empty TextWatcher methods, so the anonymous watchers above override only
     * afterTextChanged.
     */
    open class TextWatcherAdapter : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {

        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }
}

/*
 * Collects a short code as a row of four one-character boxes and reports the joined text once
 * every box is filled. Typing moves focus forward through the text watcher; afterTextChanged then
 * focuses the first empty box and tries to submit. Delete on an empty box steps back and clears
 * the previous box through the key listener. Both listeners share currentPosition as the active
 * box index and reach boxes through editTextList, whose order matches child order. onMeasure and
 * onLayout place the boxes with marginDistance between them, and each box swaps between the normal
 * and focused drawables as its focus changes.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ai.ling.skel.utils.DisplayUtils
import org.jetbrains.anko.dip

class CaptchaInputView(context: Context) : LinearLayout(context), TextWatcher, View.OnKeyListener {
    interface OnCompleteListener {
        fun onComplete(content: String)
    }

    private val numberType = "number"
    private val textType = "text"
    private val passwordType = "password"
    private val phoneType = "phone"
    private val editCount = 4
    private val editWidthDp = 64
    private val editHeightDp = 64
    private val inputType = "number"
    private val editTextList = ArrayList<EditText>()

    private var currentPosition = 0
    private var verticalPadding = 0
    private var horizontalPadding = 0
    private var normalBackground: Drawable? = null
    private var focusedBackground: Drawable? = null
    private var onCompleteListener: OnCompleteListener? = null

    /**
     * Screen width less the values for 40 and 256 (256 being four times the 64 used for each box),
     * split over the three gaps between four boxes with integer division.
     */
    var marginDistance = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp(context, 40f) - DisplayUtils.dp(context, 256f)) / (editCount - 1)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestFocus()
    }

    /**
     * Reads the first four children in order and joins their text, stopping at the first empty
     * one; with boxes holding 1, 2, empty, 4 it stops at the third and nothing is sent.
     */
    private fun submitIfComplete() {
        var complete = true
        var content = ""
        for (index in 0 until editCount) {
            val value = (getChildAt(index) as EditText).text.toString()
            if (TextUtils.isEmpty(value)) {
                complete = false
                break
            } else {
                content += value
            }
        }
        // Nothing happens without a listener; after a full code is delivered, every box is enabled
        // again through the overridden setEnabled.
        onCompleteListener?.let {
            if (complete) {
                it.onComplete(content)
                isEnabled = true
            }
        }
    }

    /**
     * Focuses the lowest-index empty box and leaves focus where it is when all boxes hold text.
     */
    private fun focusFirstEmpty() {
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i) as EditText
            if (TextUtils.isEmpty(childAt.text)) {
                childAt.requestFocus()
                return
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        for (childIndex in 0 until childCount) {
            getChildAt(childIndex).apply {
                visibility = View.VISIBLE
                val measuredWidth = measuredWidth
                val measuredHeight = measuredHeight
                if (childIndex == childCount) {
                    marginDistance = 0
                }
                // Boxes sit left to right at index times (width plus gap), with their top at
                // verticalPadding; with 192px boxes and a 64px gap, the third box spans 512 to
                // 704.
                layout(
                    childIndex * (measuredWidth + marginDistance),
                    verticalPadding,
                    childIndex * (measuredWidth + marginDistance) + measuredWidth,
                    verticalPadding + measuredHeight
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        for (childIndex in 0 until childCount) {
            getChildAt(childIndex).apply {
                measureChild(this, widthMeasureSpec, heightMeasureSpec)
            }
        }
        // The size comes from the first box, so with 64px boxes and no padding the width is 4 × 64
        // = 256px plus the three gaps. Without children, the size from super stands.
        if (childCount > 0) {
            val childAt = getChildAt(0)
            val height = childAt.measuredHeight
            val width = childAt.measuredWidth
            val measuredHeight = height + verticalPadding * 2
            val measuredWidth = (width + horizontalPadding) * editCount + horizontalPadding + marginDistance * (editCount - 1)
            setMeasuredDimension(
                resolveSize(measuredWidth, widthMeasureSpec),
                resolveSize(measuredHeight, heightMeasureSpec)
            )
        }
    }

    private fun initEditTexts() {
        for (index in 0 until editCount) {
            val editText = EditText(context)
            val editWidth = context.dip(editWidthDp)
            val editHeight = context.dip(editHeightDp)
            val layoutParams = LayoutParams(editWidth, editHeight)
            editText.setOnKeyListener(this)
            // Only the first box starts with the focused drawable, which needs the drawables
            // loaded in init before initEditTexts runs.
            if (index == 0) {
                applyFocusBackground(editText, true)
            } else {
                applyFocusBackground(editText, false)
            }
            editText.setTextColor(Color.BLACK)
            editText.layoutParams = layoutParams
            editText.gravity = Gravity.CENTER
            // Because inputType is "number", the phone class set here is replaced by the number
            // class below.
            editText.inputType = InputType.TYPE_CLASS_PHONE
            // Each box accepts a single character, which onTextChanged relies on to treat any
            // insertion at offset 0 as a filled box.
            editText.filters = arrayOf(InputFilter.LengthFilter(1))
            editText.textSize = 34f
            if (numberType == inputType) {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            } else if (passwordType == inputType) {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else if (textType == inputType) {
                editText.inputType = InputType.TYPE_CLASS_TEXT
            } else if (phoneType == inputType) {
                editText.inputType = InputType.TYPE_CLASS_PHONE
            }
            editText.id = index
            editText.setEms(1)
            editText.addTextChangedListener(this)
            // Child order and editTextList order are the same, so getChildAt(i) and
            // editTextList[i] name the same box.
            addView(editText, index)
            editText.setOnFocusChangeListener { v, hasFocus -> updateBackground(editText, this, v, hasFocus) }
            editTextList.add(editText)
        }
    }

    private fun updateBackground(editText: EditText, captchaInputView: CaptchaInputView, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            editText.background = captchaInputView.focusedBackground
        } else {
            editText.background = captchaInputView.normalBackground
        }
    }

    private fun applyFocusBackground(editText: EditText, focused: Boolean) {
        // A null drawable leaves the box's current background untouched.
        if (normalBackground != null && !focused) {
            editText.background = normalBackground
        } else if (focusedBackground != null && focused) {
            editText.background = focusedBackground
        }
    }

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        val editText = view as EditText
        // Only Delete on an empty box is handled here; Delete on a filled box is left to the
        // EditText to erase its own character.
        if ((keyCode == KeyEvent.KEYCODE_DEL) && editText.text.isEmpty()) {
            val action = event.action
            // currentPosition is reset from the box that received the key, so here it names that
            // box regardless of earlier moves.
            currentPosition = editTextList.indexOf(editText)
            if (currentPosition > 0 && action == KeyEvent.ACTION_DOWN) {
                editTextList[--currentPosition].requestFocus()
                applyFocusBackground(editTextList[currentPosition], true)
                applyFocusBackground(editTextList[currentPosition + 1], false)
                // Clearing the previous box means one press on empty box 3 removes the character
                // in box 2; the empty setText reaches onTextChanged with count 0 and
                // afterTextChanged with empty text, so focus does not move forward again.
                editTextList[currentPosition].setText("")
            }
        }
        // Returning false lets the key event continue to default handling.
        return false
    }

    override fun setEnabled(enabled: Boolean) {
        val childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i).isEnabled = enabled
        }
    }

    init {
        normalBackground = ContextCompat.getDrawable(context, R.drawable.captcha_input)
        focusedBackground = ContextCompat.getDrawable(context, R.drawable.captcha_input_focused)
        initEditTexts()
    }

    fun setOnCompleteListener(completeListener: OnCompleteListener) {
        this.onCompleteListener = completeListener
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return super.generateDefaultLayoutParams()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Insertion of at least one character at offset 0 is a box going from empty to filled;
        // currentPosition then moves one box forward unless it already points at the last box.
        if (start == 0 && count >= 1) {
            if (currentPosition == editTextList.size - 1) {
                return
            }
            editTextList[++currentPosition].requestFocus()
            applyFocusBackground(editTextList[currentPosition], true)
            applyFocusBackground(editTextList[currentPosition - 1], false)
        }
    }

    override fun afterTextChanged(s: Editable) {
        // Deletions leave s empty and skip this; for a filled box, focus moves to the first empty
        // box and, when none is left, the four characters are sent, such as 1234.
        if (s.isNotEmpty()) {
            focusFirstEmpty()
            submitIfComplete()
        }
    }
}

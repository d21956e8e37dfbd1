/*
 * Places a single-line, right-aligned EditText in the right icon area inherited from
 * BaseSettingButton and exposes its settings through properties. The EditText is built in init,
 * and the property setters write straight to it. Property initializers do not run the setters, so
 * the defaults are applied again inside createEditText. Every edit, including one made through
 * setText, reaches the afterTextChange callback with the full current text.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.extension.getTypeface
import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.enabled
import org.jetbrains.anko.hintTextColor

@SuppressLint("ViewConstructor")
class EditableSettingButton(context: Context) : BaseSettingButton(context) {

    /**
     * Assigned inside createEditText during init. Reading it before init has run throws.
     */
    lateinit var editText: EditText

    /**
     * Called from afterTextChanged with the whole field content, for typed input and for
     * programmatic setText alike.
     */
    var afterTextChange: (text: String) -> Unit = {}

    /**
     * Assigning replaces the entire filters array with one length filter. The default of 16 only
     * takes effect through the matching filter set in createEditText.
     */
    var maxLenght: Int = 16
        set(value) {
            field = value
            editText.filters = arrayOf(InputFilter.LengthFilter(value))
        }

    /**
     * The initializer bypasses the setter, which is why createEditText assigns the same string as
     * the hint.
     */
    var hintText = context.resources.getString(R.string.global_common_click_to_input)
        set(value) {
            field = value
            editText.hint = value
        }

    private var storedText: String = ""

    /**
     * Disables both this row and the EditText. Because of the color state list, disabled text is
     * drawn gray.
     */
    var available: Boolean = true
        set(value) {
            field = value
            isEnabled = value
            editText.enabled = value
        }

    val text get() = editText.text.toString()

    init {
        rlRightIconArea.addView(createEditText())
    }

    /**
     * Also fires afterTextChange, because the TextWatcher observes programmatic changes too.
     */
    fun setText(value: String) {
        storedText = value
        editText.setText(value)
    }

    private fun createEditText(): View {
        return EditText(context).apply {
            editText = this
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            typeface = getTypeface()
            textSize = TextSizes.contentSize()
            // Normal color while enabled, gray while disabled
            setTextColor(ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
                intArrayOf(
                    ResourceManager.color(AppColor.MAIN_CONTENT),
                    ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                )
            ))
            hintTextColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
            hint = context.resources.getString(R.string.global_common_click_to_input)

            includeFontPadding = false
            background = null
            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            setSingleLine(true)
            // Caps the field at 240 dp. Being single-line, longer text scrolls inside it instead
            // of wrapping.
            maxWidth = dip(240)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            editText.layoutParams = params

            editText.filters = arrayOf(InputFilter.LengthFilter(16))

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    afterTextChange(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }
    }
}

/*
 * Replaces the left area of BaseSettingButton with an EditText and adds a clickable text button to
 * the right icon area. Property setters push configuration onto these two views, so they only take
 * effect once init has created them. Clicks on the text button are forwarded to onRightBtnClick.
 * onlyNumber and visiblePassword both overwrite the whole inputType, so whichever is assigned last
 * decides it.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.enabled
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

@SuppressLint("ViewConstructor")
open class LeftEditableButton(context: Context) : BaseSettingButton(context) {

    lateinit var rightBtn: TextView

    lateinit var leftEditText: EditText

    var onlyNumber: Boolean = false
        set(value) {
            field = value
            // Overwrites any password variation set through visiblePassword.
            leftEditText.inputType =
                if (value) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
        }

    var visiblePassword: Boolean = false
        set(value) {
            field = value
            // False selects the hidden-password variation, not plain text.
            leftEditText.inputType =
                if (value) (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) else (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }

    var onRightBtnClick: () -> Unit = {}

    /**
     * The default of 11 only applies through the matching filter in createLeftEditText. The setter
     * replaces the entire filters array.
     */
    var lengthFilter: Int = 11
        set(value) {
            field = value
            leftEditText.filters = arrayOf(InputFilter.LengthFilter(value))
        }

    var rightBtnText: String = ""
        set(value) {
            field = value
            rightBtn.text = value
        }

    var hintText: String = ""
        set(value) {
            field = value
            leftEditText.hint = value
        }

    /**
     * Disabling the button stops it from delivering clicks to onRightBtnClick and grays its text.
     * Enabling it restores the theme color.
     */
    var rightBtnEnalbe: Boolean = true
        set(value) {
            field = value
            rightBtn.enabled = value
            if (value) {
                rightBtn.textColor = ResourceManager.color(AppColor.MAIN_THEME)
            } else {
                rightBtn.textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
            }
        }

    init {
        // Discards whatever the base class put in the left area before adding the edit field.
        llLeftArea.removeAllViews()
        llLeftArea.addView(createLeftEditText())
        rlRightIconArea.addView(createRightBtn())
    }

    fun createRightBtn(): TextView {
        return TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent)
            textSize = TextSizes.rightBtnSize()
            textColor = ResourceManager.color(AppColor.MAIN_THEME)
            // Captured here so the rightBtn setters can reach the view after init.
            rightBtn = this
            onClick {
                onRightBtnClick()
            }
        }
    }

    fun createLeftEditText(): EditText {
        return EditText(context).apply {
            // Fixed 200 dp width with a 14 dp left margin.
            layoutParams =
                LinearLayout.LayoutParams(dip(200), wrapContent).apply { leftMargin = dip(14) }
            textSize = TextSizes.contentSize()
            textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
            hintTextColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
            background = null
            filters = arrayOf(InputFilter.LengthFilter(11))
            leftEditText = this
        }
    }
}

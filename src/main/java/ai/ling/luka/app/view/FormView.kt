package ai.ling.luka.app.view

import ai.ling.luka.app.page.activity.CountryCodeSelectActivity
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import ai.ling.luka.app.repo.entity.defaultCountryEntity
import ai.ling.skel.utils.ContentFilter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.regex.Pattern

/**
 * A form field of the account screens: [ai.ling.luka.app.widget.FormView] with a country-code
 * selector at its left (for phone numbers), a length limit and a filter of illegal characters.
 */
class FormView(context: Context) : ai.ling.luka.app.widget.FormView(context) {

    private val codeView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        gravity = Gravity.CENTER
        visibility = GONE
        setOnClickListener { onLeftAreaClick() }
    }

    private var onLeftAreaClick: () -> Unit = {}
    private var onSelectChanged: () -> Unit = {}

    /**
     * The country of the phone number; shown as "+code" in the left area
     */
    var countryInfo: CountryCodeEntity = defaultCountryEntity
        set(value) {
            field = value
            codeView.text = "+${value.country_code}"
            onSelectChanged()
        }

    var maxCharacterLength: Int = Int.MAX_VALUE
        set(value) {
            field = value
            editTextView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(value))
        }

    /**
     * Called when the [contentFilter] removed illegal input
     */
    var onIllegalContent: () -> Unit = {}

    var contentFilter: ContentFilter? = null
        set(value) {
            field?.let { editTextView.removeTextChangedListener(it) }
            field = value
            value?.let {
                it.illegalContentListener = ContentFilter.IllegalContentListener { onIllegalContent() }
                editTextView.addTextChangedListener(it)
            }
        }

    init {
        addView(codeView, 0, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        codeView.text = "+${countryInfo.country_code}"
    }

    fun setSelectCodeAvailable(available: Boolean) {
        codeView.visibility = if (available) VISIBLE else GONE
    }

    fun setOnlyNumberAvailable(onlyNumber: Boolean) {
        editTextView.keyListener = if (onlyNumber) DigitsKeyListener.getInstance("0123456789") else null
    }

    fun setOnLeftAreaClick(action: () -> Unit) {
        onLeftAreaClick = action
    }

    fun setOnSelectChanged(action: () -> Unit) {
        onSelectChanged = action
    }

    /**
     * Takes the country chosen in [CountryCodeSelectActivity]
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != CountryCodeSelectActivity.requestCode || resultCode != Activity.RESULT_OK) {
            return
        }
        (data?.getSerializableExtra(CountryCodeSelectActivity.countryCodeExtraKey()) as? CountryCodeEntity)?.let {
            countryInfo = it
        }
    }

    /**
     * What may not be typed into a field
     */
    object ContentFilters {
        /**
         * Nicknames: letters of any language, digits, spaces and _ - . ·
         */
        fun filters(): Pattern = Pattern.compile("[^\\p{L}\\p{N} _\\-.·]")

        fun defaultFilters() = filters()

        /**
         * Passwords: printable ASCII without spaces
         */
        fun passwordRule(): Pattern = Pattern.compile("[^\\x21-\\x7E]")

        fun passwordFilter() = passwordRule()
    }

    companion object {
        val passwordRule: Pattern get() = ContentFilters.passwordRule()

        fun passwordFilters() = ContentFilters.passwordRule()
    }
}

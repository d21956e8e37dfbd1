/*
 * Builds the phone-number sign-in screen in code with the Anko DSL. The screen has a
 * country/region row that opens a country picker, an area-code label beside a numeric phone field,
 * an agreement checkbox with linked documents, a hidden error label and a button pinned
 * bottom-right. The owning fragment calls createView first, because every lateinit view field is
 * assigned only there. It then calls setCountryCode, restoreSavedState or resetCountryCode as the
 * region changes, and showError to report problems. Typing and country changes all go through
 * updateNextButtonState. The button's click then opens host configuration, asks for agreement, or
 * has the fragment's presenter send an SMS code.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.isValidPhone
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.page.activity.CountryCodeSelectActivity
import ai.ling.luka.app.page.activity.HostConfigActivity
import ai.ling.luka.app.page.fragment.InputPhoneNumberFragment
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.ShadowButtonView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.model.repo.SignRepo
import app.settings.PreferenceStore
import app.ui.theme.ColorPalette
import app.ui.theme.ColorPalette as SecondaryThemeColors

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.util.Locale

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The fragment is used for region updates, for launching activities, as the fragment manager host
 * for the dialog, and for the loading state and presenter when the code is requested.
 */
class InputPhoneNumberLayout(val fragment: InputPhoneNumberFragment) : PageLayoutBase() {

    /**
     * These views are set inside createView; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var txtPhoneAreaCode: TextView
    lateinit var txtCountry: TextView
    lateinit var etPhone: EditText
    lateinit var txtNext: ShadowButtonView
    lateinit var txtAgreement: TextView
    lateinit var checkBox: CheckBox
    lateinit var txtErrorMsg: TextView
    /**
     * Assigned the country/region selection row in createView through also, after the row's layout
     * params are applied.
     */
    lateinit var agreementContainer: LinearLayout

    /**
     * Read back from the label. Before any country is picked it holds the country_code_camera
     * placeholder string, not a real code.
     */
    val areaCodeText: String get() = txtPhoneAreaCode.text.toString().trim()

    val countryText: String get() = txtCountry.text.toString().trim()

    /**
     * Only the language part is compared, so every Korean-language locale matches whatever its
     * country.
     */
    private val isKoreanLocale: Boolean get() = Locale.getDefault().language == Locale.KOREAN.language

    /**
     * Area code and number are joined by one space. For example, "+1" and "5551234" give "+1
     * 5551234".
     */
    val fullPhoneNumber: String get() = areaCodeText + " " + phoneNumber

    val phoneNumber: String get() = etPhone.text.toString().trim()

    /**
     * Shows the entity's country name and formats its code through the country_code format string,
     * then passes the region to the fragment. It does not refresh the button state, so callers
     * must follow it with updateNextButtonState, as setCountryCode does.
     */
    private fun updateCountryCode (countryCodeEntity: CountryCodeEntity) {
        txtCountry.setText(countryCodeEntity.country)
        txtPhoneAreaCode.text = String.format(
            getAppString(R.string.country_code),
            countryCodeEntity.country_code
        )
        fragment.updateRegion( countryCodeEntity.region)
    }

    /**
     * Puts both labels back to their placeholder strings and clears the fragment's region with an
     * empty string. It then refreshes the button, because the area code, and with it the length
     * limit, just changed.
     */
    fun resetCountryCode () {
        txtCountry.text =  getAppString(R.string.country_region_camera)
        txtPhoneAreaCode.text = getAppString(R.string.country_code_camera)
        fragment.updateRegion("")

        updateNextButtonState()
    }

    /**
     * The phone check receives the area code, so its rules can differ per code. The && chain stops
     * at the first failing test.
     */
    fun isFormValid(): Boolean {
        return phoneNumber.isValidPhone(areaCodeText) && countryText.isNotEmpty() && areaCodeText.isNotEmpty()
    }

    /**
     * The drawable is built before the tree so the checkbox created later inside the DSL can take
     * it as its button.
     */
    override fun createView(context: Context): View {
        val drawable = StateListDrawable()
        drawable.run {
            // StateListDrawable uses the first state set that matches, in the order added. The
            // checked entry goes first; the negative attribute in the second entry means
            // "state_checked absent".
            addState( IntArray(1) { android.R.attr.state_checked }, ContextCompat.getDrawable(context, R.drawable.radio_checked))
            addState( IntArray(1) { -android.R.attr.state_checked }, ContextCompat.getDrawable(context, R.drawable.radio_checked_not))
        }

        // with(context) gives the DSL builders and dip() their Context.
        return with(context) {
            relativeLayout {
                bottomPadding = dip(23)
                horizontalPadding = dip(20)
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
                backgroundColor = SecondaryThemeColors.instance.getColorBackground()

                // This column fills the parent. The button is a sibling in the outer
                // RelativeLayout aligned to the bottom-right corner, so it sits over the column's
                // lower area.
                linearLayout {
                    layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
                    orientation = LinearLayout.VERTICAL

                    addText(getAppString(R.string.country_region)) {
                        textColor = ColorPalette.instance.getColorPrimary()
                        textSize = 26f
                        gravity = Gravity.LEFT
                    }

                    // The whole row, not just the arrow, reacts to taps through the
                    // setOnClickListener below.
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL

                        addText(getContextString(context, R.string.country_region_label)) {
                            textColor = ColorPalette.instance.getColorText()
                            textSize = 15f
                            gravity = Gravity.START

                        }.lparams(wrapContent, wrapContent) { rightMargin = dip(5) }

                        // Besides styling, this block writes the placeholder string into
                        // SignRepo.instance.currentRegion every time the view is built. With zero
                        // width and weight 1 the label takes the row's leftover space, and END
                        // gravity pushes its text toward the arrow.
                        txtCountry = addText(getContextString(context, R.string.country_region_camera)) {
                            SignRepo.instance.currentRegion = getAppString(R.string.country_region_camera)
                            textColor = SecondaryThemeColors.instance.toColorInt("#888888")
                            rightPadding = dip(4)
                            textSize = 15f
                            gravity = Gravity.END
                            singleLine = true
                        }.lparams(dip(0), wrapContent) { weight = 1f }

                        setOnClickListener {
                            // Started through the fragment so the picker's result is delivered to
                            // the fragment's onActivityResult under this request code.
                            fragment.startActivityForResult<CountryCodeSelectActivity>(requestCode = CountryCodeSelectActivity.requestCode)
                        }

                        imageView {
                            imageResource = R.drawable.sign_arrow
                        }
                    }.lparams(matchParent, dip(61)) {
                        topMargin = dip(24)
                    }.also { agreementContainer = it }
                    // One-dip separator line under the country row.
                    view {
                        backgroundColor = ColorPalette.instance.toColorInt("#efefef")
                    }.lparams(matchParent, dip(1))

                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL

                        // Area-code label and phone field share the row's spare width 1:4. For
                        // example, 250dp of spare width gives the label 50dp and the field 200dp.
                        txtPhoneAreaCode = addText(getContextString(context, R.string.country_code_camera)) {
                            textColor = ColorPalette.instance.getColorSecondary()
                            textSize = 15f
                            textColor = ColorPalette.instance.getColorText()
                            gravity = Gravity.LEFT
                        }.lparams(dip(0), wrapContent) { weight = 1f }

                        // The field takes focus as soon as it is built and accepts only
                        // number-class input.
                        etPhone = editText {
                            isFocusable = true
                            isFocusableInTouchMode = true
                            requestFocus()
                            textColor = SecondaryThemeColors.instance.getColorText()
                            hint = getContextString(context, R.string.phone_hint_camera)
                            textSize = 15f
                            gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            backgroundColor = Color.TRANSPARENT
                            inputType = InputType.TYPE_CLASS_NUMBER
                            hintTextColor = ColorPalette.instance.getColorHint()

                            // Only afterTextChanged is used. Every edit, including programmatic
                            // setText, reruns updateNextButtonState, which also hides any error
                            // shown.
                            addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(s: Editable?) {
                                    updateNextButtonState()
                                }

                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                                }

                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                                }

                            })
                        }.lparams(dip(0), matchParent) {
                            weight = 4f
                            marginEnd = dip(1)
                        }
                    }.lparams(matchParent, dip(61))

                    view {
                        backgroundColor = ColorPalette.instance.toColorInt("#efefef")
                    }.lparams(matchParent, dip(1))

                    // Both views get generated ids because the RelativeLayout rule
                    // rightOf(checkBox) refers to the checkbox by id.
                    relativeLayout {
                        checkBox = checkBox {
                            id = View.generateViewId()
                            buttonDrawable = drawable
                            setOnCheckedChangeListener { _, _ -> }
                        }.lparams(dip(24), dip(24))

                        // This concatenation has no spaces and is only an interim text.
                        // setupAgreementText replaces it a few lines later.
                        val sourceString = getAppString(R.string.documents_i_have_read_and_agreed_camera) + getAppString(R.string.service_camera)  + getAppString(R.string.terms_of_use_camera) + getAppString(R.string.privacy_camera)

                        txtAgreement = textView {
                            id = View.generateViewId()
                            textSize = 16f
                            text = sourceString
                        }.lparams(wrapContent, wrapContent) {
                            rightOf(checkBox)
                            topMargin = dip(2)
                            leftMargin = dip(6)
                        }

                        // Must run after txtAgreement is assigned above, since it writes the
                        // spanned text and movement method into that view.
                        setupAgreementText()
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(20)
                    }

                    // The error label starts hidden. showError reveals it and
                    // updateNextButtonState hides it again.
                    txtErrorMsg = addTextDefaults {
                        textColor = SecondaryThemeColors.instance.toColorInt("#E53935")
                        textSize = 13f
                        hide()
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = dip(16)
                    }
                }

                // The button starts with onclicked false; updateNextButtonState sets the flag
                // afterward.
                txtNext = customView<ShadowButtonView> {
                    onclicked = false
                    text = getAppString(R.string.getVerificationCode)
                    onClickView = {
                        // An empty phone number opens the host configuration screen
                        if (etPhone.text.toString().isEmpty()) {
                            startActivity(Intent(context, HostConfigActivity::class.java))
                        } else if (!checkBox.isChecked) {
                            showCheckBoxDialog()
                        } else {
                            if (isFormValid() && checkBox.isChecked) {
                                // Called with an empty string, so the label is shown with no text
                                // and any earlier message disappears.
                                showError("")

                                fragment.showLoading()

                                // The ?. call skips the request when the fragment has no
                                // presenter. The region comes from the fragment, as last set
                                // through updateRegion.
                                fragment.presenter?.sendSmsCode(phoneNumber, fragment.getRegion())
                            } else {
                                // Reached when a number is present and the box is checked but the
                                // form check fails.
                                ToastUtils.show(getAppString(R.string.write_all_camera))
                            }
                        }
                    }
                }.lparams {
                    alignParentBottom()
                    alignParentRight()
                }
            }
        }
    }

    /**
     * Builds the lead-in, a space, the service title, a space and the terms title. The privacy
     * title is appended only for a non-Korean language with the China region flag set. Each title
     * becomes a link found with indexOf, so it matches the first place the title occurs. For
     * example, "Read " + "A B" gives service at 5 and terms at 7.
     */
    private fun setupAgreementText() {

        val serviceAgree = getAppString(R.string.service_camera)
        val term = getAppString(R.string.terms_of_use_camera)
        val privacyAgree = getAppString(R.string.privacy_camera)
        val agreeText = getAppString(R.string.documents_i_have_read_and_agreed_camera) + " $serviceAgree $term"
        val fullAgreeText = if (isKoreanLocale.not()
            && PreferenceStore.instance.isChinaRegion) "$agreeText $privacyAgree" else agreeText

        val text = SpannableString(fullAgreeText)
        val serviceIndex = fullAgreeText.indexOf(serviceAgree)
        val termIndex = fullAgreeText.indexOf(term)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                when {
                    // The service link tests the China flag before the Korea flag, so China wins
                    // if both are set. Every branch opens WebViewActivity with the page under the
                    // key_url extra.
                    PreferenceStore.instance.isChinaRegion -> {
                        fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://docs.example/agreement/user_service_agreement.html")
                    }
                    PreferenceStore.instance.isKoreaRegion -> {
                        fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://docs.example/agreement/terms_of_use_kr.html")
                    }
                    else -> {
                        fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://app.example/ugc/signup")
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Color and underline are set after super, so they replace the default link
                // styling.
                super.updateDrawState(ds)
                ds.apply {
                    color = ColorPalette.instance.toColorInt("#2F80ED")
                    isUnderlineText = true
                }
            }

        }, serviceIndex, serviceIndex + serviceAgree.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                when {
                    // The terms link tests Korea before China, the reverse order of the service
                    // link.
                    PreferenceStore.instance.isKoreaRegion -> {
                        fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://docs.example/agreement/privacy_policy_kr.html")
                    }
                    PreferenceStore.instance.isChinaRegion -> {
                        fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://docs.example/agreement/privacy_agreement.html")
                    }
                    else -> {
                        fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://app.example/ugc/signup")
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.apply {
                    color = ColorPalette.instance.toColorInt("#2F80ED")
                    isUnderlineText = true
                }
            }

        }, termIndex, termIndex + term.length, SPAN_EXCLUSIVE_EXCLUSIVE)

        // Same condition that appended the privacy title above, so privacyIndex points into text
        // that is present.
        if (!isKoreanLocale && PreferenceStore.instance.isChinaRegion) {
            val privacyIndex = fullAgreeText.indexOf(privacyAgree)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://docs.example/agreement/child_privacy_agreement.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.apply {
                        color = ColorPalette.instance.toColorInt("#2F80ED")
                        isUnderlineText = true
                    }
                }

            }, privacyIndex, privacyIndex + privacyAgree.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // LinkMovementMethod is needed for ClickableSpan taps to reach onClick. The spanned text
        // then replaces the interim plain string.
        txtAgreement.movementMethod = LinkMovementMethod.getInstance()
        txtAgreement.text = text
    }

    /**
     * Rebuilds the same linked agreement text as setupAgreementText, because that SpannableString
     * lives only inside that method. It shows the text in a dialog. Confirming only checks the
     * box; the user must tap the button again to request the code.
     */
    private fun showCheckBoxDialog () {
        val serviceAgree = getAppString(R.string.service_camera)
        val term = getAppString(R.string.terms_of_use_camera)
        val privacyAgree = getAppString(R.string.privacy_camera)
        val agreeText = getAppString(R.string.documents_i_have_read_and_agreed_camera) + " $serviceAgree $term"
        val fullAgreeText = if (isKoreanLocale.not()
            && PreferenceStore.instance.isChinaRegion) "$agreeText $privacyAgree" else agreeText

        val text = SpannableString(fullAgreeText)
        val serviceIndex = fullAgreeText.indexOf(serviceAgree)
        val termIndex = fullAgreeText.indexOf(term)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                when {
                    PreferenceStore.instance.isChinaRegion -> {
                        fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://docs.example/agreement/user_service_agreement.html")
                    }
                    PreferenceStore.instance.isKoreaRegion -> {
                        fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://docs.example/agreement/terms_of_use_kr.html")
                    }
                    else -> {
                        fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://app.example/ugc/signup")
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.apply {
                    color = ColorPalette.instance.toColorInt("#2F80ED")
                    isUnderlineText = true
                }
            }

        }, serviceIndex, serviceIndex + serviceAgree.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                when {
                    PreferenceStore.instance.isKoreaRegion -> {
                        fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://docs.example/agreement/privacy_policy_kr.html")
                    }
                    PreferenceStore.instance.isChinaRegion -> {
                        fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://docs.example/agreement/privacy_agreement.html")
                    }
                    else -> {
                        fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://app.example/ugc/signup")
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.apply {
                    color = ColorPalette.instance.toColorInt("#2F80ED")
                    isUnderlineText = true
                }
            }

        }, termIndex, termIndex + term.length, SPAN_EXCLUSIVE_EXCLUSIVE)

        if (!isKoreanLocale && PreferenceStore.instance.isChinaRegion) {
            val privacyIndex = fullAgreeText.indexOf(privacyAgree)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    fragment.activity?.startActivity<WebViewActivity>("key_url" to "https://docs.example/agreement/child_privacy_agreement.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.apply {
                        color = ColorPalette.instance.toColorInt("#2F80ED")
                        isUnderlineText = true
                    }
                }

            }, privacyIndex, privacyIndex + privacyAgree.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val agreementDialog = CenterCommonDialog()
        with (agreementDialog) {
            setContentText(text)
            setCancelText(getAppString(R.string.btn_cancel))
            setConfirmText(getAppString(R.string.btn_sure))
            setOnConfirmClick {
                // The isChecked guard avoids setting the box to checked when it already is.
                if (!checkBox.isChecked) { checkBox.isChecked = true }
            }

            // The dialog is shown on the fragment's fragmentManager.
            showDialog(fragment.fragmentManager)
        }
    }

    /**
     * Runs on every edit of the phone field and after each country change. It hides the error
     * label, then replaces the whole filter array on the phone field.
     */
    fun updateNextButtonState() {
        txtErrorMsg.hide()

        if (areaCodeText.isNotBlank() && areaCodeText == "+86") {
            // The area code must equal "+86" exactly, after trimming, for the 11-character limit.
            // Any other value, the placeholder included, gets 20. A LengthFilter limits later
            // input and does not shorten text already in the field.
            etPhone.filters = arrayOf(InputFilter.LengthFilter(11))
        } else {
            etPhone.filters = arrayOf(InputFilter.LengthFilter(20))
        }

        // An empty number still takes the tap: it opens the host configuration.
        txtNext.onclicked = isFormValid() || phoneNumber.isEmpty()
    }

    /**
     * Order matters. The labels and region change first, then the button state is refreshed
     * because it reads the new area code. Last, the agreement links are rebuilt so they reflect
     * the current PreferenceStore region flags.
     */
    fun setCountryCode(isUpdate: Boolean, countryCodeEntity: CountryCodeEntity) {
        if (isUpdate) {
            updateCountryCode(countryCodeEntity)
        } else {
            updateCountryCode(countryCodeEntity)
        }

        updateNextButtonState()

        setupAgreementText()
    }

    /**
     * Fills the country, area code and region from PreferenceStore before the number. The setText
     * call triggers the TextWatcher, so the button state is computed against the restored area
     * code.
     */
    fun restoreSavedState() {
        txtCountry.text = PreferenceStore.instance.savedCountry
        txtPhoneAreaCode.text = String.format(getAppString(R.string.country_code), PreferenceStore.instance.savedCountryCode)
        fragment.updateRegion(PreferenceStore.instance.savedRegion)

        etPhone.setText(PreferenceStore.instance.savedPhone)
        // Places the cursor after the last restored digit.
        etPhone.setSelection(PreferenceStore.instance.savedPhone.length)
    }

    /**
     * Shows the label before writing the message. An empty message leaves a visible but empty
     * label.
     */
    fun showError(errorMsg: String) {
        txtErrorMsg.show()
        txtErrorMsg.text = errorMsg
    }


}

/*
 * Shows one row for a book's voice recording: cover, book name, voice name and either a
 * play/change-voice pair or a selection checkbox with payment and membership markers. The views
 * are built once in init and kept in the lateinit fields, and bind refills them for each item.
 * bind first applies the selection-mode or normal-mode layout and then the availability state. The
 * availability step runs second because it re-hides the membership badges and swaps the checkbox
 * drawable and listeners. User actions reach the owner only through the three callback properties,
 * and only while the item is available.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.StateDrawableFactory
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.formatPrice
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.BookVoiceMode
import ai.ling.luka.app.model.entity.ui.ListenDalteNixVoice
import ai.ling.luka.app.view.ShadowLayout
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.bottomOf
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ListenDalteNixVoiceItemView(context: Context) :
    BaseItemView<ListenDalteNixVoice>(context) {
    /**
     * Generated before init so txtBookName can be placed leftOf this id before the play icon
     * exists; imgPlayWithLuka takes the same id when it is created further down.
     */
    private val rightIconId = View.generateViewId()
    /**
     * The owner sets these three callbacks. They are wired only in bindAvailableState, and each
     * receives the item bound at that moment, not the one bound when it was assigned.
     */
    var onChangeVoiceClick: (ListenDalteNixVoice) -> Unit = {}
    var onCheckStateChanged: (ListenDalteNixVoice) -> Unit = {}
    var onPlayWithLukaClick: (ListenDalteNixVoice) -> Unit = {}
    /**
     * Read only in bindNotSelectedState, so a change shows on the next bind and never in selection
     * mode.
     */
    var showChangeVoice = true
    private lateinit var cbSelectCurrent: CheckBox
    private lateinit var imgBookCover: ImageView
    private lateinit var rlBookCover: RelativeLayout
    private lateinit var txtBookName: TextView
    private lateinit var txtVoiceType: TextView
    private lateinit var txtPaymentStatus: TextView

    // 会员 icon
    private lateinit var imgReadVip: ImageView
    private lateinit var imgListenVip: ImageView
    private lateinit var imgDeepReadVip: ImageView

    private lateinit var imgLukaCoin: ImageView

    private lateinit var txtActualPrice: TextView
    private lateinit var txtOriginPrice: TextView
    private lateinit var llPriceContainer: LinearLayout
    private lateinit var btnChangeVoice: TextView
    private lateinit var imgPlayWithLuka: ImageView

    init {
        relativeLayout {
            relativeLayout {
                // Starts hidden; only bindSelectedState shows it, so a row that is not in
                // selection mode never shows a checkbox.
                cbSelectCurrent = checkBox {
                    id = View.generateViewId()
                    hide()
                }.lparams(width = wrapContent, height = wrapContent) {
                    centerVertically()
                    marginEnd = dip(9)
                }

                // The same size is used for the shadow padding and for the top margin of the name
                // and the bottom margin of the change button. This offsets the text from the cover
                // container's edges by the shadow size.
                val shadowSize = dip(6)

                rlBookCover = relativeLayout {
                    id = View.generateViewId()

                    // The shadow holds only an empty frame, and the cover group below is centred
                    // over it. The cover is 78x98 against this 96x110, so it sits 9 in from each
                    // side and 6 from top and bottom.
                    customView<ShadowLayout> {
                        shadowLeft = shadowSize
                        shadowRight = shadowSize
                        shadowTop = shadowSize
                        shadowBottom = shadowSize
                        blur = shadowSize
                        shadowColor = ThemeColors.instance.toColorInt("#33000000")
                        radius = dip(10)

                        frameLayout { }
                    }.lparams(width = dp(96), height = dp(110))

                    relativeLayout {
                        imgBookCover = imageView {
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }.lparams(width = dp(78), height = dp(98))

                        // FIT_XY with sameTop/sameBottom stretches this strip to the cover's full
                        // height along its right edge.
                        imageView {
                            scaleType = ImageView.ScaleType.FIT_XY
                            setImageResource(R.drawable.ic_book_cover_shadow_right)
                        }.lparams(width = wrapContent, height = wrapContent) {
                            rightOf(imgBookCover)
                            sameTop(imgBookCover)
                            sameBottom(imgBookCover)
                        }

                        imageView {
                            setImageResource(R.drawable.ic_book_cover_shadow_left)
                        }.lparams {
                            marginStart = dip(2)
                            sameTop(imgBookCover)
                            sameBottom(imgBookCover)
                        }
                    }.lparams(width = wrapContent, height = wrapContent) {
                        centerInParent()
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    marginEnd = dip(8)
                    rightOf(cbSelectCurrent)
                }

                // Anchored between the cover and the play icon, so a long single-line name is
                // limited by the icon's position.
                txtBookName = addText {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    textSize = 18f
                    setTextColor(ThemeColors.instance.getColorPrimary())
                    setSingleLine(true)
                }.lparams {
                    leftOf(rightIconId)
                    rightOf(rlBookCover)
                    sameTop(rlBookCover)
                    topMargin = shadowSize.toInt()
                }

                txtVoiceType = addText {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    textSize = 13f
                    ellipsize = TextUtils.TruncateAt.END
                    setTextColor(ThemeColors.instance.toColorInt("#333333"))
                    setSingleLine(true)
                }.lparams {
                    sameLeft(txtBookName)
                    bottomOf(txtBookName)
                    topMargin = dip(10)
                }

                // Shared by two uses: the pay tag set in bindPrice and the purchased tag set in
                // bindSelectedState, each with its own text and gradient.
                txtPaymentStatus = addText {
                    id = View.generateViewId()
                    textSize = 10f
                    setTextColor(ThemeColors.instance.getColorSecondary())
                    setSingleLine(true)
                    horizontalPadding = dip(6)
                    verticalPadding = dip(2)
                }.lparams {
                    leftMargin = dip(6)
                    sameTop(txtVoiceType)
                    rightOf(txtVoiceType)
                }

                val vipIconSize = dp(18)

                // The three badges form a chain to the right of the payment tag: read, then
                // listen, then deep read. Each one is placed rightOf the one before it.
                imgReadVip = imageView {
                    id = View.generateViewId()
                    setImageResource(R.drawable.ic_read_vip_badge)
                    hide()
                }.lparams(width = vipIconSize, height = vipIconSize) {
                    leftMargin = dip(4)
                    sameTop(txtVoiceType)
                    rightOf(txtPaymentStatus)
                }

                imgListenVip = imageView {
                    id = View.generateViewId()
                    setImageResource(R.drawable.ic_listen_vip_badge)
                    hide()
                }.lparams(width = vipIconSize, height = vipIconSize) {
                    leftMargin = dip(4)
                    sameTop(txtVoiceType)
                    rightOf(imgReadVip)
                }

                imgDeepReadVip = imageView {
                    id = View.generateViewId()
                    setImageResource(R.drawable.ic_deep_read_vip_badge)
                    hide()
                }.lparams(width = vipIconSize, height = vipIconSize) {
                    leftMargin = dip(4)
                    sameTop(txtVoiceType)
                    rightOf(imgListenVip)
                }

                // Coin, actual price and struck-out original price, in that order. The row is
                // anchored right of the cover and along its bottom edge, the same place as the
                // change button. The two are never shown together: normal mode hides the price row
                // and selection mode hides the button.
                llPriceContainer = linearLayout {
                    gravity = Gravity.CENTER_VERTICAL

                    imgLukaCoin = imageView {
                        setImageResource(R.drawable.ic_luka_coin_small)
                    }.lparams(width = dp(14), height = dp(14))

                    txtActualPrice = addText {
                        textSize = 12f
                        setTextColor(ThemeColors.instance.toColorInt("#FF7A1A"))
                    }.lparams(width = wrapContent, height = wrapContent) {
                        horizontalMargin = dip(3)
                    }

                    txtOriginPrice = addText {
                        textSize = 12f
                        setTextColor(ThemeColors.instance.toColorInt("#FF7A1A"))
                    }
                }.lparams(width = matchParent, height = matchParent) {
                    rightOf(rlBookCover)
                    sameBottom(rlBookCover)
                    bottomMargin = dip(10)
                }

                // Aligned with the cover's bottom and the name's left edge. The 13 corner radius
                // given in the bind methods is half its 26 height, which rounds both ends fully.
                btnChangeVoice = addLabel(context.getString(R.string.ai_ling_luka_listen_book_voice_button_change_voice)) {
                    horizontalPadding = dp(13)
                    textSize = 14f
                    setTextColor(ThemeColors.instance.getColorSecondary())
                    setSingleLine(true)
                }.lparams(width = wrapContent, height = dp(26)) {
                    sameBottom(rlBookCover)
                    sameLeft(txtBookName)
                    bottomMargin = shadowSize.toInt()
                }

                imgPlayWithLuka = imageView {
                    id = rightIconId
                    setImageDrawable(StateDrawableFactory.createEnabledStateDrawable(context))
                }.lparams {
                    centerVertically()
                    alignParentEnd()
                    marginEnd = dip(10)
                }
            }.lparams(width = matchParent, height = wrapContent)
        }
    }

    /**
     * Undoes everything bindUnavailableState changes, because a row bound as unavailable may later
     * be bound to an available item. It clears the grayscale, rebuilds the checked/unchecked
     * drawable, restores the callbacks and re-enables the checkbox.
     */
    private fun bindAvailableState(data: ListenDalteNixVoice) {
        imgBookCover.setGrayscale(false)
        imgPlayWithLuka.setGrayscale(false)
        cbSelectCurrent.buttonDrawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), resources.getDrawable(R.drawable.ic_check_box_checked))
            addState(intArrayOf(-android.R.attr.state_checked), resources.getDrawable(R.drawable.ic_check_box_unchecked))
        }

        btnChangeVoice.setOnClickListener { onChangeVoiceClick(data) }
        imgPlayWithLuka.setOnClickListener { onPlayWithLukaClick(data) }
        // Clearing the listener first stops the checked state set on the next line from running
        // the previous item's listener, which would write isSelected into that item and fire
        // onCheckStateChanged.
        cbSelectCurrent.setOnCheckedChangeListener(null)
        // Checked only when both flags hold; for example, isSelected true with isSelectState false
        // gives an unchecked box.
        cbSelectCurrent.isChecked = data.isSelectState && data.isSelected
        cbSelectCurrent.setOnCheckedChangeListener { _, checked ->
            data.isSelected = checked
            onCheckStateChanged(data)
        }
        cbSelectCurrent.isEnabled = true

        with(ThemeColors.instance) {
            btnChangeVoice.background = createGradientDrawable(listOf(toColorInt("#333333"), toColorInt(
                    "#4F4F4F"
                )), context.dip(13))
        }
    }

    /**
     * Uses only the first entry of prices. With an empty list it returns at once, and the tag and
     * price row stay hidden because bindSelectedState hid them beforehand.
     */
    private fun bindPrice(data: ListenDalteNixVoice) {
        val price = data.prices.firstOrNull() ?: return
        txtPaymentStatus.show()
        llPriceContainer.show()
        txtPaymentStatus.setText(txtPaymentStatus.context.getContextString(R.string.ai_ling_luka_book_detail_text_voice_tag_pay))

        with(ThemeColors.instance) {
            txtPaymentStatus.background = createGradientDrawable(listOf(toColorInt(
                "#4F4F4F"
            ), toColorInt("#333333")), context.dip(2))
        }

        txtActualPrice.show()
        imgLukaCoin.show()
        txtActualPrice.setTextColor(ThemeColors.instance.toColorInt("#FF7A1A"))
        txtActualPrice.text = formatPrice(price.actual.toLong())

        // The original price is shown struck out only when it is strictly greater. For example,
        // actual 30 with origin 50 shows both; origin 30 or lower hides it.
        if (price.origin > price.actual) {
            txtOriginPrice.show()
            val originPriceStr = formatPrice(price.origin.toLong())
            val srcPriceSpannable = SpannableString(originPriceStr)
            srcPriceSpannable.setSpan(StrikethroughSpan(), 0, originPriceStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            txtOriginPrice.text = srcPriceSpannable
        } else {
            txtOriginPrice.hide()
        }
    }

    /**
     * Normal mode: hides every selection-mode widget and allows the voice name 180 of width.
     * Selection mode allows only 150, which leaves room for the tags and badges placed to its
     * right.
     */
    private fun bindNotSelectedState() {
        imgPlayWithLuka.show()
        if (showChangeVoice) btnChangeVoice.show() else btnChangeVoice.hide()
        llPriceContainer.hide()
        txtActualPrice.hide()
        imgLukaCoin.hide()
        txtOriginPrice.hide()
        cbSelectCurrent.hide()
        txtPaymentStatus.hide()
        imgListenVip.hide()
        imgDeepReadVip.hide()
        imgReadVip.hide()
        txtVoiceType.maxWidth = dp(180)
    }

    /**
     * Hides everything first, then shows markers from two independent checks, one for listening
     * and one for reading. Both checks can show badges, and both may show the deep-read badge.
     */
    private fun bindSelectedState(data: ListenDalteNixVoice) {
        cbSelectCurrent.show()
        imgPlayWithLuka.hide()
        btnChangeVoice.hide()
        llPriceContainer.hide()
        txtActualPrice.hide()
        imgLukaCoin.hide()
        txtOriginPrice.hide()
        txtPaymentStatus.hide()
        imgListenVip.hide()
        imgDeepReadVip.hide()
        imgReadVip.hide()
        txtVoiceType.maxWidth = dp(150)

        // Skipped when listening is not supported, or when it is free with an official voice. When
        // free with a non-official voice, only a membership badge can appear. Otherwise, a paid
        // purchase shows the purchased tag; without one, a matching membership shows its badge,
        // and failing that the price is shown.
        if (data.isSupportListenVoice && !(data.isListenFree && data.isOfficialReadingVoice)) {
            if (data.isListenFree && !data.isOfficialReadingVoice) {
                // 免费 + 非官方 + VIP 标签
                when {
                    data.modeType == BookVoiceMode.DEEP_READING && PreferenceStore.instance.isDeepReadVip() -> imgDeepReadVip.show()
                    data.modeType != BookVoiceMode.DEEP_READING && PreferenceStore.instance.isListenVip() -> imgListenVip.show()
                }
            } else {
                // In this branch no badge or price is shown for listening; the payment tag alone
                // marks the purchase.
                if (data.isUserPaidListenAuth) { // 已购买
                    txtPaymentStatus.show()
                    txtPaymentStatus.setText(txtPaymentStatus.context.getContextString(R.string.ai_ling_luka_book_detail_text_voice_tag_purchased))

                    with(ThemeColors.instance) {
                        txtPaymentStatus.background = createGradientDrawable(listOf(toColorInt("#2F80ED"), toColorInt(
                            "#5AA0FF"
                        )), context.dip(2))
                    }
                } else {
                    when {
                        data.modeType == BookVoiceMode.DEEP_READING && PreferenceStore.instance.isDeepReadVip() -> imgDeepReadVip.show()
                        data.modeType != BookVoiceMode.DEEP_READING && PreferenceStore.instance.isListenVip() -> imgListenVip.show()
                        else -> bindPrice(data)
                    }
                }
            }
        }

        // Unlike the listening check, this does not test for support. It shows a deep-read or read
        // membership badge when reading is free with a non-official voice, or when reading is not
        // free and not paid. It never shows a price.
        if (!(data.isReadFree && data.isOfficialReadingVoice)) {
            if (data.isReadFree && !data.isOfficialReadingVoice) {
                when {
                    data.modeType == BookVoiceMode.DEEP_READING && PreferenceStore.instance.isDeepReadVip() -> imgDeepReadVip.show()
                    data.modeType != BookVoiceMode.DEEP_READING && PreferenceStore.instance.isReadVip() -> imgReadVip.show()
                }
            } else if (!data.isUserPaidReadAuth) {
                when {
                    data.modeType == BookVoiceMode.DEEP_READING && PreferenceStore.instance.isDeepReadVip() -> imgDeepReadVip.show()
                    data.modeType != BookVoiceMode.DEEP_READING && PreferenceStore.instance.isReadVip() -> imgReadVip.show()
                }
            }
        }
    }

    /**
     * Hides the badges that selection mode may have shown, but leaves the payment tag and price as
     * bindSelectedState set them. The change and play buttons then route to performClick on the
     * row itself, so taps reach the row's own click handling instead of the callbacks. The
     * checkbox loses its listener and is disabled.
     */
    private fun bindUnavailableState() {
        imgListenVip.hide()
        imgDeepReadVip.hide()
        imgReadVip.hide()
        imgBookCover.setGrayscale(true)
        imgPlayWithLuka.setGrayscale(true)

        btnChangeVoice.setOnClickListener { performClick() }
        imgPlayWithLuka.setOnClickListener { performClick() }
        cbSelectCurrent.setOnCheckedChangeListener(null)
        cbSelectCurrent.setButtonDrawable(R.drawable.ic_check_box_disabled)
        cbSelectCurrent.isEnabled = false

        with(ThemeColors.instance) {
            btnChangeVoice.background =
                createGradientDrawable(listOf(toColorInt("#333333"), toColorInt(
                    "#4F4F4F"
                )), context.dip(13))
        }
    }

    /**
     * The cover is loaded with a radius of 2 rounded only on its right corners. Selection state is
     * applied before availability so that the unavailable step has the last word on badges,
     * listeners and the checkbox.
     */
    override fun bind(data: ListenDalteNixVoice) {
        imgBookCover.loadRoundedImageUrl(data.bookCoverUrl, dip(2), RoundedCornersTransformation.CornerType.RIGHT)
        txtBookName.text = data.bookName
        txtVoiceType.text = data.voiceName

        if (data.isSelectState) {
            bindSelectedState(data)
        } else {
            bindNotSelectedState()
        }

        if (data.isAvailable) {
            bindAvailableState(data)
        } else {
            bindUnavailableState()
        }
    }
}

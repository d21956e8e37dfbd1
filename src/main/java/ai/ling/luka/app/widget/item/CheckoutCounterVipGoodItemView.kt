/*
 * Builds a selectable membership-offer card inside a shadowed frame and fills it from a
 * CheckoutCounterVipGood. The init block creates every child view once and keeps them in lateinit
 * fields. bindData then writes the title, description, price with its period suffix, an optional
 * struck-through original price and a background chosen by type. The bound item is kept in good,
 * and the click and check listeners read it to update isSelected and pass the item to the three
 * callback properties the host assigns.
 */
package ai.ling.luka.app.widget.item

import ai.ling.api.type.TimeUnitEnum
import ai.ling.api.type.VipTypeEnum
import ai.ling.lib.skel.extension.withAlpha
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.CheckoutCounterVipGood
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.view.setPadding
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors

class CheckoutCounterVipGoodItemView : BaseItemView<CheckoutCounterVipGood> {

    constructor(context: Context) : super(context)

    /**
     * Stays null until the first bindData call; the listeners created in init go through
     * good?.let, so a tap before binding changes nothing and fires no callback.
     */
    private var good: CheckoutCounterVipGood? = null

    /**
     * Lazy, so it is first created during init, where it becomes the card's starting background;
     * dip uses this view's screen density to give a 12dp corner radius on a left-to-right
     * two-colour gradient.
     */
    private val deepReadVipBackgroundGradientDrawable by lazy {
        GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = ColorPalette.instance.run {
                intArrayOf(
                        toColorInt("#F2B705"),
                        toColorInt("#FFD66B")
                )
            }
            cornerRadius = dip(12).toFloat()
        }
    }

    /**
     * Built the same way as the deep-read drawable; bindData picks it for LISTEN_VIP and for any
     * type that has no branch of its own.
     */
    private val listenVipBackgroundGradientDrawable by lazy {
        GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = ColorPalette.instance.run {
                intArrayOf(
                        toColorInt("#F2B705"),
                        toColorInt("#FFD66B")
                )
            }
            cornerRadius = dip(12).toFloat()
        }
    }

    /**
     * Built the same way as the deep-read drawable; bindData picks it for READ_VIP.
     */
    private val readVipBackgroundGradientDrawable by lazy {
        GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = ColorPalette.instance.run {
                intArrayOf(
                        toColorInt("#F2B705"),
                        toColorInt("#FFD66B")
                )
            }
            cornerRadius = dip(12).toFloat()
        }
    }

    /**
     * Shows the checked icon when state_checked is present; the negated attribute matches when
     * that state is absent, so the unchecked icon covers every other case.
     */
    private val checkBoxDrawable by lazy {
        StateListDrawable().apply {
            // checked
            addState(
                    intArrayOf(android.R.attr.state_checked),
                    resources.getDrawable(R.drawable.oval_check_box_selector_icon)
            )
            // no check
            addState(
                    intArrayOf(-android.R.attr.state_checked),
                    resources.getDrawable(R.drawable.oval_check_box_unselector_icon)
            )
        }
    }

    /**
     * Assigned by the host; the defaults do nothing, so an event goes nowhere until a callback is
     * set.
     */
    var onVipTitleClick: (CheckoutCounterVipGood) -> Unit = {}
    var onItemCheckStateChanged: (CheckoutCounterVipGood) -> Unit = {}
    var onVipAgreementViewClick: (CheckoutCounterVipGood) -> Unit = {}

    /**
     * Holds the inner card so bindData can swap its background; it is assigned through also once
     * the constraintLayout block has finished.
     */
    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var txtVipName: TextView
    private lateinit var txtVipAgreement: TextView
    private lateinit var vipIcon: ImageView
    private lateinit var txtVipDescription: TextView
    private lateinit var cbSelectButton: CheckBox
    private lateinit var txtVipPrice: TextView
    private lateinit var txtVipOriginPrice: TextView

    init {
        // Shadow frame with 10dp on each side for the blur, an 8dp corner radius and a faint
        // shadow colour.
        customView<ShadowLayout> {
            id = generateViewId()
            shadowLeft = context.dip(10)
            shadowRight = context.dip(10)
            shadowTop = context.dip(10)
            shadowBottom = context.dip(10)
            blur = context.dip(10)
            radius = context.dip(8)
            shadowColor = ThemeColors.instance.toColorInt("#33000000").withAlpha(0.1f)

            constraintLayout {
                background = deepReadVipBackgroundGradientDrawable

                // title
                txtVipName = addText {
                    id = ConstraintLayout.generateViewId()
                    textSize = 18f
                    textColor = Color.parseColor("#5C3D00")
                    maxLines = 1
                    // Passes the bound item itself to the callback, so the host sees the same
                    // object whose isSelected the check listeners change.
                    setOnClickListener {
                        good?.let { onVipTitleClick(it) }
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    leftToLeft = PARENT_ID
                    topToTop = PARENT_ID
                    leftMargin = context.dip(10)
                    topMargin = context.dip(16)
                }

                // vip agreement

                val agreement = getAppString(R.string.vipAgreement)
                val agreementHealthDeal = getAppString(R.string.phoneNumberAgreementHealthDeal)
                // colour the text from the linked part to the end
                val spannable = SpannableStringBuilder(agreement).apply {
                    val colorSpan = ForegroundColorSpan(ThemeColors.instance.toColorInt("#2F80ED"))
                    setSpan(
                            colorSpan,
                            agreement.indexOf(agreementHealthDeal),
                            agreement.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                txtVipAgreement = addText(spannable) {
                    id = generateViewId()
                    setPadding(context.dip(3))
                    textSize = 12f
                    textColor = ThemeColors.instance.toColorInt("#333333")
                }.lparams(width = wrapContent, height = wrapContent) {
                    rightToRight = PARENT_ID
                    // Constraining both top and bottom to the title centres the agreement text
                    // vertically on the title row.
                    topToTop = txtVipName.id
                    bottomToBottom = txtVipName.id
                    rightMargin = context.dip(2)
                }

                vipIcon = imageView {
                    id = generateViewId()
                    imageResource = R.drawable.vip_right_arrow_icon
                }.lparams(
                        width = context.dip(12),
                        height = context.dip(12)
                ) {
                    // The arrow sits just left of the agreement text and is centred on it, so it
                    // moves with the agreement text.
                    rightToLeft = txtVipAgreement.id
                    topToTop = txtVipAgreement.id
                    bottomToBottom = txtVipAgreement.id
                }

                // description
                txtVipDescription = addText {
                    id = ConstraintLayout.generateViewId()
                    gravity = Gravity.START
                    textSize = 14f
                    textColor = ThemeColors.instance.toColorInt("#333333")
                }.lparams(width = matchParent, height = wrapContent) {
                    // Placed under the title row and stretched between the parent edges minus 10dp
                    // margins, so long descriptions wrap instead of overflowing.
                    topToBottom = txtVipName.id
                    leftToLeft = PARENT_ID
                    rightToRight = PARENT_ID
                    leftMargin = context.dip(10)
                    rightMargin = context.dip(10)
                    topMargin = context.dip(15)
                }

                cbSelectButton = checkBox {
                    id = generateViewId()
                    buttonDrawable = checkBoxDrawable
                    // Writes the new state into the bound item before notifying, so the callback
                    // already sees the updated isSelected.
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        this@CheckoutCounterVipGoodItemView.good?.let { good ->
                            good.isSelected = isChecked
                            onItemCheckStateChanged(good)
                        }
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    topToBottom = txtVipDescription.id
                    rightToRight = PARENT_ID
                    topMargin = context.dip(16)
                    rightMargin = context.dip(16)
                }

                txtVipPrice = addText {
                    id = ConstraintLayout.generateViewId()
                    textSize = 18f
                    textColor = ThemeColors.instance.toColorInt("#FF7A1A")
                }.lparams(width = wrapContent, height = wrapContent) {
                    // Price and original price form a right-to-left row hung off the check box:
                    // price left of the box, original price left of the price, all centred on the
                    // box.
                    rightToLeft = cbSelectButton.id
                    topToTop = cbSelectButton.id
                    bottomToBottom = cbSelectButton.id
                    rightMargin = context.dip(10)
                }

                txtVipOriginPrice = addText {
                    id = ConstraintLayout.generateViewId()
                    textSize = 14f
                    textColor = ThemeColors.instance.toColorInt("#FF7A1A")
                    // Sets the whole flag set to strike-through plus anti-alias, which draws the
                    // original price crossed out.
                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }.lparams(width = wrapContent, height = wrapContent) {
                    rightToLeft = txtVipPrice.id
                    topToTop = txtVipPrice.id
                    bottomToBottom = txtVipPrice.id
                    rightMargin = context.dip(6)
                }

                // tapping the card toggles the check box
                setOnClickListener {
                    val isChecked = !cbSelectButton.isChecked
                    cbSelectButton.isChecked = isChecked
                    good?.let {
                        it.isSelected = isChecked
                        onItemCheckStateChanged(it)
                    }
                }
            }.also { constraintLayout = it }
        }.also { shadowLayout ->
            shadowLayout.layoutParams = LinearLayout.LayoutParams(
                DisplayUtils.getScreenWidth(context),
                context.dip(160)
            )
        }
    }

    /**
     * Called for each item shown; it overwrites the texts, the original-price visibility, the
     * agreement listener and the background, so these carry nothing over from the previous item.
     */
    override fun bindData(data: CheckoutCounterVipGood) {
        this.good = data

        txtVipName.text = data.title
        txtVipDescription.text = data.desc

        // A count above 1 is written into the suffix: timeCount 3 with MONTH gives "/3" plus the
        // month string. A count of 1 or less gives just "/" plus the unit string.
        val time = if (data.timeCount > 1) data.timeCount else ""
        val priceUnits = when (data.timeUnit) {
            TimeUnitEnum.YEAR -> "/$time${getAppString(R.string.year)}"
            TimeUnitEnum.SEASON -> "/$time${getAppString(R.string.season)}"
            TimeUnitEnum.MONTH -> "/$time${getAppString(R.string.month)}"
            TimeUnitEnum.WEEK -> "/$time${getAppString(R.string.week)}"
            TimeUnitEnum.DAY -> "/$time${getAppString(R.string.day)}"
            // An unknown unit adds no suffix, so only the bare price is shown.
            TimeUnitEnum.`$UNKNOWN` -> ""
        }
        // For example, price 30 with the "/3" month suffix above renders as 30 followed by that
        // suffix.
        txtVipPrice.text = "${data.price}$priceUnits"

        // The original price shows only when it is strictly higher: originPrice 50 against price
        // 30 shows "50" struck through, while equal values hide the view.
        if (data.originPrice > data.price) {
            txtVipOriginPrice.show()
            txtVipOriginPrice.text = "${data.originPrice}"
        } else {
            txtVipOriginPrice.hide()
        }

        // Set here rather than in init so the lambda captures this data directly; each bind
        // replaces the previous listener.
        txtVipAgreement.setOnClickListener { onVipAgreementViewClick(data) }

        // Types without a matching branch fall to else and get the listen-vip drawable.
        constraintLayout.background = when (data.type) {
            VipTypeEnum.LISTEN_VIP -> {
                listenVipBackgroundGradientDrawable
            }
            VipTypeEnum.READ_VIP -> {
                readVipBackgroundGradientDrawable
            }
            VipTypeEnum.DEEP_READ_VIP -> {
                deepReadVipBackgroundGradientDrawable
            }
            else -> listenVipBackgroundGradientDrawable
        }
    }
}

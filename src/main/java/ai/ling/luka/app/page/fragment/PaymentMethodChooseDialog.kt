/*
 * Bottom dialog that lists two payment methods, marks the tapped one with a checked icon, and
 * enables confirm only once a method is chosen. The caller stores the item to pay with
 * setPaymentItemData. On confirm, the dialog dismisses and passes that item and the chosen method
 * to onPaymentMethodChosen. If no item was set, confirm only dismisses.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.PaymentMethod
import ai.ling.luka.app.view.dialog.BaseBottomDialog
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

/**
 * 选择支付方式（支付宝 / 微信支付）的底部弹窗，确认后把要支付的 [T] 与所选方式交给 [onPaymentMethodChosen]
 */
class PaymentMethodChooseDialog<T> : BaseBottomDialog() {

    private var itemData: T? = null
    /**
     * None means nothing is chosen, and refreshMethods keeps confirm disabled in that state. A
     * fresh dialog or resetSelection returns to it.
     */
    private var selectedMethod = PaymentMethod.None
    /**
     * Filled by createContentView. Before the content exists, refreshMethods finds no rows and
     * only updates the confirm button.
     */
    private val methodViews = mutableMapOf<PaymentMethod, TextView>()

    var onPaymentMethodChosen: (T, PaymentMethod) -> Unit = { _, _ -> }

    init {
        setTitleText(getAppString(R.string.ai_ling_luka_settlement_platform_text_confirm_payment))
        setOnConfirm {
            dismiss()
            // The callback runs after dismiss, with whatever method is selected at that moment.
            itemData?.let { onPaymentMethodChosen(it, selectedMethod) }
        }
    }

    fun setPaymentItemData(data: T) {
        itemData = data
    }

    /**
     * 下次打开时不带上次的选择
     */
    fun resetSelection() {
        selectedMethod = PaymentMethod.None
        refreshMethods()
    }

    override fun createContentView(): View = requireContext().verticalLayout {
        layoutParams = LinearLayout.LayoutParams(matchParent, dip(160))
        listOf(
            PaymentMethod.ALiPay to R.string.add_credit_result_payment_method_is_ali_pay,
            PaymentMethod.WeChatPay to R.string.add_credit_result_payment_method_is_we_chat
        ).forEach { (method, name) ->
            methodViews[method] = textView(getAppString(name)) {
                textSize = 16f
                textColor = ThemeColors.toColorInt("#FF333333")
                gravity = Gravity.CENTER_VERTICAL
                horizontalPadding = dip(20)
                compoundDrawablePadding = dip(8)
                setOnClickListener {
                    // Tapping a row replaces the previous choice, so only one method is ever
                    // marked.
                    selectedMethod = method
                    refreshMethods()
                }
            }.apply { layoutParams = LinearLayout.LayoutParams(matchParent, dip(56)) }
        }
        // Runs once both rows exist, so their icons and the confirm state match selectedMethod
        // from the start.
        refreshMethods()
    }

    private fun refreshMethods() {
        methodViews.forEach { (method, view) ->
            val icon = if (method == selectedMethod) R.drawable.selector_choose_checked_new else R.drawable.selector_choose_unchecked_new
            // The icon goes in the end drawable slot, after the method name. The padding set above
            // separates them.
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        }
        setConfirmEnabled(selectedMethod != PaymentMethod.None)
    }
}

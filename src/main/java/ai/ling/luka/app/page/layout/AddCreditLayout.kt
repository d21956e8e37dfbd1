/*
 * Builds a scrolling credit-purchase screen: a balance header, a two-column grid of selectable
 * credit items, an agreement toggle row, a purchase button and a tips text. Data flows in through
 * setCredits and setBalance, and user actions flow out through the two callback properties. Which
 * item is chosen is stored only in each CreditItem's isSelected flag inside the adapter. The
 * purchase click reads that flag together with the checkbox state. createView has to run before
 * setBalance, because the balance TextView is lateinit and is only assigned while the view tree is
 * built.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.getResString
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.model.entity.CreditItem
import ai.ling.luka.app.widget.item.CreditItemView
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.StateListDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7._RecyclerView
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class AddCreditLayout : PageLayoutBase() {

    // Adds a left gap to every item except those in the first column
    class CreditGridSpacingDecoration(private val spanCount: Int, private val recyclerView: _RecyclerView) : ItemOffsetDecoration() {
        /**
         * The four indexed values feed Rect.set(left, top, right, bottom), so every item gets a
         * 15dp top gap and no right or bottom gap. With spanCount 2, positions 0, 2 and 4 fall in
         * the first column and get left 0. Positions 1 and 3 get a 15dp left gap.
         */
        override fun applyItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            when {
                (parent.getChildLayoutPosition(view) % spanCount == 0) -> outRect[recyclerView.dip(0), recyclerView.dip(15), recyclerView.dip(0)] = recyclerView.dip(
                    0
                )
                else -> outRect[recyclerView.dip(15), recyclerView.dip(15), recyclerView.dip(0)] = recyclerView.dip(
                    0
                )
            }
        }
    }

    /**
     * Called when any part of the agreement row is tapped, because the listener sits on the whole
     * row and not on the text.
     */
    var onLukaCoinAgreementClick: () -> Unit = {}

    private lateinit var purchaseButton: TextView

    /**
     * The first argument is the agreement checkbox state at the moment of the click. The second is
     * the first selected credit item, or null when nothing is selected or the list is empty.
     */
    var onConfirmPurchaseClick: (Boolean, CreditItem?) -> Unit = { _, _ -> }

    private lateinit var cbAgreement: CheckBox
    private lateinit var rvLukaCoinCredits: RecyclerView
    /**
     * Lazy, so it is first built when createView assigns it to the RecyclerView. Its item factory
     * reads rvLukaCoinCredits, and that field is assigned before item views are requested.
     */
    private val lukaCoinCreditsAdapter by lazy {
        ItemAdapter<CreditItem>(listOf()) {
            CreditItemView(rvLukaCoinCredits.context)
        }.apply {
            setItemBinder { holder, _, _, item ->
                (holder.itemView as? CreditItemView)?.bindData(item)
            }
            // Keeps a single selection: every item's flag is cleared before the tapped one is set.
            // Then the whole grid is redrawn so the old highlight goes away.
            setOnItemClickListener { _, _, position ->
                this.data[position]?.let { item ->
                    data.forEach { it.isSelected = false }
                    item.isSelected = true
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Replaces the adapter's list. Any isSelected flags already set on the passed items carry
     * straight into the grid and into the purchase result.
     */
    fun setCredits(credits: List<CreditItem>) {
        lukaCoinCreditsAdapter.setItems(credits)
    }

    private lateinit var txtLukaCoinBalance: TextView
    private lateinit var termsText: TextView

    override fun createView(context: Context): View {
        return context.nestedScrollView {
            horizontalPadding = dip(20)
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            verticalLayout {
                relativeLayout {
                    // The label sits at the start of the header, and the balance group below is
                    // pushed to the end. Both are centered vertically in the same row.
                    addText(context.getResString(R.string.current_credit_sum)) {
                        textSize = 15f
                        textColor = ThemeColors.instance.colorPrimary
                    }.lparams {
                        centerVertically()
                    }
                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL
                        // Kept in a field so setBalance can update it after the layout is built.
                        txtLukaCoinBalance = addTextView {
                            textSize = 34f
                            textColor = ThemeColors.instance.colorPrimary
                            singleLine = true
                        }
                        imageView {
                            imageResource = R.drawable.ic_coin
                        }.lparams(dip(20), dip(20)) {
                            leftPadding = dip(2)
                        }
                    }.lparams(wrapContent, wrapContent) {
                        alignParentEnd()
                        centerVertically()
                    }
                }
                // A 1dp grey divider between the balance header and the credit grid.
                view {
                    backgroundColor = ThemeColors.instance.toColorInt("#EEEEEE")
                }.lparams(matchParent, dip(1)) {
                    topMargin = dip(10)
                }
                rvLukaCoinCredits = recyclerView {
                    overScrollMode = View.OVER_SCROLL_NEVER
                    // The span count here must match the spanCount given to the decoration, or the
                    // first-column test picks the wrong items.
                    layoutManager = GridLayoutManager(context, 2)
                    addItemDecoration(CreditGridSpacingDecoration(2, this))
                    adapter = lukaCoinCreditsAdapter
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(13)
                }
                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    cbAgreement = checkBox {
                        // The checked state shows the "on" toggle drawable and the unchecked state
                        // shows the "off" one.
                        buttonDrawable = StateListDrawable().apply {
                            addState(intArrayOf(android.R.attr.state_checked), ContextCompat.getDrawable(context, R.drawable.ic_toggle_on_24dp))
                            addState(
                                intArrayOf(-android.R.attr.state_checked),
                                ContextCompat.getDrawable(context, R.drawable.ic_toggle_off_24dp)
                            )
                        }
                    }
                    val creditPaymentText = context.getResString(R.string.credit_payment_items)
                    val agreementText = context.getResString(R.string.luka_credit_agreement)
                    // The red span starts at the first occurrence of agreementText in the joined
                    // string and runs to the end. If the payment text is 10 characters long and
                    // does not itself contain the agreement text, the span covers index 10 to
                    // fullText.length.
                    val fullText = creditPaymentText + agreementText
                    SpannableStringBuilder(fullText).apply {
                        setSpan(
                            ForegroundColorSpan(ThemeColors.instance.toColorInt("#E53935")),
                            fullText.indexOf(agreementText),
                            fullText.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        addText(this) {
                            textSize = 15f
                            textColor = ThemeColors.instance.toColorInt("#333333")
                        }.lparams {
                            leftMargin = dip(6)
                        }
                    }
                    // This listener belongs to the row. Tapping the checkbox itself toggles it
                    // without opening the agreement.
                    setOnClickListener {
                        onLukaCoinAgreementClick.invoke()
                    }
                }.lparams {
                    topMargin = dip(20)
                }
                // The 20dp value passed with the two gradient colors is half of the button's 40dp
                // height.
                purchaseButton = addText(context.getResString(R.string.one_click_purchase)) {
                    backgroundDrawable = createGradientDrawable(
                        listOf(ThemeColors.instance.toColorInt("#D88A2F"), ThemeColors.instance.toColorInt(
                            "#FFFFA338")
                        ), dip(20).toFloat())
                    textSize = 15f
                    textColor = ThemeColors.instance.colorSecondary
                    horizontalPadding = dip(70)
                    setOnClickListener {
                        // The checkbox and the selection are both read at click time, so nothing
                        // is cached between clicks.
                        onConfirmPurchaseClick(cbAgreement.isChecked, lukaCoinCreditsAdapter.data.firstOrNull { it.isSelected })
                    }
                }.lparams(wrapContent, dip(40)) {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = dip(30)
                }
                termsText = addText(context.getResString(R.string.credit_tips)) {
                    gravity = Gravity.START
                    textSize = 14f
                    textColor = ThemeColors.instance.toColorInt("#E53935")
                    setLineSpacing(0f, 1.2f)
                }.lparams {
                    topMargin = dip(36)
                }
            }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                verticalMargin = dip(30)
            }
        }
    }


    /**
     * Shows the plain decimal value with no grouping or unit text; the coin icon next to it
     * supplies the unit. Calling this before createView fails, because txtLukaCoinBalance is still
     * uninitialized.
     */
    fun setBalance(balance: Long) {
        txtLukaCoinBalance.text = balance.toString()
    }
}

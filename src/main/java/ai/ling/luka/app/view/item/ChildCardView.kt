/*
 * Renders one child as a tappable card: a round avatar on the left and three rows of hint and
 * value labels for nickname, gender and birthday on the right. The init block builds the whole
 * view tree once, and bind fills it with a ChildEntity and keeps that entity for the click
 * handler. A card tap passes the last bound child to onChildCardClick, or only logs if bind has
 * not run yet. The labels are placed with RelativeLayout rules that refer to the generated ids of
 * views created earlier, so the order in which the views are built matters.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseItemView
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.extension.textLabel
import ai.ling.luka.app.repo.entity.ChildEntity
import ai.ling.lib.skel.extension.Logger2 as Logger
import ai.ling.skel.view.CircleImageView
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

/**
 * Item view for a single ChildEntity; it holds no list and shows only the entity passed to bind.
 */
class ChildCardView(ctx: Context) : BaseItemView<ChildEntity>(ctx) {

    /**
     * Called from the card's click handler with the child stored by the latest bind; the default
     * does nothing.
     */
    var onChildCardClick: (child: ChildEntity) -> Unit = {}
    var onNewChildClick: () -> Unit = {}

    private lateinit var headerIcon: CircleImageView
    private lateinit var nameHint: TextView
    private lateinit var genderHint: TextView
    private lateinit var birthHint: TextView
    private lateinit var name: TextView
    private lateinit var gender: TextView
    private lateinit var birth: TextView

    /**
     * Null until bind runs; while it is null, a tap only writes a log line instead of calling
     * onChildCardClick.
     */
    private var child: ChildEntity? = null

    init {
        // The row is 159dp tall and the card is 137dp with a 4dp top margin, so 18dp of the row is
        // left below the card.
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(matchParent, dip(159))

            cardView {
                layoutParams = RelativeLayout.LayoutParams(matchParent, dip(137)).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    topMargin = dip(4)
                    leftMargin = dip(16)
                    rightMargin = dip(16)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }

                // The handler reads child when the tap happens, so if a recycled view is bound
                // again, later taps pass the newer entity.
                onClick {
                    if (child != null) {
                        onChildCardClick(child!!)
                    } else {
                        Logger.log("child is null")
                    }
                }

                setCardBackgroundColor(Color.WHITE)
                setBackgroundResource(R.drawable.bg_round_6_fff)
                cardElevation = 10f

                relativeLayout {
                    layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

                    // Shows the header_boy drawable until bind loads data.avatar through Glide.
                    // Its generated id is needed because every hint label is placed RIGHT_OF this
                    // view.
                    headerIcon = customView<CircleImageView> {
                        layoutParams = RelativeLayout.LayoutParams(dip(97), dip(97)).apply {
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            leftMargin = dip(20)
                        }
                        id = View.generateViewId()

                        setImageResource(R.drawable.header_boy)
                    }

                    // The gender row is the anchor and is centered vertically. The nickname hint
                    // goes ABOVE it and the birthday hint BELOW it, so genderHint must be created
                    // and given an id before those rules read genderHint.id.
                    genderHint = textLabel(context.string(R.string.baby_info_hint_card_gender)) {
                        layoutParams = RelativeLayout.LayoutParams(
                            wrapContent,
                            wrapContent
                        ).apply {
                            addRule(RelativeLayout.RIGHT_OF, headerIcon.id)
                            leftMargin = dip(20)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                        }
                        id = View.generateViewId()
                        setTextSize(TextSizes.contentSize())
                        setTextColor(ResourceManager.color(AppColor.MAIN_CONTENT_GRAY))
                    }

                    nameHint = textLabel(context.string(R.string.baby_info_hint_card_nickname)) {
                        layoutParams = RelativeLayout.LayoutParams(
                            wrapContent,
                            wrapContent
                        ).apply {
                            addRule(RelativeLayout.RIGHT_OF, headerIcon.id)
                            leftMargin = dip(20)
                            addRule(RelativeLayout.ABOVE, genderHint.id)
                            bottomMargin = dip(12)
                        }
                        id = View.generateViewId()
                        setTextSize(TextSizes.contentSize())
                        setTextColor(ResourceManager.color(AppColor.MAIN_CONTENT_GRAY))
                    }

                    birthHint = textLabel(context.string(R.string.baby_info_hint_card_birthday)) {
                        layoutParams = RelativeLayout.LayoutParams(
                            wrapContent,
                            wrapContent
                        ).apply {
                            addRule(RelativeLayout.RIGHT_OF, headerIcon.id)
                            leftMargin = dip(20)
                            addRule(RelativeLayout.BELOW, genderHint.id)
                            topMargin = dip(12)
                        }
                        id = View.generateViewId()
                        setTextSize(TextSizes.contentSize())
                        setTextColor(ResourceManager.color(AppColor.MAIN_CONTENT_GRAY))
                    }

                    // Each value label sits to the right of its hint. Gender is also centered
                    // vertically, like genderHint. Name and birth are placed ABOVE and BELOW
                    // gender with the same 12dp margins that the hint rows use, which keeps each
                    // value level with its hint.
                    gender = textLabel {
                        layoutParams = RelativeLayout.LayoutParams(
                            wrapContent,
                            wrapContent
                        ).apply {
                            addRule(RelativeLayout.RIGHT_OF, genderHint.id)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                        }
                        id = View.generateViewId()
                        setTextSize(TextSizes.contentSize())
                        setTextColor(ResourceManager.color(AppColor.MAIN_CONTENT))
                    }

                    name = textLabel {
                        layoutParams = RelativeLayout.LayoutParams(
                            wrapContent,
                            wrapContent
                        ).apply {
                            addRule(RelativeLayout.RIGHT_OF, nameHint.id)
                            addRule(RelativeLayout.ABOVE, gender.id)
                            bottomMargin = dip(12)
                        }
                        id = View.generateViewId()
                        setTextSize(TextSizes.contentSize())
                        setTextColor(ResourceManager.color(AppColor.MAIN_CONTENT))
                    }

                    birth = textLabel {
                        layoutParams = RelativeLayout.LayoutParams(
                            wrapContent,
                            wrapContent
                        ).apply {
                            addRule(RelativeLayout.RIGHT_OF, birthHint.id)
                            addRule(RelativeLayout.BELOW, gender.id)
                            topMargin = dip(12)
                        }
                        id = View.generateViewId()
                        setTextSize(TextSizes.contentSize())
                        setTextColor(ResourceManager.color(AppColor.MAIN_CONTENT))
                    }
                }
            }
        }
    }

    /**
     * Stores the entity first so the click handler sees it, then starts an asynchronous Glide load
     * into headerIcon that replaces the placeholder avatar. It then sets the three text values,
     * showing birthday exactly as the entity holds it.
     */
    override fun bind(data: ChildEntity) {
        child = data
        Glide.with(context).load(data.avatar).into(headerIcon)
        name.text = data.nickname
        gender.text = sexLabel(data.sex)
        birth.text = data.birthday
    }

    /**
     * Maps the numeric sex code to a display string. For example, 2 gives the female text and 1
     * gives the male text. Any other value, such as 0 or 3, also falls through to the male text.
     */
    fun sexLabel(sex: Int): String = when (sex) {
        1 -> context.string(R.string.baby_info_text_male)
        2 -> context.string(R.string.ai_ling_luka_baby_info_text_gender_female)
        else -> context.string(R.string.baby_info_text_male)
    }
}

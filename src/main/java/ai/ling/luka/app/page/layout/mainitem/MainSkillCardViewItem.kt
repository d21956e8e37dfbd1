/*
 * A home-page section that shows a title row with an optional "more" link above a list of story
 * cards. The whole view tree is built once in init with the Anko DSL. bindData then fills the
 * title row from a ListenHomepageEntity and gives listItem a new ItemAdapter over the entity's
 * skillCards. The nested MainSkillCardItemView builds one card with a square cover, a title, a
 * two-line subtitle and a badge that is inflated only when first needed. The owner assigns the two
 * click callbacks; their defaults do nothing.
 */
package ai.ling.luka.app.page.layout.mainitem

import ai.ling.luka.app.page.layout.FunctionClickListener
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.BadgeView
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model.homepage.ListenHomepageEntity
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import app.ui.theme.ThemeColors

class MainSkillCardViewItem(ctx: Context): BaseItemView<ListenHomepageEntity>(ctx) {

    lateinit var txtTitle: TextView
    lateinit var txtMore : TextView
    lateinit var llMore: LinearLayout
    lateinit var listItem : MainSkillCardListItem
    /**
     * Replaced by a new adapter on every bindData call.
     */
    private var adapter: ItemAdapter<Story>? = null
    /**
     * Both callbacks are read when a click happens, not at bind time, so assigning them after
     * bindData still takes effect.
     */
    var onSkillCardViewClick: (Story) -> Unit = {}
    var onMoreClick: (ListenHomepageEntity) -> Unit = {}

    init {
        verticalLayout {

            llMore = linearLayout {

                // Weight 1 makes the title take the row's spare width, which pushes the "more"
                // container to the right edge.
                txtTitle = addTextDefaults {
                    id = View.generateViewId()
                    textSize = 20f
                    setTextColor(ThemeColors.instance.getColorPrimary())
                    gravity = Gravity.LEFT or Gravity.START
                    isSingleLine = true
                }.lparams(WRAP_CONTENT, WRAP_CONTENT) {
                    setMargins(dip(20), dip(20), dip(20), dip(10))
                    weight = 1f
                }

                linearLayout {

                    txtMore = addTextDefaults {
                        textSize = 15f
                        setTextColor(ThemeColors.instance.getColorPrimary())
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_more_right, 0)
                        // Starts hidden; bindData shows it only when the entity has a non-empty
                        // more value.
                        hide()
                    }.lparams(WRAP_CONTENT, WRAP_CONTENT) {
                        gravity = Gravity.CENTER_VERTICAL
                    }

                }.lparams(WRAP_CONTENT, MATCH_PARENT) {
                    topMargin = dip(20)
                    bottomMargin = dip(10)
                    rightMargin = dip(20)
                }
            }.lparams(getScreenWidth(), WRAP_CONTENT)

            // Receives a fresh adapter on each bindData; its shown use is setAdapter.
            listItem = customView<MainSkillCardListItem> {}
        }
    }

    override fun bindData(data: ListenHomepageEntity) {
        // When more is empty, the row gets a no-op listener instead of keeping the old one, so a
        // rebound view does not fire onMoreClick for an earlier entity.
        if (data.more.isNotEmpty()) {
            txtMore.show()
            llMore.setOnClickListener(FunctionClickListener {
                onMoreClick(data)
            })
        } else {
            txtMore.hide()
            llMore.setOnClickListener(FunctionClickListener {})
        }

        // An empty title hides the whole row, including the "more" link, even when more is
        // non-empty.
        if (data.title.isNotEmpty()) {
            txtTitle.text = data.title
            llMore.show()
        } else {
            llMore.hide()
        }


        // createItemView ignores viewType, so every row is a MainSkillCardItemView.
        val itemAdapter = ItemAdapter(data.skillCards, ::createItemView)
        adapter = itemAdapter
        listItem.setAdapter(itemAdapter)
        // The binder indexes data.skillCards by position instead of using its story argument. The
        // click listener is set again each time a row binds; each call replaces the previous one,
        // so the last registration wins.
        itemAdapter.setItemBinder { holder: ItemViewHolder, viewType: Int, position: Int, story: Story ->
            (holder.itemView as MainSkillCardItemView).bindData(data.skillCards[position])
            itemAdapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener{
                override fun onItemClick(itemView: View?, viewType: Int, position: Int) {
                    onSkillCardViewClick(data.skillCards[position])

                }
            })
        }
    }

    private fun createItemView(viewType: Int) = MainSkillCardItemView(context.applicationContext)

    class MainSkillCardItemView(val ctx: Context): BaseItemView<Story>(ctx) {

        private lateinit var  imgIcon: ImageView
        private lateinit var txtTitle: TextView
        private lateinit var txtSubTitle: TextView
        private lateinit var viewStub : ViewStub
        private var badgeView: BadgeView? = null

        // Zero padding lets the ShadowLayout's shadow insets alone set the spacing around the
        // card.
        override fun getPadding(): Rect? {
            return Rect(0, 0, 0, 0)
        }

        init {
            customView<ShadowLayout> {
                setShadowLeft(DisplayUtils.dpToPx(context, 8f))
                setShadowRight(DisplayUtils.dpToPx(context, 8f))
                setShadowBottom(DisplayUtils.dpToPx(context, 10f))
                setShadowTop(DisplayUtils.dpToPx(context, 10f))
                setBlur(DisplayUtils.dpToPx(context, 10f))
                // The card width is the screen width minus 95 dp, halved by integer division so
                // two cards fit side by side. For example, a 1080 px screen at density 3 gives
                // (1080 - 285) / 2 = 397 px.
                val cardWidth = (getScreenWidth() - DisplayUtils.dpToPx(context, 95f)) /2
                // Clipping is turned off here and on the inner layouts so the shadow and the
                // overhanging badge can draw outside child bounds.
                clipToPadding = false
                clipChildren = false
                verticalLayout {
                    layoutParams = LinearLayout.LayoutParams(cardWidth, WRAP_CONTENT)
                    // Both gradient stops are the same white, so the card background is plain
                    // white with 4 dp rounded corners.
                    background = GradientDrawable().apply {
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        colors = intArrayOf(
                            ContextCompat.getColor(context, ai.ling.luka.app.R.color.white),
                            ContextCompat.getColor(context, ai.ling.luka.app.R.color.white)
                        )
                        cornerRadius = context.dip(4).toFloat()
                    }
                    // The first call sets top and bottom padding to 12 dp. The second keeps those
                    // and adds 12 dp on the right; left padding is left unchanged, and the
                    // children use a 12 dp left margin instead.
                    setPadding(paddingLeft, context.dip(12), paddingRight, context.dip(12))
                    setPadding(paddingLeft, paddingTop, context.dip(12), paddingBottom)
                    clipToPadding = false
                    clipChildren = false
                    relativeLayout {
                        imgIcon = imageView {
                                id = View.generateViewId()
                                setBackgroundResource(R.drawable.ic_user_default_icon)
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }.lparams(WRAP_CONTENT, WRAP_CONTENT) {
                            // The cover is square and 24 dp narrower than the card, which accounts
                            // for the 12 dp left margin and 12 dp right padding. At density 3 that
                            // is 397 - 72 = 325 px.
                            width = cardWidth -  DisplayUtils.dpToPx(context,24f)
                            height = width
                            leftMargin = context.dip(12)
                        }
                        clipToPadding = false
                        clipChildren = false

                        // The badge layout is kept in a ViewStub so it is inflated only for
                        // stories that have badge text.
                        viewStub = ViewStub(context).also {
                            it.layoutResource = R.layout.view_skill_card_badge
                        }
                        addView(viewStub)
                        viewStub.lparams (WRAP_CONTENT, WRAP_CONTENT) {
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            bottomMargin = context.dip(8)
                            // The negative margin makes the badge overhang the cover's left edge
                            // by 3 dp.
                            leftMargin = -context.dip(3)
                        }
                    }.lparams(MATCH_PARENT, WRAP_CONTENT) {
                        // The container's height matches the cover's side, so the badge aligns to
                        // the cover's bottom edge.
                        height = cardWidth -  DisplayUtils.dpToPx(context,24f)
                    }

                    txtTitle = addTextDefaults {
                        id = View.generateViewId()
                        textSize = 18f
                        setTextColor(ThemeColors.instance.getColorPrimary())
                        gravity = Gravity.LEFT or Gravity.START
                        isSingleLine = true
                    }.lparams(WRAP_CONTENT, WRAP_CONTENT) {
                        topMargin = context.dip(8)
                        leftMargin = context.dip(12)
                    }

                    txtSubTitle = addTextDefaults {
                        id = View.generateViewId()
                        textSize = 14f
                        setTextColor(ThemeColors.instance.hexagonColor(""))
                        gravity = Gravity.LEFT or Gravity.START
                        // A fixed two-line height keeps every card the same height, whatever the
                        // subtitle length.
                        setLines(2)
                    }.lparams(WRAP_CONTENT, WRAP_CONTENT) {
                        topMargin = context.dip(2)
                        leftMargin = context.dip(12)
                    }

                }
            }
        }

        override fun bindData(data: Story) {

            this.imgIcon.loadImageUrl(data.coverUrl)
            txtTitle.text = data.storyName
            txtSubTitle.text = data.subTitle


            // The first non-empty badge inflates the stub once, and later binds reuse badgeView.
            // An empty badge hides an already inflated badge and does nothing if the stub was
            // never inflated.
            if (data.badge.text.isNotEmpty()) {
                if (badgeView == null) {
                    // A ViewStub can be inflated only once, which the null check guards. The cast
                    // assumes view_skill_card_badge has a BadgeView as its root; otherwise it
                    // throws ClassCastException.
                    viewStub.inflate().let {
                        badgeView = it as BadgeView
                    }
                }
                badgeView?.setBadge(data.badge)
            } else {
                badgeView?.hide()
            }

        }
    }
}

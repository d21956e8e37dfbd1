/*
 * Builds a home-page card inside a shadowed, rounded white box that shows a title, a subtitle, an
 * optional image and up to three text tabs. The init block builds the view tree once and keeps the
 * text and image views in lateinit fields. bindData fills those views and stores the entity in
 * todayTask, and the click listeners read that entity later, so they act on whatever was bound
 * last. A click on the upper row goes to onTodayTaskClick. A click on a tab forwards the button at
 * the same index to its callback only when that button is a link button or is not disabled.
 */
package ai.ling.luka.app.page.layout.mainitem

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.show
import app.model.homepage.HomeButton
import app.model.homepage.ListenHomepageEntity
import app.model.homepage.WidthAdapter
import ai.ling.luka.app.model.listen.HomeButtonEnum
import app.ui.theme.ThemeColors
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class MainTodayTaskItem(ctx: Context) : BaseItemView<ListenHomepageEntity>(ctx) {
    /**
     * These lateinit views are all assigned inside init, so they are set before bindData or any
     * listener reads them.
     */
    lateinit var txtTitle: TextView
    lateinit var txtSubTitle: TextView
    lateinit var txtTab1: TextView
    lateinit var txtTab2: TextView
    lateinit var txtTab3: TextView
    lateinit var imgIcon: ImageView

    /**
     * Stays null until bindData runs, and the listeners then fall back to a new
     * ListenHomepageEntity() or HomeButton() instead of passing null.
     */
    private var todayTask: ListenHomepageEntity? = null
    /**
     * Each callback defaults to a no-op, so clicks do nothing until the host assigns a handler.
     */
    var onTodayTaskClick: (data: ListenHomepageEntity) -> Unit = {}
    var onButton1Click: (data: HomeButton) -> Unit = {}
    var onButton2Click: (data: HomeButton) -> Unit = {}
    var onButton3Click: (data: HomeButton) -> Unit = {}

    init {
        // The shadow insets are 20dp on the left and right and 10dp on the top and bottom, with a
        // 10dp blur, all converted to pixels for this context.
        customView<ShadowLayout> {
            setShadowLeft(DisplayUtils.dip2px(context, 20f))
            setShadowRight(DisplayUtils.dip2px(context, 20f))
            setShadowBottom(DisplayUtils.dip2px(context, 10f))
            setShadowTop(DisplayUtils.dip2px(context, 10f))
            setBlur(DisplayUtils.dip2px(context, 10f))

            relativeLayout {
                // Both dimensions come from WidthAdapter, using a base width of 335 and a rate of
                // 1.93 for the height, so the card size depends on the device screen.
                layoutParams = RelativeLayout.LayoutParams(
                    WidthAdapter.toScreenWidth(
                        context,
                        335f
                    ), WidthAdapter.scaleByRate(context, 335f, 1.93f)
                )
                backgroundDrawable = GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    // Both gradient stops use the same color, so the fill is flat. The
                    // GradientDrawable is used here for its 4dp rounded corners.
                    colors = intArrayOf(
                        ContextCompat.getColor(context, ai.ling.luka.app.R.color.white),
                        ContextCompat.getColor(context, ai.ling.luka.app.R.color.white)
                    )
                    cornerRadius = context.dip(4).toFloat()
                }
                horizontalPadding = context.dip(20)

                linearLayout {
                    verticalLayout {
                        txtTitle = addTextDefaults {
                            id = View.generateViewId()
                            textSize = 22f
                            textColor = ThemeColors.instance.colorPrimary
                            gravity = Gravity.START
                            singleLine = true
                        }

                        txtSubTitle = addTextDefaults {
                            id = View.generateViewId()
                            textSize = 14f
                            textColor = ThemeColors.instance.toColorInt("#888888")
                            gravity = Gravity.START
                            maxLines = 2
                            setLineSpacing(context.dip(3).toFloat(), 1.2f)
                        }.lparams(wrapContent, wrapContent) {
                            topMargin = context.dip(14)
                        }
                    }.lparams(context.dip(0), wrapContent) {
                        weight = 1f
                        rightMargin = context.dip(26)
                        topMargin = context.dip(24)
                    }

                    imgIcon = imageView {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        backgroundResource = R.drawable.image_mockup_main_taskicon
                    }.lparams(wrapContent, wrapContent) {
                        // The icon is 38% of the scaled card width, and its height is 84% of that.
                        // For example, a scaled width of 1000px gives 380px wide and 319px high,
                        // because 319.2 is truncated by toInt.
                        width = (WidthAdapter.toScreenWidth(context, 335f) * 0.38).toInt()
                        height = (width * 0.84).toInt()
                        topMargin = context.dip(16)
                    }

                    // This listener is attached to the upper row, which holds the text column and
                    // the icon. Before any bind, it passes an empty entity.
                    setOnClickListener {
                        onTodayTaskClick(todayTask ?: ListenHomepageEntity())
                    }
                }.lparams(matchParent, wrapContent)

                linearLayout {
                    txtTab1 = addTextDefaults {
                        id = View.generateViewId()
                        textSize = 14f
                        textColor = ThemeColors.instance.toColorInt("#333333")
                        gravity = Gravity.START
                        singleLine = true
                        // Link buttons always react; other buttons only when not disabled
                        setOnClickListener {
                            // This tab is visible only after bindData has found at least one
                            // button, so a normal click always finds index 0.
                            val button = todayTask?.buttons?.get(0)
                            // If the button is missing, the type falls back to UNKNOWN, so the
                            // branch below treats it as a non-link button.
                            val hbe = button?.type ?: HomeButtonEnum.UNKNOWN
                            if (hbe == HomeButtonEnum.LINK_BUTTON) {
                                // Link buttons fire regardless of their isDisable flag.
                                onButton1Click(todayTask?.buttons?.get(0) ?: HomeButton())
                            } else if (!(button?.isDisable ?: true)) {
                                onButton1Click(todayTask?.buttons?.get(0) ?: HomeButton())
                            }
                        }
                        topPadding = context.dip(12)
                    }.lparams(wrapContent, wrapContent) {
                        rightMargin = context.dip(22)
                    }

                    txtTab2 = addTextDefaults {
                        id = View.generateViewId()
                        textSize = 14f
                        textColor = ThemeColors.instance.toColorInt("#333333")
                        gravity = Gravity.START
                        singleLine = true
                        // This follows the same rule as the first tab, for index 1. The tab is
                        // shown only when there are at least two buttons.
                        setOnClickListener {
                            val button = todayTask?.buttons?.get(1)
                            val hbe = button?.type ?: HomeButtonEnum.UNKNOWN
                            if (hbe == HomeButtonEnum.LINK_BUTTON) {
                                onButton2Click(todayTask?.buttons?.get(1) ?: HomeButton())
                            } else if (!(button?.isDisable ?: true)) {
                                onButton2Click(todayTask?.buttons?.get(1) ?: HomeButton())
                            }
                        }
                        topPadding = context.dip(12)
                    }.lparams(wrapContent, wrapContent) {
                        rightMargin = context.dip(22)
                    }

                    txtTab3 = addTextDefaults {
                        id = View.generateViewId()
                        textSize = 14f
                        textColor = ThemeColors.instance.toColorInt("#333333")
                        gravity = Gravity.START
                        singleLine = true
                        // This follows the same rule as the first tab, for index 2. The tab is
                        // shown only when there are at least three buttons.
                        setOnClickListener {
                            val button = todayTask?.buttons?.get(2)
                            val hbe = button?.type ?: HomeButtonEnum.UNKNOWN
                            if (hbe == HomeButtonEnum.LINK_BUTTON) {
                                onButton3Click(todayTask?.buttons?.get(2) ?: HomeButton())
                            } else if (!(button?.isDisable ?: true)) {
                                onButton3Click(todayTask?.buttons?.get(2) ?: HomeButton())
                            }
                        }
                        topPadding = context.dip(12)
                    }
                }.lparams(matchParent, wrapContent) {
                    // The tab row is pinned to the bottom of the card with a 24dp margin, so it
                    // stays at the bottom however tall the upper row is.
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    bottomMargin = context.dip(24)
                }
            }
        }
    }

    /**
     * Link buttons and disabled buttons get the same highlight color, and only enabled non-link
     * buttons get the default dark text color. This makes the color match the click rule, except
     * that disabled tabs are colored but do not respond to clicks.
     */
    private fun updateTabColor(homeButton: HomeButton, txtTab: TextView) {
        if (homeButton.type == HomeButtonEnum.LINK_BUTTON) {
            txtTab.textColor = ThemeColors.instance.toColorInt("#2F80ED")
        } else if (homeButton.isDisable) {
            txtTab.textColor = ThemeColors.instance.toColorInt("#2F80ED")
        } else {
            txtTab.textColor = ThemeColors.instance.toColorInt("#333333")
        }
    }

    /**
     * The entity is stored first so the tab listeners read the buttons that are now on screen.
     * Tabs are then shown or hidden by button count.
     */
    override fun bindData(data: ListenHomepageEntity) {
        todayTask = data
        txtTitle.text = data.title
        txtSubTitle.text = data.subTitle
        when {
            // Exactly one button shows only the first tab, and the other two tabs are hidden so
            // they cannot receive clicks.
            data.buttons.size == 1 -> {
                txtTab1.show()
                txtTab2.hide()
                txtTab3.hide()

                txtTab1.text = data.buttons[0].title
                updateTabColor(data.buttons[0], txtTab1)
            }
            data.buttons.size == 2 -> {
                txtTab1.show()
                txtTab2.show()
                txtTab3.hide()

                txtTab1.text = data.buttons[0].title
                txtTab2.text = data.buttons[1].title

                updateTabColor(data.buttons[0], txtTab1)
                updateTabColor(data.buttons[1], txtTab2)
            }
            // Any buttons past the third are ignored. For example, with four buttons, the tabs
            // show the titles of buttons 0, 1 and 2.
            data.buttons.size >= 3 -> {
                txtTab1.show()
                txtTab2.show()
                txtTab3.show()

                txtTab1.text = data.buttons[0].title
                txtTab2.text = data.buttons[1].title
                txtTab3.text = data.buttons[2].title

                updateTabColor(data.buttons[0], txtTab1)
                updateTabColor(data.buttons[1], txtTab2)
                updateTabColor(data.buttons[2], txtTab3)
            }
            else -> {
                txtTab1.hide()
                txtTab2.hide()
                txtTab3.hide()
            }
        }
        // An empty URL hides the icon entirely. Otherwise the image is loaded over the placeholder
        // background set in init, and the view is shown again in case an earlier bind hid it.
        if (data.imageUrl.isNotEmpty()) {
            imgIcon.loadImageUrl(data.imageUrl)
            imgIcon.show()
        } else {
            imgIcon.hide()
        }
    }

}

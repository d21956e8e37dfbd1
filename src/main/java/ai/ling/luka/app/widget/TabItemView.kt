/*
 * Builds one bottom-navigation tab as a RelativeLayout holding a label, a static icon, a Lottie
 * animation view and a small red dot, all placed relative to the label at the bottom. Callers set
 * the text, colors and icon drawable through properties whose setters push values into the child
 * views, but only once those views exist. The tabEvent setter and setIsSelected both go through
 * setupTabAnimation, which decides which of the icon, animation and dot are visible. Selection is
 * copied onto the icon and label so their state lists show the selected variant.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.view.MainTabView
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.topOf
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors as ColorUtil

class TabItemView(ctx: Context) : RelativeLayout(ctx) {

    /**
     * Groups the values that describe one tab so they can be passed together; the fields match the
     * properties of the same names below.
     */
    class TabItemState(
        val tabType: MainActivity.HomeTabEnum,
        val tabText: String,
        val tabTextColor: ColorStateList,
        val tabDrawable: StateListDrawable,
        val tabEvent: HomeTabEvent
    )

    var tabType = MainActivity.HomeTabEnum.Home

    var tabText = ""
        set(value) {
            field = value
            // Before the children are built, only the field is stored; later code reads it from
            // the field.
            if (!::txtTab.isInitialized) return
            txtTab.text = value
        }

    /**
     * Assigning the same event again returns early, so a playing animation is not reloaded and a
     * URL icon is not fetched again.
     */
    var tabEvent: HomeTabEvent = HomeTabEvent.NONE
        set(value) {
            //去重
            if (field == value) return
            field = value
            // Before the views exist, the event is only stored; setIsSelected applies it later.
            if (!::viewRedPoint.isInitialized) return
            setupTabAnimation(field)
        }

    // This tab's own icon (ICON_URL) and link of its event
    var tabEventIcon = ""
    var tabEventLink = ""

    /**
     * The NONE branch of setupTabAnimation reapplies this drawable, because ICON_URL replaces the
     * icon image with a loaded URL image.
     */
    var tabDrawable: StateListDrawable? = null
        set(value) {
            field = value
            if (!::imgTab.isInitialized) return
            imgTab.setImageDrawable(value)
        }
    var tabTextColor: ColorStateList? = null
        set(value) {
            field = value
            if (!::txtTab.isInitialized) return
            txtTab.setTextColor(value)
        }
    private val lottieFirePath: String = "lottie/home_tab_fire.json"
    private val lottieAlarmPath: String = "lottie/home_tab_alarm.json"

    private lateinit var txtTab: TextView
    private lateinit var imgTab: ImageView
    private lateinit var lottieTab: MainTabView
    private lateinit var viewRedPoint: View


    init {
        relativeLayout {
            // The height is fixed at 52dp; the icon, animation and dot are all anchored above the
            // label, which sits at the bottom.
            layoutParams = RelativeLayout.LayoutParams(matchParent, dip(52))

            txtTab = addText {
                id = generateViewId()
                singleLine = true
                textSize = 10f
            }.lparams(width = matchParent, height = wrapContent) {
                alignParentBottom()
                bottomMargin = dip(3)
            }

            imgTab = imageView {
                id = generateViewId()
            }.lparams(width = dip(48), height = dip(34)) {
                centerHorizontally()
                topOf(txtTab)
            }

            // Shares the same 48x34dp slot as imgTab, and every branch of setupTabAnimation shows
            // exactly one of the two.
            lottieTab = customView<MainTabView> {
                id = generateViewId()
                hide()
            }.lparams(width = dip(48), height = dip(34)) {
                centerHorizontally()
                topOf(txtTab)
            }

            viewRedPoint = view {
                id = generateViewId()
                // Two identical colors give a solid red fill.
                backgroundDrawable = createGradientDrawable(
                    listOf(
                        ColorUtil.parseColor("#FFFF1E39"),
                        ColorUtil.parseColor("#FFFF1E39")
                    ),
                    dip(5)
                )

                hide()
            }.lparams(width = dip(8), height = dip(8)) {
                // The dot sits 20dp in from the right edge and 22dp above the label's top, near
                // the icon's upper corner.
                alignParentRight()
                topOf(txtTab)
                bottomMargin = dip(22)
                rightMargin = dip(20)
            }
        }
    }

    fun setIsSelected(isSelected: Boolean) {
        // Runs first so that, for NONE, tabDrawable is restored on the icon before its selected
        // state is set.
        setupTabAnimation(tabEvent)
        imgTab.isSelected = isSelected
        txtTab.isSelected = isSelected
    }

    /**
     * For example, LOTTIE_FIRE hides the icon and dot and plays the fire animation; switching back
     * to NONE stops and hides the animation and shows tabDrawable again.
     */
    fun setupTabAnimation(tabAnimationType: HomeTabEvent) {
        when (tabAnimationType) {
            HomeTabEvent.NONE -> {
                imgTab.show()
                imgTab.setImageDrawable(tabDrawable)
                lottieTab.apply {
                    stopAnimation()
                    hide()
                }
                viewRedPoint.hide()
            }
            HomeTabEvent.ICON_URL -> {
                imgTab.show()
                lottieTab.apply {
                    stopAnimation()
                    hide()
                }
                viewRedPoint.hide()
                // Loads tabEventIcon with 4dp rounded corners, replacing tabDrawable until a NONE
                // event restores it.
                tabEventIcon.let {
                    imgTab.loadRoundedImageUrl(
                        it,
                        dip(4)
                    )
                }
            }
            // Keeps whatever image the icon already shows and only adds the dot.
            HomeTabEvent.RED_POINT -> {
                imgTab.show()
                viewRedPoint.show()
                lottieTab.apply {
                    stopAnimation()
                    hide()
                }
            }
            HomeTabEvent.LOTTIE_FIRE -> {
                imgTab.hide()
                viewRedPoint.hide()
                lottieTab.apply {
                    show()
                    loadAnimation(lottieFirePath)
                }
            }
            HomeTabEvent.LOTTIE_ALARM -> {
                imgTab.hide()
                viewRedPoint.hide()
                lottieTab.apply {
                    show()
                    loadAnimation(lottieAlarmPath)
                }
            }
        }
    }
}

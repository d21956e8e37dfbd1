/*
 * Builds a fixed-layout title bar on top of the AppCompat Toolbar: a tappable left area, a
 * centered marquee title area, a tappable right area and a small red dot in the top-right corner.
 * The constructor calls createContent once, which creates every child view and assigns the
 * lateinit fields. All property setters write straight to those views, so none may run before
 * construction finishes. Taps call whatever lambdas onLeftClick and onRightClick hold at tap time,
 * so they can be swapped at any point. Subclasses extend the center through createCenterContent or
 * customCenterAreaInRL, both of which run during this class's construction.
 */
package ai.ling.luka.app.view.titlebar

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.invisible
import ai.ling.luka.app.extension.show
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

open class BaseTitleBar : Toolbar {

    /**
     * Computed on first read and then cached: 50 dp in pixels, so 100 px at a density of 2.0. It
     * serves as the height of both side areas and as the side of their square icons.
     */
    private val toolBarHeightLazy = lazy { context.dip(50) }
    /**
     * The JVM setter is renamed because the generated setOnLeftClick(Function0) would clash with
     * the explicit setOnLeftClick function declared below. The other renamed setters have the same
     * reason.
     */
    @set:JvmName("onLeftClickValue")
    var onLeftClick: () -> Unit = {}
    @set:JvmName("onRightClickValue")
    var onRightClick: () -> Unit = {}

    /**
     * The three area containers and the views inside them are assigned only inside createContent;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var leftArea: RelativeLayout
    private lateinit var rightArea: RelativeLayout
    private lateinit var centerArea: RelativeLayout

    lateinit var leftIcon: ImageView
    private lateinit var leftText: TextView
    private lateinit var rightIcon: ImageView
    private lateinit var rightText: TextView
    private lateinit var centerTitle: TextView
    private lateinit var redPoint: RelativeLayout

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and applies it to the whole left container; the
     * visibility of the icon and text inside is left unchanged.
     */
    @set:JvmName("leftAreaVisibilityValue")
    var leftAreaVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            leftArea.visibility = field
        }

    @set:JvmName("centerAreaVisibilityValue")
    var centerAreaVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            centerArea.visibility = field
        }

    /**
     * The red dot is created invisible, so it shows only once this setter runs, even though the
     * field starts at VISIBLE.
     */
    var redPointVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            redPoint.visibility = field
        }

    /**
     * The default INVISIBLE matches the right container, which createContent also creates
     * invisible.
     */
    @set:JvmName("rightAreaVisibilityValue")
    var rightAreaVisibility: Int = View.INVISIBLE
        set(value) {
            field = value
            rightArea.visibility = field
        }

    fun hideRightArea() {
        rightText.invisible()
        rightIcon.invisible()
        rightArea.invisible()
    }

    /**
     * Shows the icon, not the text; right text set through rightBtnText stays hidden after this
     * call.
     */
    fun showRightArea() {
        rightText.invisible()
        rightIcon.show()
        rightArea.show()
    }

    @set:JvmName("leftBtnIconResValue")
    var leftBtnIconRes: Int = 0
        set(value) {
            // Zero or negative ids are ignored, so the previous icon stays; a valid id switches
            // the left area to icon mode by hiding the text.
            if (value > 0) {
                field = value
                leftIcon.imageResource = field
                leftText.invisible()
                leftIcon.show()
                leftArea.show()
            }
        }

    var leftBtnIconBg: Drawable? = null
        set(value) {
            // A null value is ignored; a drawable sets the icon's background, not its image, and
            // switches the area to icon mode.
            if (value != null) {
                field = value
                leftIcon.backgroundDrawable = field
                leftText.invisible()
                leftIcon.show()
                leftArea.show()
            }
        }

    /**
     * Any assignment, including an empty string, hides the icon and shows the text. Icon and text
     * are exclusive, so the last setter called wins.
     */
    var leftBtnText: String = ""
        set(value) {
            field = value
            leftText.text = field
            leftIcon.invisible()
            leftText.show()
            leftArea.show()
        }

    /**
     * Works like leftBtnIconRes: ids of 0 or below are ignored, and a valid id hides the right
     * text.
     */
    @set:JvmName("rightBtnIconResValue")
    var rightBtnIconRes: Int = 0
        set(value) {
            if (value > 0) {
                field = value
                rightIcon.imageResource = field
                rightText.invisible()
                rightIcon.show()
                rightArea.show()
            }
        }

    @set:JvmName("rightBtnTextValue")
    var rightBtnText: String = ""
        set(value) {
            field = value
            rightText.text = field
            rightIcon.invisible()
            rightText.show()
            rightArea.show()
        }

    @set:JvmName("rightBtnTextColorValue")
    var rightBtnTextColor: Int = 0
        set(value) {
            field = value
            rightText.textColor = field
        }

    var centerTitleTextColor: Int = 0
        set(value) {
            field = value
            centerTitle.textColor = field
        }

    @set:JvmName("titleTextValue")
    var titleText: String = ""
        set(value) {
            field = value
            centerTitle.text = field
        }

    /**
     * Gives callers direct access to the title TextView, for example to restyle it beyond the
     * color and text properties.
     */
    val titleView: TextView get() = centerTitle

    // The setters in the function form some callers use
    fun setOnLeftClick(onClick: () -> Unit) { onLeftClick = onClick }
    fun setOnRightClick(onClick: () -> Unit) { onRightClick = onClick }
    fun setLeftAreaVisibility(visibility: Int) { leftAreaVisibility = visibility }
    fun setCenterAreaVisibility(visibility: Int) { centerAreaVisibility = visibility }
    fun setRightAreaVisibility(visibility: Int) { rightAreaVisibility = visibility }
    fun setLeftBtnIconRes(res: Int) { leftBtnIconRes = res }
    fun setRightBtnIconRes(res: Int) { rightBtnIconRes = res }
    fun setRightBtnText(text: String) { rightBtnText = text }
    fun setTitleText(text: String) { titleText = text }
    fun setRightBtnTextColor(color: Int) { rightBtnTextColor = color }

    /**
     * Called inside the center block of createContent, that is during the base constructor. An
     * override therefore runs before the subclass's own fields are initialized and must not rely
     * on them.
     */
    protected open fun createCenterContent(): View {
        return customCenterAreaInRL()
    }

    /**
     * 标题栏中部的自定义内容，默认为空视图
     */
    open fun customCenterAreaInRL(): View = View(context)

    constructor(ctx: Context) : super(ctx) {
        // Removes the Toolbar's default start and end content insets so the custom layout spans
        // the bar's full width.
        setContentInsetsRelative(0, 0)
        // Must run in the constructor body because every setter relies on the views this call
        // creates.
        addView(createContent())
    }


    fun clearRightIconTint() {
        rightIcon.clearColorFilter()
    }

    /**
     * Builds the children in a fixed order: left, right, center, red dot. The center's RIGHT_OF
     * and LEFT_OF rules need the ids of the two side areas, so those must exist first. The red dot
     * is added last and is drawn above the others.
     */
    open fun createContent(): View {
        return with(this) {
            /* Header */
            val view = RelativeLayout(this@BaseTitleBar.context)
            view.layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

            /* Header按钮-左边 */
            run {
                val imageView = view.relativeLayout {
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        // The left area is 70 dp wide and one bar height (50 dp) tall. Its 50 dp
                        // square icon sits at the top-left, leaving 20 dp of tap area to its
                        // right.
                        height = toolBarHeight
                        width = context.dip(70)
                    }
                    id = View.generateViewId()  // 随机生成id值，可以预防和其他组件id冲突

                    setOnClickListener {
                        onLeftClick()
                    }

                    /* icon */
                    leftIcon = imageView {
                        // A non-clickable child does not consume the touch, so a tap on the icon
                        // reaches the container's listener.
                        isClickable = false
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        // The back arrow is the default, so the left area shows an icon until a
                        // text or another icon is set.
                        imageResource = R.drawable.back_top_bar
                    }.lparams(wrapContent, wrapContent) {
                        height = toolBarHeight
                        width = toolBarHeight
                    }

                    /* 文字 */
                    leftText = addTextDefaults {
                        layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                        textSize = TextSizes.smallTextSize()

                        textColor = ThemeColors.colorWhite()
                    }.invisible()
                }
                leftArea = imageView
            }    // Header按钮-左边 关闭 ---------------------------------

            /* Header按钮-右边 */
            run {
                val imageView = view.relativeLayout {
                    layoutParams =
                        RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            width = context.dip(70)
                            height = toolBarHeight
                        }
                    // Because rightText is aligned to the parent's right edge, this padding keeps
                    // the text 14 dp inside the bar's right edge.
                    rightPadding = context.dip(14)

                    id = View.generateViewId()      // 随机生成id值，可以预防和其他组件id冲突

                    setOnClickListener {
                        onRightClick()
                    }

                    rightIcon = imageView {
                        isClickable = false
                        // CENTER draws the icon at its own size without scaling, unlike the left
                        // icon's CENTER_INSIDE, which scales it down to fit.
                        scaleType = ImageView.ScaleType.CENTER
                    }.lparams(wrapContent, wrapContent) {
                        height = toolBarHeight
                        width = toolBarHeight
                    }

                    rightText = addTextDefaults {
                        layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        }
                        textSize = TextSizes.smallTextSize()
                        textColor = ThemeColors.colorWhite()
                    }.invisible()
                }

                // Starts hidden; the right area appears only through a right icon or text setter,
                // showRightArea or rightAreaVisibility.
                rightArea = imageView.invisible()
            }

            /* Header-center-title */
            run {
                val linearLayout = view.relativeLayout {

                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        // Spans the width left between the two 70 dp side areas; the title is
                        // centered in that span.
                        width = matchParent
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                        addRule(RelativeLayout.RIGHT_OF, leftArea.id)
                        addRule(RelativeLayout.LEFT_OF, rightArea.id)
                    }

                    id = View.generateViewId()      // 随机生成id值，可以预防和其他组件id冲突

                    centerTitle = addTextDefaults {
                        layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                        horizontalPadding = context.dip(10)
                        textSize = TextSizes.largeTextSize()
                        textColor = ThemeColors.colorWhite()
                        singleLine = true
                        // 跑马灯效果
                        this.isFocusable = false
                        this.isFocusableInTouchMode = false
                        ellipsize = TextUtils.TruncateAt.MARQUEE
                        // A repeat limit of -1 makes the marquee scroll indefinitely for titles
                        // that are too long to fit.
                        marqueeRepeatLimit = -1
                        // A marquee also scrolls while the view is selected, so the title is
                        // selected here instead of holding focus.
                        isSelected = true
                    }

                    // Added after the title, so in this RelativeLayout the custom content is drawn
                    // on top of centerTitle.
                    addView(createCenterContent())
                }
                centerArea = linearLayout
            }

            /* Header-right-red-point */
            run {
                val relativeLayout = view.relativeLayout {
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        // A 5 dp dot placed 15 dp from the right edge and 8 dp from the top, at
                        // the corner of the right area.
                        rightMargin = context.dip(15)
                        topMargin = context.dip(8)
                        height = context.dip(5)
                        width = context.dip(5)
                    }
                    backgroundResource = R.drawable.red_point_shape
                    invisible()
                }

                redPoint = relativeLayout
            }

            return@with view
        }
    }

    /**
     * Exposed to subclasses so their views can match the height of the side areas.
     */
    protected val toolBarHeight: Int
        get() {
            return toolBarHeightLazy.value
        }
}

/*
 * Builds a page whose header collapses as the content below it scrolls. It uses a
 * CoordinatorLayout holding an AppBarLayout, a CollapsingToolbarLayout and a pinned Toolbar, along
 * with a scrolling content frame, a bottom-anchored floating layer and a full-screen loading
 * overlay. Subclasses set the title mode and the view-building lambdas first. genView reads them
 * once while it assembles the tree and stores the created views in the lateinit fields. Later
 * methods, such as the background loaders, lock and expand, setTitle and the loading toggles, work
 * on those stored views, so none may run before genView has.
 */
package ai.ling.luka.app.base

import ai.ling.lib.skel.extension.adjustAlpha
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.titleTypeface
import ai.ling.luka.app.widget.behavior.LockableAppBarBehavior
import ai.ling.skel.utils.DisplayUtils
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.bumptech.glide.Glide
import org.jetbrains.anko.UI
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.design.appBarLayout
import org.jetbrains.anko.design.collapsingToolbarLayout
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import statusbar.StatusBarHelper
import app.ui.theme.ThemeColors
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 带可折叠标题栏的页面基类
 * 标题栏设置可折叠效果，并由外部调用传入自定义布局
 */
@SuppressLint("Registered")
open class MultiCoordinatorActivity : BaseActivity() {
    /**
     * Set in genView; its layout params carry the LockableAppBarBehavior that setAppBarLocked
     * casts back out.
     */
    protected lateinit var appBarLayout: AppBarLayout
    /**
     * 可折叠的标题栏容器
     */
    protected lateinit var collapseLayout: CollapsingToolbarLayout

    /**
     * 标题栏工具条
     */
    private lateinit var toolBar: Toolbar

    /**
     * 加载中的遮罩容器
     */
    private lateinit var loadingContainer: RelativeLayout

    /**
     * 标题容器
     */
    private lateinit var titleContainer: RelativeLayout

    /**
     * 标题的背景容器
     */
    lateinit var flTitleBackground: FrameLayout
        /**
         * Subclasses can read it, but it is only assigned inside genView.
         */
        private set

    /**
     * Receives the Glide-loaded header image; it starts with a placeholder drawable as its
     * background and is cropped to fill the frame.
     */
    private lateinit var imgTitleBackground: ImageView

    /**
     * 图片上灰色的蒙版
     */
    private lateinit var imgTitleBackgroundGray: View

    /**
     * 标题栏返回按钮
     */
    lateinit var backButton: ImageView

    /**
     * 标题栏的返回按钮背景
     */
    protected val titleBarButtonBackground: GradientDrawable by lazy {
        val color = ThemeColors.colorPrimary.adjustAlpha(0.2f)
        createGradientDrawable(listOf(color, color), dip(14).toFloat())
    }
    /**
     * The JvmName keeps the generated setter from clashing on the JVM with the explicit
     * setTitleMode below; the three lambda properties use the same approach. The value is read
     * only while genView runs, so it must be set before then.
     */
    @set:JvmName("titleModeValue")
    var titleMode: TitleMode = TitleMode.CommonMode

    /**
     * Invoked inside the toolbar's custom title container, so any views it creates become children
     * of that RelativeLayout.
     */
    @set:JvmName("titleViewValue")
    var titleView: ViewManager.() -> Unit = {}
    /**
     * Invoked inside a frame within the collapsing header, not inside the scrolling container
     * below the app bar.
     */
    @set:JvmName("contentViewValue")
    var contentView: ViewManager.() -> Unit = {}
    /**
     * Its views land in a full-width frame anchored to the bottom of the coordinator.
     */
    @set:JvmName("fixedContentViewValue")
    var fixedContentView: ViewManager.() -> Unit = {}
    /**
     * Does nothing by default. The registered listener reads this property on each callback, so
     * reassigning it after genView still takes effect.
     */
    var appBarOnOffsetChangedListener: (appBarLayout: AppBarLayout, verticalOffset: Int) -> Unit = { _, _ -> }

    /**
     * 设置是否锁定 AppBar，即是否可以滚动
     */
    fun setAppBarLocked(lock: Boolean) {
        // The cast succeeds because genView installs a LockableAppBarBehavior on the app bar's
        // params; calling this before genView fails on the lateinit field.
        val behavior = (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
        (behavior as LockableAppBarBehavior).setLocked(lock)
    }

    /**
     * Animates the change: true expands fully, and false collapses down to the pinned toolbar.
     */
    fun setAppBarExpanded(expand: Boolean) {
        appBarLayout.setExpanded(expand, true)
    }

    /**
     * 设置页面标题栏背景
     */
    fun setTitleBackgroundRes(@DrawableRes res: Int, isBlur: Boolean) {
        val titleBackground = imgTitleBackground
        val background = flTitleBackground
        // The header frame starts hidden, so loading an image is what makes it visible.
        background.show()
        // With blur, the dark overlay view is shown on top of the blurred image; without blur, the
        // overlay is hidden so the image shows unchanged.
        if (isBlur) {
            imgTitleBackgroundGray.show()
            Glide.with(this).load(res)
                    .bitmapTransform(BlurTransformation(this, 20, 3))
                    .into(titleBackground)
        } else {
            imgTitleBackgroundGray.hide()
            Glide.with(this).load(res).into(titleBackground)
        }
    }

    /**
     * 设置页面标题栏背景
     */
    fun setTitleBgRes(url: String, isBlur: Boolean = false) {
        // Follows the same flow as setTitleBackgroundRes but loads from a URL string; blur stays
        // off unless requested.
        val titleBackground = imgTitleBackground
        val background = flTitleBackground
        background.show()
        if (isBlur) {
            imgTitleBackgroundGray.show()
            Glide.with(this).load(url)
                    .bitmapTransform(BlurTransformation(this, 20, 3))
                    .into(titleBackground)
        } else {
            imgTitleBackgroundGray.hide()
            Glide.with(this).load(url).into(titleBackground)
        }
    }

    /**
     * 设置标题的样式模式
     */
    fun setTitleMode(titleMode: TitleMode) {
        // Only affects views built afterwards, because genView reads the mode when it runs.
        this.titleMode = titleMode
    }

    /**
     * 设置 Toolbar 的颜色
     */
    fun setToolBarColor(color: Int) {
        toolBar.backgroundColor = color
    }

    /**
     * 设置自定义的标题栏
     */
    fun setTitleView(titleView: ViewManager.() -> Unit) {
        this.titleView = titleView
    }

    fun setContentView(contentView: ViewManager.() -> Unit) {
        this.contentView = contentView
    }

    fun setFixedContentView(fixedContentView: ViewManager.() -> Unit) {
        this.fixedContentView = fixedContentView
    }

    /**
     * Alias that forwards to setTitleView; fixedContentView below does the same for
     * setFixedContentView.
     */
    fun titleView(titleView: ViewManager.() -> Unit) = setTitleView(titleView)

    /**
     * 标题显示在可折叠的标题栏上（本页没有 BaseActivity 的标题栏）
     */
    override fun setTitle(title: CharSequence?) {
        // The CollapsingToolbarLayout draws this title, large when expanded and in the collapsed
        // appearance when pinned, using the text appearances set in genView.
        collapseLayout.title = title
    }

    fun fixedContentView(fixedContentView: ViewManager.() -> Unit) = setFixedContentView(fixedContentView)

    /**
     * 显示加载遮罩
     */
    override fun showLoading() {
        // The overlay is the coordinator's last child, so when shown it covers both the header and
        // the content.
        loadingContainer.show()
    }

    override fun hideLoading() {
        loadingContainer.hide()
    }

    /**
     * Passes 0 to the helper; the header code adds the status-bar height itself to the toolbar,
     * the title container and the back buttons.
     */
    override fun applyStatusBarPadding() {
        StatusBarHelper.applyPadding(this, 0)
    }

    /**
     * Chooses how genView builds the header. CommonMode installs the toolbar as the action bar,
     * adds a back button and uses a fixed 120dp app bar. CustomMode shows the custom title
     * container, offsets the content and lets the app bar wrap its children.
     */
    enum class TitleMode {
        /**
         * 默认的 Common 模式
         */
        CommonMode,

        /**
         * 自定义标题的 Custom 模式
         */
        CustomMode
    }

    /**
     * Children are added in drawing order: app bar, scrolling container, bottom floating layer,
     * then the loading overlay on top.
     */
    override fun genView(): View {
        return UI {
            coordinatorLayout {
                // AppBarLayout 标题栏
                appBarLayout {
                    backgroundColor = ThemeColors.colorSecondary
                    targetElevation = 0f
                    // Wrapped in a lambda so that each offset change calls whatever
                    // appBarOnOffsetChangedListener holds at that moment.
                    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
                        appBarOnOffsetChangedListener(layout, offset)
                    })

                    // 可折叠的标题栏
                    collapsingToolbarLayout {
                        // 展开时候的标题
                        setExpandedTitleTextAppearance(R.style.TextAppearance_Ling_TitlePrimary)
                        // 折叠时候的标题
                        setCollapsedTitleTextAppearance(R.style.TextAppearance_Ling_TitleMiddle)
                        // 在展开的状态，显示 Title 的间距
                        setExpandedTitleMargin(dip(20), dip(0), 0, dip(7))

                        // 首部的背景图
                        flTitleBackground = frameLayout {
                            imgTitleBackground = imageView {
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                backgroundResource = R.drawable.ic_placeholder_title_background
                            }.lparams(width = matchParent, height = matchParent)
                            // Translucent layer over the image, shown only when a blurred
                            // background is requested.
                            imgTitleBackgroundGray = view {
                                backgroundColor = ThemeColors.toColorInt("#4D000000")
                            }.lparams(width = matchParent, height = matchParent)
                            // Stays hidden until one of the title background loaders shows it.
                            hide()
                        }.lparams {
                            width = matchParent
                            // Height scales with screen width at 220/375. For example, a
                            // 1080px-wide screen gives 1080 * 220 / 375 = 633px after integer
                            // division.
                            height = DisplayUtils.getScreenWidth(this@MultiCoordinatorActivity) * 220 / 375
                        }

                        // 内容区域
                        frameLayout {
                            contentView()
                        }.lparams(width = wrapContent, height = wrapContent) {
                            // In CustomMode the frame is pushed down by the toolbar plus status
                            // bar height, so its content starts below the pinned toolbar; in
                            // CommonMode it has no top margin.
                            if (titleMode == TitleMode.CustomMode) {
                                topMargin = titleBarHeight() + StatusBarHelper.getStatusBarHeight(context)
                            }
                        }

                        setCollapsedTitleTypeface(titleTypeface())

                        // 标题栏
                        toolbar {
                            supportActionBar?.setDisplayHomeAsUpEnabled(false)
                            setContentInsetsRelative(0, 0)
                            setContentInsetStartWithNavigation(0)
                            // Both modes share the zero insets set above. Only CommonMode becomes
                            // the support action bar and gets the back button.
                            when (titleMode) {
                                TitleMode.CommonMode -> {
                                    setSupportActionBar(this)
                                    // Only CommonMode centres the collapsed title; CustomMode
                                    // keeps the layout's default gravity.
                                    this@collapsingToolbarLayout.collapsedTitleGravity = Gravity.CENTER
                                    // Tapping it finishes the activity. Its top margin equals the
                                    // status bar height, so it sits below that band inside the
                                    // taller toolbar.
                                    backButton = imageView {
                                        imageResource = R.drawable.ic_bt_title_bar_back
                                        onClick { finish() }
                                        leftPadding = dip(20)
                                    }.lparams(width = wrapContent, height = wrapContent) {
                                        topMargin = StatusBarHelper.getStatusBarHeight(context)
                                    }
                                }
                                TitleMode.CustomMode -> Unit
                            }
                            // 可自定义的栏
                            titleContainer = relativeLayout {
                                // titleView is always invoked, but its container is visible only
                                // in CustomMode.
                                if (titleMode == TitleMode.CommonMode) hide() else show()
                                titleView()
                                gravity = Gravity.CENTER_VERTICAL
                            }.lparams(width = wrapContent, height = wrapContent) {
                                width = matchParent
                                height = titleBarHeight()
                                topMargin = StatusBarHelper.getStatusBarHeight(context)
                            }
                        }.lparams(width = wrapContent, height = wrapContent) {
                            // The extra status-bar height leaves room for the toolbar's children,
                            // each of which takes a status-bar top margin.
                            height = titleBarHeight() + StatusBarHelper.getStatusBarHeight(context)
                            width = matchParent
                            // Pinned, so the toolbar stays in place while the rest of the header
                            // collapses, and it remains as the collapsed header.
                            collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                        }.also { toolBar = it }
                    }.lparams(width = wrapContent, height = wrapContent) {
                        width = matchParent
                        height = matchParent
                        // 随滚动折叠，折叠后停留在顶部，并自动吸附到展开或折叠状态
                        scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                    }.also { collapseLayout = it }
                }.lparams(width = wrapContent, height = wrapContent) {
                    width = matchParent
                    // CommonMode fixes the expanded header at 120dp; CustomMode sizes it to its
                    // children, such as the 633px background frame in the example above.
                    height = when (titleMode) {
                        TitleMode.CommonMode -> dip(120)
                        TitleMode.CustomMode -> wrapContent
                    }
                    // Required by setAppBarLocked, which casts this behavior back out.
                    behavior = LockableAppBarBehavior()
                }.also { appBarLayout = it }

                // 标题下的内容容器
                frameLayout {
                    // Gives the container a unique runtime id before it is passed to
                    // setContentContainer.
                    id = View.generateViewId()
                }.lparams(width = wrapContent, height = wrapContent) {
                    width = matchParent
                    height = matchParent
                    // Lays the container out below the app bar and forwards its scrolls, so the
                    // header collapses and expands with the content.
                    behavior = AppBarLayout.ScrollingViewBehavior()
                }.also { setContentContainer(it) }

                // 浮层
                frameLayout {
                    // fixedContentView builds into a full-width frame whose gravity pins it to the
                    // bottom of the coordinator.
                    fixedContentView()
                }.lparams {
                    width = matchParent
                    gravity = Gravity.BOTTOM
                }

                // 用于覆盖展示的加载容器
                loadingContainer = relativeLayout {
                    // Filled with the theme colour so the header and content beneath are hidden
                    // while loading.
                    backgroundColor = ThemeColors.colorSecondary
                    customView<LottieAnimationView> {
                        // A value of -1 makes the Lottie animation loop without end.
                        repeatCount = -1
                        scaleType = ImageView.ScaleType.MATRIX
                        setAnimation("lottie/album_detail_loading.json")
                        playAnimation()
                        addLottieOnCompositionLoadedListener {
                            val matrix = Matrix()
                            // Scales the animation so its width matches the screen. For example, a
                            // 360px-wide composition on a 1080px screen gives a scale of 3.0,
                            // applied to both axes to keep the aspect ratio.
                            val scale = this.resources.displayMetrics.widthPixels / it.bounds.width().toFloat()
                            matrix.setScale(scale, scale)
                            imageMatrix = matrix
                        }
                    }.lparams(width = matchParent, height = matchParent)

                    // The overlay covers the real toolbar, so it carries its own back button,
                    // placed at title-bar height below the status bar.
                    relativeLayout {
                        imageView {
                            backgroundDrawable = titleBarButtonBackground
                            setColorFilter(ThemeColors.colorSecondary)
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                            imageResource = R.drawable.ic_bt_loading_back
                            onClick { finish() }
                            rightPadding = dip(2)
                        }.lparams(width = wrapContent, height = wrapContent) {
                            height = dip(28)
                            width = dip(28)
                            leftMargin = dip(20)
                            centerVertically()
                        }
                    }.lparams(width = wrapContent, height = wrapContent) {
                        width = matchParent
                        height = titleBarHeight()
                        topMargin = StatusBarHelper.getStatusBarHeight(context)
                    }
                    // Starts hidden; showLoading and hideLoading toggle it.
                    hide()
                }
            }
        }.view
    }

    /**
     * Snapshots a view into a bitmap and sets it as the toolbar background, taking the width from
     * the view and the height from the toolbar.
     */
    fun setToolBarBg(view: View) {
        // A view that has not been measured yet has a width of 0, and in that case the toolbar
        // background stays unchanged.
        if (view.measuredWidth > 0) {
            val bitmap = Bitmap.createBitmap(view.measuredWidth, toolBar.height, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            toolBar.background = BitmapDrawable(resources, bitmap)
        }
    }
}

/*
 * Shows the favourites list in a collapsing page with a custom title bar, a header and a fixed
 * bottom bar. The init block assigns view-builder lambdas for the title, the content and the fixed
 * area. Those lambdas also fill the lateinit fields imgCover, txtTitle, shadowLayout and
 * rlBottomBar. setupViews reads imgCover and txtTitle, so the builders must have run before it, or
 * a lateinit access throws. The playing-story observer and the header button's click both go to
 * collaborators: the fragment receives story ids, and a RobotFeatureChecker decides between
 * opening a list screen and showing a dialog.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.MultiCoordinatorActivity
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.page.startActivityWithAuthority
import ai.ling.luka.app.unit.favorite.FavoriteFragment
import ai.ling.luka.app.presenter.RobotFeatureChecker
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.analysis.AnalysisEventPool2
import analytics.AnalysisManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors as Colors

class FavoriteActivity : MultiCoordinatorActivity() {
    // The fragment builds its own favourites presenter
    private val favFragment: FavoriteFragment by lazy { FavoriteFragment() }
    /**
     * Used twice: once while building the header, to decide whether the floating button is hidden,
     * and again on each click, to decide which branch runs.
     */
    private val presenter = RobotFeatureChecker()
    /**
     * Built on first access, so it is only created the first time a click finds the feature
     * unsupported. setShowCancel(false) leaves the confirm button as the only choice.
     */
    private val notSupportFeatureDialog: CenterCommonDialog by lazy { CenterCommonDialog().apply {
        setTitle(this@FavoriteActivity.getString(R.string.share_story_not_support_title))
        setContent(this@FavoriteActivity.getString(R.string.share_story_not_support_content))
        setConfirmText(this@FavoriteActivity.getString(R.string.share_story_i_konw))
        setShowCancel(false)
    }}
    private lateinit var imgCover: RoundedImageView
    private lateinit var txtTitle: TextView
    private lateinit var rlFloatButton: RelativeLayout
    private lateinit var shadowLayout: ShadowLayout
    /**
     * Readable from outside but only set here. It is assigned when the fixed-content builder runs,
     * and reading it earlier throws.
     */
    lateinit var rlBottomBar: RelativeLayout
        private set

    override fun setupViews() {
        // The fragment is attached before the scroll listener is installed, so the list is present
        // whatever the app bar offset.
        showFragment(favFragment)
        initCoverImage()
        // The offset goes negative as the app bar collapses. With a height of 400 px the threshold
        // is -100: at -120 the title shows, and at -80 it hides. The toolbar background is set
        // each time the threshold is passed and is not reset when the bar expands again.
        appBarOnOffsetChangedListener = { appBarLayout, offset ->
            if (offset <= -appBarLayout.height * 0.25) {
                setToolBarBg(flTitleBackground)
                txtTitle.show()
            } else {
                txtTitle.hide()
            }
        }
    }

    init {
        // Custom mode selects the titleView lambda below instead of a stock title.
        titleMode = TitleMode.CustomMode
        titleView = {
            relativeLayout {
                // The wrap-content values are replaced right away, so the bar fills its parent.
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    width = matchParent
                    height = matchParent
                }
                imageView {
                    background = titleBarButtonBackground
                    setColorFilter(Colors.colorSecondary)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setImageResource(R.drawable.img_whitereturn)
                    rightPadding = dip(2)
                    setOnClickListener {
                        finish()
                    }
                }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    width = dip(28)
                    // Copying the width keeps the back button a 28dp square.
                    height = width
                    leftMargin = dip(20)
                    centerVertically()
                }
                // Starts hidden; only the app bar listener in setupViews shows it.
                txtTitle = addText(string(R.string.favorite_title)){
                    layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    textColor = Colors.colorSecondary
                    textSize = 15f
                    hide()
                }
            }
        }
        contentView = {
            relativeLayout {
                leftPadding = dip(13)
                rightPadding = dip(20)
                shadowLayout = customView<ShadowLayout> {
                    // A generated id is required because the header text below positions itself
                    // with rightOf(shadowLayout). That rule needs a real id.
                    id = View.generateViewId()
                    // The 7dp shadow on each side pads the cover inside ShadowLayout, so later
                    // margins subtract 7.
                    shadowLeft = dip(7)
                    shadowRight = dip(7)
                    shadowBottom = dip(7)
                    shadowTop = dip(7)
                    blur = dip(7)
                    shadowColor = Colors.parseColor("#33000000")

                    // The cover is a 117dp square with 4dp rounded corners.
                    imgCover = customView<RoundedImageView> {
                        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            height = dip(117)
                            width = height
                        }
                        id = View.generateViewId()
                        setImageResource(R.drawable.img_history)
                        cornerRadius = dip(4).toFloat()
                    }
                }
                addText(string(R.string.favorite_title)){
                    layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // 20 - 7 = 13dp: adding the 7dp shadow inset gives a 20dp visible gap from
                        // the cover. The 7dp top margin lines the text up with the cover's top
                        // edge.
                        leftMargin = dip(20 - 7)
                        topMargin = dip(7)
                        rightOf(shadowLayout)
                    }
                    id = View.generateViewId()
                    textColor = Colors.colorSecondary
                    textSize = 20f
                    singleLine = true
                }
                rlFloatButton = relativeLayout {
                    horizontalPadding = dip(13)
                    val color = Colors.colorSecondary
                    // Passing the same colour twice gives a flat fill. A 13dp radius is half of
                    // the 26dp height set below, so the button is pill-shaped.
                    backgroundDrawable = createGradientDrawable(listOf(color, color), dip(13))
                    // The text is placed with RIGHT_OF noticeId, so the icon needs this id before
                    // the text is laid out.
                    val noticeId = View.generateViewId()
                    imageView {
                        id = noticeId
                        setColorFilter(Colors.parseColor("#666666"))
                        setImageResource(R.drawable.ic_teach)
                    }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                        centerVertically()
                    }
                    addText(getString(R.string.learn_with_mimi)){
                        textSize = 14f
                        textColor = Colors.parseColor("#333333")
                        singleLine = true
                    }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                        leftMargin = dip(2)
                        centerVertically()
                        addRule(RelativeLayout.RIGHT_OF, noticeId)
                    }
                    // Hidden only when a robot is known and the secondary status check fails. With
                    // no robot the button stays visible.
                    if (PreferenceStore.hasRobot() && !presenter.isSecondaryStatusSupported()) {
                        hide()
                    }
                    setOnClickListener {
                        // The action is passed to startActivityWithAuthority rather than run
                        // directly. Inside it, the listen-feature check picks between opening the
                        // list screen and the not-supported dialog.
                        startActivityWithAuthority(action = {
                            if (presenter.isListenDalteNixSupported()) {
                                val context: Context = this@FavoriteActivity
                                // The intent carries no extras; the list screen gets nothing from
                                // this page.
                                val intent = AnkoInternals.createIntent(context, ListenDalteNixListActivity::class.java, arrayOf())
                                if (context !is Activity) {
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                                context.startActivity(intent)
                                // The entrance event is only tracked on the branch that opens the
                                // list screen.
                                AnalysisManager.track(AnalysisEventPool2.ListenBookEntrance)
                            } else {
                                notSupportFeatureDialog.show(supportFragmentManager)
                            }
                        })
                    }
                }.lparams(wrapContent, dip(26)) {
                    // Pinned to the bottom-end corner of the header, 28dp above the bottom edge.
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    bottomMargin = dip(28)
                }
            }
        }
        fixedContentView = {
            rlBottomBar = relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    width = matchParent
                    // A 64dp strip that starts hidden. Other code reaches it through the public
                    // rlBottomBar getter.
                    height = dip(64)
                }
                hide()
            }
        }
        // Registered in init with this activity as lifecycle owner. Null values are skipped. The
        // lazy favFragment is created by the first emission if showFragment has not created it
        // yet.
        RobotManager.robotPlayerObserver.playingStory.observe(this) {
            it?.let {
                favFragment.updatePlayingState(it.peekContent().id)
            }
        }
    }

    /**
     * The same drawable is used for the header cover and for the title background passed to
     * setTitleBackgroundRes.
     */
    private fun initCoverImage() {
        imgCover.setImageResource(R.drawable.img_history)
        setTitleBackgroundRes(R.drawable.img_history, true)
    }
}

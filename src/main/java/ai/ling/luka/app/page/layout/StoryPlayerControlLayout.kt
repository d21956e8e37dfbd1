/*
 * Builds and drives a story player screen: a round cover with a phone play button, story and album
 * titles, tag chips, a content-source line, a robot state dot, a row of device playback controls
 * and a favorite button. createView must run first, because it stores the Context and assigns
 * every lateinit view that bind, the update methods and the click dispatcher read later. bind
 * takes a Story and its album, fills the texts, cover and tags, and reads RobotManager's player
 * observer to set the starting device play state and mode. Control clicks go through
 * onControlClick to the public callbacks, and the host reports results back through
 * setDevicePlaying, setPlayerMode, setTimerIcon, updateFavIcon and updateRobotState.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.applyElevation
import ai.ling.luka.app.extension.createEnabledStateDrawable
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadPaletteFromRes
import ai.ling.luka.app.extension.loadPaletteFromUrl
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.StorySourceFromType
import ai.ling.luka.app.model.entity.ui.StoryTag
import ai.ling.luka.app.model.push.commad.DevicePlayerMode
import ai.ling.luka.app.widget.PaletteImageView
import ai.ling.luka.app.widget.animation.PlayAnimationView
import ai.ling.luka.app.widget.dialog.DeviceUpgradeRemindDialog

import adapter2.ItemViewHolder
import decoration.ItemOffsetDecoration
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager

import kotlin.properties.Delegates

import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.above
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The fragment is used only to reach its activity's fragment manager for the upgrade dialog; every
 * view is created in createView.
 */
class StoryPlayerControlLayout(private val fragment: Fragment) : PageLayoutBase() {

    /**
     * Round container holding the cover image and the phone play button; bind clears the gradient
     * background it gets at creation.
     */
    private lateinit var rlStoryCover: RelativeLayout

    private lateinit var imgStoryCover: PaletteImageView

    private lateinit var imgMobilePlay: ImageView

    private lateinit var txtStoryName: TextView

    private lateinit var txtStoryAlbumName: TextView

    private lateinit var rvStoryTags: RecyclerView

    private lateinit var favButton: ImageView

    /**
     * Small dot that updateRobotState tints; hideStateViews hides it together with txtLukaState.
     */
    private lateinit var stateIndicatorView: View

    private lateinit var txtLukaState: TextView

    private lateinit var llDeviceStateLayout: LinearLayout

    private lateinit var contentTextFrom: TextView

    private lateinit var rlDevicePlayControlLayout: RelativeLayout

    private lateinit var imgDevicePlay: PlayAnimationView

    private lateinit var imgDevicePlayControlPrevious: ImageView

    private lateinit var imgDevicePlayControlNext: ImageView

    /**
     * Shows the icon for playerMode; after creation only setPlayerMode changes it.
     */
    private lateinit var imgDevicePlayControlMode: ImageView

    private lateinit var imgDevicePlayControlTimer: ImageView

    /**
     * Assigned as the first step of createView; toScreenDp and every view builder read it, so
     * nothing that sizes views may run before createView.
     */
    private lateinit var context: Context

    /**
     * Device-side playing flag, mirrored on imgDevicePlay by setDevicePlaying; it starts false, so
     * the first false report changes nothing on screen.
     */
    private var playing = false

    /**
     * Rebuilt on every bind from the bound story's tags and then set on rvStoryTags.
     */
    private var tagAdapter: ItemAdapter<StoryTag>? = null

    /**
     * Only bind assigns it; while it is null, onControlClick and the album title click do nothing.
     */
    var story: Story? = null
        private set

    /**
     * Every assignment, even one that repeats the current value, calls setMobilePlayIcon, so
     * imgMobilePlay must already exist when this is set.
     */
    var isMobilePlaying: Boolean by Delegates.observable(false) { _, _, newValue ->
        setMobilePlayIcon(newValue)
    }

    /**
     * Screen height that toScreenDp divides by; a screen this many pixels high gets sizes equal to
     * the values passed in.
     */
    private val referenceHeight = 667
    /**
     * Colors used by updateRobotState: default for unknown states, online and busy for those two
     * states.
     */
    private val defaultColor = ThemeColors.parseColor("#CCCCCC")
    private val onlineColor = ThemeColors.parseColor("#27AE60")
    private val busyColor = ThemeColors.parseColor("#FF7A1A")

    /**
     * Last mode reported through setPlayerMode; nextPlayerMode reads it but never changes it.
     */
    private var playerMode: DevicePlayerMode = DevicePlayerMode.LIST_CYCLE

    /**
     * Created on first access and then cached; if the fragment has no activity at that moment, a
     * null fragment manager is passed and stays for this instance's lifetime.
     */
    val deviceUpgradeRemindDialog: DeviceUpgradeRemindDialog by lazy {
        DeviceUpgradeRemindDialog(fragment.activity?.supportFragmentManager)
    }

    // 播放的回调事件
    var onFavClick: (story: Story) -> Unit = {}

    var onPlayWithDeviceClick: (story: Story) -> Unit = {}

    var onDevicePlayerNext: (story: Story) -> Unit = {}

    var onDevicePlayerPrevious: (story: Story) -> Unit = {}

    /**
     * Receives the mode after the current one, not the current one; playerMode only moves once the
     * host calls setPlayerMode.
     */
    var onDevicePlayerModeChange: (story: Story, mode: DevicePlayerMode) -> Unit = { _, _ -> }

    var onDevicePlayerTimer: (story: Story) -> Unit = {}

    var onMobilePlayClick: (story: Story) -> Unit = {}

    /**
     * The position is an index into the bound story's tags list.
     */
    var onTagItemClick: (story: Story, position: Int) -> Unit = { _, _ -> }

    var onAlbumClick: (story: Story) -> Unit = {}

    /**
     * Returns the device playing flag from setDevicePlaying, not the phone playback state held in
     * isMobilePlaying.
     */
    fun getPlaying(): Boolean {
        return playing
    }

    /**
     * Cycles list, then single, then random, then back to list; NONE restarts at list. Because
     * playerMode is not updated here, repeated clicks without a setPlayerMode call keep sending
     * the same next mode.
     */
    private fun nextPlayerMode(): DevicePlayerMode = when (playerMode) {
        DevicePlayerMode.LIST_CYCLE -> DevicePlayerMode.SINGLE_CYCLE
        DevicePlayerMode.SINGLE_CYCLE -> DevicePlayerMode.RANDOM_PLAY
        DevicePlayerMode.RANDOM_PLAY -> DevicePlayerMode.LIST_CYCLE
        DevicePlayerMode.NONE -> DevicePlayerMode.LIST_CYCLE
    }

    // 按屏幕高度相对 referenceHeight 的比例换算尺寸
    private fun toScreenDp(value: Int): Int {
        // Returns pixels scaled by screen height, with integer division that truncates: on a
        // 1334-pixel-high screen, toScreenDp(44) = 1334 * 44 / 667 = 88; on 1000 pixels, it is
        // 44000 / 667 = 65.
        val height = context.resources.displayMetrics.heightPixels
        return height * value / referenceHeight
    }

    private fun setMobilePlayIcon(isPlaying: Boolean) {
        if (isPlaying) {
            imgMobilePlay.imageResource = R.mipmap.ic_story_player_control_pause
        } else {
            imgMobilePlay.imageResource = R.mipmap.ic_story_player_control_play
        }
    }

    /**
     * Does nothing when no story is bound. Otherwise it matches the clicked view's id against each
     * control, one branch at a time, and passes the bound story to that control's callback.
     */
    private fun onControlClick(view: View) {
        story?.let {
            when {
                // imgMobilePlay is never given an id, so it matches on View.NO_ID. Every other
                // dispatched view gets a generated id, which is never NO_ID, so none of them
                // reaches this branch.
                view.id == imgMobilePlay.id -> {
                    onMobilePlayClick(it)
                }
                view.id == favButton.id -> {
                    onFavClick(it)
                }
                view.id == imgDevicePlay.id -> {
                    onPlayWithDeviceClick(it)
                }
                view.id == imgDevicePlayControlPrevious.id -> {
                    onDevicePlayerPrevious(it)
                }
                view.id == imgDevicePlayControlNext.id -> {
                    onDevicePlayerNext(it)
                }
                // Only computes the next mode and hands it to the host; the icon changes when the
                // host calls setPlayerMode.
                view.id == imgDevicePlayControlMode.id -> {
                    val mode = nextPlayerMode()
                    onDevicePlayerModeChange(it, mode)
                }
                view.id == imgDevicePlayControlTimer.id -> {
                    onDevicePlayerTimer(it)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Each tag chip is a centered, padded TextView with wrap-content size; its text is filled
     * later by bindTagView.
     */
    private fun Story.createTagView(): View {
        return TextView(context).apply {
            textColor = ThemeColors.parseColor("#333333")
            backgroundColor = ThemeColors.parseColor("#FFF1E6")
            layoutParams = ViewGroup.LayoutParams(wrapContent, wrapContent)
            horizontalPadding = context.dip(10)
            layoutParams.height = wrapContent
            gravity = Gravity.CENTER
        }
    }

    /**
     * Ignores the position, so every row of chips is centered.
     */
    private fun getTagGravity(position: Int): Int = Gravity.CENTER

    /**
     * Reads the tag name from this story's tags at pos, and relies on the holder's view being the
     * TextView from createTagView.
     */
    private fun Story.bindTagView(
        holder: ItemViewHolder,
        type: Int,
        pos: Int,
        item: StoryTag
    ) {
        (holder.itemView as TextView).text = tags[pos].tagName
    }

    /**
     * Forwards only the position; the view and type given by the adapter are not used.
     */
    private fun Story.onTagClick(view: View, type: Int, pos: Int) {
        onTagItemClick(this, pos)
    }

    /**
     * Hides the dot and the state text; nothing here shows them again.
     */
    fun hideStateViews() {
        stateIndicatorView.hide()
        txtLukaState.hide()
    }


    /**
     * Releases the shared audio manager only while phone playback is on, but always clears its
     * four listeners, so calling it when nothing plays still detaches this screen's callbacks.
     */
    fun stopMobilePlay() {
        if (isMobilePlaying) {
            AudioMediaManagerSingleton.release()
            imgMobilePlay.imageResource = R.mipmap.ic_story_player_control_play
            isMobilePlaying = false
        }
        AudioMediaManagerSingleton.setOnPreparing(null)
        AudioMediaManagerSingleton.setOnStartPlay(null)
        AudioMediaManagerSingleton.setOnPlayError(null)
        AudioMediaManagerSingleton.setOnPlayComplete(null)
    }

    /**
     * Stops only phone playback; device playback is not touched.
     */
    fun stopPlaying() {
        stopMobilePlay()
    }

    fun release() {

    }


    /**
     * Stores the mode before the icon is chosen, so nextPlayerMode works from it even when mode is
     * NONE, which keeps the old icon.
     */
    fun setPlayerMode(mode: DevicePlayerMode) {
        playerMode = mode
        when (mode) {
            DevicePlayerMode.LIST_CYCLE -> {
                imgDevicePlayControlMode.imageResource = R.mipmap.ic_story_player_control_mode_cycle
            }
            DevicePlayerMode.SINGLE_CYCLE -> {
                imgDevicePlayControlMode.imageResource = R.mipmap.ic_story_player_control_mode_single
            }
            DevicePlayerMode.RANDOM_PLAY -> {
                imgDevicePlayControlMode.imageResource = R.mipmap.ic_story_player_control_mode_random
            }
            else -> {
            }
        }
    }

    /**
     * Swaps between the running-timer icon and the idle-timer icon.
     */
    fun setTimerIcon(isRunningOfTimer: Boolean) {
        if (isRunningOfTimer) {
            imgDevicePlayControlTimer.imageResource = R.mipmap.ic_story_player_control_timing
        } else {
            imgDevicePlayControlTimer.imageResource = R.mipmap.ic_story_player_control_timer
        }
    }

    /**
     * The early return skips setPlayStatus when the state has not changed, so the animation is not
     * restarted by repeated reports of the same state.
     */
    fun setDevicePlaying(isPlaying: Boolean) {
        if (playing == isPlaying) {
            return
        }
        playing = isPlaying
        if (isPlaying) {
            imgDevicePlay.setPlayStatus(PlayAnimationView.PlayStatus.PLAYING)
        } else {
            imgDevicePlay.setPlayStatus(PlayAnimationView.PlayStatus.END)
        }
    }

    /**
     * @param story
     * 设置故事是否为收藏, 在收藏/取消收藏故事之后做UI更新
     */
    fun updateFavIcon(story: Story) {
        // The icon follows the isFav of the story passed in, which may be a different object from
        // the bound one.
        favButton.imageResource = if (story.isFav) {
            R.mipmap.ic_story_player_control_fav_on
        } else {
            R.mipmap.ic_story_player_control_fav_off
        }

        // Copies only the flag into the bound story so later callbacks see the new value; nothing
        // happens here when no story is bound.
        this.story?.isFav = story.isFav
    }

    /**
     * @param state
     * 机器人当前状态
     */
    fun updateRobotState(state: RobotStatus) {
        // Busy and Online each get their own color and label; every other status falls back to the
        // default color and the unknown label. The dot is a rounded solid shape with a 3 dip
        // corner radius.
        when (state) {
            RobotStatus.Busy -> {
                stateIndicatorView.backgroundDrawable = createGradientDrawable(
                    listOf(busyColor, busyColor),
                    context.dip(3)
                )
                txtLukaState.textColor = busyColor
                txtLukaState.text = getAppString(R.string.txt_busy)
            }
            RobotStatus.Online -> {
                stateIndicatorView.backgroundDrawable = createGradientDrawable(
                    listOf(onlineColor, onlineColor),
                    context.dip(3)
                )
                txtLukaState.textColor = onlineColor
                txtLukaState.text = getAppString(R.string.txt_online)
            }
            else -> {
                stateIndicatorView.backgroundDrawable = createGradientDrawable(
                    listOf(defaultColor, defaultColor),
                    context.dip(3)
                )
                txtLukaState.textColor = defaultColor
                txtLukaState.text = getAppString(R.string.txt_unknown)
            }
        }
    }

    /**
     * Must run after createView. A null album makes it return before anything changes, so the
     * previous story stays bound and shown.
     */
    fun bind(story: Story, album: StoryAlbum?) {
        if (album == null) {
            return
        }

        this.story = story
        // Writes the album id into the caller's Story object.
        story.albumId = album.albumId
        // Cover source order: the story cover URL, then the album cover URL, then the built-in
        // cover image; blank strings count as missing.
        if (!story.coverUrl.isBlank()) {
            imgStoryCover.loadPaletteFromUrl(story.coverUrl, imgStoryCover)
        } else {
            if (!album.coverUrl.isBlank()) {
                imgStoryCover.loadPaletteFromUrl(album.coverUrl, imgStoryCover)
            } else {
                imgStoryCover.loadPaletteFromRes(R.mipmap.bg_player_control_cover, imgStoryCover)
            }
        }
        // Drops the round gradient set in generateStoryCoverLayout, so only the loaded cover shows
        // behind the play button.
        rlStoryCover.backgroundDrawable = null
        // Resets the icon to play without changing isMobilePlaying.
        imgMobilePlay.imageResource = R.mipmap.ic_story_player_control_play
        txtStoryName.text = story.storyName
        txtStoryAlbumName.text = album.name

        // Two known source types get a formatted "from" line; any other type clears the text, so a
        // value from an earlier bind is not left over.
        when (album.sourceFromType) {
            StorySourceFromType.XiMaLaYa -> run {
                contentTextFrom.text = String.format(
                    context.resources.getString(R.string.txt_story_source_from),
                    context.resources.getString(R.string.txt_ximalaya)
                )
            }
            StorySourceFromType.KaiShu -> run {
                contentTextFrom.text = String.format(
                    context.resources.getString(R.string.txt_story_source_from),
                    context.resources.getString(R.string.txt_kaishu)
                )
            }
            else -> {
                contentTextFrom.text = ""
            }
        }

        updateFavIcon(story)

        // A new adapter per bind captures this story, so tag clicks report positions in the newly
        // bound story.
        tagAdapter = ItemAdapter(story.tags) {
            story.createTagView()
        }.also {
            it.setItemBinder { holder, type, pos, item ->
                story.bindTagView(holder, type, pos, item)
            }
            it.setOnItemClickListener { v, t, p ->
                story.onTagClick(v, t, p)
            }
        }
        rvStoryTags.adapter = tagAdapter

        // Device play state is true only when the player service is alive and its current story
        // says it is playing; in every other case it is false.
        var state = false
        if (RobotManager.robotPlayerObserver.isDevicePlayingServiceAlive()) {
            // This local story is the device's current story and hides the bind parameter within
            // this block.
            val story = RobotManager.robotPlayerObserver.playingStory.value?.peekContent()
            if (story != null && story.isPlaying()) {
                state = true
            }
        }
        setDevicePlaying(state)
        // The mode is read even when the player service is not alive; without a current story it
        // falls back to list cycle.
        val story = RobotManager.robotPlayerObserver.playingStory.value?.peekContent()
        val playerMode = story?.getPlayerMode() ?: DevicePlayerMode.LIST_CYCLE
        setPlayerMode(playerMode)
    }

    /**
     * Stores the context first, because every builder below calls toScreenDp. Builders that anchor
     * to another view must run after that view exists, since they read its lateinit field and id.
     */
    override fun createView(context: Context): View {
        this.context = context
        return context.scrollView {
            // Fills the viewport so the inner RelativeLayout is at least screen height, which lets
            // the source line sit at the bottom and the controls stack above it.
            isFillViewport = true
            relativeLayout {
                clipChildren = false
                clipToPadding = false

                // The cover and phone play button are built inside the round cover container, so
                // both are its children.
                generateStoryCoverLayout {
                    generateCoverView()
                    generateMobilePlayView()
                }

                generateStoryNameView()

                generateStoryAlbumNameView()

                generateTagsView()

                // The bottom stack runs upward from the source line: device state above it, play
                // controls above that, favorite above the controls. The order of these calls
                // follows those anchors.
                generateStoryFromView()

                generateDeviceStateLayout()

                generatePlayControlLayout()

                generateFavoriteView()
            }
        }
    }

    /**
     * A row with the dot and the state text, placed above the source line, so contentTextFrom must
     * already be assigned.
     */
    private fun _RelativeLayout.generateDeviceStateLayout() {
        llDeviceStateLayout = linearLayout {
            id = View.generateViewId()
            stateIndicatorView = view {
            }.lparams(width = toScreenDp(6), height = toScreenDp(6)) {
                rightMargin = toScreenDp(4)
                gravity = Gravity.CENTER_VERTICAL
            }
            txtLukaState = addText {
                textColor = ThemeColors.parseColor("#333333")
                textSize = 14f
            }
        }.lparams {
            // 这里的 id 设置在外层布局上
            this@generateDeviceStateLayout.id = View.generateViewId()
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            above(contentTextFrom)
            bottomMargin = toScreenDp(14)
        }
    }

    /**
     * Sits above the device control row, so it must be built after generatePlayControlLayout.
     */
    private fun _RelativeLayout.generateFavoriteView() {
        favButton = customView<ImageView> {
            id = View.generateViewId()
            lparams {
                width = toScreenDp(44)
                height = toScreenDp(44)
                bottomMargin = toScreenDp(31)
                above(rlDevicePlayControlLayout)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            onClick {
                onControlClick(this)
            }
        }
    }

    /**
     * Fills the round cover container and turns off child and padding clipping on that container.
     */
    private fun _RelativeLayout.generateCoverView() {
        imgStoryCover = customView<PaletteImageView> {
            lparams {
                width = matchParent
                height = matchParent
                this@generateCoverView.clipChildren = false
                this@generateCoverView.clipToPadding = false
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }
    }

    /**
     * A round 82-unit gradient disk, radius 41, holding a 56-unit gradient button, radius 28. Both
     * are centered on the cover, so the button sits in the middle of it.
     */
    private fun _RelativeLayout.generateMobilePlayView() {
        relativeLayout {
            lparams {
                width = toScreenDp(82)
                height = toScreenDp(82)
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            backgroundDrawable = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(
                    ThemeColors.parseColor("#5AA0FF"),
                    ThemeColors.parseColor("#2F80ED")
                )
                cornerRadius = toScreenDp(41).toFloat()
            }
            imgMobilePlay = customView<ImageView> {
                lparams {
                    width = toScreenDp(56)
                    height = toScreenDp(56)
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                backgroundDrawable = GradientDrawable().apply {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    colors = intArrayOf(
                        ThemeColors.parseColor("#5AA0FF"),
                        ThemeColors.parseColor("#2F80ED")
                    )
                    cornerRadius = toScreenDp(28).toFloat()
                }
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                onClick {
                    onControlClick(this)
                }
            }
        }
    }

    /**
     * A control row 41 units high above the device state row: mode, previous, play in the center,
     * next, timer. Each side button is anchored to the one before it, so they are created center
     * outward.
     */
    private fun _RelativeLayout.generatePlayControlLayout() {
        rlDevicePlayControlLayout = relativeLayout {
            id = View.generateViewId()
            lparams {
                width = matchParent
                height = toScreenDp(41)
                bottomMargin = toScreenDp(33)
                above(llDeviceStateLayout)
            }
            // The play control's drawable comes from createEnabledStateDrawable, and
            // setDevicePlaying drives its animation status.
            imgDevicePlay = customView<PlayAnimationView> {
                id = View.generateViewId()
                setImageDrawable(createEnabledStateDrawable(context.applicationContext))
                onClick {
                    onControlClick(this)
                }
            }.lparams {
                width = toScreenDp(43)
                height = toScreenDp(41)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            // Placed left of play with a 29-unit gap; the mode button then anchors to it with a
            // 36-unit gap.
            imgDevicePlayControlPrevious = imageView {
                id = View.generateViewId()
                imageResource = R.mipmap.ic_story_player_control_previous
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                onClick {
                    onControlClick(this)
                }
            }.lparams {
                width = toScreenDp(44)
                height = toScreenDp(44)
                rightMargin = toScreenDp(29)
                leftOf(imgDevicePlay)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            // Mirrors previous on the right side of play, and the timer anchors to it.
            imgDevicePlayControlNext = imageView {
                id = View.generateViewId()
                imageResource = R.mipmap.ic_story_player_control_next
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                onClick {
                    onControlClick(this)
                }
            }.lparams {
                width = toScreenDp(44)
                height = toScreenDp(44)
                leftMargin = toScreenDp(29)
                rightOf(imgDevicePlay)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            // Starts with the list-cycle icon, which matches the initial playerMode.
            imgDevicePlayControlMode = imageView {
                id = View.generateViewId()
                imageResource = R.mipmap.ic_story_player_control_mode_cycle
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                onClick {
                    onControlClick(this)
                }
            }.lparams {
                width = toScreenDp(44)
                height = toScreenDp(44)
                rightMargin = toScreenDp(36)
                leftOf(imgDevicePlayControlPrevious)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            imgDevicePlayControlTimer = imageView {
                id = View.generateViewId()
                imageResource = R.mipmap.ic_story_player_control_timer
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                onClick {
                    onControlClick(this)
                }
            }.lparams {
                width = toScreenDp(44)
                height = toScreenDp(44)
                leftMargin = toScreenDp(36)
                rightOf(imgDevicePlayControlNext)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
    }

    /**
     * Single-line album title below the story name, with an arrow drawable at its end; the padding
     * set last is the one that stays.
     */
    private fun _RelativeLayout.generateStoryAlbumNameView() {
        txtStoryAlbumName = addText {
            horizontalPadding = toScreenDp(20)
            lparams {
                width = wrapContent
                below(txtStoryName)
                topMargin = toScreenDp(11)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            id = View.generateViewId()
            horizontalPadding = toScreenDp(50)
            textSize = 13f
            textColor = ThemeColors.parseColor("#333333")
            singleLine = true
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.mipmap.ic_story_say_goto_next),
                null
            )
            onClick {
                // Passes the bound story to onAlbumClick only when one is bound.
                story?.let(onAlbumClick)
            }
        }
    }

    /**
     * Anchored to the parent's bottom, and the device state row above builds on it.
     */
    private fun _RelativeLayout.generateStoryFromView() {
        contentTextFrom = textView {
            id = View.generateViewId()
            textColor = ThemeColors.parseColor("#333333")
            textSize = 12f
            singleLine = true
            maxLines = 1
        }.lparams {
            bottomPadding = toScreenDp(2)
            bottomMargin = toScreenDp(20)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
    }

    /**
     * Builds the 216-unit round container, radius 108, below the top margin and centered, then
     * runs the given block inside it so its views become children.
     */
    private fun _RelativeLayout.generateStoryCoverLayout(
        closer: _RelativeLayout.() -> Unit
    ) {
        rlStoryCover = relativeLayout {
            id = View.generateViewId()
            lparams {
                width = toScreenDp(216)
                height = toScreenDp(216)
                topMargin = toScreenDp(10)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            backgroundDrawable = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(
                    ThemeColors.colorSecondary(),
                    ThemeColors.colorSecondary()
                )
                cornerRadius = toScreenDp(108).toFloat()
            }
            applyElevation()
            clipChildren = false
            clipToPadding = false
            // Runs last, after the container's size, background, elevation and clipping are set.
            closer()
        }
    }

    /**
     * Full-width single-line title below the cover that scrolls as a marquee when it is too long.
     */
    private fun _RelativeLayout.generateStoryNameView() {
        txtStoryName = addText {
            lparams {
                width = matchParent
                below(rlStoryCover)
                topMargin = toScreenDp(16)
            }
            horizontalPadding = toScreenDp(50)
            id = View.generateViewId()
            textSize = 18f
            isFocusable = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            // A limit of -1 makes the marquee repeat without end.
            marqueeRepeatLimit = -1
            isFocusableInTouchMode = true
            singleLine = true
            // Takes focus at creation because a TextView marquee only scrolls while the view is
            // focused or selected.
            requestFocus()
        }
    }

    /**
     * Tag chips below the album title, wrapped into centered rows by ChipsLayoutManager.
     */
    private fun _RelativeLayout.generateTagsView() {
        rvStoryTags = customView<RecyclerView> {
            setHasFixedSize(true)
            lparams {
                width = wrapContent
                height = wrapContent
                topMargin = toScreenDp(18)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                below(txtStoryAlbumName)
            }
            id = View.generateViewId()
            layoutManager = ChipsLayoutManager.newBuilder(context)
                .setGravityResolver { position: Int ->
                    getTagGravity(position)
                }
                .build()
            // Adds 5 units on the left and right of each chip, so adjacent chips sit 10 units
            // apart; on a 1334-pixel-high screen that is 10 pixels per side.
            addItemDecoration(object : ItemOffsetDecoration() {
                override fun applyItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(
                        toScreenDp(5),
                        toScreenDp(0),
                        toScreenDp(5),
                        toScreenDp(0)
                    )
                }
            })
        }
    }
}

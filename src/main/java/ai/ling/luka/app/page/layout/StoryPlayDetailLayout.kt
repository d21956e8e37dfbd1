/*
 * Builds and drives the story detail screen. createView assembles an Anko view tree: cover with
 * play button, title, album line, tag chips, favorite icon, device state pill, mode button, state
 * text and source line, each kept in a lateinit field. bind then fills those views from a Story
 * and a StoryAlbum, so it must run after createView. User actions leave through replaceable
 * on…Click callbacks. Phone playback goes through AudioMediaManagerSingleton, and device state is
 * read from RobotManager's player observer.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.applyElevation
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadPaletteFromRes
import ai.ling.luka.app.extension.loadPaletteFromUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.StorySourceFromType
import ai.ling.luka.app.model.entity.ui.StoryTag
import ai.ling.luka.app.model.push.commad.DevicePlayerMode
import ai.ling.luka.app.page.activity.StoryTagActivity
import ai.ling.luka.app.widget.PaletteImageView
import app.ui.theme.ColorPalette

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager

import java.lang.ref.WeakReference

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import android.graphics.Rect
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver
import decoration.ItemOffsetDecoration

/**
 * Holds no views until createView runs; the fragment is used only to start StoryTagActivity from a
 * tag click.
 */
class StoryPlayDetailLayout(private val fragment: Fragment) : PageLayoutBase() {

    /**
     * Public so configurators can anchor views below it; like every lateinit view here, reading it
     * before createView throws UninitializedPropertyAccessException.
     */
    lateinit var coverLayout: RelativeLayout
    private lateinit var coverImage: PaletteImageView
    /**
     * Public because PlayClickHandler swaps its image.
     */
    lateinit var playButton: ImageView

    /**
     * Anchor for the album line, which StoryNameConfigurator places beneath it.
     */
    lateinit var storyNameText: TextView
    private lateinit var albumNameText: TextView

    private lateinit var tagsRecycler: RecyclerView
    private lateinit var favImage: ImageView


    private lateinit var stateLayout: LinearLayout
    /**
     * Shown and hidden opposite to loadingBar by showLoading.
     */
    internal lateinit var playStateImage: ImageView
    private lateinit var loadingBar: ProgressBar
    private lateinit var lukaText: TextView

    private lateinit var dividerView: View

    private lateinit var lukaStateText: TextView
    internal lateinit var playModeImage: ImageView


    private lateinit var textContainer: LinearLayout
    private lateinit var sourceText: TextView

    /**
     * Created on the first bind of a story with tags and reused afterwards; it stays null until
     * then.
     */
    private var tagsAdapter: ItemAdapter<StoryTag>? = null

    /**
     * Set at the very start of createView; bind uses it for string resources and for building tag
     * chips.
     */
    private lateinit var appContext: Context
    /**
     * Set by bind and read by every click path; favorite, state-pill and tag clicks use !!, so
     * tapping them before bind throws.
     */
    var currentStory: Story? = null

    /**
     * Cleared by stopPlayback and resetPlayIcon, and toggled by PlayClickHandler.
     */
    var isPlaying = false//手机播放

    /**
     * Toggled by PlayModeClickHandler; true means single-cycle mode was the last one sent.
     */
    var isPending = false

    /**
     * Callbacks default to no-ops; the host replaces them to react to user actions.
     */
    var onAlbumClick: (Story) -> Unit = {}

    var onChangePlayModelClick: (Story, DevicePlayerMode) -> Unit = { _, _ -> }

    var onFavClick: (Story) -> Unit = {}

    var onMobilePlayClick: (Story) -> Unit = {}

    var onPlayWithLukaClick: (Story) -> Unit = {}

    /**
     * The Int is the tapped tag's position within currentStory.tags.
     */
    var onTagItemClick: (Story, Int) -> Unit = { _, _ -> }

   /**
    * True hides the state icon and shows the spinner; false does the reverse.
    */
   fun showLoading (show:Boolean){
        if (show){
            playStateImage.hide()
            loadingBar.show()
        }else{
            playStateImage.show()
            loadingBar.hide()
        }
    }

    /**
     * Releases the shared player only if this layout marked itself playing, then always passes
     * null to the four player callback setters, whatever the playing state.
     */
    fun stopPlayback() {
        if (isPlaying) {
            AudioMediaManagerSingleton.release()
            playButton.setImageResource(R.drawable.ic_play)
            isPlaying = false
        }

        AudioMediaManagerSingleton.setOnPreparing(null)
        AudioMediaManagerSingleton.setOnStartPlay(null)
        AudioMediaManagerSingleton.setOnPlayError(null)
        AudioMediaManagerSingleton.setOnPlayComplete(null)
    }

    /**
     * Does exactly what stopPlayback does.
     */
    fun release() {
        stopPlayback()
    }

    /**
     * Delegated to PlayStateObserver, which receives this layout; bind sets it from the device
     * player state.
     */
    var playingFlag: Boolean by PlayStateObserver(false, this)

    private val textColor = ColorPalette.toColorInt("#333333")
    private val bgColor = ColorPalette.toColorInt("#F7F7F7")
    private val accentColor = ColorPalette.toColorInt("#2F80ED")

    fun reset() {

    }

    /**
     * Updates the icon and writes the flag onto currentStory, so a later bind of that same Story
     * object shows the same state; with no story, only the icon changes.
     */
    fun setFavorite(isFav: Boolean){
        favImage.setImageResource(if (isFav) R.drawable.ic_fav_sel else R.drawable.ic_fav_nor)
        currentStory?.isFav = isFav
    }

    /**
     * Writes into lateinit views, so it requires createView first; each call fully replaces
     * currentStory.
     */
    fun bind(story: Story, album: StoryAlbum) {
        // Stored first so setFavorite and the click handlers act on this story.
        currentStory = story
        // Cover fallback runs story cover, then album cover, then the bundled placeholder, and
        // blank strings count as missing; for example, a story cover of only spaces with an album
        // cover URL loads the album cover.
        story.coverUrl.let {
            if (it.isNotBlank()) {
                coverImage.loadPaletteFromUrl(it, coverImage)
            } else {
                album.coverUrl.let { albumCover ->
                    if (albumCover.isNotBlank()){
                        coverImage.loadPaletteFromUrl(albumCover, coverImage)
                    }else {
                        coverImage.loadPaletteFromRes(
                            R.mipmap.ic_story_tmp_cover,
                            coverImage
                        )
                    }
                }
            }
        }

        // Removes the rounded gradient set in createView.
        coverLayout.backgroundDrawable = null
        // Each bind shows the play icon again but leaves isPlaying unchanged.
        playButton.setImageResource(R.drawable.ic_play)
        storyNameText.text = story.storyName

        albumNameText.text = album.name

        // The source line fills the story_source format with the KaiShu or XiMaLaYa name; any
        // other source leaves it empty.
        when(album.sourceFromType){
            StorySourceFromType.KaiShu -> {
                sourceText.text = String.format(appContext.resources.getString(R.string.story_source), appContext.resources.getString(R.string.kaishu))
            }
            StorySourceFromType.XiMaLaYa -> {
                sourceText.text = String.format(appContext.resources.getString(R.string.story_source), appContext.resources.getString(R.string.ximalaya))
            }
            else -> {
                sourceText.text = ""
            }
        }

        if (album.sourceFromType == StorySourceFromType.XiMaLaYa){
            sourceText.text = String.format(appContext.resources.getString(R.string.story_source), appContext.resources.getString(R.string.ximalaya))
        }

        // Goes through setFavorite so the icon and currentStory.isFav agree.
        setFavorite(story.isFav)

        // Reads the content of the latest playing-story event; no event or no story gives false.
        // The comparison at the end of bind overwrites this value.
        playingFlag = RobotManager.robotPlayerObserver.playingStory.value?.peekContent?.isPlaying() ?: false

        // The state icon returns to loading on every bind.
        playStateImage.setImageResource(R.drawable.ic_state_loading)

        //使用RecyclerView来显示TagTest
        if (story.tags.isNotEmpty()){
            if (tagsAdapter == null){
                // The factory creates each chip as a plain centered TextView.
                tagsAdapter = ItemAdapter<StoryTag>(story.tags){
                    TextView(appContext).apply {
                        textColor = ColorPalette.toColorInt("#333333")
                        backgroundColor = ColorPalette.toColorInt("#FFF1E6")
                        layoutParams = ViewGroup.LayoutParams(wrapContent, wrapContent).apply {
                            // LayoutParams has no padding or dip members, so these resolve to the
                            // enclosing TextView; the chip gets the padding, not the params.
                            horizontalPadding = dip(10)
                            height = wrapContent
                        }
                        gravity = Gravity.CENTER
                    }
                }.apply {
                    // Each chip's text is its tag's name.
                    setItemBinder { holder, _, _, tag ->
                        (holder.itemView as TextView).text = tag.tagName
                    }

                    // currentStory is read when the tap happens, so position indexes the tags of
                    // the story bound at that moment, which setItems keeps in step with the
                    // adapter.
                    setOnItemClickListener { _, _, position: Int ->
                        val story = currentStory!!
                        onTagItemClick(story, position)
                        // Uses a safe call, so a fragment with no activity makes the tap start
                        // nothing, although onTagItemClick has already run.
                        fragment.activity?.startActivity<StoryTagActivity>("intent_story_tag" to story.tags[position].tagName, "intent_story_id" to story.storyId)
                    }
                }
            } else {
                // Later binds reuse the adapter and swap in the new tag list.
                tagsAdapter?.setItems(story.tags)
            }

            tagsRecycler.adapter = tagsAdapter
        }

        // The final value depends only on ids: it is true when the device's playing story has this
        // story's id, whatever that story's isPlaying state is.
        playingFlag = RobotManager.robotPlayerObserver.playingStory.value?.peekContent?.id == story.storyId
    }


    override fun createView(context: Context): View {

        // Saved before any view is built because bind and the tag chips use it.
        this.appContext = context
        // click handlers reach this layout through a weak reference
        val reference = WeakReference(this)

        // fillViewport makes the inner RelativeLayout stretch to at least the visible height.
        return context.scrollView {//竖向布局
            isFillViewport = true

            relativeLayout {//竖向布局的下级

                // The cover is 216dp square with a 108dp corner radius, half its side, which gives
                // a circle; its generated id lets other views be placed below it.
                coverLayout = relativeLayout {//封面布局

                    id = View.generateViewId()

                    backgroundDrawable = GradientDrawable().apply {
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        colors = intArrayOf(ColorPalette.colorSecondary, ColorPalette.colorSecondary)
                        //如果不给定两种及以上的颜色，渐变的效果不会展现出来
                        cornerRadius = dip(108).toFloat()
                    }

                    applyElevation()

                    // Clipping is turned off here, on the cover image and on the root, so children
                    // may draw outside their bounds.
                    clipChildren = false
                    clipToPadding = false

                    coverImage = customView<PaletteImageView> {

                        clipChildren = false
                        clipToPadding = false

                        layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }

                    }

                    // This 82dp ring with a 41dp radius and the 56dp button inside it with a 28dp
                    // radius are both circles, since each radius is half the side.
                    relativeLayout {//封面布局下的子布局

                        backgroundDrawable = GradientDrawable().apply {
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            colors = intArrayOf(ColorPalette.toColorInt("#5AA0FF"), ColorPalette.toColorInt("#2F80ED"))
                            //如果不给定两种及以上的颜色，渐变的效果不会展现出来
                            cornerRadius = dip(41).toFloat()
                        }

                        playButton = customView<ImageView> {//播放键

                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                addRule(RelativeLayout.CENTER_IN_PARENT)
                                width = dip(56)
                                height = dip(56)
                            }

                            backgroundDrawable = GradientDrawable().apply {
                                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                                colors = intArrayOf(ColorPalette.toColorInt("#5AA0FF"), ColorPalette.toColorInt("#2F80ED"))
                                //如果不给定两种及以上的颜色，渐变的效果不会展现出来
                                cornerRadius = dip(28).toFloat()
                            }

                            scaleType = ImageView.ScaleType.CENTER_INSIDE

                            // When phone playback is marked active, this pauses the shared player
                            // and resets the icon. Otherwise it only reports the story through
                            // onMobilePlayClick and starts no audio itself.
                            onClick {
                                isPlaying.let {
                                    if (it) {//关闭音乐
                                        AudioMediaManagerSingleton.pause()
                                        resetPlayIcon()
                                    } else {//开始音乐
                                        currentStory?.let { story -> onMobilePlayClick.invoke(story) }
                                    }
                                }
                            }
                        }

                    }.lparams {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                        width = dip(82)
                        height = dip(82)
                    }

                }.lparams {
                    topMargin = dip(20)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    width = dip(216)
                    height = dip(216)
                }

                setClipChildren(false)
                setClipToPadding(false)

                // StoryNameConfigurator anchors the album line below storyNameText, so
                // storyNameText has to be assigned first.
                storyNameText = addText(init = StoryNameAction(this, this@StoryPlayDetailLayout))
                albumNameText = addText(
                        init = StoryNameConfigurator(
                                this,
                                context,
                                this@StoryPlayDetailLayout,
                                reference
                        )
                )

                // The chips layout takes each item's gravity from GridSpanLookup, and
                // ItemSpacingDecoration adds the gaps between chips.
                tagsRecycler = customView<RecyclerView> {
                    setHasFixedSize(true)
                    id = View.generateViewId()
                    layoutManager = ChipsLayoutManager.newBuilder(context).setGravityResolver(GridSpanLookup()).build()
                    addItemDecoration(ItemSpacingDecoration(this))
                }.lparams {
                    topMargin = dip(18)
                    width = wrapContent
                    height = wrapContent
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    // Relies on the id that StoryNameConfigurator gives the album line.
                    below(albumNameText)
                }


                favImage = customView<ImageView> {
                    id = View.generateViewId()
                    // Reaches the layout through the weak reference; currentStory!! throws if the
                    // icon is tapped before bind.
                    onClick { reference.get()?.let { layout -> layout.onFavClick(layout.currentStory!!) } }
                }.lparams {
                    width = dip(42)
                    height = dip(42)
                    topMargin = dip(40)
                    below(tagsRecycler)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }

                // The pill is 210 by 40dp with a 20dp radius, half its height, so its ends are
                // fully round.
                stateLayout = linearLayout {

                    id = View.generateViewId()
                    horizontalPadding = dip(20)
                    gravity = Gravity.CENTER
                    applyElevation()

                    backgroundDrawable = GradientDrawable().apply {
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        colors = intArrayOf(ColorPalette.toColorInt("#5AA0FF"), ColorPalette.toColorInt("#2F80ED"))
                        //如果不给定两种及以上的颜色，渐变的效果不会展现出来
                        cornerRadius = dip(20).toFloat()
                    }

                    playStateImage = imageView{
                        setImageResource(R.drawable.ic_state_loading)
                    }.lparams{
                        marginEnd = dip(14)
                    }

                    // Starts hidden; showLoading swaps it with playStateImage, and the color
                    // filter tints its spinner drawable.
                    loadingBar = progressBar{
                        hide()
                        indeterminateDrawable.setColorFilter(
                                ColorPalette.colorSecondary,
                                PorterDuff.Mode.MULTIPLY
                        )
                    }.lparams(dip(15), dip(15)){
                        marginEnd = dip(14)
                    }
                    lukaText = addText(getAppString(R.string.hello_i_am_luka), LukaTextAction())
                    onClick {
                        // 设备上没有故事时用 Luka 播放这个故事；有故事时切换暂停/继续，播放模式不变
                        val deviceStory = RobotManager.robotPlayerObserver.playingStory.value?.peekContent
                        if (deviceStory == null) {
                            onPlayWithLukaClick(currentStory!!)
                        } else if (playingFlag) {
                            onChangePlayModelClick(currentStory!!, deviceStory.getPlayerMode())
                        } else {
                            onChangePlayModelClick(currentStory!!, deviceStory.getPlayerMode())
                        }
                    }
                }.lparams {
                    width = dip(210)
                    height = dip(40)
                    below(favImage)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    topMargin = dip(38)
                }

                // A 34dp round button (17dp radius) aligned to the pill's bottom on its left. It
                // is created hidden, and a tap reports the current story through
                // onMobilePlayClick.
                playModeImage = customView<ImageView> {
                    backgroundDrawable = GradientDrawable().apply {
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        colors = intArrayOf(ColorPalette.toColorInt("#5AA0FF"), ColorPalette.toColorInt("#2F80ED"))
                        cornerRadius = dip(17).toFloat()
                    }
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    hide()
                    onClick {
                        currentStory?.let { onMobilePlayClick(it) }
                    }
                }.lparams {
                    width = dip(34)
                    height = dip(34)
                    sameBottom(stateLayout)
                    bottomMargin = dip(3)
                    leftOf(stateLayout)
                    marginEnd = dip(16)
                }

                textContainer = linearLayout { //状态文字容器

                    id = View.generateViewId()

                    // A 6dp view with a 4dp right margin, placed before the state text.
                    dividerView = view {
                    }.lparams(dip(6), dip(6)){
                        rightMargin = dip(4)
                        gravity = Gravity.CENTER_VERTICAL
                    }


                    lukaStateText = addText(init = LukaStateTextAction())
                }.lparams {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    below(stateLayout)
                    topMargin = dip(28)
                    id = View.generateViewId()
                }

                sourceText = textView {//故事来源
                    textColor = ColorPalette.toColorInt("#333333")
                    textSize = 12f
                    singleLine = true
                    maxLines = 1
                }.lparams {//布局参数
                    below(textContainer)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    bottomPadding = dip(2)
                    topMargin = dip(16)
                }

            }
        }

    }

    /**
     * Called by the play button's pause path and, through ResetPlayIconCallback, on playback
     * errors; it restores the icon and clears isPlaying without releasing the player.
     */
    internal fun resetPlayIcon() {
        playButton.setImageResource(R.drawable.ic_play)
        isPlaying = false
    }

    /**
     * A disabled pill does not fire its click listener.
     */
    fun setStateEnabled(enable: Boolean) {
        stateLayout.isEnabled = enable
    }

    fun hideLukaState(){
        lukaStateText.hide()
    }

}

/**
 * Returns the same gravity for every position, so all chips align alike.
 */
class GridSpanLookup: IChildGravityResolver {
    override fun getItemGravity(position: Int): Int {
        return 17
    }
}

/**
 * Gives each chip 5dp on the left and right and none above or below, converting dp with the
 * recycler passed to the constructor.
 */
class ItemSpacingDecoration(private val recyclerView: RecyclerView): ItemOffsetDecoration() {
    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(recyclerView.context.dip(5),recyclerView.context.dip(0),recyclerView.context.dip(5), recyclerView.context.dip(0))
    }
}

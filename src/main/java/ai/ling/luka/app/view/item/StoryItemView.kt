/*
 * Builds one 65dp story row in code with the Anko DSL, with a selection checker on the left, then
 * a play button and a title, push, favourite and delete buttons on the right, and a separator line
 * at the top and bottom. bindData fills the row from a StoryEntity and keeps it in story, which
 * every click handler reads and skips when it is null. bindDataWithAlbum switches between
 * selection mode and normal button mode. The favourite and delete buttons call TrackRepository,
 * write the result back to favButton and story.is_favorite, and then report it through the onXxx
 * lambda properties. Playback goes through AudioMediaManagerSingleton, whose callbacks move
 * playButton between LOADING, PLAYING and IDLE.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceDrawables
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addClickEffect
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.styledTextView
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.TrackRepository
import ai.ling.luka.app.repo.entity.AudioEntity
import ai.ling.luka.app.repo.entity.Empty
import ai.ling.luka.app.repo.entity.StoryEntity
import ai.ling.luka.app.rx.ResultObserver
import ai.ling.luka.app.view.StoryPlayButton
import ai.ling.luka.app.view.ToastUtils
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.view

/**
 * type fixes which action button shows: NORMAL shows the favourite button and hides delete, and
 * FAV_LIST does the reverse.
 */
class StoryItemView(val ctx: Context, val type: Type = Type.NORMAL) : BaseItemView<StoryEntity>(ctx) {
    enum class Type {
        NORMAL,
        FAV_LIST
    }

    var story: StoryEntity? = null
    var bottomMargin = 0
        set(value) {
            field = value
            // Each set builds fresh LinearLayout params with the fixed 65dp height, so any other
            // params set on rootLayout are replaced.
            val params = LinearLayout.LayoutParams(matchParent, context.dip(65))
            params.bottomMargin = field
            rootLayout.layoutParams = params
        }
    var topLineMargin = 0
        set(value) {
            field = value
            // The value goes in as raw pixels on both sides, so 16 insets the top line by 16px on
            // the left and right.
            val params = topLine.layoutParams as? RelativeLayout.LayoutParams
            params?.leftMargin = value
            params?.rightMargin = value
            topLine.layoutParams = params
        }

    var bottomLineMargin = 0
        set(value) {
            field = value
            // Same inset as topLineMargin, but for the bottom separator.
            val params = bottomLine.layoutParams as? RelativeLayout.LayoutParams
            params?.leftMargin = value
            params?.rightMargin = value
            bottomLine.layoutParams = params
        }

    var albumName = ""
    var onSelectChanged: (StoryEntity) -> Unit = {}
    var topLineVisible: Boolean = true
        set(value) {
            field = value
            topLine.visibility = if (field) View.VISIBLE else View.GONE
        }
    var bottomLineVisible: Boolean = true
        set(value) {
            field = value
            bottomLine.visibility = if (field) View.VISIBLE else View.GONE
        }
    var onPlayBtnClick: (String) -> Unit = {}
    var onPlayComplete: (String) -> Unit = {}
    var onDeleteTrackSucceed: (StoryEntity) -> Unit = {}
    var onDeleteTrackFailed: (ErrorEntity) -> Unit = {}
    var onAddTrackSucceed: (StoryEntity) -> Unit = {}
    var onAddTrackFailed: (ErrorEntity) -> Unit = {}
    /**
     * The default only toggles the checker, and that has an effect only in selection mode;
     * assigning another lambda drops this behaviour for row clicks.
     */
    var onItemClick: (StoryEntity) -> Unit = {
        toggleSelected()
    }

    /**
     * The setter forwards to playButton only on a real change. bindData and the player callbacks
     * write playButton.state directly, so this property can lag behind the button.
     */
    var state: StoryPlayButton.Status = StoryPlayButton.Status.IDLE
        set(value) {
            if (field != value) {
                field = value
                playButton.state = field
            }
        }
    private lateinit var ivChecker: ImageView
    private lateinit var rlSelect: RelativeLayout
    internal lateinit var rlLeftArea: RelativeLayout
    private lateinit var pushButton: ImageButton
    private lateinit var favButton: ImageButton
    private lateinit var deleteButton: ImageButton
    internal lateinit var llRightArea: LinearLayout
    lateinit var playButton: StoryPlayButton
    private lateinit var title: TextView
    lateinit var topLine: View
    lateinit var bottomLine: View
    private val rootLayout: RelativeLayout


    init {
        rootLayout = relativeLayout {
            lparams {
                width = matchParent
                height = dip(65)
            }
            // A row tapped before any bindData does nothing, because story is still null.
            onClick {
                story?.let { onItemClick(it) }
            }
            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
            rlLeftArea = relativeLayout {
                lparams {
                    height = matchParent
                }
                id = View.generateViewId()
                rlSelect = relativeLayout {
                    lparams {
                        height = matchParent
                    }
                    // The checker drawable shows checked or unchecked from isSelected, which
                    // toggleSelected and bindData keep in step with story.is_selected.
                    ivChecker = imageView {
                        lparams {
                            centerInParent()
                        }
                        isSelected = false
                        id = View.generateViewId()
                        backgroundDrawable = ResourceDrawables.checkerDrawable()
                    }
                    // A tap on the selection area toggles directly, even when onItemClick has been
                    // replaced.
                    onClick {
                        toggleSelected()
                    }
                }
            }
            llRightArea = linearLayout {
                id = View.generateViewId()
                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL

                pushButton = imageButton {
                    lparams {
                        height = matchParent
                    }
                    id = View.generateViewId()
                    backgroundColor = Color.TRANSPARENT
                    imageResource = R.drawable.icon_push_normal
                    isEnabled = true
                    // The listener gets the button, the right-hand area and this row.
                    onClick(PushClickListener(this, this@linearLayout, this@StoryItemView))
                }

                favButton = imageButton {
                    lparams {
                        height = matchParent
                    }
                    id = View.generateViewId()
                    backgroundColor = Color.TRANSPARENT
                    imageResource = R.drawable.fav_button
                    if (type == Type.FAV_LIST) {
                        hide()
                    } else if (type == Type.NORMAL) {
                        show()
                    }
                    // The button is disabled until the repository answers, so repeated taps cannot
                    // send duplicate requests. isSelected holds the favourite state: selected
                    // removes the track, otherwise it is added.
                    onClick {
                        if (story == null) return@onClick
                        isEnabled = false
                        if (isSelected) deleteStoryTrack() else addStoryTrack()
                    }
                }

                deleteButton = imageButton {
                    lparams {
                        height = matchParent
                    }
                    id = View.generateViewId()
                    backgroundColor = Color.TRANSPARENT
                    imageResource = R.drawable.delete_button
                    if (type == Type.FAV_LIST) {
                        show()
                    } else if (type == Type.NORMAL) {
                        hide()
                    }
                    // Removal re-enables and updates favButton, not this button, in its callbacks.
                    onClick {
                        if (story == null) return@onClick
                        deleteStoryTrack()
                    }
                }
            }.lparams {
                height = matchParent
                // The right area is pinned to the parent's right edge, and the title sits between
                // the play button and this area.
                alignParentRight()
            }
            playButton = customView<StoryPlayButton> {
                lparams {
                    // The play button sits just right of the left area, so it moves inward when
                    // the selection area is shown.
                    rightOf(rlLeftArea)
                    centerVertically()
                }
                id = View.generateViewId()
                // The oval background is applied only on API 21 and above, and older devices keep
                // the default background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    backgroundResource = R.drawable.bg_oval
                }
                addClickEffect(this)
                onClick {
                    story?.let { onPlayBtnClick(it.id) }
                }
            }

            title = styledTextView {
                lparams {
                    rightOf(playButton)
                    leftOf(llRightArea)
                    centerVertically()
                }
            }

            topLine = view {
                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
            }.lparams {
                width = matchParent
                // The separators are 1 raw pixel high, not 1dp.
                height = 1
                alignParentTop()
            }

            bottomLine = view {
                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
            }.lparams {
                width = matchParent
                height = 1
                alignParentBottom()
            }
        }

        // selection mode is off until bindDataWithAlbum turns it on
        rlSelect.hide()
        // Normal mode shows the action buttons in place of the checker.
        llRightArea.show()
    }

    override fun getPadding(): Rect? {
        // An all-zero Rect removes any padding the base item view would apply.
        return Rect(0, 0, 0, 0)
    }

    override fun bindData(data: StoryEntity) {
        title.text = data.title
        playButton.bgImage = data.cover_url_small

        // update status
        this.story = data
        // The favourite button's selected state mirrors the entity so the fav click picks add or
        // remove correctly.
        favButton.isSelected = data.is_favorite
        if (data.isPlaying) {
            playButton.state = StoryPlayButton.Status.PLAYING
        } else {
            playButton.state = StoryPlayButton.Status.IDLE
        }
        ivChecker.isSelected = data.is_selected

        // 更新播放按钮
        if (data.download_url != AudioMediaManagerSingleton.currentUrl && playButton.state == StoryPlayButton.Status.PLAYING) {
            // Each callback captures this row's playButton and data, so this row shows the
            // loading, playing and finished states.
            AudioMediaManagerSingleton.setOnPreparing {
                playButton.state = StoryPlayButton.Status.LOADING
            }
            AudioMediaManagerSingleton.setOnStartPlay {
                playButton.state = StoryPlayButton.Status.PLAYING
            }
            AudioMediaManagerSingleton.setOnPlayComplete {
                playButton.state = StoryPlayButton.Status.IDLE
                // When playback finishes, the button returns to IDLE before the owner is told
                // which story id ended.
                onPlayComplete(data.id)
            }
            AudioMediaManagerSingleton.play(data.download_url)
        }
    }

    /**
     * isAdmin chooses selection mode, with the checker shown and the action buttons hidden;
     * otherwise the row is in normal mode. albumName is stored before binding.
     */
    fun bindDataWithAlbum(data: StoryEntity, isAdmin: Boolean, albumName: String = "") {
        this.albumName = albumName
        bindData(data)
        if (isAdmin) {
            rlSelect.show()
            llRightArea.hide()
        } else {
            rlSelect.hide()
            llRightArea.show()
        }
    }

    /**
     * The push button is handed out to callers that need the view itself.
     */
    fun getPushButtonInstance() = pushButton

    fun showNetworkError() {
        ToastUtils.showToast(context.getString(R.string.global_common_network_unavailable))
    }

    fun deleteStoryTrack() {
        // story must be bound, or the !! throws. The callbacks read story when they run, so they
        // update whichever entity is bound at that moment.
        val id = story!!.id
        TrackRepository.deleteTracks(listOf(id))
                .subscribe(ResultObserver<List<Empty>>({ _ ->
                    favButton.isSelected = false
                    favButton.isEnabled = true
                    story?.is_favorite = false
                    onDeleteTrackSucceed(story!!)
                }, {
                    // On failure the button goes back to favourite, since the track is still
                    // stored.
                    favButton.isSelected = true
                    favButton.isEnabled = true
                    story?.is_favorite = true
                    // An error that is not an ErrorEntity is wrapped with code 0 and its message,
                    // or an empty message when it has none.
                    onDeleteTrackFailed(it as? ErrorEntity ?: ErrorEntity(0, it.message.orEmpty()))
                }))
    }

    fun addStoryTrack() {
        // Mirrors deleteStoryTrack with opposite flags, and it needs story to be non-null as well.
        val id = story!!.id
        TrackRepository.addTracks(listOf(id))
                .subscribe(ResultObserver<List<Empty>>({ _ ->
                    favButton.isSelected = true
                    favButton.isEnabled = true
                    story?.is_favorite = true
                    onAddTrackSucceed(story!!)
                }, {
                    // A failed add leaves the story as not favourite and enables the button again.
                    favButton.isSelected = false
                    favButton.isEnabled = true
                    story?.is_favorite = false
                    // An error that is not an ErrorEntity is wrapped in the same way as in
                    // deleteStoryTrack.
                    onAddTrackFailed(it as? ErrorEntity ?: ErrorEntity(0, it.message.orEmpty()))
                }))
    }

    fun toggleSelected() {
        // Toggling works only while the selection area is visible, so in normal mode a row click
        // changes nothing.
        if (rlSelect.visibility == View.VISIBLE) {
            ivChecker.isSelected = !ivChecker.isSelected
            // The new checker state is copied into the entity so it survives a rebind, then the
            // owner is notified with that entity.
            story?.is_selected = ivChecker.isSelected
            if (story != null) {
                onSelectChanged(story!!)
            }
        }
    }
}

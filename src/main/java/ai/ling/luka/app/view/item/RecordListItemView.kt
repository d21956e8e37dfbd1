/*
 * Builds one row of a recorded-story list: a selection checkbox on the left, a round play button
 * showing the cover, a one-line title, and on the right a delete button and a download/upload
 * button with progress, with separator lines at the top and bottom. The constructor lays out the
 * views once. bindData then stores the entity and sets the title, cover, action icon and play
 * state from the entity's flags. Clicks are passed to callback properties that the owner assigns.
 * A row whose entity is marked playing for a different book starts playback itself through
 * AudioMediaManagerSingleton.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceDrawables
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.applyPressEffect
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import app.ui.theme.TextSizes
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.repo.entity.RecordEntity
import ai.ling.luka.app.view.ProgressImageView
import ai.ling.luka.app.view.StoryPlayButton
import ai.ling.luka.app.view.ToastUtils
import ai.ling.lib.skel.utils.NetworkUtils

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Row view bound to one RecordEntity at a time; every click handler reads the entity stored by the
 * last bindData call.
 */
class RecordListItemView : BaseItemView<RecordEntity> {

    val ctx: Context

    constructor(ctx: Context) : super(ctx) {

        this@RecordListItemView.ctx = ctx

        // The row is fixed at 65dp high; the topMargin and bottomMargin setters rebuild params
        // with the same height.
        contentLayout = relativeLayout {
            lparams {
                width = matchParent
                height = dip(65)
            }

            backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)

            rlLeftArea = relativeLayout {

                lparams {
                    width = wrapContent
                    height = matchParent
                    leftMargin = dip(5)
                }
                // A generated id is needed because playButton is placed with a RIGHT_OF rule that
                // refers to this view.
                id = View.generateViewId()

                rlSelect = relativeLayout {
                    lparams {
                        height = matchParent
                        width = wrapContent
                    }
                    ivChecker = imageView {
                        lparams {
                            width = dip(20)
                            height = dip(20)
                            this.centerVertically()
                            this.alignParentLeft()
                            this.leftMargin = dip(14)
                        }
                        this.isSelected = false
                        this.id = View.generateViewId()
                        this.backgroundDrawable = ResourceDrawables.checkBoxSelector()
                    }

                    // Flips the checkbox and copies the new state into entity.selected. For
                    // example, unchecked becomes checked, entity.selected becomes true and
                    // onSelectChanged gets the entity. The callback runs only once an entity is
                    // bound.
                    onClick {
                        ivChecker.isSelected = !ivChecker.isSelected
                        entity?.selected = ivChecker.isSelected
                        if (entity != null) {
                            onSelectChanged(entity!!)
                        }
                    }
                }

            }

            // Pinned to the parent's right edge; bookName is placed LEFT_OF this area, so the
            // title gets whatever width is left between the play button and these buttons.
            llRightArea = linearLayout {

                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                id = View.generateViewId()

                delButton = imageButton {
                    lparams {
                        width = dip(30)
                        height = dip(30)
                        rightMargin = dip(14)
                    }
                    id = View.generateViewId()
                    backgroundColor = Color.TRANSPARENT
                    imageResource = R.drawable.delete_button
                    isEnabled = true

                    // Does nothing until bindData has stored an entity.
                    onClick {
                        this@RecordListItemView.entity?.let { this@RecordListItemView.onDeleteRecord(it) }
                    }
                }

                downloadButton = customView<ProgressImageView> {
                    lparams {
                        width = dip(30)
                        height = dip(30)
                        rightMargin = dip(14)
                    }
                    id = View.generateViewId()
                    backgroundColor = Color.TRANSPARENT
                    imageResource = R.drawable.btn_download

                    // The network check comes first; when offline, only the toast shows.
                    // needDownload takes priority over needUpload, and when both are false the
                    // click does nothing.
                    onClick {
                        if(!NetworkUtils.isNetworkAvailable(context)) {
                            showNetworkUnavailableToast()
                            return@onClick
                        }

                        entity?.let {
                            if(it.needDownload) {
                                onDownload(it)
                            } else if(it.needUpload) {
                                onUpload(it)
                            }
                        }
                    }
                }

            }.lparams {
                width = wrapContent
                height = matchParent
                rightMargin = dip(5)
                alignParentRight()
            }

            playButton = customView<StoryPlayButton> {
                lparams {
                    width = dip(43)
                    height = dip(43)
                    this.addRule(RelativeLayout.RIGHT_OF, rlLeftArea.id)
                    this.addRule(RelativeLayout.CENTER_VERTICAL)
                    leftMargin = dip(19)
                }
                id = View.generateViewId()
                // The oval background is applied only on API 21 and above; older versions keep the
                // default background.
                if(android.os.Build.VERSION.SDK_INT >= 21) {
                    this.backgroundResource = R.drawable.bg_oval
                }
                applyPressEffect(this)

                onClick {
                    // A row with no bound entity is treated like one that still needs downloading,
                    // so playback never starts for it. Otherwise any player instance is stopped
                    // before onPlayBtnClick gets the entity.
                    if (this@RecordListItemView.entity?.needDownload ?:true) {
                        this@RecordListItemView.onNeedDownload(this@RecordListItemView.entity?.downloadUrl ?:"")
                        return@onClick
                    }
                    AudioMediaManagerSingleton.stopInstancePlayer()
                    this@RecordListItemView.entity?.let { onPlayBtnClick(it) }
                }
            }

            // The title sits between the play button and the right area, on one line, and is cut
            // off with an ellipsis at the end.
            bookName = addText {
                lparams {
                    this.addRule(RelativeLayout.CENTER_VERTICAL)
                    this.addRule(RelativeLayout.RIGHT_OF, playButton.id)
                    this.addRule(RelativeLayout.LEFT_OF, llRightArea.id)
                    rightMargin = dip(14)
                    leftMargin = dip(14)
                }
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                textSize = TextSizes.contentSize()
                textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
                singleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }

            // Separator along the top edge, 1dp high and visible by default.
            topLine = view {
                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
            }.lparams {
                width = matchParent
                height = dip(1)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }

            // The bottom separator starts hidden and appears only after bottomLineVisible is set.
            bottomLine = this.view {

                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                hide(this)
            }.lparams {
                width = matchParent
                height = dip(1)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }

        // The row starts in normal mode: the selection area is hidden and the delete/download area
        // is shown.
        hide(rlSelect)
        show(llRightArea)
    }

    /**
     * Null until the first bindData; each click handler checks it before use.
     */
    private var entity: RecordEntity? = null

    /**
     * The value is in pixels, not dip. The setter replaces contentLayout's params with new
     * full-width, 65dp LinearLayout params that carry only this margin.
     */
    var topMargin = 0

        set(value) {
            field = value
            val params = LinearLayout.LayoutParams(matchParent, context.dip(65))
            params.topMargin = value
            contentLayout.layoutParams = params
        }

    /**
     * Same as topMargin, but the new params carry only the bottom margin.
     */
    var bottomMargin = 0

        set(value) {
            field = value
            val params = LinearLayout.LayoutParams(matchParent, context.dip(65))
            params.bottomMargin = value
            contentLayout.layoutParams = params
        }

    var onSelectChanged: (RecordEntity)->Unit = {}

    var list: List<String> = emptyList()

    var topLineVisible = true

        set(value) {
            field = value
            // GONE removes the line from layout instead of keeping its space.
            topLine.visibility = if (value) View.VISIBLE else View.GONE
        }

    var bottomLineVisible = true

        set(value) {
            field = value
            bottomLine.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Insets the top line by the same pixel amount on both sides. For example, 14 shortens the
     * line by 28 pixels in total.
     */
    var topLineMargin = 0

        set(value) {
            field = value
            val params = topLine.layoutParams as? RelativeLayout.LayoutParams
            params?.leftMargin = value
            params?.rightMargin = value
            topLine.layoutParams = params
        }

    /**
     * Same as topLineMargin, applied to the bottom line.
     */
    var bottomLineMargin = 0

        set(value) {
            field = value
            val params = bottomLine.layoutParams as? RelativeLayout.LayoutParams
            params?.leftMargin = value
            params?.rightMargin = value
            bottomLine.layoutParams = params
        }


    /**
     * Callbacks default to no-ops, so a click with no callback assigned has no effect beyond the
     * row's own state changes.
     */
    var onPlayBtnClick: (RecordEntity)->Unit = {}
    var onPlayComplete: ()->Unit = {}
    var onPlayError: ()->Unit = {}
    var onDeleteRecord: (RecordEntity)->Unit = {}

    var onNeedDownload :(String) ->  Unit = {}
    var onUpload :(RecordEntity) ->  Unit = {}
    var onDownload :(RecordEntity) ->  Unit = {}

    var state = StoryPlayButton.Status.IDLE
        set(value) {
            // playButton is only written when it shows another state (bindData also sets it directly).
            field = value
            if(playButton.state != value)  {
                playButton.state = value
            }
        }

    /**
     * These views are assigned while the constructor builds the layout, so they are ready by the
     * time bindData or any setter runs.
     */
    private lateinit var ivChecker: ImageView
    private lateinit var rlSelect: RelativeLayout
    private lateinit var rlLeftArea: RelativeLayout
    lateinit var delButton: ImageButton
    private lateinit var downloadButton: ProgressImageView
    private lateinit var llRightArea: LinearLayout
    private lateinit var playButton: StoryPlayButton
    private lateinit var bookName: TextView
    lateinit var topLine: View
    lateinit var bottomLine: View
    /**
     * Assigned in the constructor as the row's root RelativeLayout; the margin setters replace its
     * layout params.
     */
    private var contentLayout: RelativeLayout


    /**
     * The steps run in this order: the progress is set, then the entity is stored before the
     * auto-download click, because that click handler reads the entity.
     */
    override fun bindData(data: RecordEntity) {

        downloadButton.setProgress(data.progress)


        entity = data

        bookName.text = data.name

        // A cover starting with "http" (this includes https) is loaded as a remote image; any
        // other non-empty value is treated as a local file path. An empty cover leaves the
        // button's current image in place.
        if(!TextUtils.isEmpty(data.coverUrl)) {
            if (data.coverUrl.startsWith("http")) {
                playButton.setBgImage(data.coverUrl)
            } else {
                playButton.setBgImageFilePath(data.coverUrl)
            }
        }

        // Triggers the download button's click once, network check included, then clears the flag
        // so a later bind of the same entity does not start another download.
        if (data.autoDownload) {
            // 自动下载
            downloadButton.performClick()
            data.autoDownload = false
        }

        // The icon follows the priority needDownload, then needUpload, then done. If none of these
        // is set, the icon stays as it was.
        if (data.needDownload) {
            downloadButton.imageResource = R.drawable.btn_download
        } else if (data.needUpload) {
            downloadButton.imageResource = R.drawable.btn_upload
        } else if (data.done) {
            downloadButton.imageResource = R.drawable.icon_ugc_record_done
        }


        // The play button's state comes straight from the entity's isPlaying flag; the state
        // property is not updated here.
        if(data.isPlaying) {
            playButton.state = StoryPlayButton.Status.PLAYING
        } else {
            playButton.state = StoryPlayButton.Status.IDLE
        }

        // Playback starts only when the entity is marked playing but its bookId is not the
        // manager's current book. For example, isPlaying true with a different bookId registers
        // the callbacks and plays localUrlList, while the same bookId only shows PLAYING. The
        // callbacks move the button to LOADING when prepared, to PLAYING when playing, and back to
        // IDLE after the owner's completion or error callback.
        if(data.bookId != AudioMediaManagerSingleton.getCurrentBookId()) {
            if(playButton.state == StoryPlayButton.Status.PLAYING) {
                AudioMediaManagerSingleton.onPrepared { playButton.state = StoryPlayButton.Status.LOADING }
                AudioMediaManagerSingleton.onPlay { playButton.state = StoryPlayButton.Status.PLAYING }
                AudioMediaManagerSingleton.onCompletion {
                    onPlayComplete()
                    playButton.state = StoryPlayButton.Status.IDLE
                }
                AudioMediaManagerSingleton.onError {
                    onPlayError()
                    playButton.state = StoryPlayButton.Status.IDLE
                }
                AudioMediaManagerSingleton.play(data.bookId, data.localUrlList)
            }
        }
    }

    /**
     * The row draws edge to edge with zero padding on all sides.
     */
    override fun getPadding(): Rect? {
        return Rect(0, 0, 0, 0)
    }

    /**
     * Used by the download button's click handler when no network is available.
     */
    private fun showNetworkUnavailableToast() {
        ToastUtils.showToast(context.getString(R.string.global_common_network_unavailable))
    }
}

/*
 * Renders one StoryAlbum as a list row with a selection checkbox, a rounded cover, name and count
 * texts, and a play button. The view tree is built once in init, and bind fills it from an album
 * while keeping that album in story. The checkbox and play listeners read story, so they always
 * act on the album bound most recently. A checkbox change is written back to the album's
 * isSelected and reported through onSelectChanged, while a play tap reaches onPlayWithLukaClick
 * only when the album's isOnShelf is set.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.StateDrawableFactory
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.isAvailable
import ai.ling.luka.app.widget.animation.PlayAnimationView
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sdk25.listeners.onCheckedChange
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import kotlin.text.isBlank

class BoundAlbumItemView(context: Context) : BaseItemView<StoryAlbum>(context) {
    var story: StoryAlbum? = null
    /**
     * Built lazily and used both by the checkbox in init and again by bind, which reassigns it
     * whenever the row enters select state.
     */
    private val checkBoxDrawable by lazy {
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), resources.getDrawable(R.drawable.ic_icon_checked))
            addState(intArrayOf(-android.R.attr.state_checked), resources.getDrawable(R.drawable.ic_icon_not_checked))
        }
    }

    /**
     * Generated before the views are built because the text column's LEFT_OF rule refers to this
     * id before the play view that carries it is created further down.
     */
    private val playViewId = View.generateViewId()

    /**
     * Both callbacks default to no-ops, so a row works without a listener attached.
     */
    var onPlayWithLukaClick: (StoryAlbum) -> Unit = {}
    var onSelectChanged: (StoryAlbum) -> Unit = {}

    private lateinit var cbSelectButton: CheckBox
    private lateinit var imageAlbumAvatar: ImageView
    private lateinit var txtAlbumName: TextView
    private lateinit var txtStoryTotalCount: TextView
    private lateinit var imgPlayWithLuka: PlayAnimationView

    init {
        relativeLayout {
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dip(86))
            cbSelectButton = checkBox {
                id = View.generateViewId()
                buttonDrawable = checkBoxDrawable
                // This also fires when bind sets isChecked and the value differs. Because bind
                // assigns story first, that change writes the same value back and still calls
                // onSelectChanged.
                onCheckedChange { _, isChecked ->
                    story?.let {
                        it.isSelected = isChecked
                        onSelectChanged.invoke(it)
                    }
                }
                // The checkbox starts hidden, and only bind shows it for albums in select state.
                hide()
            }.lparams(wrapContent, wrapContent) {
                marginEnd = dip(10)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            imageAlbumAvatar = imageView {
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_CROP
                imageResource = R.drawable.default_bg
            }.lparams(dip(66), dip(66)) {
                marginEnd = dip(10)
                rightOf(cbSelectButton)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            verticalLayout {
                txtAlbumName = addTextDefaults {
                    gravity = Gravity.START
                    textSize = 17f
                    singleLine = true
                    setTextColor(StateDrawableFactory.createTextColor(context))
                }.lparams(matchParent, wrapContent)

                txtStoryTotalCount = addTextDefaults {
                    gravity = Gravity.START
                    textSize = 12f
                    singleLine = true
                    textColor = ThemeColors.instance.toColorInt("#333333")
                }.lparams(matchParent, wrapContent)
            }.lparams(matchParent, wrapContent) {
                rightOf(imageAlbumAvatar)
                // Keeps the texts from running under the 26dp play button at the end of the row.
                addRule(RelativeLayout.LEFT_OF, playViewId)
                rightMargin = dip(5)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            imgPlayWithLuka = customView<PlayAnimationView> {
                this.id = playViewId
                setImageDrawable(StateDrawableFactory.createEnabledStateDrawable(context))
                onClick {
                    story?.let {
                        // Taps on albums that are not on the shelf are ignored silently.
                        if (it.isOnShelf) {
                            onPlayWithLukaClick.invoke(it)
                        }
                    }
                }
            }.lparams(dip(26), dip(26)) {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
    }

    override fun bind(data: StoryAlbum) {
        story = data
        data.coverUrl.let {
            imageAlbumAvatar.loadRoundedImageUrl(it, radius = context.dip(4))
        }
        txtAlbumName.text = data.name
        // The total goes through a format resource, so a count of 12 shows as that resource's
        // pattern filled with 12.
        txtStoryTotalCount.text = String.format(getAppString(R.string.total_items_format), data.totalCount)
        if (data.name.isBlank()) {
            txtAlbumName.hide()
        } else {
            txtAlbumName.show()
        }
        // A zero count hides the line, leaving only the name beside the cover.
        if (data.totalCount == 0)
            txtStoryTotalCount.hide()
        else
            txtStoryTotalCount.show()


        // Select state and play mode are exclusive: exactly one of the checkbox and the play
        // button is shown.
        if (data.isSelectState) {
            cbSelectButton.isEnabled = true
            cbSelectButton.buttonDrawable = checkBoxDrawable
            // This runs after story is set, so it can trigger the checked-change listener
            // described above.
            cbSelectButton.isChecked = data.isSelected
            cbSelectButton.show()
            imgPlayWithLuka.hide()
        } else {
            cbSelectButton.hide()
            imgPlayWithLuka.show()
        }
        // The play status is applied in both modes, even while the button is hidden.
        imgPlayWithLuka.setPlayStatus(data.playStatus)


        // Plain colors are set in both branches, so the state-based color given to the name in
        // init is replaced on every bind.
        if (!data.isAvailable) {
            txtAlbumName.textColor = ThemeColors.instance.toColorInt("#AAAAAA")
            txtStoryTotalCount.textColor = ThemeColors.instance.toColorInt("#AAAAAA")
            imageAlbumAvatar.setGrayscale()
            imgPlayWithLuka.setAnimating()
            imgPlayWithLuka.isEnabled = false
        } else {
            txtAlbumName.textColor = ThemeColors.instance.toColorInt("#222222")
            txtStoryTotalCount.textColor = ThemeColors.instance.toColorInt("#888888")
            imageAlbumAvatar.setGrayscale(false)
            imgPlayWithLuka.setAnimating(false)
            imgPlayWithLuka.isEnabled = true
        }
    }

    /**
     * Lets a tap on the whole row toggle selection, but only while the checkbox is visible, which
     * means only in select state.
     */
    fun performSelectClick() {
        if (cbSelectButton.visibility == View.VISIBLE) {
            cbSelectButton.performClick()
        }
    }
}

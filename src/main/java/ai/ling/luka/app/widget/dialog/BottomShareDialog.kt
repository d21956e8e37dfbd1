/*
 * Shows a dialog pinned to the bottom of the screen, with a horizontal row of share channels above
 * a cancel bar, and passes a tapped channel or a cancel tap to lambdas the caller sets. The init
 * block builds the view tree. onViewCreated attaches the adapter and wires item binding and
 * clicks. onResume stretches the window to full width and anchors it at the bottom. Channels must
 * be set before the view is created, because the lazy adapter takes the list reference on first
 * access, and reassigning the field afterwards does not reach it.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseDialogFragment
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.share.Share
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors
import adapter2.ItemAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class BottomShareDialog : BaseDialogFragment() {

    private val tag = BottomShareDialog::class.java.simpleName

    private var shareChannels = listOf<BottomShareDialog.ShareChannel>()

    /**
     * Created on first access in onViewCreated. The column count is read each time a cell is
     * built, so with two channels each cell still takes a quarter of the screen width and the row
     * is left partly empty.
     */
    private val shareListAdapter by lazy {
        ItemAdapter(shareChannels) {
            // three columns for exactly three channels, four otherwise
            ShareItemView(
                requireActivity(),
                if (shareChannels.size <= 3 && shareChannels.size > 2) 3 else 4
            )
        }
    }

    /**
     * Defaults to a no-op, so a tap before a listener is set does nothing.
     */
    private var onShareClick = { _: ShareChannel -> }

    private var onCancelClick = { }

    /**
     * Assigned while the init block builds the tree, and given its adapter only in onViewCreated.
     */
    private lateinit var shareList: RecyclerView

    private var cancelButton: TextView? = null

    init {
        generateView {
            relativeLayout {
                padding = 0
                lparams(matchParent, wrapContent)

                // The 143dp height matches the fixed height of each ShareItemView cell.
                shareList = customView<RecyclerView> {
                    padding = 0
                    lparams(matchParent, dip(143))
                    id = View.generateViewId()
                    backgroundColor =
                        ColorPalette.instance.toColorInt("#333333")
                    layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                }

                cancelButton = addText(getContextString(context, R.string.ai_ling_luka_search_text_cancel)) {
                    lparams(matchParent, dip(52)) {
                        below(shareList)
                    }
                    textSize = 17f
                    setTextColor(
                        ColorPalette.instance.toColorInt("#333333")
                    )
                    backgroundColor =
                        ColorPalette.instance.toColorInt("#333333")
                    // The cancel listener runs before the dismiss, and the dismiss is skipped if
                    // the dialog is no longer showing.
                    setOnClickListener {
                        onCancelClick()
                        if (isShowing()) dismiss()
                    }
                }
            }
        }
    }


    override fun onResume() {
        dialog?.run {
            setCanceledOnTouchOutside(true)
            window?.attributes?.run {
                width = matchParent
                height = wrapContent
            }
            // Assigning the attributes back makes the window apply the width and height changed
            // just above.
            window?.attributes = window?.attributes
            window?.setGravity(Gravity.BOTTOM)
            // A transparent window background removes the default dialog frame, so the layout's
            // own colours fill the full width.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        shareList.adapter = shareListAdapter
        // The cast holds because the adapter's factory builds only ShareItemView instances.
        shareListAdapter.setItemBinder { h, p, v, m ->
            (h.itemView as ShareItemView).bind(m)
        }
        // Looks the channel up by adapter position, and skips the listener if that slot is null.
        shareListAdapter.setOnItemClickListener { _, _, position ->
            shareListAdapter.items[position]?.let { onShareClick(it) }
        }
    }

    /**
     * Only replaces the field. Once the adapter exists, the displayed list is unchanged.
     */
    fun setShareChannels(channels: List<ShareChannel>) {
        this.shareChannels = channels
    }

    fun setOnShareClick(listener: (ShareChannel) -> Unit) {
        this.onShareClick = listener
    }

    fun getShareChannels() = shareChannels

    fun getOnCancelClick() = onCancelClick

    fun setOnCancelClick(listener: () -> Unit) {
        this.onCancelClick = listener
    }

    @SuppressLint("ViewConstructor")
    class ShareItemView(context: Context, private val displayNum: Int) :
        BaseItemView<ShareChannel>(context) {

        private lateinit var rlShareIcon: RelativeLayout

        private lateinit var shareIconView: ImageView

        private lateinit var shareName: TextView

        init {
            padding = 0
            relativeLayout {
                padding = 0
                // The cell width is the screen width divided by the column count, e.g. a
                // 1080px-wide screen with 4 columns gives 270px per cell.
                lparams(getScreenWidth() / displayNum, dip(143))

                relativeLayout {
                    // A 62dp circle filled with the theme's secondary colour, with a 28dp icon
                    // centred inside it.
                    rlShareIcon = relativeLayout {
                        padding = 0
                        id = View.generateViewId()
                        val background = ShapeDrawable(OvalShape())
                        background.paint.color = ThemeColors.instance.getColorSecondary()
                        background.paint.isAntiAlias = true

                        this.background = background
                        shareIconView = imageView {

                        }.lparams(dip(28), dip(28)) {
                            centerInParent()
                        }
                    }.lparams(dip(62), dip(62)) {
                        centerHorizontally()
                        bottomMargin = dip(8)
                    }
                    shareName = addTextView {
                        textSize = 11f
                        setTextColor(
                            ColorPalette.instance.toColorInt("#333333")
                        )
                        isSingleLine = true
                    }.lparams(wrapContent, wrapContent) {
                        below(rlShareIcon)
                        centerHorizontally()
                    }
                }.lparams(wrapContent, wrapContent) {
                    centerInParent()
                }
            }
        }

        /**
         * A drawable set on the channel overrides its resource id. The resource id is used only
         * when icon is null.
         */
        override fun bind(data: ShareChannel) {
            val iconBitmap = data.icon

            if (iconBitmap == null) {
                shareIconView.setImageResource(data.channelIconRes)
            } else {
                shareIconView.setImageDrawable(iconBitmap)
            }
            shareName.text = data.channelName
        }
    }

    /**
     * Only the three constructor properties take part in equals, hashCode and copy. icon,
     * shareText and shareTitle are body properties, so two channels that differ only in these
     * compare equal, and copy resets them to their defaults.
     */
    data class ShareChannel(
        val channelName: String,
        val channelIconRes: Int,
        val channel: Share.ShareTarget
    ) {
        var icon: Drawable? = null
        var shareText = ""
        var shareTitle = ""
    }
}

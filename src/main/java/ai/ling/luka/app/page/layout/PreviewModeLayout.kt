/*
 * Shows the voices of one mode as a vertical list and keeps at most one of them checked, reporting
 * each newly picked voice through onItemClick. createView must run before bindDalteNixMode,
 * because binding uses the stored context and the RecyclerView it builds. The first bind creates
 * one ItemAdapter, and later binds hand it the new voice list. Each row renders an official voice
 * (mode name, brand and reading-feature tags) or a user-generated voice (who dubbed it), then
 * colours itself by the voice's isChecked flag.
 */
package ai.ling.luka.app.page.layout

import adapter2.ViewCreator
import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.DalteNixMode
import ai.ling.luka.app.model.entity.ui.DalteNixVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.*

class PreviewModeLayout : BaseLayout() {

    // Assigned in createView; using it before createView throws because it is lateinit.
    private lateinit var rvVoiceList: RecyclerView

    // Saved in createView so rows can later be built with its application context.
    private lateinit var context: Context

    // Stays null until the first bindDalteNixMode call, which creates it once for reuse.
    private var adapter: ItemAdapter<DalteNixVoice>? = null

    // Called only when the user taps a voice that was not already checked, never on re-tapping the
    // checked one.
    var onItemClick: (DalteNixVoice) -> Unit = {}

    var modeName: String = ""

    companion object {}

    // Builds a frame holding a full-width list with a vertical LinearLayoutManager, and records
    // the context and list in the lateinit fields.
    override fun createView(context: Context): View {
        this.context = context
        return context.frameLayout() {
            rvVoiceList = recyclerView {
                layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent)
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    // The adapter is built only on the first call; every call then pushes dalteNixMode.bookVoices
    // into it and reattaches it to the list.
    fun bindDalteNixMode(dalteNixMode: DalteNixMode) {
        if (adapter == null) {
            adapter = ItemAdapter(
                dalteNixMode.bookVoices,
                ViewCreator { DalteNixVoiceItemView(context.applicationContext) }
            ).apply {
                setItemBinder { holder, _, _, itemData ->
                    (holder.itemView as DalteNixVoiceItemView).bind(itemData)
                }
                // Only one voice can be checked at a time
                setOnItemClickListener { _, _, position ->
                    val onSelectVoice = items[position]
                    // Example: with A checked and B not, tapping B clears A, checks B and calls
                    // onItemClick(B); tapping A again changes nothing and fires no callback.
                    if (!onSelectVoice.isChecked) {
                        items.forEach { it.isChecked = false }
                        onSelectVoice.isChecked = true
                        onItemClick.invoke(onSelectVoice)
                    }
                    // Runs on every tap, checked or not, and redraws all rows because unchecking
                    // one row and checking another touches two positions.
                    notifyDataSetChanged()
                }
            }
        }
        // On the first call this repeats the list given to the constructor; on later calls it is
        // what brings in the new mode's voices.
        adapter?.setItems(dalteNixMode.bookVoices)
        rvVoiceList.adapter = adapter
    }

    // One list row, reused by the RecyclerView for many voices, so bind must reset every view it
    // may have changed.
    private class DalteNixVoiceItemView(context: Context) :
        BaseItemView<DalteNixVoice>(context = context) {
        private var voice: DalteNixVoice? = null

        private lateinit var txtVoiceQualityType: TextView

        private lateinit var viewDivider: View

        private lateinit var txtBrandName: TextView

        private lateinit var txtPointRead: TextView

        private lateinit var txtFollowRead: TextView

        private lateinit var imgCheck: ImageView

        /**
         * Lays the row out horizontally at a fixed 71dp height: quality text, a 1dp divider, the
         * brand text, two small gradient tags, and a check icon.
         */
        init {
            linearLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, dip(71))
                horizontalPadding = dip(17)
                gravity = Gravity.CENTER_VERTICAL
                txtVoiceQualityType = addText {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        topMargin = dip(22)
                        bottomMargin = dip(22)
                    }
                    textSize = 18F
                    textColor = Color.WHITE
                }
                viewDivider = view {
                    backgroundColor = ThemeColors.colorSecondary
                }.lparams(dip(1), dip(18)) {
                    leftMargin = dip(10)
                }
                txtBrandName = addText {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        leftMargin = dip(10)
                        topMargin = dip(22)
                        bottomMargin = dip(22)
                    }
                    textSize = 18F
                    textColor = ThemeColors.colorSecondary
                }
                txtPointRead = addLabel(getAppString(R.string.point_read)) {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        leftMargin = dip(10)
                    }
                    // Tags start hidden, and bind shows them only for official voices that support
                    // the feature.
                    hide(this)
                    horizontalPadding = dip(6)
                    verticalPadding = dip(2)
                    textSize = 10F
                    textColor = ThemeColors.colorSecondary
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_point_read, 0, 0, 0)
                    backgroundDrawable =
                        createGradientDrawable(
                            listOf(ThemeColors.color("#5AA0FF"), ThemeColors.color("#2F80ED")),
                            dip(3)
                        )
                }
                txtFollowRead = addLabel(getAppString(R.string.follow_read)) {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        leftMargin = dip(8)
                    }
                    hide(this)
                    horizontalPadding = dip(6)
                    verticalPadding = dip(2)
                    textSize = 10F
                    textColor = ThemeColors.colorSecondary
                    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_follow_read, 0, 0, 0)
                    backgroundDrawable =
                        createGradientDrawable(
                            listOf(ThemeColors.color("#5AA0FF"), ThemeColors.color("#2F80ED")),
                            dip(3)
                        )
                }
                // The check icon sits in its own container so it can be centred vertically and
                // aligned to the end.
                relativeLayout {
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent)
                    imgCheck = imageView(R.drawable.ic_check) {
                        layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                        }
                    }
                }
            }
        }

        /**
         * Each branch sets the visibility of the divider and both tags, so a recycled row never
         * keeps another voice's state.
         */
        override fun bind(data: DalteNixVoice) {
            voice = data
            when (data) {
                is OfficialDalteNixVoice -> {
                    txtVoiceQualityType.text = data.modeName
                    // The divider separates mode name from brand, so it appears only when there is
                    // a non-blank brand name after it.
                    if (data.voiceBrandName.isNotBlank()) {
                        show(viewDivider)
                    } else {
                        hide(viewDivider)
                    }
                    txtBrandName.text = data.voiceBrandName
                    if (data.isPointReadSupported) {
                        show(txtPointRead)
                    } else {
                        hide(txtPointRead)
                    }
                    if (data.isFollowReadSupported) {
                        show(txtFollowRead)
                    } else {
                        hide(txtFollowRead)
                    }
                }
                else -> {
                    hide(viewDivider)
                    txtVoiceQualityType.text = ""
                    hide(txtPointRead)
                    hide(txtFollowRead)
                    // Any voice that is not an OfficialDalteNixVoice must be a
                    // UserGenerateBookVoice, or this cast throws ClassCastException.
                    data as UserGenerateBookVoice

                    // A voice owned by the signed-in user reads as the self-dub string; otherwise
                    // the dub-somebody format string is filled with the owner's localized family
                    // role.
                    val brandName = if (data.ownerId == PreferenceStore.userId) {
                        txtBrandName.getAppString(R.string.home_self_dub)
                    } else {
                        String.format(txtBrandName.getAppString(R.string.home_dub_somebody), data.familyRole.localizedName)
                    }

                    txtBrandName.text = brandName
                }
            }
            // These colours replace the ones set in init: checked rows turn text blue and show the
            // check icon, unchecked rows turn text and divider white and hide it.
            if (data.isChecked) {
                show(imgCheck)
                txtVoiceQualityType.setTextColor(Color.parseColor("#2F80ED"))
                txtBrandName.setTextColor(Color.parseColor("#2F80ED"))
                viewDivider.setBackgroundColor(Color.parseColor("#EEEEEE"))
            } else {
                txtVoiceQualityType.setTextColor(Color.WHITE)
                txtBrandName.setTextColor(Color.WHITE)
                viewDivider.setBackgroundColor(Color.WHITE)
                hide(imgCheck)
            }
        }
    }
}

/*
 * Builds a vertical column with two collapsible text sections, an editor recommendation and then
 * an album introduction. Each section is a heading above an ExpandableTextViewLayout, and each
 * starts hidden. bind reads both texts from the StoryAlbum's albumProfile and shows a section only
 * when its text is not blank. The lateinit fields are assigned in init, so bind can rely on them
 * being set. The two sections differ only in their heading string and in their collapsed height:
 * three lines for the recommendation, five for the introduction.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ListenAlbumCoectionItemView(context: Context) : BaseItemView<StoryAlbum>(context) {

    /**
     * Each section has a heading, an expandable body and the RelativeLayout that holds both, so
     * the whole section can be shown or hidden as one unit.
     */
    private lateinit var txtTitleEditorRecommend: TextView
    private lateinit var txtEditorRecommend: ExpandableTextViewLayout
    private lateinit var rlEditorRecommend: RelativeLayout

    private lateinit var txtTitleContentIntro: TextView
    private lateinit var txtContentIntro: ExpandableTextViewLayout
    private lateinit var rlContentIntro: RelativeLayout

    init {
        verticalLayout {
            lparams {
                width = matchParent
                height = wrapContent
            }
            // Turning off clipping on the column lets children draw outside their own bounds
            // instead of being cut at the padding edge.
            clipChildren = false
            clipToPadding = false
            rlEditorRecommend = relativeLayout {
                // Starts hidden so an unbound item shows no heading with an empty body below it.
                hide()
                txtTitleEditorRecommend = addText(getAppString(R.string.collection_detail_editor_recommend)) {
                    // The generated id is needed because the body's below() and sameLeft() rules
                    // point at this heading by id.
                    id = View.generateViewId()
                    gravity = Gravity.START
                    textSize = 18f
                    textColor = ThemeColors.toColorInt("#333333")
                }
                txtEditorRecommend = customView<ExpandableTextViewLayout> {
                    lparams {
                        width = matchParent
                        topMargin = dip(12)
                        // Places the body 12dp under the heading and lines up its left edge with
                        // the heading's.
                        below(txtTitleEditorRecommend)
                        sameLeft(txtTitleEditorRecommend)
                    }
                    txtSize = 15f
                    // When collapsed, the body shows at most three lines, with the expandText and
                    // collapseText strings as its toggle labels.
                    mMaxCollapsedLines = 3
                    gravity = Gravity.START
                    txtColor = ThemeColors.toColorInt("#333333")
                    expandText = getAppString(R.string.store_all)
                    collapseText = getAppString(R.string.collect)
                }
            }.lparams {
                topMargin = dip(6)
                bottomMargin = dip(24)
            }
            rlContentIntro = relativeLayout {
                hide()
                txtTitleContentIntro = addText(getAppString(R.string.collection_detail_album_profile)) {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    textSize = 18f
                    textColor = ThemeColors.toColorInt("#333333")
                }
                txtContentIntro = customView<ExpandableTextViewLayout> {
                    lparams {
                        width = matchParent
                        topMargin = dip(12)
                        below(txtTitleContentIntro)
                        sameLeft(txtTitleContentIntro)
                    }
                    txtSize = 15f
                    // Allows the introduction five collapsed lines, two more than the
                    // recommendation.
                    mMaxCollapsedLines = 5
                    txtColor = ThemeColors.toColorInt("#333333")
                    gravity = Gravity.START
                    expandText = getAppString(R.string.store_all)
                    collapseText = getAppString(R.string.collect)
                }
            }.lparams {
                topMargin = dip(6)
                bottomMargin = dip(24)
            }
        }
    }

    /**
     * isBlank treats empty and whitespace-only text as absent, so a topicIntro of "   " hides its
     * section. Visibility is set in both branches. A later bind with blank text therefore hides a
     * section that an earlier bind showed.
     */
    override fun bind(storyAlbum: StoryAlbum) {
        if (storyAlbum.albumProfile.topicIntro.isBlank()) {
            rlContentIntro.hide()
        } else {
            rlContentIntro.show()
            txtContentIntro.setText(storyAlbum.albumProfile.topicIntro)
        }
        if (storyAlbum.albumProfile.editorRecommend.isBlank()) {
            rlEditorRecommend.hide()
        } else {
            rlEditorRecommend.show()
            txtEditorRecommend.setText(storyAlbum.albumProfile.editorRecommend)
        }
    }
}

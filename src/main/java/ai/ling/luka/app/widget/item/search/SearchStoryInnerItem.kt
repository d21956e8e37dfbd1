/*
 * Builds a fixed-height list row with a story title above a one-line subtitle and a thin divider
 * along its bottom edge. The init block creates the views once and keeps them in lateinit fields.
 * bind then only rewrites their colors and text, and lineVisible shows or hides the divider. Each
 * line is passed to highlightBracedText after its text is set.
 */
package ai.ling.luka.app.widget.item.search

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.highlightBracedText
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.Story
import app.ui.theme.ThemeColors

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import kotlin.properties.Delegates

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view

/**
 * Search Story Inner Item
 *
 */
class SearchStoryInnerItem(context: Context): BaseItemView<Story>(context) {

    private lateinit var txtTitle: TextView
    private lateinit var txtSubTitle: TextView
    private lateinit var titleRow: RelativeLayout
    private lateinit var line: View

    init {
        relativeLayout {

            // The row is 67dp tall. The divider below uses a 66dp top margin and a 1dp height, so
            // it fills the last dp of the row (66 + 1 = 67).
            lparams(matchParent,dip(67))
            backgroundColor = ThemeColors.instance.getColorSecondary()

            relativeLayout {
                id = View.generateViewId()
                txtTitle = addTextDefaults {
                    id = View.generateViewId()
                    gravity = Gravity.START
                    singleLine = true
                    textSize = 17f
                    textColor = ThemeColors.instance.toColorInt("#333333")
                }

                txtSubTitle = addTextDefaults{
                    id = View.generateViewId()
                    gravity = Gravity.START
                    singleLine = true
                    textSize = 13f
                    textColor = ThemeColors.instance.toColorInt("#333333")
                }.lparams {
                    topMargin = dip(4)
                    // This needs the title's generated id, which is set above before this call.
                    below(txtTitle)
                }

            }.lparams {
                // The title and subtitle block is centered vertically in the row, even when the
                // subtitle is empty.
                centerVertically()

            }.let {
                titleRow = it
            }

            view{
                backgroundColor = ThemeColors.instance.toColorInt("#EEEEEE")
            }.lparams {
                width = matchParent
                height = dip(1)
                topMargin = dip(66)
            }.let {
                line = it
            }

        }
    }

    /**
     * The initial true does not trigger the callback, which matches the divider being visible when
     * built. Each later assignment shows or hides it.
     */
    var lineVisible by Delegates.observable(true) { _, _, new ->
        if (new) line.show() else line.hide()
    }

    override fun bind(data: Story) {
        if(!data.isOnShelf){
            txtTitle.textColor = ThemeColors.instance.toColorInt("#AAAAAA")
            txtSubTitle.textColor = ThemeColors.instance.toColorInt("#AAAAAA")
        }else{
            txtTitle.textColor = ThemeColors.instance.toColorInt("#AAAAAA")
            txtSubTitle.textColor = ThemeColors.instance.toColorInt("#AAAAAA")
        }

        txtTitle.text = data.storyName
        // This runs right after the text is assigned, so it acts on the current story name.
        highlightBracedText(txtTitle)

        // There are four cases. If both are non-empty, the result is the name, a space, then the
        // source_from string formatted with the source. If only one is non-empty, the result is
        // just that part. If neither is, the result is an empty string.
        txtSubTitle.text = if(data.sourceFrom.isNotEmpty() && data.broadcaster.name.isNotEmpty()){
            "${data.broadcaster.name} ${txtSubTitle.context.getContextString(R.string.source_from).format(data.sourceFrom)}"
        }else if(data.broadcaster.name.isNotEmpty()){
            data.broadcaster.name
        }else if(data.sourceFrom.isNotEmpty()){
            txtSubTitle.context.getContextString(R.string.source_from).format(data.sourceFrom)
        }else{
            ""
        }
        highlightBracedText(txtSubTitle)
    }
}

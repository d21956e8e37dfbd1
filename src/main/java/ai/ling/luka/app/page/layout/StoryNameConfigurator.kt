/*
 * Init block that lays out a centered, single-line text view under the owner's story name, with a
 * right arrow drawable at its end edge. Tapping the view hands the story to the album callback
 * through AlbumClickHandler.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.theme.ThemeColors
import java.lang.ref.WeakReference
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

internal class StoryNameConfigurator(
    private val relativeLayout: _RelativeLayout,
    private val context: Context,
    private val owner: StoryPlayDetailLayout,
    private val weakThis: WeakReference<StoryPlayDetailLayout>
    ) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        with(relativeLayout) {
            textView.lparams(width = wrapContent, height = wrapContent) {
                // This 20dp padding is replaced by the 50dp horizontal padding applied after the
                // layout params.
                textView.horizontalPadding = textView.context.dip(20)
                width = wrapContent
                below(owner.storyNameText)
                topMargin = textView.context.dip(8)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }.let {
            // A generated id lets sibling views be positioned against this one; createView places
            // the tag list below it.
            it.id = View.generateViewId()
            it.horizontalPadding = textView.context.dip(50)
            it.textSize = 13f
            it.textColor = ThemeColors.toColorInt("#333333")
            it.singleLine = true
            // The relative variant puts the arrow on the end edge, so in right-to-left layouts it
            // appears on the left.
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    context,
                    R.drawable.right_arrow
                ),
                null
            )
            // The handler reads the story through the weak reference but calls the strong owner's
            // callback; createView passes the same layout for both.
            it.setOnClickListener(
                AlbumClickHandler(weakThis, owner)
            )

        }
    }

}

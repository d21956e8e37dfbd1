/*
 * Observable Int property that keeps the book detail fragment's play controls in step with its
 * playback state. After each assignment it matches the new value against the fragment's state
 * values, then swaps the play button image, toggles the hint and progress views, and starts or
 * stops the loading animation. A value matching none of them leaves the UI unchanged.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.startLoadingAnimation
import ai.ling.luka.app.extension.stopLoadingAnimation
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import org.jetbrains.anko.imageResource

class PlayStateProperty(
        initialValue: Int, private val fragment: BookDetailFragment
) : ObservableProperty<Int>(initialValue) {

    override fun afterChange(
            property: KProperty<*>, oldValue: Int, newValue: Int
    ) {
        when (newValue) {

            fragment.statePlaying -> {
                fragment.playButton.setImageDrawable(ResourceManager.icon(IconString.ICON_STOP))
                hide(fragment.playHintView)
                show(fragment.progressView)
                stopLoadingAnimation(fragment.playButton)
            }

            // Idle and prepared both show the play icon and the hint, and hide progress.
            fragment.stateIdle, fragment.statePrepared -> {
                fragment.playButton.setImageDrawable(ResourceManager.icon(IconString.ICON_PLAY))
                show(fragment.playHintView)
                hide(fragment.progressView)
                stopLoadingAnimation(fragment.playButton)
            }

            // Preparing shows a loading drawable; the hint and progress views keep their previous
            // visibility.
            fragment.statePreparing -> {
                fragment.playButton.imageResource = R.drawable.icon_book_loading
                startLoadingAnimation(fragment.playButton)
            }

            else -> Unit
        }
    }

}

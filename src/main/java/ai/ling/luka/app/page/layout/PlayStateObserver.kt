/*
 * Property delegate that keeps a StoryPlayDetailLayout's play controls in step with a Boolean
 * playing flag. afterChange runs after every assignment, even of the same value, and swaps the
 * play and pause icon. When playing, it reads the robot player's current story to choose the loop
 * or normal repeat icon and to set the layout's isPending flag. When not playing, it hides the
 * mode icon and leaves isPending unchanged.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.push.isLoop
import org.jetbrains.anko.imageResource
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Updates the play state and loop mode icons whenever the playing flag changes.
 */
class PlayStateObserver(initialValue: Boolean,
                        private val layout: StoryPlayDetailLayout): ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        when(newValue) {
            true -> {
                layout.playStateImage.imageResource = R.drawable.ic_pause
                val story = RobotManager.instance.robotPlayerObserver
                        .playingStory.value?.peekContent
                // A null story makes this comparison false, so the normal repeat icon is shown and
                // isPending is cleared.
                if (story?.isLoop() == true) {
                    layout.playModeImage.imageResource =
                            R.drawable.play_control_single_loop
                    layout.isPending = true
                } else {
                    layout.isPending = false
                    layout.playModeImage.imageResource =
                            R.drawable.normal_repeat
                }
                layout.playModeImage.show()
            }
            false -> {
                layout.playStateImage.imageResource = R.drawable.ic_circular_play
                layout.playModeImage.hide()
            }
        }
    }
}

/*
 * isLoop is false only when loop equals "none".
 */
@file:JvmName("DevicePlayingStoryKt")

package ai.ling.luka.app.model.push

val noneLoop = "none"
val singleLoop = "single"

fun DevicePlayingStory.isLoop(): Boolean {
    return loop != noneLoop
}

/*
 * Callback for a user-generated voice download click whose invoke does nothing.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice

object DownloadUserGenerateVoiceClickHandler : ((UserGenerateBookVoice) -> Unit) {
    override fun invoke(voice: UserGenerateBookVoice) {

    }
}

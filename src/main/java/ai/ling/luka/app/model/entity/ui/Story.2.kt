package ai.ling.luka.app.model.entity.ui

import app.settings.PreferenceStore

val unknownStoryId = "-1"


fun Story.getPushVoice() = PushVoiceEntity(
    type = voiceType.value,
    albumId = this.albumId, version = this.voiceVersion, voiceTag = this.voiceTag

).also {
    it.url = this.audioUrl
    it.isLoop = false
    // Book voices are identified by encoded book id, other types by story id.
    it.id = if (voiceType == VoiceType.Book) this.encodedBookId else this.storyId
    it.name = this.storyName
}


fun Story.isAvailable(): Boolean {
    return isOnShelf && (isFree || isPaid || isAvailableForBookVoice()) && (!isKsMemberRes || PreferenceStore.instance.isKsMembershipValid())
}

fun Story.isAvailableForBookVoice(): Boolean {
    // True unless this is a locked Book voice; then the matching VIP status decides.
    return (voiceType == VoiceType.Book && !isFree && !isPaid).let { outerCond ->
        if (outerCond) {
            if (isDeepReadingRes) {
                PreferenceStore.instance.isDeepReadVip()
            } else {
                PreferenceStore.instance.isListenVip()
            }
        } else {
            true
        }
    }
}

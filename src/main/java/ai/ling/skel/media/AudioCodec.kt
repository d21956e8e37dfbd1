/*
 * Maps three audio codecs to integer encoder codes; MP3 falls through to 0.
 */
package ai.ling.skel.media

enum class AudioCodec {
    MP3,
    AAC,
    AMR;

    fun getAudioEncoder(): Int {
        val encoder: Int = when (this) {
            AAC -> 3
            AMR -> 1
            else -> 0
        }
        return encoder
    }
}

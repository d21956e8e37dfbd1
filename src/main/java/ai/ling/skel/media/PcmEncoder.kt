/*
 * Turns a chunk of PCM shorts into encoded bytes; Mp3Recorder passes the count actually read.
 */
package ai.ling.skel.media

interface PcmEncoder {
    fun encode(
        source: ShortArray,
        availableSize: Int
    ): ByteArray
}

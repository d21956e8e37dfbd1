package ai.ling.audio.codec

import ai.ling.skel.media.PcmEncoder

/**
 * MP3 encoder of the native library "mp3codec", fed 16-bit PCM frames by Mp3Recorder.
 * The library is not in this tree: nothing records MP3 (the recorders use AudioRecorder with AAC,
 * through MediaRecorder), so it is loaded only when an MP3 recording starts.
 */
class Mp3CodecJni(bufSize: Int) : PcmEncoder {
    init {
        System.loadLibrary("mp3codec")
    }

    // Room for bufSize samples as the encoder needs it: 1.25 bytes a sample plus 7200
    private val mp3Buffer = ByteArray((7200 + bufSize * 1.25).toInt())

    external fun init(inSampleRate: Int, channelConfig: Int, outSampleRate: Int, outBitrate: Int, quality: Int)

    /**
     * Encodes the first samples of source into mp3Buffer; returns the bytes written, negative on error.
     */
    private external fun encodeFrames(source: ShortArray, samples: Int, mp3Buffer: ByteArray): Int

    override fun encode(source: ShortArray, availableSize: Int): ByteArray {
        val written = encodeFrames(source, availableSize, mp3Buffer)
        return mp3Buffer.copyOf(maxOf(written, 0))
    }
}

/*
 * Runs MediaExtractor and MediaCodec on a new thread, feeding compressed samples in and folding
 * the decoded PCM into 100 ms peaks until the stream ends or the work is cancelled. The cancel
 * flag is the only state that the caller's thread, the worker and the main thread share.
 */
package waveform

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.log10

/**
 * Decodes a recorded audio file on a worker thread into one loudness value per 100 ms, on the same
 * scale the recording line shows while recording (20 * log10(peak / 100), 0 when the peak is 100 or
 * less), and hands the list to [listener] on the main thread. A cancelled extractor reports nothing.
 */
class WaveformExtractor(private val path: String, private val listener: OnWaveformListener) {

    interface OnWaveformListener {
        fun onWaveformReady(waveform: ArrayList<Int>)
    }

    /**
     * Volatile because cancel() writes it from the caller's thread while the worker and the main
     * thread read it.
     */
    @Volatile
    private var cancelled = false

    fun start() {
        Thread {
            // Any decoding failure is reported as an empty waveform.
            val waveform = try { decode() } catch (e: Exception) { e.printStackTrace(); ArrayList() }
            // Checked again inside the post, so a cancel that lands after posting still suppresses
            // the callback.
            if (!cancelled) Handler(Looper.getMainLooper()).post { if (!cancelled) listener.onWaveformReady(waveform) }
        }.start()
    }

    fun cancel() {
        cancelled = true
    }

    private fun decode(): ArrayList<Int> {
        val result = ArrayList<Int>()
        val extractor = MediaExtractor()
        try {
        extractor.setDataSource(path)
        // Picks the first track whose MIME type starts with audio/; a file with no such track
        // gives an empty list.
        val track = (0 until extractor.trackCount).firstOrNull {
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
        } ?: return result
        extractor.selectTrack(track)
        val format = extractor.getTrackFormat(track)
        val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
        try {
        codec.configure(format, null, null, 0)
        codec.start()
        // Counts interleaved samples across all channels. For example, 44100 Hz stereo gives 88200
        // / 10 = 8820 samples per 100 ms.
        val samplesPerWindow = format.getInteger(MediaFormat.KEY_SAMPLE_RATE) *
                format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) / 10
        var peak = 0
        var count = 0
        val info = MediaCodec.BufferInfo()
        var inputDone = false
        var outputDone = false
        while (!outputDone && !cancelled) {
            if (!inputDone) {
                // Waits up to 10 ms for a free input buffer; the timeout is in microseconds.
                val inIndex = codec.dequeueInputBuffer(10_000)
                if (inIndex >= 0) {
                    val size = extractor.readSampleData(codec.getInputBuffer(inIndex)!!, 0)
                    // When no sample is left, an empty buffer flagged as end of stream is queued
                    // so the decoder can drain.
                    if (size < 0) {
                        codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        inputDone = true
                    } else {
                        codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                        extractor.advance()
                    }
                }
            }
            val outIndex = codec.dequeueOutputBuffer(info, 10_000)
            if (outIndex >= 0) {
                // Output is read as 16-bit samples in native byte order.
                val samples = codec.getOutputBuffer(outIndex)!!.order(ByteOrder.nativeOrder()).asShortBuffer()
                while (samples.hasRemaining()) {
                    peak = maxOf(peak, abs(samples.get().toInt()))
                    if (++count >= samplesPerWindow) {
                        result.add(toDb(peak))
                        peak = 0
                        count = 0
                    }
                }
                codec.releaseOutputBuffer(outIndex, false)
                outputDone = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
            }
        }
        // A shorter last window still yields a value.
        if (count > 0) result.add(toDb(peak))
        codec.stop()
        } finally {
        codec.release()
        }
        } finally {
        extractor.release()
        }
        return result
    }

    /**
     * For example, a peak of 1000 gives a ratio of 10 and 20 dB; a peak of 32767 gives about 50.
     */
    private fun toDb(peak: Int): Int {
        val ratio = peak / 100.0
        return if (ratio > 1) (20 * log10(ratio)).toInt() else 0
    }
}

/*
 * Captures mono 16-bit microphone audio at 44100 Hz with AudioRecord and encodes it to MP3 on a
 * background thread. start() launches an EncodeThread that reads PCM chunks into pcmBuffer, passes
 * them to the encoder and appends the result to outputFile. stop() halts the AudioRecord, which
 * ends that thread's loop. Both sides share the audioRecord field and pcmBuffer.
 */
package ai.ling.skel.media

import ai.ling.audio.codec.Mp3CodecJni

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

import java.io.File
import java.io.FileOutputStream

class Mp3Recorder {
    private val sampleRate = 44100
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    private val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
    // 获取通用的buffer size，由系统决定
    private var audioRecord: AudioRecord =
        AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize)
    /**
     * getMinBufferSize counts bytes, but this array holds that many shorts, so each read asks for
     * up to bufferSize samples.
     */
    private val pcmBuffer: ShortArray = ShortArray(bufferSize)
    private var recording = false
    private var outputFile: File? = null

    fun setOutputFile(file: File?) {
        this.outputFile = file
    }

    fun getOutputFile(): File? {
        return outputFile
    }

    /**
     * 开始录音，启动新线程编码成mp3
     */
    fun start() {
        val file = outputFile ?: return
        if (file.isDirectory) {
            return
        }
        // The flag guards only this instance against a second start.
        if (recording) {
            // already recording
            return
        }
        recording = true
        // release() in stop() leaves the AudioRecord uninitialized, so a restart builds a fresh
        // one.
        if (audioRecord.state == AudioRecord.STATE_UNINITIALIZED) {
            audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize)
        }
        audioRecord.startRecording()
        // 开启新线程编码成mp3
        val mp3Encoder = Mp3CodecJni(bufferSize)
        mp3Encoder.init(sampleRate, channelConfig, sampleRate, audioFormat * 8, 7)
        val encodeThread = EncodeThread(mp3Encoder)
        encodeThread.start()
    }

    private inner class EncodeThread(private val pcmEncoder: PcmEncoder) : Thread() {
        override fun run() {
            val fileOutputStream = FileOutputStream(getOutputFile())
            // Loops until stop() changes the recording state; reads that return 0 or an error code
            // write nothing.
            while (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                val shortsRead = audioRecord.read(pcmBuffer, 0, pcmBuffer.size)
                if (shortsRead > 0) {
                    val encoded = pcmEncoder.encode(pcmBuffer, shortsRead)
                    fileOutputStream.write(encoded)
                }
            }
            fileOutputStream.close()
        }
    }

    /**
     * 停止录音
     */
    fun stop() {
        recording = false
        // A released record can't be stopped again (AudioRecorder may stop the last one twice).
        if (audioRecord.state == AudioRecord.STATE_UNINITIALIZED) return
        audioRecord.stop()
        audioRecord.release()
    }
}

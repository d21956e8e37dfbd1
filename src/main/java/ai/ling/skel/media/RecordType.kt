/*
 * Pairs each record type with a MediaRecorder output format, an encoder and the file suffix that
 * AudioRecorder appends.
 */
package ai.ling.skel.media

import android.media.MediaRecorder

/**
 * @param outputFormat
 * MediaRecorder.OutputFormat.DEFAULT
 * MediaRecorder.OutputFormat.THREE_GPP
 * MediaRecorder.OutputFormat.MPEG_4
 * MediaRecorder.OutputFormat.RAW_AMR
 * MediaRecorder.OutputFormat.AMR_NB
 * MediaRecorder.OutputFormat.AMR_WB
 * MediaRecorder.OutputFormat.AAC_ADIF
 * MediaRecorder.OutputFormat.AAC_ADTS
 */
enum class RecordType (val outputFormat: Int, val encoder: AudioCodec, val suffix: String) {
    AAC(MediaRecorder.OutputFormat.AAC_ADTS, AudioCodec.AAC, ".aac"),
    /**
     * AudioRecorder sends MP3 to Mp3Recorder, so this outputFormat and encoder are not used there.
     */
    MP3(MediaRecorder.OutputFormat.MPEG_4, AudioCodec.MP3, ".mp3"),
    AMR(MediaRecorder.OutputFormat.AMR_NB, AudioCodec.AMR, ".amr")
}

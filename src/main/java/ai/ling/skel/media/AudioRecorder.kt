/*
 * Records microphone audio to a file and reports each stage through settable callbacks.
 * startRecording checks for an active recording and for the RECORD_AUDIO permission, then builds
 * the output file and starts either Mp3Recorder for MP3 or a MediaRecorder for the other types.
 * After that it sets the state, startTime and a 500 ms CountDownTimer that drives onRecording and
 * onRecordReachMaxDuration. stopRecording stops the backend, reports the elapsed time and then
 * fires either succeed or cancelled. Every failure path returns to idle, releases the
 * MediaRecorder and reports through onRecordFailed. Audio focus is requested on start and
 * abandoned on stop and on most failures.
 */
package ai.ling.skel.media

import android.Manifest
import ai.ling.lib.skel.extension.Logger2

import android.content.Context
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.os.Environment

import java.io.File

import permissions.dispatcher.PermissionUtils

class AudioRecorder constructor(
    context: Context,
    private val recordType: RecordType,
    maxDurationInSec: Long
) {
    /**
     * Created lazily for the non-MP3 types and set back to null after every stop or failure, so
     * each recording configures a fresh instance.
     */
    private var recorder: MediaRecorder? = null
    /**
     * Holds the MP3 backend of the latest recording; it is assigned only after its start()
     * returns.
     */
    private var mp3Recorder: Mp3Recorder? = null
    private val idleState = 0
    private val defaultMaxDuration = 180L // 3 minutes
    /**
     * Negative codes passed to onRecordFailed; the MediaRecorder error listener passes the
     * framework's own code instead, so callers can receive either kind.
     */
    private val errorBusy = -1000
    private val errorNoPermission = -1001
    private val errorRecordFailed = -10002
    /**
     * getExternalFilesDir can return null when external storage is unavailable, and cacheDir then
     * starts as null.
     */
    private val musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
    private val recordingState = 1
    private var cacheDir: File? = musicDir

    // 录制状态
    private var state: Int = idleState

    // 录制完成时间总计时
    private val timer: CountDownTimer = object : CountDownTimer(Long.MAX_VALUE, 500) {
        // Never reached in practice, since the countdown spans Long.MAX_VALUE ms.
        override fun onFinish() {}

        // The timer counts down from Long.MAX_VALUE, so Long.MAX_VALUE minus millisUntilFinished
        // is the ms since timer.start(). With maxDuration 180, every tick at 180000 ms or later
        // reports the limit instead of progress, until the timer is cancelled.
        override fun onTick(millisUntilFinished: Long) {
            if (Long.MAX_VALUE - millisUntilFinished >= maxDuration * 1000) {
                onRecordReachMaxDuration(maxDuration)
            } else {
                onRecording(outputFile, getElapsedSeconds())
            }
        }
    }
    /**
     * Only the application context is kept as a property.
     */
    private val context = context.applicationContext
    private val audioManager = this.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * -1 marks no recording in progress; both times return to it after a completed stop.
     */
    private val unsetTime = -1L
    private var startTime = unsetTime
    private var stopTime = unsetTime

    /**
     * A negative limit falls back to 180 s, and 0 is kept as is: -5 gives 180, while 0 gives 0.
     */
    private var maxDuration: Long = if (maxDurationInSec < 0) defaultMaxDuration else maxDurationInSec

    /**
     * 当前录制文件名
     */
    private var outputFile: File = File(cacheDir, "${System.currentTimeMillis()}${recordType.suffix}")

    // 录制流程回调
    private var onRecordReady: (file: File) -> Unit = { _ -> }
    /**
     * Every callback defaults to a no-op, so unset listeners can be ignored. Callbacks are read
     * when fired, so a setter affects the next event.
     */
    private var onRecordStart: (file: File, recordType: RecordType) -> Unit = { _, _ -> }
    private var onRecording: (file: File, elapsedSec: Long) -> Unit = { _, _ -> }
    private var onRecordSucceed: (file: File, recordType: RecordType, elapsedSec: Long) -> Unit = { _, _, _ -> }
    private var onRecordFailed: (errorCode: Int) -> Unit = { _ -> }
    private var onRecordCancelled: (file: File, recordType: RecordType, elapsedSec: Long) -> Unit = { _, _, _ -> }
    private var onRecordReachMaxDuration: (maxDuration: Long) -> Unit = { _ -> }

    /**
     * Integer division truncates, e.g. a start at 10000 ms read at 12700 ms gives 2. The value
     * only reflects a recording between start and stop, since startTime is otherwise -1.
     */
    fun getElapsedSeconds(): Long = (System.currentTimeMillis() - startTime) / 1000

    fun getErrorNoPermission(): Int {
        return errorNoPermission
    }

    fun getMaxDuration(): Long {
        return maxDuration
    }

    fun getOnRecordReachMaxDuration(): (maxDuration: Long) -> Unit {
        return onRecordReachMaxDuration
    }

    fun getOnRecording(): (file: File, elapsedSec: Long) -> Unit {
        return onRecording
    }

    fun isRecording(): Boolean {
        return state == recordingState
    }

    /**
     * Rejects null and existing files, and creates a missing directory. The new directory applies
     * from the next startRecording, which rebuilds outputFile.
     */
    fun setCacheDir(value: File?) {
        if (value == null || value.isFile) {
            throw RuntimeException("Need directory but not file for cacheDir.")
        }
        if (!value.exists()) {
            value.mkdirs()
        }
        this.cacheDir = value
    }

    fun setOnRecordCancelled(listener: (
            file: File, recordType: RecordType, elapsedSec: Long
    ) -> Unit
    ) {
        this.onRecordCancelled = listener
    }

    fun setOnRecordFailed(listener: (errorCode: Int) -> Unit) {
        this.onRecordFailed = listener
    }

    fun setOnRecordReachMaxDuration(listener: (maxDuration: Long) -> Unit) {
        this.onRecordReachMaxDuration = listener
    }

    fun setOnRecordReady(listener: (file: File) -> Unit) {
        this.onRecordReady = listener
    }

    fun setOnRecordStart(listener: (file: File, recordType: RecordType) -> Unit) {
        this.onRecordStart = listener
    }

    fun setOnRecordSucceed(listener: (file: File, recordType: RecordType, elapsedSec: Long) -> Unit) {
        this.onRecordSucceed = listener
    }

    fun setOnRecording(listener: (file: File, elapsedSec: Long) -> Unit) {
        this.onRecording = listener
    }

    fun startRecording(fileName: String) {
        // Focus is requested before the busy and permission checks; the permission failure
        // abandons it again.
        audioManager.requestAudioFocus(
                null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
        val isRecording = isRecording()
        if (isRecording) {
            this.onRecordFailed(errorBusy) // error busy
            return
        }
        if (!PermissionUtils.hasSelfPermissions(this.context, Manifest.permission.RECORD_AUDIO)) {
            audioManager.abandonAudioFocus(null)
            this.onRecordFailed(errorNoPermission) // no permission
            return
        }

        // The suffix is added only when missing, e.g. "memo" with AAC becomes "memo.aac", while
        // "memo.aac" stays as it is.
        val outputFileName = if (fileName.endsWith(recordType.suffix)) fileName else "${fileName}${recordType.suffix}"
        outputFile = File(cacheDir, outputFileName)
        // Fires before the backend starts, so it still fires when starting then fails.
        this.onRecordReady(outputFile)
        try {
            when (recordType) {
                RecordType.MP3 -> {
                    // A new Mp3Recorder is built for each recording.
                    val mp3recorder = Mp3Recorder()
                    mp3recorder.setOutputFile(outputFile)
                    mp3recorder.start()
                    mp3Recorder = mp3recorder
                }
                else -> {
                    if (recorder == null) {
                        recorder = MediaRecorder()
                    }
                    // MediaRecorder needs this order: source, format, encoder, output file, then
                    // prepare and start.
                    recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                    recorder?.setOutputFormat(recordType.outputFormat)
                    recorder?.setAudioEncoder(recordType.encoder.getAudioEncoder())
                    recorder?.setOutputFile(outputFile.absolutePath)
                    // Converted to ms, so 180 s becomes 180000; the Int conversion holds limits up
                    // to about 24 days.
                    recorder?.setMaxDuration((maxDuration * 1000).toInt())
                    // When MediaRecorder stops itself at the limit, the timer is cancelled and the
                    // limit reported, but state stays recording until stopRecording is called.
                    recorder?.setOnInfoListener { mr, what, extra ->
                        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                            timer.cancel()
                            onRecordReachMaxDuration(maxDuration)
                        }
                    }
                    // Internal errors leave the recorder released and idle, and pass
                    // MediaRecorder's what code on to onRecordFailed.
                    recorder?.setOnErrorListener { mr, what, extra ->
                        timer.cancel()
                        audioManager.abandonAudioFocus(null)
                        onRecordFailed(what)
                        recorder?.reset()
                        recorder?.release()
                        recorder = null
                        state = idleState
                        Logger2.error("MediaRecorder internal error! error code: $what")
                    }
                    recorder?.prepare()
                    recorder?.start()
                }
            }
            // This runs only after the backend started without throwing. The tick math assumes
            // timer.start() follows startTime.
            state = recordingState
            startTime = System.currentTimeMillis()
            timer.start()
            onRecordStart(outputFile, recordType)
        } catch (e: IllegalStateException) {
            audioManager.abandonAudioFocus(null)
            onRecordFailed(errorRecordFailed)
            recorder?.reset()
            recorder?.release()
            recorder = null
            state = idleState
        } catch (e: Throwable) {
            Logger2.error("AudioRecorder Exception! message: ${e.message}")
            audioManager.abandonAudioFocus(null)
            onRecordFailed(errorRecordFailed)
            recorder?.reset()
            recorder?.release()
            recorder = null
            mp3Recorder?.stop()
            state = idleState
        }
    }

    /**
     * An idle call returns without any callback. Focus is given up first and then the backend
     * stops. The whole elapsed seconds go once more to onRecording, then to onRecordSucceed when
     * isSucceed is true, else to onRecordCancelled.
     */
    fun stopRecording(isSucceed: Boolean) {
        if (state == idleState) {
            return
        }

        audioManager.abandonAudioFocus(null)

        try {
            when (recordType) {
                RecordType.MP3 -> {
                    mp3Recorder?.stop()
                }
                else -> {
                    recorder?.stop()
                    recorder?.reset()
                    recorder?.release()
                    recorder = null
                }
            }
            state = idleState
            stopTime = System.currentTimeMillis()
            // E.g. a start at 10000 ms and a stop at 75900 ms give 65.
            val elaspedSec = (stopTime - startTime) / 1000
            timer.cancel()
            onRecording(outputFile, elaspedSec)
            if (isSucceed) {
                onRecordSucceed(outputFile, recordType, elaspedSec)
            } else {
                onRecordCancelled(outputFile, recordType, elaspedSec)
            }
            stopTime = unsetTime
            startTime = unsetTime
        } catch (e: RuntimeException) {
            state = idleState
            onRecordFailed(errorRecordFailed)
            outputFile.delete()
            timer.cancel()
            recorder?.reset()
            recorder?.release()
            recorder = null
        } catch (e: Exception) {
            state = idleState
            recorder?.reset()
            recorder?.release()
            recorder = null
        }
    }
}

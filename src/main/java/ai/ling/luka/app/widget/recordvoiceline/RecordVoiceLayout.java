/*
 * Voice-recording panel that switches between an idle state with a flashing record button and a
 * playback state with play and delete buttons. It draws a live volume line while recording and the
 * waveform of a file once one is loaded. Button clicks are forwarded to a RecordListener. The
 * recorder, the audio file, the duration and the play state come in through public methods such as
 * setMediaRecorder, setAudioSource, setDuration and setPlayerState. Worker threads running this
 * object's run() post empty messages to a main-looper Handler about every 100 ms. The handler
 * picks what to draw from the shared mode field and the isRecording and isPlaying flags, which
 * both the worker threads and the main thread read and write.
 */
package ai.ling.luka.app.widget.recordvoiceline;

import ai.ling.luka.app.R;
import ai.ling.luka.app.extension.GradientDrawableExtKt;
import ai.ling.lib.skel.extension.Logger2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.audio.FlipAnimation;
import app.audio.AudioRecorder;

import waveform.WaveformExtractor;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements Runnable so that each new Thread(this) runs the loop chosen by the mode at the moment
 * that thread starts; several such threads can exist at once, and they all share the fields below.
 */
public class RecordVoiceLayout extends FrameLayout implements Runnable {
    /**
     * 录音中，刷新音量
     */
    public static final int MODE_UNKNOWN = 0;
    /**
     * 播放中，推进播放波形
     */
    public static final int MODE_READY = 1;
    /**
     * 显示已录制的波形
     */
    public static final int MODE_RECORDING = 2;
    /**
     * 停止播放
     */
    public static final int MODE_PLAY = 3;
    /**
     * 是否正在录音
     */
    private boolean isRecording = false;
    /**
     * 是否正在播放声音
     */
    private boolean isPlaying = false;
    /**
     * 录音音量波形
     */
    private RecordLineView recordLine;
    /**
     * 播放图标
     */
    private ImageView playButton;
    /**
     * 删除按钮
     */
    private ImageView deleteButton;
    /**
     * 录音按钮，背景为逐帧动画
     */
    private ImageView recordButton;
    /**
     * 当前的状态
     */
    private int mode = MODE_UNKNOWN;
    /**
     * 设置音频播放视图
     */
    private FrameLayout playbackContainer;
    /**
     * 设置音频录制视图
     */
    private LinearLayout recordingPanel;
    /**
     * 闪关灯效果
     */
    private AnimationDrawable recordingAnimation;
    /**
     * 音频时间和录音提示文字
     */
    private TextView durationText, idleHint;
    /**
     * 播放状态文字
     */
    private TextView playStatusText;
    /**
     * 闪关灯效果的帧时间
     */
    private int frameDuration = 500;
    /**
     * 音频录制器
     */
    private AudioRecorder mediaRecorder;
    /**
     * 波形数据提取器
     */
    private WaveformExtractor waveformExtractor;
    /**
     * Receives start, stop, delete and play-toggle events; the three button clicks do nothing
     * while it is null, but onRecordButtonClick itself calls it without a check.
     */
    private RecordListener recordListener;
    /**
     * 整个音频波形的数据
     */
    private ArrayList<Integer> waveformData = new ArrayList<>();
    /**
     * 渐变起始色
     */
    private int[] gradientColors = new int[2];
    /**
     * 渐变实体集合
     */
    private ArrayList<Integer> gradientColorList = new ArrayList<>();
    private ImageView hintImage;
    /**
     * Audio length from setDuration, passed to playLine.durationToPixels; the handler applies it
     * only while waveformData is non-empty, then sets it back to 0, so later messages keep the
     * same spacing until setDuration is called again.
     */
    private long pendingDuration;
    private LinearLayout rotatingContainer;
    private LinearLayout controlsContainer;
    private GaugeRulerView gaugeRuler;
    private PlayLineView playLine;
    /**
     * Volatile because the playback loop compares its own thread with this field from a worker
     * thread; storing a new thread here makes any older playback loop exit on its next check.
     */
    private volatile Thread playbackThread;

    /**
     * 主线程中按当前模式刷新界面，由子线程发送消息驱动
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message contents are ignored; each message redraws for the mode current when it is
            // handled, not the mode current when it was sent.
            if (mode == MODE_UNKNOWN) {
                if (mediaRecorder == null) return;
                // Converts peak amplitude to a decibel level relative to 100: amplitude 10000
                // gives ratio 100, and 20*log10(100) = 40; any amplitude of 100 or less gives 0,
                // which also keeps log10 away from zero and negative inputs.
                double ratio = (double) mediaRecorder.getMaxAmplitude() / 100d;
                double dB = 0;
                if (ratio > 1) {
                    dB = 20 * Math.log10(ratio);
                }
                setVolume((int) dB);
            } else if (mode == MODE_READY) {
                if (isPlaying) {
                    if (waveformData.size() > 0 && pendingDuration > 0) {
                        float timeSpace = playLine.durationToPixels(pendingDuration, waveformData.size());
                        playLine.setSpeedIndex(timeSpace);
                        gaugeRuler.setTimeSpace(timeSpace);
                        pendingDuration = 0;
                    }
                    // Moves the playback cursor one step per message, so the cursor's speed on
                    // screen is tied to the roughly 100 ms message rate of the playback thread.
                    playLine.advanceVolume();
                }
            } else if (mode == MODE_RECORDING) {
                if (isRecording) {
                    if (waveformData.size() > 0 && pendingDuration > 0) {
                        float timeSpace = playLine.durationToPixels(pendingDuration, waveformData.size());
                        playLine.setSpeedIndex(timeSpace);
                        gaugeRuler.setTimeSpace(timeSpace);
                        pendingDuration = 0;
                    }
                    // Draws the whole loaded waveform; isRecording is then cleared, so this branch
                    // draws once per startRecordingUi or setAudioSource call, and later messages
                    // in this mode do nothing.
                    playLine.setReadyVolume(waveformData);
                    isRecording = false;
                }
            } else if (mode == MODE_PLAY) {
                // Clearing both flags also ends any volume or playback loop still running on a
                // worker thread.
                isRecording = false;
                isPlaying = false;
            }
        }
    };

    public RecordVoiceLayout(Context context) {
        super(context);
        initViews();
    }

    public RecordVoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Returns to idle: clearing isRecording first ends the volume loop, the recorder is stopped
     * only if it is running and is then restarted, and the three drawing views are cleared before
     * the idle controls are shown.
     */
    private void reset() {
        isRecording = false;
        if (mediaRecorder != null) {
            if (mediaRecorder.isRecording()) {
                mediaRecorder.stopRecording();
            }
            mediaRecorder.restart();
        }
        recordLine.reset();
        playLine.reset();
        gaugeRuler.reset();
        showIdleControls();
        idleHint.setText(R.string.chat_record_tap_to_record);
        mode = MODE_UNKNOWN;
    }

    /**
     * 录制中断操作
     */
    private void cancelRecording() {
        // Unlike reset this also clears isPlaying, so a running playback loop ends too;
        // setAudioSource uses it when neither audio path exists.
        isPlaying = false;
        isRecording = false;
        gaugeRuler.reset();
        playLine.reset();
        recordLine.reset();
        if (mediaRecorder != null) {
            if (mediaRecorder.isRecording()) {
                mediaRecorder.stopRecording();
            }
            mediaRecorder.restart();
        }
        mode = MODE_UNKNOWN;
        showIdleControls();
    }

    /**
     * The branch is chosen from isPlaying, not from an argument: true stops playback, false starts
     * it. The stop branch goes through startRecordingUi, which leaves mode at MODE_RECORDING,
     * draws the full waveform once and turns the message sent at the end into a no-op.
     */
    private void togglePlayback() {
        mode = MODE_READY;
        if (isPlaying) {
            isPlaying = false;
            mode = MODE_PLAY;
            gaugeRuler.stop();
            playLine.reset();
            startRecordingUi();
            playButton.setImageResource(R.drawable.recording_list_play);
            playStatusText.setText(R.string.chat_record_tap_to_listen);
            uiHandler.sendEmptyMessage(0);
        } else {
            isPlaying = true;
            gaugeRuler.start();
            playButton.setImageResource(R.drawable.recording_list_pause);
            playStatusText.setText(R.string.chat_record_tap_to_stop);
            // The new thread reads MODE_READY and loops; storing it in playbackThread ends any
            // earlier playback loop.
            playbackThread = new Thread(this);
            playbackThread.start();
        }
    }

    // Helper method to check if file exists
    private boolean fileExists(String filePath) {
        // new File(null) throws NullPointerException, so a null path fails here instead of
        // returning false.
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Called by both constructors, so every view field used by the other methods is bound before
     * any public method can run.
     */
    private void initViews() {
        setClipChildren(false);
        inflate(getContext(), R.layout.mj_view_record_voice_not_ready, this);
        setClipChildren(false);
        setClipToPadding(false);
        recordLine = findViewById(R.id.recordLine);
        rotatingContainer = findViewById(R.id.ll_rotation);
        controlsContainer = findViewById(R.id.ll_controls);
        gaugeRuler = findViewById(R.id.gaugeRuler);
        playbackContainer = findViewById(R.id.layout_playback_container);
        recordingPanel = findViewById(R.id.layout_recording_panel);
        playLine = findViewById(R.id.playLine);
        hintImage = findViewById(R.id.iv_hint);

        // Default
        gradientColorList.add(Color.parseColor("#AD000000"));
        gradientColorList.add(Color.parseColor("#AD000000"));
        gradientColors[0] = Color.parseColor("#AD000000");
        gradientColors[1] = Color.parseColor("#AD000000");

        // Recording
        recordButton = findViewById(R.id.iv_start);
        recordingAnimation = new AnimationDrawable();
        // Three frames of frameDuration (500 ms) each give a 1.5 s cycle; only the first frame is
        // tinted by the color filter.
        Drawable recording_list_rec_1 = getResources().getDrawable(R.drawable.recording_list_rec_1);
        recording_list_rec_1.setColorFilter(Color.parseColor("#FF1E39"), PorterDuff.Mode.SRC_ATOP);
        recordingAnimation.addFrame(recording_list_rec_1, frameDuration);
        recordingAnimation.addFrame(getResources().getDrawable(R.drawable.recording_list_rec_2), frameDuration);
        recordingAnimation.addFrame(getResources().getDrawable(R.drawable.recording_list_rec_3), frameDuration);
        recordButton.setBackground(recordingAnimation);
        playButton = findViewById(R.id.iv_play);
        // These two backgrounds are replaced right away by initGradientButtons below.
        playButton.setBackground(GradientDrawableExtKt.createGradientDrawable(gradientColorList, 28.0F, GradientDrawable.Orientation.LEFT_RIGHT));
        deleteButton = findViewById(R.id.iv_delete);
        deleteButton.setBackground(GradientDrawableExtKt.createGradientDrawable(gradientColorList, 28.0F, GradientDrawable.Orientation.LEFT_RIGHT));
        idleHint = findViewById(R.id.tv_hint);
        playStatusText = findViewById(R.id.tv_status);
        durationText = findViewById(R.id.tv_time);

        initGradientButtons();

        recordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start and stop both need the listener, so record clicks before
                // setOnRecordBtnClickListener are ignored.
                if (recordListener != null) {
                    onRecordButtonClick();
                }
            }
        });

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordListener != null) {
                    // Only reports the requested state; icons, text and the playback loop change
                    // only when setPlayerState is called.
                    recordListener.onPlayToggle(!isPlaying);
                }
            }
        });

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordListener != null) {
                    recordListener.onDelete();
                    // reset clears isRecording, so the following onRecordButtonClick takes its
                    // start branch, and a new recording begins right after the delete.
                    reset();
                    onRecordButtonClick();
                }
            }
        });

        // This listener is never removed, so the flip animation restarts on every global layout
        // pass, pivoting on the container's current center.
        rotatingContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Animation mFlipAnimation = new FlipAnimation(
                        rotatingContainer.getMeasuredWidth() / 2, rotatingContainer.getMeasuredHeight() / 2);
                mFlipAnimation.setFillAfter(true);
                rotatingContainer.startAnimation(mFlipAnimation);
            }
        });
        showIdleControls();
    }

    /**
     * 设置渐变色
     */
    private void initGradientButtons() {
        // One drawable instance is set on both buttons, so a change to it shows on both.
        GradientDrawable layerDrawable = new GradientDrawable();
        layerDrawable.setColors(gradientColors);
        layerDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        layerDrawable.setCornerRadius(28.0F);
        playButton.setBackground(layerDrawable);
        playButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        deleteButton.setBackground(layerDrawable);
        deleteButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        showIdleControls();
    }

    private void stopRecordingAnimation() {
        idleHint.setText(R.string.chat_record_tap_to_record);
        recordingAnimation.stop();
    }

    private void extractWaveform(String audio) {
        // Any previous extractor is cancelled before the new one starts; the callback replaces
        // waveformData, shows the playback controls and draws the waveform once through
        // startRecordingUi.
        if (waveformExtractor != null) {
            waveformExtractor.cancel();
        }
        waveformExtractor = new WaveformExtractor(audio, new WaveformExtractor.OnWaveformListener() {
            @Override
            public void onWaveformReady(ArrayList<Integer> waveform) {
                waveformData = waveform;
                showPlaybackControls();
                startRecordingUi();
            }
        });
        waveformExtractor.start();

    }

    /**
     * 开始录音并启动刷新线程
     */
    public void pauseRecording() {
        // The thread's work depends on the mode at its start: the volume loop needs MODE_UNKNOWN
        // and isRecording true, as prepareRecording leaves them; with isRecording false it ends at
        // once.
        if (mediaRecorder != null) {
            mediaRecorder.startRecording();
        }
        new Thread(this).start();
    }

    /**
     * 显示播放相关内容
     */
    public void showPlaybackControls() {
        playButton.setVisibility(View.VISIBLE);
        playStatusText.setVisibility(VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        durationText.setVisibility(View.VISIBLE);
        idleHint.setVisibility(View.GONE);
        recordButton.setVisibility(View.GONE);
        hintImage.setVisibility(View.GONE);
        playbackContainer.setVisibility(View.VISIBLE);
        recordingPanel.setVisibility(View.GONE);
        playButton.setImageResource(R.drawable.recording_list_play);
        playStatusText.setText(R.string.chat_record_tap_to_listen);
    }

    /**
     * Sets the opposite visibility for each view that showPlaybackControls sets, and restores the
     * tap-to-record hint.
     */
    public void showIdleControls() {
        playButton.setVisibility(View.GONE);
        playStatusText.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        durationText.setVisibility(View.GONE);
        idleHint.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.VISIBLE);
        hintImage.setVisibility(View.VISIBLE);
        playbackContainer.setVisibility(View.GONE);
        recordingPanel.setVisibility(View.VISIBLE);
        idleHint.setText(R.string.chat_record_tap_to_record);
    }

    /**
     * 录制准备
     */
    public void prepareRecording() {
        mode = MODE_UNKNOWN;
        isRecording = true;
    }

    /**
     * 录制按钮得到响应
     */
    public void onRecordButtonClick() {
        // isRecording picks the branch: false starts a recording (animation, hint, listener,
        // flags), and true stops it.
        if (!isRecording) {
            recordingAnimation.start();
            idleHint.setText(R.string.chat_record_recording);
            recordListener.onRecordStart();
            prepareRecording();
        } else {
            // stop() clears isRecording before its thread starts, so neither the old volume loop
            // nor the new thread keeps running; MODE_RECORDING then keeps later messages from
            // reading the recorder.
            stopPlayback();
            mode = MODE_RECORDING;
            showPlaybackControls();
            recordListener.onRecordStop();
        }

    }

    /**
     * 开始录制
     */
    public void resumeRecording() {
        // Call prepareRecording first, as onRecordButtonClick does, so that the refresh thread
        // finds MODE_UNKNOWN and isRecording true and keeps refreshing the volume.
        pauseRecording();
        recordLine.start();
        gaugeRuler.start();
    }

    /**
     * 停止播放音频
     */
    public void onPlaybackStopped() {
        isPlaying = false;
        // Unlike the stop branch of togglePlayback, this does not redraw the waveform; mode stays
        // MODE_PLAY, and the message then clears isRecording as well.
        mode = MODE_PLAY;
        gaugeRuler.stop();
        playLine.reset();
        playButton.setImageResource(R.drawable.recording_list_play);
        playStatusText.setText(R.string.chat_record_tap_to_listen);
        uiHandler.sendEmptyMessage(0);
    }

    public void restartRecording() {
        // Forcing isRecording true makes onRecordButtonClick take its stop branch.
        isRecording = true;
        onRecordButtonClick();
    }

    public void stopPlayback() {
        stop();
        recordingAnimation.stop();
    }

    @Override
    public void run() {
        // The mode is read once, so a thread keeps its loop through later mode changes and ends
        // only when its flag clears; a playback loop also ends once a newer playback thread has
        // started. Each loop posts about 10 messages per second. MODE_RECORDING starts no loop.
        int currentMode = mode;
        if (currentMode == MODE_UNKNOWN) {
            while (isRecording) {
                if (mediaRecorder != null) {
                    Logger2.debug("is recordingt " + mediaRecorder.isRecording());
                }
                uiHandler.sendEmptyMessage(0);
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else if (currentMode == MODE_READY) {
            while (isPlaying && Thread.currentThread() == playbackThread) {
                uiHandler.sendEmptyMessage(0);
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else if (currentMode == MODE_RECORDING) {
        } else if (currentMode == MODE_PLAY) {
            uiHandler.sendEmptyMessage(0);
        }

    }


    public void setDuration(long duration) {
        pendingDuration = duration;
    }


    public void setMediaRecorder(AudioRecorder recorder) {
        mediaRecorder = recorder;
    }

    public void setOnRecordBtnClickListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setPlayerState(boolean isPlaying) {
        // The flag is set before togglePlayback reads it, so setPlayerState(true) stops playback
        // and shows the play icon, and setPlayerState(false) starts a playback thread.
        this.isPlaying = isPlaying;
        togglePlayback();
    }

    /**
     * 播放按钮可用与否（没有录音时不可播放）
     */
    public void enablePlayer(boolean enable) {
        playButton.setEnabled(enable);
    }

    /**
     * 删除按钮可用与否（播放中不可删除）
     */
    public void enableDeleteFile(boolean enable) {
        deleteButton.setEnabled(enable);
    }

    public void setVolume(int volume) {
        recordLine.setVolume(volume);
    }

    public void stop() {
        isRecording = false;
        // isRecording is cleared before this thread starts, so the volume loop ends; in MODE_READY
        // this thread also exits at once, because it is not playbackThread, and in MODE_PLAY it
        // posts one message.
        new Thread(this).start();
        recordLine.reset();
        gaugeRuler.reset();
        if (mediaRecorder != null) {
            mediaRecorder.stopRecording();
        }
    }

    public void loadAudio(String audio) {
        extractWaveform(audio);
    }

    public void setAudioSource(String audio, String fallbackAudio, int stopFirst) throws Exception {
        // When stopFirst is 1, the recording animation and the recorder are stopped before loading.
        if (stopFirst == 1) {
            stopRecordingAnimation();
            stop();
        }
        // Use fallback if the audio file doesn't exist
        if (fileExists(audio)) {
            // The mode and flag are set before extraction starts; startRecordingUi sets them again
            // when the waveform arrives and triggers the draw.
            mode = MODE_RECORDING;
            isRecording = true;
            extractWaveform(audio);
        } else if (fileExists(fallbackAudio)) {
            mode = MODE_RECORDING;
            isRecording = true;
            extractWaveform(fallbackAudio);
        } else {
            cancelRecording();
        }
    }

    /**
     * Clears the three views, sets the one-shot MODE_RECORDING branch and posts a message, so the
     * handler draws the stored waveformData once.
     */
    public void startRecordingUi() {
        recordLine.reset();
        gaugeRuler.reset();
        playLine.reset();
        mode = MODE_RECORDING;
        isRecording = true;
        uiHandler.sendEmptyMessage(0);
    }

    /**
     * onRecordStart and onRecordStop fire from onRecordButtonClick, so they also fire when
     * restartRecording or the delete button calls it, not just on record clicks.
     */
    public interface RecordListener {
        /**
         * 停止录音
         */
        void onRecordStop();

        /**
         * 删除录音
         */
        void onDelete();

        /**
         * 开始录音
         */
        void onRecordStart();

        /**
         * 播放音频
         *
         * @param isPlaying 播放状态
         */
        void onPlayToggle(boolean isPlaying);
    }
}

// Stand-in for NetEase IM's AudioPlayer (com.netease.nimlib:basesdk, not served here): plays one local audio
// file with MediaPlayer and reports to its listener on the main thread, with the position twice a second.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayer {

    private static final long PROGRESS_INTERVAL = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private OnPlayListener listener;
    private MediaPlayer player;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null) listener.onPlaying(player.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayer(Context context) {
    }

    public void setDataSource(String path) {
        dataSource = path;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /** Starts the current data source on the given AudioManager stream, stopping what was playing. */
    public void start(int streamType) {
        release();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(streamType).build());
            mp.setDataSource(dataSource);
            mp.setOnPreparedListener(p -> {
                if (listener != null) listener.onPrepared();
                p.start();
                handler.post(progress);
            });
            mp.setOnCompletionListener(p -> {
                handler.removeCallbacks(progress);
                if (listener != null) listener.onCompletion();
            });
            mp.setOnErrorListener((p, what, extra) -> {
                handler.removeCallbacks(progress);
                if (listener != null) listener.onError("MediaPlayer error " + what + "/" + extra);
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            if (listener != null) listener.onError(String.valueOf(e.getMessage()));
        }
    }

    /** Stops playing; a playback cut short is reported as interrupted. */
    public void stop() {
        boolean wasPlaying = isPlaying();
        release();
        if (wasPlaying && listener != null) listener.onInterrupt();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Duration of the current file in milliseconds, 0 before it is prepared. */
    public long getDuration() {
        try {
            return player == null ? 0 : Math.max(0, player.getDuration());
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

// Stand-in for NetEase IM's audio player listener (com.netease.nimlib:basesdk, not served here).
package com.netease.nimlib.sdk.media.player;

public interface OnPlayListener {
    void onPrepared();

    void onCompletion();

    void onInterrupt();

    void onError(String error);

    /** Called while playing, with the position in milliseconds. */
    void onPlaying(long curPosition);
}

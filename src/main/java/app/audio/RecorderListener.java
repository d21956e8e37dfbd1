/*
 * Callbacks through which AudioRecorder reports a ready file, stops, time limits and errors.
 */
package app.audio;

import java.io.File;

public interface RecorderListener {
    void onMaxDuration();
    void onStopped();
    void onFileReady(File file);
    void onError();
}

/*
 * Records microphone audio to AAC files in the app cache through one reused MediaRecorder. The
 * constructor, begin() and restart() reset the recorder and prepare it against a fresh file, then
 * report that file through onFileReady. startRecording() starts capture, and stopRecording() stops
 * and resets the recorder. The prepared and recording flags track the recorder's state and decide
 * whether a reset must stop it first. Time-limit and error events from the recorder are forwarded
 * as messages to a Handler, which stops recording and tells the listener.
 */
package app.audio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {

    private RecorderListener listener;
    private Context context;

    private MediaRecorder recorder;
    private String outputFilePath = "";
    private File outputFile;
    private File cacheDir;
    private String name = "";

    private boolean recording = false;

    /**
     * Three minutes in ms (1000 * 60 * 3 = 180000). The constructor's maxSeconds of -1 keeps
     * this default; maxSeconds = 30 gives 30000.
     */
    private int maxDurationMs = 1000 * 60 * 3;
    private boolean prepared = false;
    private boolean initialized = false;

    /**
     * Bound to the looper of the thread that constructs the recorder, so the stop, file deletion
     * and listener callbacks triggered by recorder events run on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED){
                stopRecording();
                listener.onMaxDuration();
            }else if(msg.what==MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN){
                stopRecording();
                if(outputFile!=null){
                    outputFile.delete();
                }
                listener.onError();

            }
        }
    };

    private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            if(what==MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED){
                handler.sendEmptyMessage(MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED);
            }
        }
    };

    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            // onError is posted to the handler's thread rather than called on the thread that
            // delivers the error event.
            handler.sendEmptyMessage(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN);
        }
    };


    public AudioRecorder(Context context, int maxSeconds, String name, RecorderListener listener){
        this.context = context;
        this.listener = listener;
        this.name = name;
        if(maxSeconds != -1){
            maxDurationMs = maxSeconds * 1000;
        }

        // Without RECORD_AUDIO nothing is created or prepared, so startRecording does nothing
        // until begin() is called after permission is granted.
        if(hasRecordPermission()){
            begin();
        }
    }

    /**
     * Returns the recorder to its initial state, creating it on first use; prepareRecorder must
     * follow before it can record.
     */
    private void resetRecorder(){
        if(recorder==null){
            recorder = new MediaRecorder();
        }else{

            // A prepared but never started recorder can be reset directly; otherwise stop it first
            if(prepared){
                recorder.reset();
            }else{
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                // stop() throws when the recorder was never started or captured no data; the
                // failure is only logged, so reset() still runs.
                try {
                    recorder.stop();
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                recorder.reset();
            }
        }
    }

    @SuppressLint("NewApi")
    private boolean hasRecordPermission(){
        // API 23 and later use the runtime check on the Context; older versions ask the
        // PackageManager about this package.
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } else {
            if (context.getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns 0 before the recorder exists; otherwise MediaRecorder reports the peak amplitude
     * since the previous call.
     */
    public int getMaxAmplitude(){
        if(recorder!=null){
            return recorder.getMaxAmplitude();
        }
        return 0;
    }

    public void begin(){
        resetRecorder();
        prepareRecorder();
        if(listener!=null && prepared){
            listener.onFileReady(outputFile);
        }
        // Set even when prepare failed, so it marks that begin ran, not that the recorder is
        // usable.
        initialized = true;
    }

    /**
     * Callers must run resetRecorder first, because recorder is used without a null check and
     * MediaRecorder expects the source, format, encoder and settings in this order before prepare.
     */
    public void prepareRecorder(){
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // AAC in an ADTS stream at 44.1 kHz and 96 kbit/s; reaching maxDurationMs fires the info
        // listener.
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(96000);
        recorder.setMaxDuration(maxDurationMs);
        recorder.setOnInfoListener(infoListener);
        recorder.setOnErrorListener(errorListener);

        cacheDir = context.getCacheDir();
        // Each preparation targets a new file named from the current epoch milliseconds followed
        // by tempAAC.aac.
        outputFile = new File(cacheDir, System.currentTimeMillis()+"tempAAC.aac");
        if(!outputFile.exists()){
            try {
                outputFile.createNewFile();
            }catch (IOException ex){
                ex.printStackTrace();
            }
        }else{
            outputFile.delete();
        }
        outputFilePath = outputFile.getAbsolutePath();
        recorder.setOutputFile(outputFile.getAbsolutePath());
        try {
            recorder.prepare();
            // Cleared if prepare() throws.
            prepared = true;
        } catch (IOException e) {
            prepared = false;
            e.printStackTrace();
        }
    }

    public boolean isRecording(){
        return recording;
    }

    public boolean isRecordingActive(){
        return recording;
    }

    /**
     * Ends any capture in progress and prepares a new output file, reporting it like begin() but
     * leaving initialized untouched.
     */
    public void restart(){
        if(isRecordingActive()){
            stopRecording();
        }
        resetRecorder();
        prepareRecorder();
        if(listener!=null && prepared){
            listener.onFileReady(outputFile);
        }
    }

    public void startRecording(){

        // Starts only from a prepared, idle recorder, so repeated calls are ignored.
        if(!recording && recorder!=null && prepared) {

            recorder.start();
            recording = true;
            // Clearing prepared makes the next resetRecorder stop the recorder before resetting
            // it.
            prepared = false;
        }

    }

    public void stopRecording(){
        if(recorder!=null){
            recording = false;
            // Listeners are detached before stop so the recorder reports no further events during
            // teardown; prepareRecorder attaches them again.
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            try {
                recorder.stop();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // reset returns the recorder to its idle state, so it must be prepared again before
            // the next take.
            recorder.reset();
            listener.onStopped();
        }
    }
}

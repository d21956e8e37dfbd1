/*
 * Buffers incoming Speex voice data to a file and has SpeexManager decode it, or drives
 * SpeexManager's stream decoding instead. In file mode, startFileThread launches a SaveFile thread
 * and saveFile queues each chunk. stopSaveFile ends the thread's wait, so it writes the queued
 * chunks to the speex path and posts a decode request. The decode-state callback then posts either
 * an ASR start with the output path or an error. Stream start and stop, file decode requests and
 * the listener's ASR and error callbacks all pass through one Handler, which runs them in order.
 * The isDecoding flag, shared by that Handler and the decoder callback, drops a file decode
 * requested while one is running.
 */
package com.jieli.bluetooth.tool;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.utils.FileUtil;
import com.jieli.bluetooth.utils.JL_Log;
import com.jieli.jlspeex.SpeexManager;
import com.jieli.jlspeex.interfaces.OnSpeexListener;
import com.jieli.jlspeex.utils.SpeexState;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Speex文件操作类
 */
@SuppressWarnings("unused")
public class SpeexHandler {
    private static final String PCM_DATA = "jl_ai_data.pcm";
    private static final String SPEEX_DATA = "jl_speex.spx";
    private static final String DIR_AUDIO = "audio";
    /**
     * Bundle keys written by decodeFile and read back in the MSG_DECODE_FILE case.
     */
    private static final String KEY_IN_FILE = "in_file";
    private static final String KEY_OUT_FILE = "out_file";
    /**
     * Message codes for the handler below; only their being distinct matters inside this class.
     */
    private static final int MSG_DECODE_FILE = 0x1A08;
    private static final int MSG_START_ASR = 0x1A09;
    private static final int MSG_HANDLER_ERROR = 0x1A0A;
    private static final int MSG_DECODE_STREAM = 0x1A0B;
    private String TAG = "SpeexHandler";
    private SpeexManager mSpeexManager;
    private OnSpeexHandlerListener mOnSpeexHandlerListener;
    /**
     * Set when a file decode is handed to SpeexManager and cleared when it reports state 2; while
     * true, further decode requests are dropped.
     */
    private volatile boolean isDecoding;
    private String outSpeexPath; //speex文件存放路径
    private String outFilePath; //解码目标文件路径
    /**
     * The current save thread. startFileThread replaces it, and stopSaveFile and cancelSaveFile
     * null it.
     */
    private SaveFile mSaveFile;
    /**
     * Built without a Looper, so it runs on the Looper of the thread that constructs SpeexHandler.
     * Stream control, decode requests and listener callbacks posted here run one at a time in post
     * order.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg == null) return false;
            switch (msg.what) {
                case MSG_DECODE_STREAM:
                    if (null == mSpeexManager) return false;
                    // arg1 is 1 from startDecodeStream and 0 from stopDecodeStream.
                    if (msg.arg1 == 1) { //start
                        // A busy stream is stopped and the handler thread sleeps 100 ms so the
                        // state can fall back to 0. If it has not done so by the check below, the
                        // start is skipped.
                        if (mSpeexManager.getStreamState() == 1) { //忙碌状态，先停止
                            mSpeexManager.decodeVoiceStream(0);
                            SystemClock.sleep(100);
                        }
                        if (mSpeexManager.getStreamState() == 0) { //空闲状态,开始解码
                            mSpeexManager.decodeVoiceStream(1);
                        }
                    } else {
                        if (mSpeexManager.getStreamState() == 1) { //忙碌状态，先停止
                            mSpeexManager.decodeVoiceStream(0);
                        }
                    }
                    break;
                case MSG_DECODE_FILE:
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        String outFile = bundle.getString(KEY_OUT_FILE); //解码文件目标路径
                        String inFile = bundle.getString(KEY_IN_FILE); //解码文件源路径
                        // The request is dropped without notice if the manager was released, a
                        // decode is running, or either path is empty.
                        if (mSpeexManager != null &&
                                !isDecoding &&
                                !TextUtils.isEmpty(inFile) &&
                                !TextUtils.isEmpty(outFile)) {
                            JL_Log.i(TAG, " decodeFile start --> ");
                            mSpeexManager.decodeFile(inFile, outFile);
                            // Cleared again in onDecodeFileStateChange when state 2 arrives.
                            isDecoding = true;
                        }
                    }
                    break;
                case MSG_START_ASR:
                    String path = (String) msg.obj;
                    // ASR starts only when the decoded file actually exists at the reported path.
                    if (FileUtil.checkFileExist(path) && null != mOnSpeexHandlerListener) {
                        mOnSpeexHandlerListener.onAsrStart(path);
                    }
                    break;
                case MSG_HANDLER_ERROR:
                    String content = (String) msg.obj;
                    int errCode = msg.arg1;
                    if (null != mOnSpeexHandlerListener) {
                        // The first BaseError argument is fixed at 5 for every error posted to
                        // this handler; the code comes from arg1.
                        mOnSpeexHandlerListener.onAsrError(new BaseError(5, errCode, content));
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * onSpeexState and onStream reach the listener directly on the thread that calls these
     * callbacks. ASR start and errors are posted through handler, so they run on its thread
     * instead.
     */
    private OnSpeexListener onSpeexListener = new OnSpeexListener() {
        @Override
        public void onEncodeFileStateChange(SpeexState state) {
        }

        @Override
        public void onDecodeFileStateChange(SpeexState state) {
            if (null == state) return;
            int stateCode = state.getState();
            if (null != mOnSpeexHandlerListener) {
                mOnSpeexHandlerListener.onSpeexState(stateCode);
            }
            // On success the state content carries the decoded file path, which is passed to
            // MSG_START_ASR.
            if (2 == stateCode) { //解码结束
                isDecoding = false;
                if (state.getResult() == 1) { //解码成功
                    String path = state.getContent();
                    JL_Log.e(TAG, "path : " + path);
                    if (null != handler) {
                        handler.sendMessage(handler.obtainMessage(MSG_START_ASR, path));
                    }
                } else {
                    JL_Log.e(TAG, "onDecodeFileStateChange : \u89e3\u7801\u5931\u8d25.");
                    if (null != handler) {
                        handler.sendMessage(handler.obtainMessage(MSG_HANDLER_ERROR, state.getErrCode(), 0, state.getContent()));
                    }
                }

            }

        }

        @Override
        public void onDecodeStreamStateChange(SpeexState state) {
            if (null == state) return;
            int stateCode = state.getState();
            if (null != mOnSpeexHandlerListener) {
                mOnSpeexHandlerListener.onSpeexState(stateCode);
            }
            // Any state other than 1 whose result is 0 is reported as an error. For example, state
            // 2 with result 0 posts MSG_HANDLER_ERROR with the error code in arg1.
            if (1 != stateCode && state.getResult() == 0) {
                if (null != handler) {
                    handler.sendMessage(handler.obtainMessage(MSG_HANDLER_ERROR, state.getErrCode(), 0, state.getContent()));
                }
            }
        }

        @Override
        public void onStream(int len, byte[] data) {
            // Empty chunks are dropped, and the array is passed whole rather than trimmed to len.
            if (len > 0 && null != mOnSpeexHandlerListener) {
                mOnSpeexHandlerListener.onStream(data);
            }
        }
    };

    /**
     * SpeexHandler 构造器
     *
     * @param context 上下文
     */
    public SpeexHandler(Context context) {
        // Both default paths share one audio directory built from the package name:
        // base/jl_speex.spx for speex data and base/jl_ai_data.pcm for decoded output.
        String basePath = FileUtil.splicingFilePath(context.getApplicationContext().getPackageName(), DIR_AUDIO, null, null);
        outSpeexPath = basePath + "/" + SPEEX_DATA;
        outFilePath = basePath + "/" + PCM_DATA;
        mSpeexManager = new SpeexManager();
        // Registered at construction so every decode callback reaches onSpeexListener.
        mSpeexManager.registerOnSpeexListener(onSpeexListener);
    }

    /**
     * 添加流解码数据
     *
     * @param data 语音数据
     */
    public void addDecodeStreamData(byte[] data) {
        // Data is accepted only while the stream decoder is busy (state 1), that is after a start
        // message has been handled. Chunks that arrive earlier are dropped.
        if (mSpeexManager != null && mSpeexManager.getStreamState() == 1) {
            mSpeexManager.addVoiceStream(data);
        }
    }

    /**
     * 取消正在保存的文件。
     */
    public void cancelSaveFile() {
        // Only a running save is cancelled. The thread then clears its queue and writes nothing,
        // and dropping the reference lets the next startFileThread create a new thread.
        if (mSaveFile != null && mSaveFile.isSaving) {
            mSaveFile.cancelSaveFile();
            mSaveFile = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        stopSaveFile(); //停止保存文件线程
        stopDecodeStream(); //停止解码
        if (mSpeexManager != null) {
            mSpeexManager.release();
            mSpeexManager = null;
        }
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        super.finalize();
    }

    /**
     * 获取speex数据解码后文件存储地址
     *
     * @return 解码后文件存放地址
     */
    public String getOutFilePath() {
        return outFilePath;
    }

    /**
     * 获取speex存放地址
     *
     * @return speex数据存放地址
     */
    public String getOutSpeexPath() {
        return outSpeexPath;
    }

    /**
     * 设置OnSpeexHandlerListener监听
     *
     * @param l OnSpeexHandlerListener监听
     */
    public void setOnSpeexHandlerListener(OnSpeexHandlerListener l) {
        mOnSpeexHandlerListener = l;
    }

    /**
     * 检测文件是否在保存中
     *
     * @return true:保存中 false:未在保存中
     */
    public boolean isSaveFile() {
        return mSaveFile != null && mSaveFile.isSaving;
    }

    /**
     * 释放SpeexManager
     */
    public void release() {
        if (mSpeexManager != null) {
            mSpeexManager.release();
            mSpeexManager = null;
        }
        if (null != handler) {
            // Pending messages are discarded, so queued ASR starts or errors are never delivered.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 保存speex文件。
     * 先将speex文件保存到{@link #outSpeexPath ()}，
     * 再解码到{@link #outFilePath ()}
     *
     * @param data 文件二进制数据
     */
    public void saveFile(byte[] data) {
        // Ignored unless a save thread is currently collecting data.
        if (mSaveFile != null && mSaveFile.isSaving) {
            mSaveFile.saveFile(data);
        }
    }

    /**
     * @param outPath 解码目标文件路径
     */
    public void setOutFilePath(String outPath) {
        // An empty or unchanged path is ignored. A new path ends the current save, which still
        // decodes to its old path, and starts a fresh thread that targets the new one.
        if (TextUtils.isEmpty(outPath)) return;
        if (!outPath.equals(outFilePath)) {
            this.outFilePath = outPath;
            stopSaveFile();
            startFileThread(outSpeexPath, outFilePath);
        }
    }

    /**
     * 开始解码Speex数据
     */
    public void startDecodeStream() {
        if (null != handler) {
            Message msg = handler.obtainMessage(MSG_DECODE_STREAM, 1, 0);
            handler.sendMessage(msg);
        }
    }

    /**
     * 开启保存文件线程。
     * 保存的目标文件路径为{@link #outSpeexPath ()}或{@link #outFilePath ()}。
     */
    public void startFileThread() {
        // Uses the default speex and decoded paths set in the constructor.
        startFileThread(outSpeexPath, outFilePath);
    }

    /**
     * 停止解码Speex数据
     */
    public void stopDecodeStream() {
        if (null != handler) {
            Message msg = handler.obtainMessage(MSG_DECODE_STREAM, 0, 0);
            handler.sendMessage(msg);
        }
    }

    /**
     * 停止保存文件
     */
    public void stopSaveFile() {
        Log.w(TAG, "-stopSaveFile-");
        if (mSaveFile != null) {
            // Clearing isSaving ends SaveFile.run's wait; the thread then writes the queued data
            // and requests a decode.
            mSaveFile.stopSave();
            mSaveFile = null;
        }
    }

    /**
     * 创建一个文件保存线程
     *
     * @param inPath  保存源文件地址
     * @param outPath 保存目标文件地址
     */
    public void startFileThread(String inPath, String outPath) {
        // A new thread starts only when there is none, it has stopped saving, or it was cancelled.
        // Otherwise the running save continues and the given paths are ignored.
        if (mSaveFile == null || !mSaveFile.isSaving || mSaveFile.isCancel) {
            mSaveFile = new SaveFile(inPath, outPath);
            mSaveFile.start();
        }
    }

    /**
     * SpeexHandler回调接口
     */
    public interface OnSpeexHandlerListener {
        /**
         * onStream delivers decoded stream data, onAsrStart the decoded file path, onAsrError
         * wrapped errors, and onSpeexState the decoder's raw state codes.
         */
        void onStream(byte[] pcmData);

        void onAsrStart(String pcmFilePath);

        void onAsrError(BaseError error);

        void onSpeexState(int state);
    }

    /**
     * SaveFile 缓存文件线程
     */
    private class SaveFile extends Thread {
        private String inPath;
        private String outPath;
        private volatile boolean isSaving;
        private volatile boolean isCancel;
        /**
         * Filled by saveFile on the caller's thread and drained by run once saving ends.
         */
        private LinkedBlockingQueue<byte[]> mQueue;
        /**
         * Total bytes queued; if it is zero when saving ends, nothing is written.
         */
        private long fileSize;

        SaveFile(String inPath, String outPath) {
            super("SaveFile");
            this.inPath = inPath;
            this.outPath = outPath;
        }

        private synchronized void cancelSaveFile() {
            // Read by run's wait loop; once set, run discards the queue instead of writing it.
            this.isCancel = true;
        }

        private void clearQueue() {
            if (mQueue != null)
                mQueue.clear();
            fileSize = 0;
        }

        /**
         * The default LinkedBlockingQueue has a capacity of Integer.MAX_VALUE, so put in practice
         * does not block. Bytes are counted only after a successful put.
         */
        private void saveFile(byte[] data) {
            if (null == data) {
                return;
            }
            boolean isSuccess = false;
            try {
                mQueue.put(data);
                isSuccess = true;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (isSuccess) {
                fileSize += data.length;
            }
        }

        private synchronized void stopSave() {
            this.isSaving = false;
        }

        @Override
        public void run() {
            super.run();
            JL_Log.w(TAG, "saveFile Thread start");

            //删除先前文件
            if (FileUtil.checkFileExist(inPath)) {
                // Removes the previous speex file before collecting, so an old recording is never
                // decoded again.
                FileUtil.deleteFile(new File(inPath));
            }
            // 等待保存结束或被取消
            while (!isCancel && (isSaving)) ;
            // Cancelling zeroes fileSize, which skips both the write and the empty-save error
            // below. Otherwise the old decoded output is deleted, so a stale file cannot start
            // ASR.
            if (isCancel) {
                clearQueue();
            } else {
                //删除先前文件
                if (FileUtil.checkFileExist(outPath)) {
                    FileUtil.deleteFile(new File(outPath));
                }
            }

            JL_Log.i(TAG, "save file end, file size = " + fileSize);
            // For example, three 40-byte chunks give fileSize 120 and are written in the order
            // they were queued.
            if (fileSize > 0) {
                FileOutputStream outputStream = null;
                boolean isWritten = false;
                try {
                    outputStream = new FileOutputStream(inPath);
                    while (!mQueue.isEmpty()) {
                        byte[] data = mQueue.poll();
                        if (null != data) {
                            outputStream.write(data);
                        }
                    }
                    isWritten = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    if (null != handler)
                        handler.sendMessage(handler.obtainMessage(MSG_HANDLER_ERROR, e.hashCode(), 0, e.getMessage()));
                } finally {
                    // A null stream means opening the file failed, so error 60929 is posted.
                    if (null == outputStream) {
                        if (null != handler)
                            handler.sendMessage(handler.obtainMessage(MSG_HANDLER_ERROR, 60929, 0, "outputStream is null."));
                    } else {
                        try {
                            outputStream.flush();
                            outputStream.close();
                            // A decode is requested only after every queued chunk was written and
                            // the stream closed.
                            if (isWritten) {
                                decodeFile(inPath, outPath);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (null != handler)
                                handler.sendMessage(handler.obtainMessage(MSG_HANDLER_ERROR, e.hashCode(), 0, e.getMessage()));
                        }
                    }
                }
            } else {
                // A save that ends normally with no data posts error 61167.
                if (!isCancel && !isSaving && null != handler) {
                    handler.sendMessage(handler.obtainMessage(MSG_HANDLER_ERROR, 61167, 0, "save file is null."));
                }
            }

            // Leaves the queue empty and fileSize zero whichever branch ran.
            clearQueue();

            JL_Log.w(TAG, "saveFile Thread exit");
        }

        @Override
        public synchronized void start() {
            // The queue is created before the thread starts, so saveFile() never sees it null.
            // isSaving turns true before the thread starts, so data sent right after start() is
            // queued by SpeexHandler.saveFile().
            mQueue = new LinkedBlockingQueue<>();
            // 标记为保存中
            isSaving = true;
            isCancel = false;
            fileSize = 0;
            super.start();
        }
    }

    /**
     * Packs both paths into a Bundle and posts MSG_DECODE_FILE, so the decode starts on the
     * handler's thread in order with stream messages.
     */
    private void decodeFile(String inFile, String outFile) {
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = MSG_DECODE_FILE;
            Bundle bundle = new Bundle();
            bundle.putString(KEY_IN_FILE, inFile);
            bundle.putString(KEY_OUT_FILE, outFile);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }
}

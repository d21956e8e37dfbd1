/*
 * Keeps one shared instance that routes voice-input events to a single SpeexHandler according to
 * an InputWay. Input way 1 with function code 0 saves Speex data to a file and decodes it, and
 * code 1 feeds data to the stream decoder. parseVoiceCmd turns packet opcodes into start, end and
 * cancel calls on the shared mInputWay, and onSpeexDataReceive routes incoming data by that same
 * object.
 */
package com.jieli.bluetooth.tool;

import com.jieli.bluetooth.bean.InputWay;
import com.jieli.bluetooth.bean.base.BasePacket;
import com.jieli.bluetooth.interfaces.speex.VoiceInteractionCallback;
import com.jieli.bluetooth.utils.CommonUtil;
import com.jieli.bluetooth.utils.JL_Log;

/**
 * 语音管理类
 */
public class VoiceManager implements VoiceInteractionCallback {
    private String TAG = "VoiceManager";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static VoiceManager instance;
    private SpeexHandler mSpeexHandler;
    private InputWay mInputWay = new InputWay();

    private VoiceManager() {
        // Defaults to stream mode (code 1); setting code 0 switches start, end, cancel and data to
        // file mode.
        mInputWay.setFunCode(1);
        // The SpeexHandler, and so its Handler, is bound to the Looper of the thread that first
        // calls getInstance.
        mSpeexHandler = new SpeexHandler(CommonUtil.getMainContext());
    }

    public static VoiceManager getInstance() {
        if (instance == null) {
            synchronized (VoiceManager.class) {
                if (instance == null) {
                    instance = new VoiceManager();
                }
            }
        }
        return instance;
    }

    public InputWay getInputWay() {
        return mInputWay;
    }

    @Override
    public void onCancelInput(InputWay way) {
        // Only input way 1 is handled; any other way is ignored.
        if (way.getInputWay() == 1) {
            if (way.getFunCode() == 0) { //语音命令取消
                // In file mode a cancel discards buffered data instead of decoding it.
                mSpeexHandler.cancelSaveFile(); //取消保存文件
            } else if (way.getFunCode() == 1) { //解码流
                mSpeexHandler.stopDecodeStream();
            }
        }
    }

    @Override
    public void onEndInput(InputWay way) {
        if (way.getInputWay() == 1) {
            if (way.getFunCode() == 0) { //语音命令结束
                // Ends the save wait, so buffered data is written and then decoded.
                mSpeexHandler.stopSaveFile(); //停止保存文件
            } else if (way.getFunCode() == 1) { //解码流
                mSpeexHandler.stopDecodeStream();
            }
        }
    }

    @Override
    public void onExitChatMode() {

    }

    @Override
    public void onSpeexDataReceive(byte[] data) {
        JL_Log.d(TAG, "-onSpeexDataReceive- input way : " + mInputWay.getInputWay());

        // Routing reads mInputWay rather than a passed way, so it follows whatever mInputWay
        // currently holds.
        if (mInputWay.getInputWay() == 1) {
            if (mInputWay.getFunCode() == 0) { //语音命令写
                if (mSpeexHandler.isSaveFile()) {
                    mSpeexHandler.saveFile(data); //保存语音数据
                }
            } else if (mInputWay.getFunCode() == 1) { //解码流写
                mSpeexHandler.addDecodeStreamData(data);
            }
        }
    }

    @Override
    public void onStartInput(InputWay way) {
        if (way.getInputWay() == 1) {
            if (way.getFunCode() == 0) { //语音命令开始
                // Marking the old save cancelled lets startFileThread create a fresh thread
                // instead of keeping a running one.
                mSpeexHandler.cancelSaveFile(); //取消上一次的保存
                mSpeexHandler.startFileThread(); //开启保存文件线程
            } else if (way.getFunCode() == 1) { //解码流开始
                // 先停止当前的解码流
                mSpeexHandler.stopDecodeStream();
                // Both messages are posted in order, so the handler stops a busy stream before it
                // tries to start again.
                mSpeexHandler.startDecodeStream(); //开启解码流
            }
        }
    }

    public void parseVoiceCmd(BasePacket packet) {
        if (null == packet) return;
        // Only packets whose type is not 1 and whose status is 0 are considered.
        if (packet.getType() != 1 && packet.getStatus() == 0) {
            switch (packet.getOpCode()) {
                case 4: //开始语音
                    JL_Log.e(TAG, "start speech.");
                    /**
                     * 更新当前输入方式
                     */
                    mInputWay.setInputWay(1);
                    // Input way 1 is set before starting, so the routing checks that follow act on
                    // this session.
                    onStartInput(mInputWay);
                    return;
                case 5: //结束语音
                    JL_Log.e(TAG, "end speech.");
                    onEndInput(mInputWay);
                    return;
                case 210: //取消语音
                    JL_Log.e(TAG, "cancel speech");
                    onCancelInput(mInputWay);
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * 设置SpeexHandler回调监听
     *
     * @param l 回调监听
     */
    public void setOnSpeexHandlerListener(SpeexHandler.OnSpeexHandlerListener l) {
        // A null listener is ignored and the previous one stays in place.
        if (null != l)
            mSpeexHandler.setOnSpeexHandlerListener(l);
    }
}

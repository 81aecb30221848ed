/*
 * Sends one block of talk-back audio data to the device over the pm channel and returns only the
 * native code in a BaseResult.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送对讲请求实体类. </br>
 * 
 * lan.ipc.sendSpeakData
 * 
 * 
 */
public abstract class SendSpeakDataResponse extends BaseResponse<BaseResult> {

    /**
     * 音频数据长度
     */
    protected int len;

    /**
     * 音频数据
     */
    protected byte[] data;

    /**
     * 构造该请求项,填入必需的参数.
     * 
     * @param session
     * @param data
     *            : 音频数据
     * @param len
     *            : 音频数据长度
     */
    public SendSpeakDataResponse(LanSession session, byte[] data, int len) {
        super(session, BaseResult.PlatCmd.sendSpeakData);
        this.len = len;
        // Only the first len bytes are copied, so the caller may reuse its buffer after
        // construction. len must be between 0 and data.length: a negative len throws
        // NegativeArraySizeException, and len 320 with a 256-byte buffer throws
        // ArrayIndexOutOfBoundsException.
        this.data = new byte[len];
        System.arraycopy(data, 0, this.data, 0, len);
    }

    @Override
    protected BaseResult getSuccessData(int errorCode) {
        return new BaseResult(cmd, errorCode);
    }

    @Override
    protected BaseResult getFailedData(int errorCode) {
        return new BaseResult(cmd, errorCode);
    }

    @Override
    protected int doResquest(int channel) {
        return session.NativeSendSpeakData(channel, data, len);
    }

}

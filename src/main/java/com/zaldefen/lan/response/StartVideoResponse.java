/*
 * Opens the video stream on the am channel rather than the default pm channel. The base check
 * fetches an am channel number, and doResquest opens the stream on it and logs how long the native
 * call took.
 */
package com.zaldefen.lan.response;

import android.util.Log;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送开启视频流请求实体类. </br>
 * 
 * lan.ipc.startVideo
 * 
 * @see BaseResponse
 * @see BaseResult
 */
public abstract class StartVideoResponse extends BaseResponse<BaseResult> {

    public StartVideoResponse(LanSession session) {
        super(session, AM_CHANNEL, BaseResult.PlatCmd.startVideo);
    }

    @Override
    protected int doResquest(int channel) {
        // The logged time is the wall-clock milliseconds spent in NativeAMOpenVideoStream. For
        // example, a start of 1000 and an end of 1250 logs time=250.
        long start = System.currentTimeMillis();
        Log.d("jdoe", "NativeAMOpenVideoStream start,channel=" + channel);
        int result = session.NativeAMOpenVideoStream(channel);
        Log.d("jdoe", "NativeAMOpenVideoStream end,channel=" + channel + ":time=" + (System.currentTimeMillis() - start));
        return result;
    }

    @Override
    protected BaseResult getSuccessData(int errorCode) {
        return new BaseResult(cmd, errorCode);
    }

    @Override
    protected BaseResult getFailedData(int errorCode) {
        return new BaseResult(cmd, errorCode);
    }

}

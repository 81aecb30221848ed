/*
 * Opens the audio stream through the native AM call, on a channel chosen with AM_CHANNEL. The
 * call's code is the result, wrapped with the command by either builder.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送开启音频流请求. </br>
 * 
 * lan.ipc.startAudio
 * 
 */
public abstract class StartAudioResponse extends BaseResponse<BaseResult> {

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public StartAudioResponse(LanSession session) {
		super(session, AM_CHANNEL, BaseResult.PlatCmd.startAudio);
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
		return session.NativeAMOpenAudioStream(channel);
	}

}

/*
 * Closes the audio stream through the native AM call, on the channel picked with AM_CHANNEL,
 * mirroring the start command. The native code is the result, and no state is kept between calls.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送关闭音频流请求. </br>
 * 
 * lan.ipc.stopAudio
 * 
 */
public abstract class StopAudioResponse extends BaseResponse<BaseResult> {

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public StopAudioResponse(LanSession session) {
		super(session, AM_CHANNEL, BaseResult.PlatCmd.stopAudio);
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
		return session.NativeAMCloseAudioStream(channel);
	}

}

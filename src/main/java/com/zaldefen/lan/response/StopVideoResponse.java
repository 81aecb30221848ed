/*
 * Closes the video stream through the native AM call, on the channel picked with AM_CHANNEL like
 * the audio stream commands. The call's code is returned unchanged.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送关闭视频流请求. </br>
 * 
 * lan.ipc.stopVideo
 * 
 */
public abstract class StopVideoResponse extends BaseResponse<BaseResult> {

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public StopVideoResponse(LanSession session) {
		super(session, AM_CHANNEL, BaseResult.PlatCmd.stopVideo);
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
		return session.NativeAMCloseVideoStream(channel);
	}

}

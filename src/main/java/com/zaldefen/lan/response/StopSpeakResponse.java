/*
 * Ends talkback through the native stop on the channel and returns its code. The tests expect any
 * speak data sent afterwards to be refused with -2.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送关闭对讲请求. </br>
 * 
 * lan.ipc.stopSpeak
 * 
 */
public abstract class StopSpeakResponse extends BaseResponse<BaseResult> {

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public StopSpeakResponse(LanSession session) {
		super(session, BaseResult.PlatCmd.stopSpeak);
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
		return session.NativeStopSpeak(channel);
	}

}

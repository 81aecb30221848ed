/*
 * Starts talkback by calling the native start on the channel and returning its code. The tests
 * show speak data refused with -2 until this succeeds.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送开启对讲请求. </br>
 * 
 * lan.ipc.startSpeak
 * 
 */
public abstract class StartSpeakResponse extends BaseResponse<BaseResult> {

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public StartSpeakResponse(LanSession session) {
		super(session, BaseResult.PlatCmd.startSpeak);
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
		return session.NativeStartSpeak(channel);
	}

}

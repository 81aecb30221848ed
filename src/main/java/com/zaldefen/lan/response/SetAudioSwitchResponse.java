/*
 * Audio alarm switch command: the on/off status and the audio level given at construction are
 * passed, in that order after the channel, to the session's native call, whose code is returned as
 * is.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送设置音频报警开关请求. </br>
 * 
 * lan.ipc.setAudioSwitch
 * 
 */
public abstract class SetAudioSwitchResponse extends BaseResponse<BaseResult> {

	/** 开关状态 */
	private int status;

	/** 音频级别 */
	private int level;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param status
	 *            : 开关状态
	 * @param level
	 *            : 音频级别
	 */
	public SetAudioSwitchResponse(LanSession session, int status, int level) {
		super(session, BaseResult.PlatCmd.setAudioSwitch);
		this.status = status;
		this.level = level;
	}

	@Override
	protected BaseResult getSuccessData(int errorCode) {
		return new BaseResult(cmd, errorCode);
	}

	@Override
	protected BaseResult getFailedData(int errorCode) {
		return new BaseResult(cmd, errorCode);
	}

	/**
	 * Neither value is range-checked here, so whatever ints the caller passes reach the native
	 * layer.
	 */
	@Override
	protected int doResquest(int channel) {
		return session.NativeSetAudioSwitch(channel, status, level);
	}

}

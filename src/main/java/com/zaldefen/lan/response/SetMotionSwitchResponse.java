/*
 * Motion detection command carrying a switch state and a sensitivity level. Both are passed, in
 * that order after the channel, to the native call, and its returned code is used unchanged.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送设置移动侦测开关请求. </br>
 * 
 * lan.ipc.setMotionSwitch
 * 
 */
public abstract class SetMotionSwitchResponse extends BaseResponse<BaseResult> {

	/** 开关状态 */
	private int switchStatus;

	/** 灵敏度级别 */
	private int level;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param switchStatus
	 *            : 开关状态
	 * @param level
	 *            : 灵敏度级别
	 */
	public SetMotionSwitchResponse(LanSession session, int switchStatus, int level) {
		super(session, BaseResult.PlatCmd.setMotionSwitch);
		this.switchStatus = switchStatus;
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
	 * Neither value is checked here; both result builders give the same command-and-code result.
	 */
	@Override
	protected int doResquest(int channel) {
		return session.NativeSetMotionSwitch(channel, switchStatus, level);
	}

}

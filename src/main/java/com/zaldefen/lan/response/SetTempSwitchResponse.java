/*
 * Temperature alarm command carrying a switch state, an alarm type, and upper and lower limits.
 * The limits are kept as strings and passed untouched, so their format is whatever the native call
 * accepts.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送设置温度报警开关请求. </br>
 * 
 * lan.ipc.setTempSwitch
 * 
 */
public abstract class SetTempSwitchResponse extends BaseResponse<BaseResult> {

	/** 开关状态 */
	private int status;

	/** 报警类型 */
	private int type;

	/** 最高值 */
	private String max;

	/** 最低值 */
	private String min;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param status
	 *            : 开关状态
	 * @param type
	 *            : 报警类型
	 * @param max
	 *            : 最高值
	 * @param min
	 *            : 最低值
	 */
	public SetTempSwitchResponse(LanSession session, int status, int type, String max, String min) {
		super(session, BaseResult.PlatCmd.setTempSwitch);
		this.status = status;
		this.type = type;
		this.max = max;
		this.min = min;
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
	 * Argument order matters: status, type, max and then min follow the channel, and swapping the
	 * two strings would send the limits reversed.
	 */
	@Override
	protected int doResquest(int channel) {
		return session.NativeSetTempSwitch(channel, status, type, max, min);
	}

}

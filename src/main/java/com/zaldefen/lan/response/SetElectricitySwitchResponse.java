/*
 * Power switch command: the single switch state from the constructor goes with the channel to the
 * native call, and that call's code becomes the result.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送设置供电开关请求. </br>
 * 
 * lan.ipc.setElectricitySwitch
 * 
 */
public abstract class SetElectricitySwitchResponse extends BaseResponse<BaseResult> {

	/** 开关状态 */
	private int electricitySwitch;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param electricitySwitch
	 *            : 开关状态
	 */
	public SetElectricitySwitchResponse(LanSession session, int electricitySwitch) {
		super(session, BaseResult.PlatCmd.setElectricitySwitch);
		this.electricitySwitch = electricitySwitch;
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
	 * The tests send 1 and expect 0 back. The value is not checked here, so any int reaches the
	 * device.
	 */
	@Override
	protected int doResquest(int channel) {
		return session.NativeSetElectricitySwitch(channel, electricitySwitch);
	}

}

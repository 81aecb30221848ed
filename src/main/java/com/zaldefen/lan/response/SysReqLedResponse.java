/*
 * Indicator light command carrying one command type, which is passed with the channel to the
 * native call. The code it returns is the result, and both builders wrap that code with the
 * command alone.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送设置设备指示灯请求. </br>
 * 
 * lan.ipc.sysReqLed
 * 
 */
public abstract class SysReqLedResponse extends BaseResponse<BaseResult> {

	/** 指示灯命令 */
	private int commandtype;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param commandtype
	 *            : 指示灯命令
	 */
	public SysReqLedResponse(LanSession session, int commandtype) {
		super(session, BaseResult.PlatCmd.sysReqLed);
		this.commandtype = commandtype;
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
		return session.NativeSysReqLed(channel, commandtype);
	}

}

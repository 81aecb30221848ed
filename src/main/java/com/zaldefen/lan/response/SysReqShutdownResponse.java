/*
 * Shutdown command with no payload: the native shutdown call on the channel gives the code. The
 * tests show a device event follows, and later commands on the old channel fail until a full
 * release.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送关机请求. </br>
 * 
 * lan.ipc.sysReqShutdown
 * 
 */
public abstract class SysReqShutdownResponse extends BaseResponse<BaseResult> {

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public SysReqShutdownResponse(LanSession session) {
		super(session, BaseResult.PlatCmd.sysReqShutdown);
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
		return session.NativeSysReqShutdown(channel);
	}

}

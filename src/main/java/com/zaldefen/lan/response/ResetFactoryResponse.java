/*
 * Factory-reset command that needs nothing beyond the session. The native reset call on the
 * channel supplies the code, and both result builders wrap that code with the command unchanged.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送恢复出厂设置请求. </br>
 * 
 * lan.ipc.resetFactory
 * 
 */
public abstract class ResetFactoryResponse extends BaseResponse<BaseResult> {

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public ResetFactoryResponse(LanSession session) {
		super(session, BaseResult.PlatCmd.resetFactory);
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
		return session.NativeResetFactory(channel);
	}

}

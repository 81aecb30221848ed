/*
 * Releases the session's PM channel. It is built with NO_CHANNEL, its request step ignores the
 * channel argument, and it always reports success, because the release returns no code to pass on.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 释放pm通道. </br>
 * 
 * lan.ipc.releasePmChannel
 * 
 */
public abstract class ReleasePmChannelResponse extends BaseResponse<BaseResult> {

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public ReleasePmChannelResponse(LanSession session) {
		super(session, NO_CHANNEL, BaseResult.PlatCmd.releasePmChannel);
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
		session.releasePmChannel();
		return BaseResult.ResultCode.SUCCESS;
	}

}

/*
 * Releases the session's AM channel. It is built with NO_CHANNEL, its request step ignores the
 * channel argument, and it reports success whatever the release did, since that call returns
 * nothing.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 释放am通道. </br>
 * 
 * lan.ipc.releaseAmChannel
 * 
 */
public abstract class ReleaseAmChannelResponse extends BaseResponse<BaseResult> {

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public ReleaseAmChannelResponse(LanSession session) {
		super(session, NO_CHANNEL, BaseResult.PlatCmd.releaseAmChannel);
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
		session.releaseAmChannel();
		return BaseResult.ResultCode.SUCCESS;
	}

}

/*
 * Full teardown: built with NO_CHANNEL, it releases the AM channel, then the PM channel, then the
 * session itself, and always reports success. The tests show commands working again after this
 * release, following a shutdown that had left the old channels failing.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 释放所有通道及Session. </br>
 * 
 * lan.ipc.release
 * 
 */
public abstract class ReleaseResponse extends BaseResponse<BaseResult> {

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public ReleaseResponse(LanSession session) {
		super(session, NO_CHANNEL, BaseResult.PlatCmd.release);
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
		session.releasePmChannel();
		session.releaseSession();
		return BaseResult.ResultCode.SUCCESS;
	}

}

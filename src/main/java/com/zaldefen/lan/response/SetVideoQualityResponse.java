/*
 * Video quality command built with AM_CHANNEL, unlike the settings commands that use the
 * two-argument base constructor. The quality value goes to NativeAMSwitchHdBd, and that call's
 * code is returned unchanged.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送设置视频质量请求. </br>
 * 
 * lan.ipc.setVideoQuality
 * 
 */
public abstract class SetVideoQualityResponse extends BaseResponse<BaseResult> {

	/** 视频质量 */
	private int videoQuality;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param videoQuality
	 *            : 视频质量
	 */
	public SetVideoQualityResponse(LanSession session, int videoQuality) {
		super(session, AM_CHANNEL, BaseResult.PlatCmd.setVideoQuality);
		this.videoQuality = videoQuality;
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
		return session.NativeAMSwitchHdBd(channel, videoQuality);
	}

}

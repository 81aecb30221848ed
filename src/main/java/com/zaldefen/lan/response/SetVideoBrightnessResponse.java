/*
 * Brightness write command: the value is passed with the channel to the native call, and the
 * returned code is used as is.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送设置视频亮度请求. </br>
 * 
 * lan.ipc.setVideoBrightness
 * 
 */
public abstract class SetVideoBrightnessResponse extends BaseResponse<BaseResult> {

	/** 亮度 */
	private int brightness;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param brightness
	 *            : 亮度
	 */
	public SetVideoBrightnessResponse(LanSession session, int brightness) {
		super(session, BaseResult.PlatCmd.setVideoBrightness);
		this.brightness = brightness;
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
	 * There is no range check here. The tests show 5 read back later by the get command, and -1
	 * answered with -2 by the native side.
	 */
	@Override
	protected int doResquest(int channel) {
		return session.NativeSetVideoBrightness(channel, brightness);
	}

}

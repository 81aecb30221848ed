/*
 * Tells the camera to take a photo over the pm channel. It sends no parameters and reports only
 * the native return code, wrapped in a BaseResult on success and failure alike.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送本地命令调用摄像机拍照. </br>
 * 
 * lan.ipc.devTakePhoto
 * 
 */
public abstract class DevTakePhotoResponse extends BaseResponse<BaseResult> {

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public DevTakePhotoResponse(LanSession session) {
		super(session, BaseResult.PlatCmd.devTakePhoto);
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
		return session.NativeDevTakePhoto(channel);
	}

}

/*
 * Brightness query that splits the native call's single int return into either an error code or a
 * level. The level is kept in a field that both result builders read.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.GetVideoBrightnessResult;

/**
 * 发送获取视频亮度请求. </br>
 * 
 * lan.ipc.getVideoBrightness
 * 
 * @see BaseResponse
 * @see GetVideoBrightnessResult
 */
public abstract class GetVideoBrightnessResponse extends BaseResponse<GetVideoBrightnessResult> {

	/** 视频亮度 */
	private int level;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public GetVideoBrightnessResponse(LanSession session) {
		super(session, BaseResult.PlatCmd.getVideoBrightness);
	}

	@Override
	protected GetVideoBrightnessResult getSuccessData(int errorCode) {
		return new GetVideoBrightnessResult(errorCode, level);
	}

	@Override
	protected GetVideoBrightnessResult getFailedData(int errorCode) {
		return new GetVideoBrightnessResult(errorCode, level);
	}

	@Override
	protected int doResquest(int channel) {
		// 返回值非负为亮度, 负数为错误码
		int retVal = session.NativeGetVideoBrightness(channel);
		// Example: a return of 5 stores level 5 and reports SUCCESS. A return of -1 is passed back
		// as the code and leaves level at its last value, which is 0 if no read has succeeded.
		if (retVal < 0) {
			return retVal;
		}
		level = retVal;
		return BaseResult.ResultCode.SUCCESS;
	}

}

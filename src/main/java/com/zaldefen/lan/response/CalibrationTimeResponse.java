/*
 * Asks the device to set its clock to a given date and time over the pm channel. Success and
 * failure both produce a plain BaseResult that carries only the command and the native code.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送本地命令校准时间请求实体类 </br>
 * 
 *         lan.ipc.calibrationTime
 * 
 */

public abstract class CalibrationTimeResponse extends BaseResponse<BaseResult> {

	/** 时间,格式：yyyy-MM-dd */
	private String date;
	/** 时间,格式：HH:mm:ss */
	private String time;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param date
	 *            : 时间,格式：yyyy-MM-dd
	 * @param time
	 *            : 时间,格式：HH:mm:ss
	 */
	public CalibrationTimeResponse(LanSession session, String date, String time) {
		super(session, BaseResult.PlatCmd.calibrationTime);
		this.date = date;
		this.time = time;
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
		// date and time are sent exactly as given, with no format check on this side.
		return session.NativeCalibrationTime(channel, date, time);
	}

}

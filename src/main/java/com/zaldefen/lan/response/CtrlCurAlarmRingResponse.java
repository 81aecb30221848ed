/*
 * Alarm-ring control command: the control type given at construction goes with the channel to the
 * session's native call, and that call's int code becomes the result unchanged.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送控制当前报警铃声请求. </br>
 * 
 * lan.ipc.ctrlCurAlarmRing
 * 
 */
public abstract class CtrlCurAlarmRingResponse extends BaseResponse<BaseResult> {

	/** 控制类型 */
	private int ctrl;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param ctrl
	 *            : 控制类型
	 */
	public CtrlCurAlarmRingResponse(LanSession session, int ctrl) {
		super(session, BaseResult.PlatCmd.ctrlCurAlarmRing);
		this.ctrl = ctrl;
	}

	/**
	 * Success and failure build the same command-and-code result, so callers tell them apart only
	 * by the code.
	 */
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
		return session.NativeCtrlCurAlarmRing(channel, ctrl);
	}

}

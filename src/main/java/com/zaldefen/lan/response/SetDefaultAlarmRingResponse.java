/*
 * Default alarm-ring command holding one ring number, which is passed with the channel to the
 * native call. That call's int is the result code, and success and failure both yield a plain
 * command-and-code result.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送设置默认报警铃声请求. </br>
 * 
 * lan.ipc.setDefaultAlarmRing
 * 
 */
public abstract class SetDefaultAlarmRingResponse extends BaseResponse<BaseResult> {

	/** 铃声编号 */
	private int ring;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param ring
	 *            : 铃声编号
	 */
	public SetDefaultAlarmRingResponse(LanSession session, int ring) {
		super(session, BaseResult.PlatCmd.setDefaultAlarmRing);
		this.ring = ring;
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
		return session.NativeSetDefaultAlarmRing(channel, ring);
	}

}

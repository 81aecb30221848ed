/*
 * PTZ move command carrying an int direction code. The code is passed with the channel to the
 * native PTZ call, and that call's result code is returned unchanged.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送PTZ转动控制请求. </br>
 * 
 * lan.ipc.ptz
 * 
 */
public abstract class PtzCtrlResponse extends BaseResponse<BaseResult> {

	/** 转动方向 */
	private int direction;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param direction
	 *            : 转动方向
	 */
	public PtzCtrlResponse(LanSession session, int direction) {
		super(session, BaseResult.PlatCmd.ptz);
		this.direction = direction;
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
	 * The tests expect 0 here normally, and -1 on a channel left over from before a device
	 * shutdown.
	 */
	@Override
	protected int doResquest(int channel) {
		return session.NativeSetPTZ(channel, direction);
	}

}

/*
 * Connect command whose own request step touches no device and always reports success. Any failure
 * of connect, such as the invalid-channel code the tests expect for an unreachable camera,
 * therefore comes from outside doResquest.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 连接设备, 打开pm通道并登陆设备. </br>
 * 
 * lan.ipc.connect
 * 
 */
public abstract class ConnectResponse extends BaseResponse<BaseResult> {

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public ConnectResponse(LanSession session) {
		super(session, BaseResult.PlatCmd.connect);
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
		// checkChannel已打开(登陆)pm通道
		return BaseResult.ResultCode.SUCCESS;
	}

}

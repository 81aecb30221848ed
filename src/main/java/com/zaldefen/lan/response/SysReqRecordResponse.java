/*
 * Recording on/off command holding one command type, which goes with the channel to the native
 * call whose code is returned as is. The tests expect 0 for one request and -2 for another, so any
 * rejection happens on the native side, not here.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送开启/关闭录像请求. </br>
 * 
 * lan.ipc.sysReqRecord
 * 
 */
public abstract class SysReqRecordResponse extends BaseResponse<BaseResult> {

	/** 录像命令 */
	private int commandtype;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param commandtype
	 *            : 录像命令
	 */
	public SysReqRecordResponse(LanSession session, int commandtype) {
		super(session, BaseResult.PlatCmd.sysReqRecord);
		this.commandtype = commandtype;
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
		return session.NativeSysReqRecord(channel, commandtype);
	}

}

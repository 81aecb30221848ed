/*
 * Passes a caller string through to the camera and returns the camera's reply string, over the pm
 * channel. doResquest creates a DataCarrier that the native call fills, and the result builders
 * take its strData.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.entity.DataCarrier;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.TransmitResult;

/**
 * 透传请求实体类. </br>
 * 
 * lan.ipc.transmit
 * 
 * 
 */

public abstract class TransmitResponse extends BaseResponse<TransmitResult> {

	/** 请求发给摄像机的数据 */
	private String requestTransmit;

	/** 透传给客户程序的数据 */
	private DataCarrier data;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param requestTransmit
	 *            : 请求发给摄像机的数据
	 */
	public TransmitResponse(LanSession session, String requestTransmit) {
		super(session, BaseResult.PlatCmd.transmit);
		this.requestTransmit = requestTransmit;
	}

	@Override
	protected TransmitResult getSuccessData(int errorCode) {
		// Reached only after doResquest has run, so data has been assigned by this point.
		return new TransmitResult(errorCode, data.strData);
	}

	@Override
	protected TransmitResult getFailedData(int errorCode) {
		// 通道无效时doResquest未执行, data仍为null
		return new TransmitResult(errorCode, data == null ? null : data.strData);
	}

	@Override
	protected int doResquest(int channel) {
		// A new carrier is created for each request, so a reply from an earlier run is not reused.
		// After a failed native call, strData holds whatever the native side left in it.
		data = new DataCarrier();
		int retVal = session.NativeTransmit(channel, requestTransmit, data);
		return retVal;
	}

}

/*
 * Reads the device's current temperature and humidity over the pm channel. The native call fills a
 * temporary Temp. On a zero return its two strings are copied and its time and type fields
 * assigned into temp, which both result builders wrap with the code.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.entity.Temp;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.GetTempResult;

/**
 * 发送本地命令获取Temp信息请求实体类. </br>
 * 
 * lan.ipc.getTemp
 * 
 * @see BaseResponse
 * @see GetTempResult
 */
public abstract class GetTempResponse extends BaseResponse<GetTempResult> {

	/** 设备温度 */
	private Temp temp;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 */
	public GetTempResponse(LanSession session) {
		super(session, BaseResult.PlatCmd.getTemp);
	}

	@Override
	protected GetTempResult getSuccessData(int errorCode) {
		return new GetTempResult(errorCode, temp);
	}

	@Override
	protected GetTempResult getFailedData(int errorCode) {
		return new GetTempResult(errorCode, temp);
	}

	@Override
	protected int doResquest(int channel) {
		Temp t = new Temp();
		int retVal = session.NativeGetTemp(channel, t);
		if (retVal == 0) {
			// temp is set only on a zero return, so a failed result carries null on a first run,
			// or the earlier reading.
			temp = new Temp();
			temp.curHum = new String(t.curHum);
			temp.curTemp = new String(t.curTemp);
			temp.curtime = t.curtime;
			temp.tempType = t.tempType;
		}
		t = null;
		return retVal;
	}

}

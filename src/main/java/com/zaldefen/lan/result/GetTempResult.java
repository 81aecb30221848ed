/*
 * Answers getTemp with the response code and one Temp reading, stored and returned as given.
 */
package com.zaldefen.lan.result;

import com.zaldefen.lan.entity.Temp;

/**
 * @Description：获取温湿度结果类
 */

public class GetTempResult extends BaseResult {

	private Temp temp;

	public GetTempResult(int respnseCode, Temp temp) {
		super(PlatCmd.getTemp, respnseCode);
		this.temp = temp;
	}

	public Temp getTemp() {
		return temp;
	}

	@Override
	public String toString() {
		// Includes the base fields, so logs show the code next to the reading.
		return "GetTempResult [temp=" + temp + ", platCmd=" + platCmd + ", responseCode=" + responseCode + "]";
	}
	
}

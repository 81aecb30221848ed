/*
 * Answers transmit with the response code and the pass-through data as a String, returned by
 * getTransmitInfo.
 */
package com.zaldefen.lan.result;

/**
 * @Description：透传指令数据回调
 */

public class TransmitResult extends BaseResult {

	private String transmitInfo;

	/**
	 * str is kept as given, and a null string prints as "null" in toString.
	 */
	public TransmitResult(int respnseCode, String str) {
		super(PlatCmd.transmit, respnseCode);
		this.transmitInfo = str;
	}

	public String getTransmitInfo() {
		return transmitInfo;
	}

	@Override
	public String toString() {
		return "TransmitResult [transmitInfo=" + transmitInfo + ", platCmd=" + platCmd + ", responseCode="
				+ responseCode + "]";
	}
	
}

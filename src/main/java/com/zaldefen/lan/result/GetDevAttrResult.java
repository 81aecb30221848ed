/*
 * Extends the base result with a device attribute object supplied at construction. getDevAttr
 * returns that same reference, and toString prints it together with the command and the response
 * code.
 */
package com.zaldefen.lan.result;

import com.zaldefen.lan.entity.DeviceAttr;

/**
 * @Description：获取设备属性结果类
 */

public class GetDevAttrResult extends BaseResult {

	private DeviceAttr attr;

	public GetDevAttrResult(PlatCmd platCmd, int respnseCode, DeviceAttr attr) {
		super(platCmd, respnseCode);
		this.attr = attr;
	}

	public DeviceAttr getDevAttr() {
		return attr;
	}

	@Override
	public String toString() {
		return "GetDevAttrResult [attr=" + attr + ", platCmd=" + platCmd + ", responseCode=" + responseCode + "]";
	}

}

/*
 * Reads the device's attribute record over the pm channel. doResquest has the native layer fill a
 * temporary DeviceAttr and, on a zero return, copies it field by field into attr. Both result
 * builders then wrap attr with the command and the code. Strings are copied into new String
 * objects, with empty ones stored as null, and other fields are copied as they are.
 */
package com.zaldefen.lan.response;

import android.text.TextUtils;

import com.zaldefen.lan.entity.DeviceAttr;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.GetDevAttrResult;

/**
 * 发送获取设备属性请求实体类. </br>
 * 
 * lan.ipc.getDevAttr
 * 
 * @see BaseResponse
 * @see GetDevAttrResult
 */
public abstract class GetDevAttrResponse extends BaseResponse<GetDevAttrResult> {

	/**
	 * Stays null until a request returns 0, so a failed first run yields a result with null
	 * attributes. A later failed run on the same object keeps the earlier value.
	 */
	protected DeviceAttr attr;

	public GetDevAttrResponse(LanSession session) {
		super(session, BaseResult.PlatCmd.getDevAttr);
	}

	@Override
	protected GetDevAttrResult getSuccessData(int errorCode) {
		return new GetDevAttrResult(cmd, errorCode, attr);
	}

	@Override
	protected GetDevAttrResult getFailedData(int errorCode) {
		return new GetDevAttrResult(cmd, errorCode, attr);
	}

	@Override
	protected int doResquest(int channel) {
		DeviceAttr devAttr = new DeviceAttr();

		int retVal = session.NativeGetDevAttr(channel, devAttr);
		// Only a zero return copies data. On any other code attr is left unchanged.
		if (retVal == 0) {

			// 当前设备属性对象, 空字符串以null保存
			attr = new DeviceAttr();

			// TextUtils.isEmpty treats null and "" alike, so both become null. For example, a
			// devName of "" yields null, while "cam1" yields a separate copy.
			attr.devName = TextUtils.isEmpty(devAttr.devName) ? null
					: new String(devAttr.devName);
			attr.devId = TextUtils.isEmpty(devAttr.devId) ? null
					: new String(devAttr.devId);
			attr.wifiMac = TextUtils.isEmpty(devAttr.wifiMac) ? null
					: new String(devAttr.wifiMac);
			attr.lineMac = TextUtils.isEmpty(devAttr.lineMac) ? null
					: new String(devAttr.lineMac);
			attr.devType = TextUtils.isEmpty(devAttr.devType) ? null
					: new String(devAttr.devType);
			attr.fw = TextUtils.isEmpty(devAttr.fw) ? null : new String(
					devAttr.fw);
			attr.hw = TextUtils.isEmpty(devAttr.hw) ? null : new String(
					devAttr.hw);

			// Flags and numeric fields are copied by plain assignment, with no empty-to-null rule.
			attr.allSafety = devAttr.allSafety;
			attr.loopVideo = devAttr.loopVideo;
			attr.wdr = devAttr.wdr;
			attr.recordDuration = TextUtils.isEmpty(devAttr.recordDuration) ? null
					: new String(devAttr.recordDuration);
			attr.motion = devAttr.motion;
			attr.noise = devAttr.noise;
			attr.night = devAttr.night;
			attr.alarmtone = devAttr.alarmtone;

			attr.MotionSensitivity = devAttr.MotionSensitivity;
			attr.AudioSensitivity = devAttr.AudioSensitivity;
			attr.TemperatureAlarm = devAttr.TemperatureAlarm;
			attr.Upperlimit = devAttr.Upperlimit;
			attr.Lowerlimit = devAttr.Lowerlimit;
			attr.tempType = devAttr.tempType;
			attr.lowbatery = devAttr.lowbatery;
			attr.PlayCradlesong = devAttr.PlayCradlesong;

			attr.apSsid = TextUtils.isEmpty(devAttr.apSsid) ? null
					: new String(devAttr.apSsid);
			attr.apPsw = TextUtils.isEmpty(devAttr.apPsw) ? null
					: new String(devAttr.apPsw);
		}

		return retVal;
	}

}

/*
 * Sends wifi or hotspot settings. The constructor picks the command from type, and the request
 * step packs name, password and encryption mode into a WifiInfo, then passes it with type to one
 * native call whose code becomes the result.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.entity.WifiInfo;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送设置设备wifi或热点命令. </br>
 * 
 * lan.ipc.setDeviceWifi, lan.ipc.setDeviceAp
 * 
 * @see BaseResponse
 * @see BaseResult
 */
public abstract class SetDeviceWifiInfoResponse extends BaseResponse<BaseResult> {

	/** wifi或热点名 */
	private String apName;

	/** wifi或热点密码 */
	private String apPsw;

	/** 加密模式 */
	private int apAuctionLevel;

	/** 11: 设置wifi, 10: 设置热点 */
	private int type;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param apName
	 *            : wifi或热点名
	 * @param apPsw
	 *            : wifi或热点密码
	 * @param apAuctionLevel
	 *            : 加密模式
	 * @param type
	 *            : 11设置wifi, 10设置热点
	 */
	public SetDeviceWifiInfoResponse(LanSession session, String apName, String apPsw, int apAuctionLevel, int type) {
		// Only 11 selects setDeviceWifi. Any other value, not just 10, is labelled setDeviceAp,
		// while the raw type still goes to the native call unchanged.
		super(session, type == 11 ? BaseResult.PlatCmd.setDeviceWifi : BaseResult.PlatCmd.setDeviceAp);
		this.apName = apName;
		this.apPsw = apPsw;
		this.apAuctionLevel = apAuctionLevel;
		this.type = type;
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
		// A fresh WifiInfo is built on each run, so nothing is shared between requests.
		WifiInfo wifiInfo = new WifiInfo();
		wifiInfo.setWifiSsid(apName);
		wifiInfo.setPassword(apPsw);
		// 加密模式放在信号强度字段中传递
		wifiInfo.setSignalLevel(apAuctionLevel);
		return session.NativeSetWifiInfo(channel, wifiInfo, type);
	}

}

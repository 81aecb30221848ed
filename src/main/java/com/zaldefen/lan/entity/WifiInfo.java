/*
 * Mutable bean holding a wifi name, a password and an int whose meaning depends on use: a reported
 * signal level, or the encryption mode when settings are sent to the device. The getters and
 * setters do no checks, so nulls and any int pass straight through.
 */
package com.zaldefen.lan.entity;

/**
 * wifi信息
 */
public class WifiInfo {

	/**
	 * wifi名
	 */
	private String wifiSsid;

	/**
	 * wifi密码
	 */
	private String password;

	/**
	 * 信号强度, 设置时用于携带加密模式
	 */
	private int signalLevel;

	public String getWifiSsid() {
		return wifiSsid;
	}

	public void setWifiSsid(String wifiSsid) {
		this.wifiSsid = wifiSsid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getSignalLevel() {
		return signalLevel;
	}

	public void setSignalLevel(int signalLevel) {
		this.signalLevel = signalLevel;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("WifiInfo [wifiSsid=");
		builder.append(wifiSsid);
		builder.append(", password=");
		builder.append(password);
		builder.append(", signalLevel=");
		builder.append(signalLevel);
		builder.append("]");
		return builder.toString();
	}

}

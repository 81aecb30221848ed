/*
 * Holds the fields of one device filled in by a LAN search and lazily creates the single
 * LanConnection used to talk to it.
 */
package com.zaldefen.lan;

/**
 * lan设备
 *
 */
public class LanDevice {

	public int dwStatus;
	public int bIsGroup;
	public int dwSelfID;
	public int dwParentID;
	public String szSWVer;
	public String szHWVer;
	public String szDevID;
	public String szDevName;
	public String szKeyText;
	public String szDataURL;
	public String szDeviceType;
	public int nettype; //联网类型
	public String szDeviceIP;
	public String szMacAddrLAN;
	public String szWiFiSSID;
	public String szWiFiPwd;
	public int ybindFlag;

	/**
	 * Created on first getConnection call and reused after that.
	 */
	private LanConnection conn;


	/**
	 * 获取lan操作通道
	 */

	public synchronized LanConnection getConnection() {

		if (conn == null) {
			// Created once under the method's lock with a fixed port and login; getLanDevice
			// returns this device, so its listener callbacks identify it.
			conn = new LanConnection(this.szDeviceIP, 5552, this.szDevID, "admin", "<DEVICE_PASSWORD>") {
				@Override
				public LanDevice getLanDevice() {
					return LanDevice.this;
				}

			};

		}
		return conn;
	}

	@Override
	public String toString() {
		// Appends conn, whose own toString runs as well.
		return "LanDevice [dwStatus=" + dwStatus + ", bIsGroup=" + bIsGroup + ", dwSelfID=" + dwSelfID
				+ ", dwParentID=" + dwParentID + ", szSWVer=" + szSWVer + ", szHWVer=" + szHWVer + ", szDevID="
				+ szDevID + ", szDevName=" + szDevName + ", szKeyText=" + szKeyText + ", szDataURL=" + szDataURL
				+ ", szDeviceType=" + szDeviceType + ", nettype=" + nettype + ", szDeviceIP=" + szDeviceIP
				+ ", szMacAddrLAN=" + szMacAddrLAN + ", szWiFiSSID=" + szWiFiSSID + ", szWiFiPwd=" + szWiFiPwd
				+ ", ybindFlag=" + ybindFlag + ", conn=" + conn + "]";
	}

}

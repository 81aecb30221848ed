/*
 * Answers getDeviceWifiInfo with the response code and the list of WifiInfo entries.
 * getWifiInfoList returns the list as stored.
 */
package com.zaldefen.lan.result;

import com.zaldefen.lan.entity.WifiInfo;

import java.util.List;

/**
 * @Description: 搜索到得WiFi列表
 */

public class GetDeviceWifiInfoResult extends BaseResult {

    private List<WifiInfo> wifiInfoList;

    /**
     * Nothing here checks the list, so it may be null or empty when it reaches callers.
     */
    public GetDeviceWifiInfoResult(int respnseCode, List<WifiInfo> listFileDay) {
        super(PlatCmd.getDeviceWifiInfo, respnseCode);
        this.wifiInfoList=listFileDay;
    }

    public List<WifiInfo> getWifiInfoList() {
        return wifiInfoList;
    }

    @Override
    public String toString() {
        return "GetDeviceWifiInfoResult [wifiInfoList=" + wifiInfoList + ", platCmd=" + platCmd
                + ", responseCode=" + responseCode + "]";
    }
}

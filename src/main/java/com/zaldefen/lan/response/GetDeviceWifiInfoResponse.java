/*
 * Fetches the list of wifi networks the device reports, over the pm channel. The native call fills
 * a temporary list. On a zero return each entry is rebuilt as a new WifiInfo with copied ssid and
 * password strings and its signal level. The copies are kept in wifiInfos for both result
 * builders.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.entity.WifiInfo;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.GetDeviceWifiInfoResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送搜索设备接入wifi列表获取命令. </br>
 * 
 * @see BaseResponse
 * @see WifiInfo
 * 
 *      lan.ipc.getDeviceWifiInfo
 * 
 */
public abstract class GetDeviceWifiInfoResponse extends BaseResponse<GetDeviceWifiInfoResult> {
    
    /**
     * Null until a request returns 0. A failed request leaves any earlier list in place.
     */
    private List<WifiInfo> wifiInfos;
    
    public GetDeviceWifiInfoResponse(LanSession session) {
        super(session, BaseResult.PlatCmd.getDeviceWifiInfo);
    }
    
    @Override
    protected GetDeviceWifiInfoResult getSuccessData(int errorCode) {
        return new GetDeviceWifiInfoResult(errorCode, wifiInfos);
    }
    
    @Override
    protected GetDeviceWifiInfoResult getFailedData(int errorCode) {
        return new GetDeviceWifiInfoResult(errorCode, wifiInfos);
    }
    
    @Override
    protected int doResquest(int channel) {
        List<WifiInfo> infos = new ArrayList<WifiInfo>();
        int retVal = session.NativeGetWifiList(channel, infos);
        if (retVal == 0) {
            // A fresh list on each successful request, so an empty native list gives an empty, not
            // null, result.
            wifiInfos = new ArrayList<WifiInfo>();
            WifiInfo wifi;
            for (WifiInfo info : infos) {
                wifi = new WifiInfo();
                wifi.setPassword(new String(info.getPassword()));
                wifi.setSignalLevel(info.getSignalLevel());
                wifi.setWifiSsid(new String(info.getWifiSsid()));
                
                wifiInfos.add(wifi);
            }
        }
        
        // The temporary list is cleared whether or not the call succeeded. The copies in wifiInfos
        // do not depend on it.
        infos.clear();
        infos = null;
        return retVal;
    }
    
}

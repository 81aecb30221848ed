/*
 * Tells the device to join the wifi network given by ssid and password, over the pm channel. Both
 * strings go to the native call as given, and the result is a BaseResult holding the command and
 * the native code.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送设置设备wifi命令. </br>
 * 
 * lan.ipc.setWifiNew
 * 
 * @see BaseResponse
 * @see BaseResult
 */
public abstract class SetWifiNewResponse extends BaseResponse<BaseResult> {

    /**
     * ssid
     */
    private String ssid;
    
    /**
     * psw
     */
    private String psw;
    
    /**
     * 构造该请求项,填入必需的参数.
     * 
     * @param session
     * @param ssid: Wifi ssid
     * @param psw: Wifi密码
     */
    public SetWifiNewResponse(LanSession session, String ssid, String psw) {
        super(session, BaseResult.PlatCmd.setWifiNew);
        this.ssid = ssid;
        this.psw = psw;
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
        // No check on ssid or psw is made here. Null or empty values reach the native call
        // unchanged.
        return session.NativeSetWifiNew(channel, ssid, psw);
    }
    
}

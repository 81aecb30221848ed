package com.zaldefen.lan.callback;

import com.zaldefen.lan.LanDevice;
import com.zaldefen.lan.result.BaseResult;

/**
 * LAN数据回调接口
 */
public interface OnEventCallback {

    /**
     * 数据回调
     *
     * @param device       当前处理该订阅事件的设备
     * @param eventType    数据回调的类型
     * @param eventSubType 数据回调的子类型
     * @param msg          具体的数据信息
     */
    void onEvent(LanDevice device, int eventType, int eventSubType, String msg);
    
    /**
     * Receives the device with a BaseResult instead of the separate type, subtype and message
     * values.
     */
    void onEventResult(LanDevice device,BaseResult result);
}

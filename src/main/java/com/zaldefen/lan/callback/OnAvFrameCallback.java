package com.zaldefen.lan.callback;

import com.zaldefen.lan.entity.AvFrame;

/**
 * 音视频帧数据回调接口
 */
public interface OnAvFrameCallback {

    /**
     * 帧数据回调, 在传送帧数据的线程上执行
     *
     * @param avFrame 帧数据
     */
    void onAvFrame(AvFrame avFrame);
}

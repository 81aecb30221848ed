/*
 * Exposes device commands over one LanSession, wrapping most of them in a BaseResponse subclass
 * that is handed to submit. Those methods return true as soon as the request is queued, and the
 * real outcome reaches listeners later through postResult. The constructor hooks the session's
 * event and frame callbacks into the inherited dispatch methods, so everything the device reports
 * fans out through Connection. releaseSyn, setDeviceWifiSyn, transmitSyn, setServerType and
 * sendSpeakData instead do their work on the caller's thread. Device discovery is a static search
 * that needs no connection.
 */
package com.zaldefen.lan;

import com.zaldefen.lan.callback.OnAvFrameCallback;
import com.zaldefen.lan.contact.Level;
import com.zaldefen.lan.contact.PtzCmd;
import com.zaldefen.lan.contact.SwitchStatus;
import com.zaldefen.lan.entity.AvFrame;
import com.zaldefen.lan.entity.DataCarrier;
import com.zaldefen.lan.entity.DownloadInfo;
import com.zaldefen.lan.entity.WifiInfo;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.response.CalibrationTimeResponse;
import com.zaldefen.lan.response.ConnectResponse;
import com.zaldefen.lan.response.CtrlCurAlarmRingResponse;
import com.zaldefen.lan.response.DeleteFileResponse;
import com.zaldefen.lan.response.DevTakePhotoResponse;
import com.zaldefen.lan.response.GetDevAttrResponse;
import com.zaldefen.lan.response.GetDeviceWifiInfoResponse;
import com.zaldefen.lan.response.GetFileListForDayResponse;
import com.zaldefen.lan.response.GetFileListForMonthResponse;
import com.zaldefen.lan.response.GetTempResponse;
import com.zaldefen.lan.response.GetVideoBrightnessResponse;
import com.zaldefen.lan.response.PtzCtrlResponse;
import com.zaldefen.lan.response.ReleaseAmChannelResponse;
import com.zaldefen.lan.response.ReleasePmChannelResponse;
import com.zaldefen.lan.response.ReleaseResponse;
import com.zaldefen.lan.response.ResetFactoryResponse;
import com.zaldefen.lan.response.SendSpeakDataResponse;
import com.zaldefen.lan.response.SetAudioSwitchResponse;
import com.zaldefen.lan.response.SetDefaultAlarmRingResponse;
import com.zaldefen.lan.response.SetDeviceWifiInfoResponse;
import com.zaldefen.lan.response.SetElectricitySwitchResponse;
import com.zaldefen.lan.response.SetMotionSwitchResponse;
import com.zaldefen.lan.response.SetTempSwitchResponse;
import com.zaldefen.lan.response.SetVideoBrightnessResponse;
import com.zaldefen.lan.response.SetVideoQualityResponse;
import com.zaldefen.lan.response.SetWifiNewResponse;
import com.zaldefen.lan.response.StartAudioResponse;
import com.zaldefen.lan.response.StartDownLoadResponse;
import com.zaldefen.lan.response.StartSpeakResponse;
import com.zaldefen.lan.response.StartVideoResponse;
import com.zaldefen.lan.response.StopAudioResponse;
import com.zaldefen.lan.response.StopDownloadResponse;
import com.zaldefen.lan.response.StopSpeakResponse;
import com.zaldefen.lan.response.StopVideoResponse;
import com.zaldefen.lan.response.SysReqLedResponse;
import com.zaldefen.lan.response.SysReqRecordResponse;
import com.zaldefen.lan.response.SysReqShutdownResponse;
import com.zaldefen.lan.response.TransmitResponse;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.GetDevAttrResult;
import com.zaldefen.lan.result.GetDeviceWifiInfoResult;
import com.zaldefen.lan.result.GetFileListForDayResult;
import com.zaldefen.lan.result.GetFileListForMonthResult;
import com.zaldefen.lan.result.GetTempResult;
import com.zaldefen.lan.result.GetVideoBrightnessResult;
import com.zaldefen.lan.result.TransmitResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Lan设备的通道
 *
 */

public abstract class LanConnection extends Connection {
    /**
     * Every response is built around this session; within this class it is assigned only in the
     * constructor.
     */
    public LanSession session; //操作对象
    private String deviceId; //当前操作的设备Id



    /**
     * 初始化操作通道实例
     *
     * @param addr     连接的设备ip
     * @param port     连接的设备端口号
     * @param devid    设备Id
     * @param username 设备用户名
     * @param password 设备密码
     */
    public LanConnection(String addr, int port, String devid, String username, String password) {

        deviceId = devid;
        // The anonymous subclass forwards session events into Connection's dispatch. Events reach
        // OnEventCallback listeners on the main thread, while frames reach OnAvFrameCallback
        // listeners on whatever thread the session reports them from.
        session = new LanSession(addr, port, devid, username, password) {


            @Override
            public void eventCallback(int eventType, int eventSubType, String data) {
                LanConnection.this.eventCallback(eventType, eventSubType, data);
            }

            @Override
            public void streamCallback(AvFrame avFrame) {
                LanConnection.this.streamCallback(avFrame);
            }
        };

    }


    /**
     * 连接设备, 包含连接通道, 登陆设备
     */
    public boolean connect() {

        // Connecting and logging in happen later, on the thread submit picks for this response.
        // The true returned below only means the request was queued; success or failure arrives as
        // a BaseResult through postResult.
        ConnectResponse resp = new ConnectResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 释放所有通道连接， 异步操作
     */
    public boolean release() {
        // Queued like connect; callers that must wait for teardown to finish use releaseSyn
        // instead.
        ReleaseResponse resp = new ReleaseResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;

    }

    /**
     * 释放所有通道连接
     */
    public boolean releaseSyn() {

        // Runs on the caller's thread without the channel pools, so it can overlap requests still
        // queued there. The AV channel goes before the PM channel, and both before their session.
        session.releaseAmChannel();
        session.releasePmChannel();
        session.releaseSession();

        return true;
    }


    /**
     * 释放pm通道连接，释放前确保音视频通道已经释放了
     */
    public boolean releasePmChannel() {
        // Nothing here checks that releaseAmChannel has finished; keeping that order is up to the
        // caller.
        ReleasePmChannelResponse resp = new ReleasePmChannelResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;

    }

    /**
     * 释放视频连接，释放前确保音频通道已经释放了
     */
    public boolean releaseAmChannel() {
        // Like releasePmChannel, this only queues the request, and stopping audio first is left to
        // the caller.
        ReleaseAmChannelResponse resp = new ReleaseAmChannelResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;

    }
    /**
     * 搜索设备
     *
     * @param devType 设备类型
     * @param timeOut 超时时间
     * @return 搜索到的设备列表
     */
    public static List<LanDevice> searchLanDevice(String devType, int timeOut) {

        // Devices found here have no connection yet; LanDevice.getConnection creates one on first
        // use.
        List<LanDevice> list = new ArrayList<>();
        // The search call returns how many devices it found, and each is then copied by index into
        // a new LanDevice. A count of 3 fills indices 0, 1 and 2, while a count of zero or less
        // leaves the list empty.
        int count = LanSession.NativeLanSearchDevice(devType, timeOut);

        for (int i = 0; i < count; i++) {
            LanDevice ld = new LanDevice();
            LanSession.LanGetDeviceBySearch(i, ld);
            list.add(ld);
        }

        return list;
    }


    /**
     * 启动视频流数据回调， 提供添加回调对象的功能
     */
    public boolean startVideo(OnAvFrameCallback callback) {

        // The callback is added before the start request is queued, so frames arriving as soon as
        // the stream opens are not missed. A second call with another listener adds it and queues
        // another start request.
        addStreamCallback(callback);
        StartVideoResponse resp = new StartVideoResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };

        this.submit(resp);
        return true;

    }


    /**
     * 停止视频流数据回调， 提供移除回调对象的功能, 当回调对象集合为空时自动关闭视频流帧数据的回调
     *
     * @param callback 帧数据的回调对象
     */
    public boolean stopVideo(OnAvFrameCallback callback) {

        // With listeners A and B, stopVideo(A) leaves {B}, so nothing is sent; stopVideo(B) then
        // empties the set and queues the stop. An unknown callback with an already empty set also
        // queues a stop.
        boolean isEmpty = removeStreamCallback(callback);

        if (isEmpty) {

            StopVideoResponse resp = new StopVideoResponse(session) {
                @Override
                public void onResponseResult(BaseResult result) {
                    postResult(result);
                }
            };

            this.submit(resp);

        }


        return true;

    }

    /**
     * 无条件关闭视频流数据的回调
     */
    public boolean stopVideo() {
        // Drops every frame listener at once, then stops the stream even if other callers still
        // expect frames.
        frameCallbackSet.clear();
        StopVideoResponse resp = new StopVideoResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };

        this.submit(resp);
        return true;
    }

    /**
     * 设置视频质量接口
     *
     * @param videoQuailty 视频质量值
     */
    public boolean setVideoQuality(int videoQuailty) {
        // The quality value is handed over unchecked; any range limit is applied by the response
        // or the device.
        SetVideoQualityResponse resp = new SetVideoQualityResponse(session, videoQuailty) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };

        this.submit(resp);
        return true;
    }

    /**
     * 开启音频
     */
    public boolean startAudio() {
        StartAudioResponse resp = new StartAudioResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }

    /**
     * 关闭音频
     */
    public boolean stopAudio() {
        StopAudioResponse resp = new StopAudioResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * PTZ转动控制接口
     *
     * @param ptzCmd ptz转动方向枚举
     */
    public boolean ptz(PtzCmd ptzCmd) {
        // ptzCmd.value() turns the enum into the int the response carries; a null ptzCmd throws
        // here on the caller's thread before anything is queued.
        PtzCtrlResponse resp = new PtzCtrlResponse(session, ptzCmd.value()) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };

        this.submit(resp);
        return true;
    }

    /**
     * 获取WIFI设备信息, 结果通过事件回调返回
     */
    public boolean getDeviceWifiInfo() {

        // The typed result is delivered through postResult as a BaseResult, so listeners cast it
        // to read the Wi-Fi fields.
        GetDeviceWifiInfoResponse resp = new GetDeviceWifiInfoResponse(session) {
            @Override
            public void onResponseResult(GetDeviceWifiInfoResult result) {
                postResult(result);
            }
        };

        this.submit(resp);
        return true;
    }


    /**
     * 设置 wifi
     *
     * @param apName         要设置的wifi名字
     * @param apPsw          要设置的wifi密码
     * @param apAuctionLevel 要设置的wifi加密模式
     */
    public boolean setDeviceWifi(String apName, String apPsw, int apAuctionLevel) {


        // Same request class as setDeviceAp; the trailing 11 is the only argument that differs
        // from setDeviceAp's 10.
        SetDeviceWifiInfoResponse resp = new SetDeviceWifiInfoResponse(session, apName, apPsw, apAuctionLevel, 11) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };

        this.submit(resp);

        return true;

    }


    /**
     * 设置 WI-Fi
     *
     * @return 返回设备设置wifi是否成功
     */

    public boolean setDeviceWifiSyn(String apName, String apPsw, int apAuctionLevel) {
        // Runs on the caller's thread and needs a PM channel. A negative id returns false without
        // sending anything, and nothing is posted to listeners.
        int channelId = session.checkPmChannel();
        if (channelId < 0) return false;

        WifiInfo wifiInfo = new WifiInfo();
        wifiInfo.setWifiSsid(apName);
        wifiInfo.setPassword(apPsw);
        // The encryption mode travels in WifiInfo's signal-level field.
        wifiInfo.setSignalLevel(apAuctionLevel);

        // Uses the same trailing 11 as setDeviceWifi; a result code of 0 is the only value treated
        // as success.
        int resultCode = session.NativeSetWifiInfo(channelId, wifiInfo, 11);

        if (resultCode == 0)
            return true;
        else
            return false;

    }


    /**
     * 设置 热点
     *
     * @param apName         要设置的热点名
     * @param apPsw          要设置的热点密码
     * @param apAuctionLevel 要设置的wifi加密模式
     */
    public boolean setDeviceAp(String apName, String apPsw, int apAuctionLevel) {
        // Identical to setDeviceWifi except for the trailing 10.
        SetDeviceWifiInfoResponse resp = new SetDeviceWifiInfoResponse(session, apName, apPsw, apAuctionLevel, 10) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };

        this.submit(resp);

        return true;
    }


    /**
     * 获取设备温度, 结果通过事件回调返回
     */
    public boolean getTemp() {

        // GetTempResult reaches listeners as a BaseResult, like the Wi-Fi info result.
        GetTempResponse resp = new GetTempResponse(session) {
            @Override
            public void onResponseResult(GetTempResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }

    /**
     * 设置移动侦测开关
     *
     * @param switchStatus 开关状态
     * @param level        级别
     */
    public boolean setMotionSwitch(SwitchStatus switchStatus, Level level) {
        // Both enums are reduced to ints with value(); a null argument throws here before queuing.
        SetMotionSwitchResponse resp = new SetMotionSwitchResponse(session, switchStatus.value(), level.value()) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }

    /**
     * 恢复出厂设置
     */
    public boolean resetFactory() {
        ResetFactoryResponse resp = new ResetFactoryResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        // The returned true says nothing about whether the device accepted the reset; that arrives
        // later as an event result.
        this.submit(resp);
        return true;
    }


    /**
     * 透传接口
     *
     * @param data 要传输的数据
     */
    public boolean transmit(String data) {
        // The device's reply comes back inside the TransmitResult posted to listeners.
        TransmitResponse resp = new TransmitResponse(session, data) {
            @Override
            public void onResponseResult(TransmitResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    public TransmitResult transmitSyn(String data) {

        DataCarrier dataCarrier = new DataCarrier();
        // Synchronous counterpart of transmit: the session fills dataCarrier.strData with the
        // reply on the caller's thread.
        int resultCode = session.NativeTransmit(session.checkPmChannel(), data, dataCarrier);


        // Code and reply go straight back to the caller and are never posted to event listeners.
        return new TransmitResult(resultCode, dataCarrier.strData);

    }


    /**
     * 下载指定文件
     *
     * @param filename 文件名
     * @param savepath 文件本地路径
     */
    public boolean startDownload(String filename, String savepath) {

        // Filename and save path travel together in one DownloadInfo.
        DownloadInfo info = new DownloadInfo();
        info.setFilename(filename);
        info.setSavepath(savepath);

        StartDownLoadResponse resp = new StartDownLoadResponse(session, info) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };

        this.submit(resp);
        return true;

    }

    /**
     * 停止下载文件
     *
     * @param filename 文件名
     * @param savepath 文件保存路径
     */
    public boolean stopDownload(String filename, String savepath) {
        DownloadInfo info = new DownloadInfo();
        info.setFilename(filename);
        info.setSavepath(savepath);

        // Builds its DownloadInfo the same way as startDownload.
        StopDownloadResponse resp = new StopDownloadResponse(session, info) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);

        return true;
    }

    /**
     * 获取指定日期的文件列表
     *
     * @param date     指定日期
     * @param fileType 文件类型
     */
    public boolean getFileListForDay(String date, int fileType) {
        // The date string and file type are passed on as given; no format is checked here.
        GetFileListForDayResponse resp = new GetFileListForDayResponse(session, date, fileType) {
            @Override
            public void onResponseResult(GetFileListForDayResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }

    /**
     * 获取指定月份的文件列表
     *
     * @param date 指定月份
     */
    public boolean getFileListForMonth(String date) {
        // The month string is passed on unchecked, like the day variant's date.
        GetFileListForMonthResponse resp = new GetFileListForMonthResponse(session, date) {
            @Override
            public void onResponseResult(GetFileListForMonthResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }

    /**
     * 设置音频开关
     *
     * @param status 开启或者关闭
     * @param DbVal  音频级别
     */
    public boolean setAudioSwitch(int status, int DbVal) {
        // Status and level go to the response as raw ints with no range check here.
        SetAudioSwitchResponse resp = new SetAudioSwitchResponse(session, status, DbVal) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 设置温度开关
     *
     * @param status   开关状态
     * @param type     报警类型
     * @param maxDbVal 最高值
     * @param minDbVal 最低值
     */
    public boolean setTempSwitch(int status, int type, String maxDbVal, String minDbVal) {
        // Thresholds stay strings and are passed on unparsed.
        SetTempSwitchResponse resp = new SetTempSwitchResponse(session, status, type, maxDbVal, minDbVal) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 设置供电开关
     *
     * @param lightAlarmSwitch 开关状态
     */
    public boolean setElectricitySwitch(int lightAlarmSwitch) {

        SetElectricitySwitchResponse resp = new SetElectricitySwitchResponse(session, lightAlarmSwitch) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 获取设备 属性 信息
     */
    public boolean getDevAttr() {

        // GetDevAttrResult reaches listeners as a BaseResult and must be cast to read the
        // attributes.
        GetDevAttrResponse resp = new GetDevAttrResponse(session) {
            @Override
            public void onResponseResult(GetDevAttrResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }

    /**
     * 设置默认铃声
     *
     * @param switchflag 铃声编号
     */
    public boolean setDefaultAlarmRing(int switchflag) {
        SetDefaultAlarmRingResponse resp = new SetDefaultAlarmRingResponse(session, switchflag) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 控制当前报警铃声
     *
     * @param switchflag 控制类型
     */
    public boolean ctrlCurAlarmRing(int switchflag) {
        // Same flow as setDefaultAlarmRing, with switchflag handed to a different response type.
        CtrlCurAlarmRingResponse resp = new CtrlCurAlarmRingResponse(session, switchflag) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 开启对讲
     */
    public boolean startSpeak() {
        // Opens talkback asynchronously; sendSpeakData calls made before this request completes
        // are not held back by anything here.
        StartSpeakResponse resp = new StartSpeakResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }

    /**
     * 关闭对讲
     */
    public boolean stopSpeak() {
        StopSpeakResponse resp = new StopSpeakResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 发送音频数据,阻塞接口
     *
     * @param audioData 音频数据
     * @param len       数据长度
     */
    public boolean sendSpeakData(byte[] audioData, int len) {
        // The response is built here and, unlike the other requests, is not passed to submit.
        SendSpeakDataResponse response = new SendSpeakDataResponse(session, audioData, len) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        // run() is called directly, so sending happens on the caller's thread and this method
        // returns only after it finishes; the result is still posted to event listeners.
        response.run();
        return true;
    }


    /**
     * 删除文件
     *
     * @param fileName 文件名
     */
    public boolean deleteFile(String fileName) {
        DeleteFileResponse resp = new DeleteFileResponse(session, fileName) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 获取视频亮度
     */
    public boolean getVideoBrightness() {
        GetVideoBrightnessResponse resp = new GetVideoBrightnessResponse(session) {
            @Override
            public void onResponseResult(GetVideoBrightnessResult result) {
                // Delivered as a BaseResult; listeners cast to GetVideoBrightnessResult for the
                // value.
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 设置视频亮度
     *
     * @param type 亮度类型
     */
    public boolean setVideoBrightness(int type) {
        SetVideoBrightnessResponse resp = new SetVideoBrightnessResponse(session, type) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };

        this.submit(resp);
        return true;
    }


    /**
     * 设置设备指示灯, 通道参数未使用
     */
    public boolean sysReqLed(int onAnddrivetype, int commandtype) {
        // Only commandtype reaches the response; onAnddrivetype is accepted and dropped.
        SysReqLedResponse resp = new SysReqLedResponse(session, commandtype) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }

    /**
     * 开启/关闭录像功能
     *
     * @param onAnddrivetype 未使用
     * @param commandtype    录像命令
     */
    public boolean sysReqRecord(int onAnddrivetype, int commandtype) {
        // As with sysReqLed, only commandtype is forwarded.
        SysReqRecordResponse resp = new SysReqRecordResponse(session, commandtype) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 执行关机命令
     *
     * @param onAnddrivetype 未使用
     */
    public boolean sysReqShutdown(int onAnddrivetype) {
        // No argument reaches the response; the device is asked to shut down as queued.
        SysReqShutdownResponse resp = new SysReqShutdownResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 拍照
     *
     * @param onAnddrivetype 未使用
     */
    public boolean devTakePhoto(int onAnddrivetype) {
        // onAnddrivetype is ignored, and the photo request is queued like any other command.
        DevTakePhotoResponse resp = new DevTakePhotoResponse(session) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 校验系统时间
     *
     * @param onAnddrivetype 未使用
     * @param date           当前日期
     * @param time           当前时间
     */
    public boolean calibrationTime(int onAnddrivetype, String date, String time) {
        // Date and time strings are forwarded as given, in whatever format the caller supplies.
        CalibrationTimeResponse resp = new CalibrationTimeResponse(session, date, time) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 设置连接的设备wifi
     *
     * @param onAnddrivetype 未使用
     * @param apName         wifi名字
     * @param apPsw          wifi密码
     */
    public boolean setWifiNew(int onAnddrivetype, String apName, String apPsw) {
        // Unlike setDeviceWifi, no encryption level or mode value is sent, only name and password.
        SetWifiNewResponse resp = new SetWifiNewResponse(session, apName, apPsw) {
            @Override
            public void onResponseResult(BaseResult result) {
                postResult(result);
            }
        };
        this.submit(resp);
        return true;
    }


    /**
     * 设置服务器类型, 同步操作
     *
     * @param onAnddrivetype 未使用
     * @param commandtype    服务器类型
     */
    public BaseResult setServerType(int onAnddrivetype, int commandtype) {

        // Runs on the caller's thread like transmitSyn, using whatever channel id checkPmChannel
        // returns.
        int resultCode = session.NativeServerType(session.checkPmChannel(), commandtype);

        // The code is wrapped with PlatCmd.setServerType so it looks like the async results, but
        // it is returned here and never posted to listeners.
        return new BaseResult(BaseResult.PlatCmd.setServerType, resultCode);
    }


}

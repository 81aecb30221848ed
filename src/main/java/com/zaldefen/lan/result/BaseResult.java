/*
 * Carries the outcome of one device command: which PlatCmd it answers and an integer response
 * code. Each result class shown here extends it, passes its own fixed PlatCmd to this constructor
 * and adds one payload field with a getter. A caller can read getPlatCmd to tell which subclass it
 * holds before casting.
 */
package com.zaldefen.lan.result;

/**
 * @Description: 基本返回类型
 */

public class BaseResult {

    /**
     * Named values for responseCode: zero marks success and the negative INVALID_CHANNEL marks a
     * failed channel.
     */
    public static class ResultCode{
        public static int INVALID_CHANNEL=-100;
        public static int SUCCESS = 0;
    }

    /**
     * 命令代码
     **/
    public enum PlatCmd{
        /**
         * Declaration order sets each constant's ordinal() and its place in values(), so new
         * commands added at the end leave existing ordinals unchanged.
         */
        connect,                    //连接
        setVideoQuality,            //设置视频质量
        startVideo,                 //开始视频
        stopVideo,                  //停止视频

        startAudio,                 //对讲
        stopAudio,

        searchLanDevice,            //搜索

        ptz,

        getDeviceWifiInfo,
        setDeviceWifi,
        setDeviceAp,

        getTemp,
        setMotionSwitch,
        resetFactory,

        transmit,

        startDownload,
        stopDownload,
        getFileListForDay,
        getFileListForMonth,

        setAudioSwitch,
        setTempSwitch,
        setElectricitySwitch,
        getDevAttr,
        setDefaultAlarmRing,
        ctrlCurAlarmRing,
        startSpeak,
        stopSpeak,
        sendSpeakData,
        devTakePhoto,
        calibrationTime,
        setWifiNew,
        deleteFile,

        setVideoBrightness,
        getVideoBrightness,
        sysReqLed,
        sysReqRecord,
        sysReqShutdown,
        setServerType,
        releaseAmChannel,
        releasePmChannel,
        release
    }

    protected PlatCmd platCmd;
    protected int responseCode;

    /**
     * Each subclass shown calls this with its own fixed command, so platCmd matches the subclass
     * type.
     */
    public BaseResult(PlatCmd platCmd, int responseCode) {
        super();
        this.platCmd = platCmd;
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public PlatCmd getPlatCmd() {
        return platCmd;
    }

    @Override
    public String toString() {
        return "BaseResult [platCmd=" + platCmd + ", responseCode=" + responseCode + "]";
    }


}

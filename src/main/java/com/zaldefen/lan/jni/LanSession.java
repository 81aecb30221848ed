/*
 * Binds a device at addr and port, with its credentials, to the native lan library and keeps two
 * lazily created native channels, PM and AV. checkPmChannel and checkAmChannel create a channel on
 * first use and cache its number; the release methods destroy it and put -1 back, so the next
 * check creates a new one. Most Native* instance methods take an int channel, index or flag
 * argument. MsgCallback and StreamCallback hand events and frames to the abstract eventCallback
 * and streamCallback that a subclass supplies.
 */
package com.zaldefen.lan.jni;

import android.util.Log;

import com.zaldefen.lan.LanDevice;
import com.zaldefen.lan.contact.AvType;
import com.zaldefen.lan.entity.AvFrame;
import com.zaldefen.lan.entity.DataCarrier;
import com.zaldefen.lan.entity.DeviceAttr;
import com.zaldefen.lan.entity.DownloadInfo;
import com.zaldefen.lan.entity.FileDay;
import com.zaldefen.lan.entity.FileMonth;
import com.zaldefen.lan.entity.ImageColor;
import com.zaldefen.lan.entity.Temp;
import com.zaldefen.lan.entity.VideoResolutionInfo;
import com.zaldefen.lan.entity.WifiInfo;

import java.util.List;

/**
 * Session连接
 * 
 */
public abstract class LanSession {

	static {
		// Runs when the class is first initialized, before any native method here can be called;
		// on Android it loads liblan.so.
		System.loadLibrary("lan");
	}

	/**
	 * Native session handle where 0 means none; releaseSession calls NativeRelease only when it is
	 * nonzero and then resets it to 0.
	 */
	private long session;
	/**
	 * connection addr
	 */
	protected String addr;

	/**
	 * connection port
	 */
	protected int port;

	/**
	 * devId
	 */
	protected String deviceId;

	/**
	 * username
	 */
	protected String userName;

	/**
	 * password
	 */
	protected String password;
	/**
	 * pm channel
	 */
	protected int pmChannel = -1;

	/**
	 * am channel
	 */
	protected int avChannel = -1;

	/**
	 * Only stores connection details and makes no native call, so both channels stay -1 until a
	 * check method runs.
	 */
	public LanSession(String addr, int port, String deviceId, String userName, String password) {
		this.session = 0;
		this.pmChannel = -1;
		this.avChannel = -1;
		this.addr = addr;
		this.port = port;
		this.deviceId = deviceId;
		this.userName = userName;
		this.password = password;
	}

	/**
	 * Initialized client control system
	 */
	public native static int NativeInit(boolean isDebug);

	/**
	 * Unload Client control system
	 */
	public native static int NativeUninit();

	public native static int NativeSetDebugEnable(boolean isDebug);

	public native static int NativeLanSearchDevice(String szMasterIp, int nTimeOut);

	public native static void LanGetDeviceBySearch(int nIdx, LanDevice device);

	/**
	 * 初始化libPM获取Channel
	 * 
	 * @return 非负数为Channel,负数为错误代码
	 */
	public synchronized int checkPmChannel() {
		// Logs the connection details at error level with the password printed as asterisks.
		Log.e("checkPmChannel", "checkPmChannel::" + addr + "||" + port + "||" + deviceId + "||" + userName + "||" + "******" + "||" + this);
		// A cached channel is returned as is, so repeated calls create one native channel until
		// releasePmChannel resets the field to -1.
		if (pmChannel >= 0) {
			return pmChannel;
		}
		// A negative error code is stored too, which keeps the cache check failing; if creation
		// returns -1, the next call tries NativePMCreateChannel again.
		pmChannel = NativePMCreateChannel(addr, port, deviceId, userName, password);
		return pmChannel;
	}

	/**
	 * 初始化libAV获取Channel
	 * 
	 * @return 非负数为Channel,负数为错误代码
	 */
	public synchronized int checkAmChannel() {
		Log.e("checkPmChannel", "checkAmChannel::" + addr + "||" + port + "||" + deviceId + "||" + userName + "||" + "******" + "||" + this);

		// Same caching rule as checkPmChannel, applied to the AV channel, with failed creations
		// retried on the next call.
		if (avChannel >= 0) {
			return avChannel;
		}
		avChannel = NativeAMCreateChannel(addr, port, deviceId, userName, password);
		return avChannel;
	}

	/**
	 * 释放libPM Channel
	 */
	public void releasePmChannel() {
		// Only a channel numbered 0 or more is destroyed; resetting to -1 makes a second call do
		// nothing and lets checkPmChannel open a new one.
		if (pmChannel >= 0) {
			NativePMDestroyChannel(pmChannel);
			pmChannel = -1;
		}
	}

	/**
	 * 释放libAV Channel
	 */
	public void releaseAmChannel() {
		if (avChannel >= 0) {
			NativeAMDestroyChannel(avChannel);
			avChannel = -1;
		}
	}

	/**
	 * 释放Session
	 */
	public void releaseSession() {
		// The guard keeps NativeRelease from running when no session handle is recorded.
		if (session != 0) {
			NativeRelease();
			session = 0;
		}
	}


	/**
	 * checkPmChannel caches its return value unchanged: non-negative means a channel number,
	 * negative an error code.
	 */
	protected native int NativePMCreateChannel(String szIP, int nPort, String szDevID, String szUser, String szPassword);

	protected native int NativePMDestroyChannel(int nFlag);



	/**
	 * checkAmChannel caches the result under the same sign rule, and NativeAMDestroyChannel
	 * receives the stored avChannel.
	 */
	protected native int NativeAMCreateChannel(String szIP, int nPort, String szDevID, String szUser, String szPassword);

	protected native int NativeAMDestroyChannel(int nFlag);

	public native int NativeAMSwitchHdBd(int nType, int val);

	public native int NativeAMOpenVideoStream(int nFlag);

	public native int NativeAMCloseVideoStream(int nFlag);

	public native int NativeAMOpenAudioStream(int nFlag);

	public native int NativeAMCloseAudioStream(int nFlag);

	public native int NativeRelease();

	public native int NativeSetWifiInfo(int channel, WifiInfo wifiInfo, int nType);

	public native int NativeSetWifiNew(int channel, String ssid, String pwd);

	public native int NativeSetPTZ(int nFlag, int nDirection);

	public native int NativeGetWifiList(int index, List<WifiInfo> resultList);

	public native String NativeQueryDayLog(int index, String time);

	public native int NativeGetNoiseLevel(int index);

	public native int NativeSetNoiseLevel(int index, int level);

	public native int NativeGetRtspSwitchStatus(int index);

	public native int NativeSetRtspSwitchStatus(int index, int status);

	public native int NativeGetWorkEnvironment(int index);

	public native int NativeSetWorkEnvironment(int index, int mode);

	public native int NativeSetVideoResolutionInfo(int index, VideoResolutionInfo hd, VideoResolutionInfo bd);

	public native int NativeGetVideoResolutionInfo(int index, VideoResolutionInfo hd, VideoResolutionInfo bd);

	public native int NativeGetImageColor(int index, ImageColor imageColor);

	public native int NativeSetImageColor(int index, ImageColor imageColor);

	public native int NativeStartDownloadVideo(int index, DownloadInfo downloadInfo);

	public native int NativeStopDownloadVideo(int index, DownloadInfo downloadInfo);

	public native int NativeGetVideoListForDay(int flag, String date, int needVideoSize, List<FileDay> files);

	public native int NativeGetVideoListForMonth(int flag, String date, List<FileMonth> files);

	public native int NativeTransmit(int index, String cmd, DataCarrier carrier);

	public native int NativeResetFactory(int index);

	public native int NativeGetTemp(int index, Temp temp);

	public native int NativeSetMotionSwitch(int index,int motionSwitch, int level);

	public native int NativeSetAudioSwitch(int index,int audioSwitch, int level);

	public native int NativeSetTempSwitch(int index,int tempSwitch,int tempType,String max, String mini);

	public native int NativeSetElectricitySwitch(int index,int electricitySwitch);
	
	public native int NativeGetDevAttr(int index,DeviceAttr attr);
	
	//移动侦测报警声设置
	public native int NativeSetDefaultAlarmRing(int index,int ring);
	
	//当前报警声控制
	public native int NativeCtrlCurAlarmRing(int index,int ctrl);
	
	public native int NativeStartSpeak(int index);
	public native int NativeStopSpeak(int index);
	public native int NativeSendSpeakData(int index,byte[] data,int len);
	public native int NativeDeleteFile(int index,String fileName);
	
	public native int NativeGetVideoBrightness(int index);
	public native int NativeSetVideoBrightness(int index,int brightness);

	public native int NativeSysReqLed(int index, int status);
	public native int NativeSysReqRecord(int index, int status);
	public native int NativeSysReqShutdown(int index);
	public native int NativeDevTakePhoto(int index);
	public native int NativeCalibrationTime(int index, String iso8601Time, String timeZone);
	public native int NativeServerType(int index, int type);

	/**
	 * native callback
	 */
	public void MsgCallback(int eventType, int nErrCode, String msg) {
		// Passes native messages through unchanged; the error code becomes eventCallback's second
		// argument.
		eventCallback(eventType, nErrCode, msg);
	}

	/**
	 * native 流数据回调，复制数据封装为 AvFrame 后交给 streamCallback
	 */
	public void StreamCallback(int nIFrame, int nAVType, int dwSize, int dwFrameRate, int dwTimeStamp, int gs_video_cap, int gs_reserved, byte[] data, int dataLen) {
		// Builds a new AvFrame on each call from the native arguments, so a subclass may keep it
		// after returning.
		AvFrame frame = new AvFrame();
		// Only the exact value 1 makes nIFrame true; 0, 2 or any other value gives false.
		frame.nIFrame = nIFrame == 1;
		// Codes other than 1, 2 and 3 leave nAVType null.
		frame.nAVType = AvType.paser(nAVType);
		// The copy follows the array's full length, not dataLen: a 4096-byte array with dataLen
		// 1000 still yields a 4096-byte frame.data.
		frame.data = new byte[data.length];
		System.arraycopy(data, 0, frame.data, 0, frame.data.length);
		data = null;
		frame.dataLen = dataLen;
		frame.dwSize = dwSize;
		frame.dwFrameRate = dwFrameRate;
		frame.dwTimeStamp = dwTimeStamp;
		frame.gsVideoCap = gs_video_cap;
		frame.gsReserved = gs_reserved;
		// Java wall-clock milliseconds at callback time, independent of the native dwTimeStamp.
		frame.lanTimeStamp = System.currentTimeMillis();
		streamCallback(frame);
	}

	/**
	 * 自己库事件回调
	 */
	public abstract void eventCallback(int eventType, int nErrCode, String msg);

	/**
	 * 流事件回调
	 */
	public abstract void streamCallback(AvFrame avFrame);

}

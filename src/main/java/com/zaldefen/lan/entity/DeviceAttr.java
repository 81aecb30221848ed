package com.zaldefen.lan.entity;

/**
 * Filled in place by NativeGetDevAttr. Any field it does not write keeps the Java default of 0,
 * 0.0 or null.
 */
public class DeviceAttr {

	public String devName;
	public String devId;
	public String wifiMac;
	public String lineMac;
	public String devType;
    public String fw;
    public String hw;
    //全部开启
    public int allSafety;
    //是否支持循环录像设置
    public int loopVideo;
    //是否支持WDR设置
    public int wdr;
    //录像时长
    public String recordDuration;
    //移动报警开关
    public int motion;
    //音频报警开关
    public int noise;
    //夜视模式
    public int night;
    //报警声
    public int alarmtone;
    
	//移动报警检测灵敏
	public int MotionSensitivity;
	//声音报警检测灵敏
	public int AudioSensitivity;
	//温度检测开关
	public int TemperatureAlarm;
	//报警温度上限
	public float Upperlimit;
	//报警温度下限
	public float Lowerlimit;
	//温度显示类型
	public int tempType;
	//低电池提醒
	public int lowbatery;
	//摇篮播放音乐
	public int PlayCradlesong;
	
	public String apSsid;
	public String apPsw;

}

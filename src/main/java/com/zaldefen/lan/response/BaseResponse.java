/*
 * Runs one local device command as a Runnable. First, run() gets a channel number from the session
 * according to channelType. It then passes that number to the subclass's doResquest and turns the
 * returned code into a result through getSuccessData or getFailedData. Finally, it hands that
 * result to onResponseResult. The check step writes the channel field and run reads it, so the
 * check must come before the request. Subclasses store any fetched data in their own fields during
 * doResquest, so the two result builders can read it afterwards.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * Response基类. </br>
 * 
 * @param <T>
 *            子类请求的结果类型.
 * 
 * 
 * @see BaseResult
 */
public abstract class BaseResponse<T extends BaseResult> implements Runnable {

	/**
	 * Channel type constants. Any other value makes checkChannel return false, so run reports
	 * INVALID_CHANNEL without calling doResquest.
	 */
	public static final int AM_CHANNEL = 100;
	public static final int PM_CHANNEL = 101;
	public static final int NO_CHANNEL = 102;

	protected LanSession session;
	protected BaseResult.PlatCmd cmd;

	/** 检查的通道类型：amChannel、pmChannel或无通道 */
	private int channelType;

	/**
	 * 系统创建的通道号. </br>
	 * 
	 * 初始化值为-1</br>
	 * 通过{@link BaseResponse#checkChannel()}方法获得：</br>
	 * amChannel：{@link LanSession#checkAmChannel()} </br>
	 * pmChannel: {@link LanSession#checkPmChannel()}
	 */
	private int channel = -1;

	/**
	 * Defaults to PM_CHANNEL, so a subclass needs the three-argument constructor only to use the
	 * am channel or no channel.
	 */
	public BaseResponse(LanSession session, BaseResult.PlatCmd cmd) {
		this(session, PM_CHANNEL, cmd);
	}

	public BaseResponse(LanSession session, int channelType, BaseResult.PlatCmd cmd) {
		this.session = session;
		this.channelType = channelType;
		this.cmd = cmd;
	}

	/**
	 * 返回发起请求的通道类型. </br>
	 * 
	 * 用于区分请求时需创建的通道号类型. <br>
	 * 
	 * 
	 * @see BaseResponse#AM_CHANNEL
	 * @see BaseResponse#PM_CHANNEL
	 * @see BaseResponse#NO_CHANNEL
	 */
	public int getChannelType() {
		return channelType;
	}

	/**
	 * 返回请求的平台命令.
	 * 
	 * @see BaseResult.PlatCmd
	 */
	public BaseResult.PlatCmd getPlatCmd() {
		return cmd;
	}

	/**
	 * 获取am通道号并检查其是否有效.
	 */
	protected boolean checkAmChannel() {
		// A negative number from the session counts as no channel. The value is stored either way
		// and is what run passes to doResquest.
		this.channel = session.checkAmChannel();
		return this.channel >= 0;
	}

	/**
	 * 获取pm通道号并检查其是否有效.
	 */
	protected boolean checkPmChannel() {
		this.channel = session.checkPmChannel();
		return this.channel >= 0;
	}

	/**
	 * 检查是否存在通道号.
	 * 
	 * @return
	 */
	protected boolean checkChannel() {
		// With NO_CHANNEL no number is fetched, so channel stays -1 on a first run, or keeps
		// whatever an earlier run stored.
		if (PM_CHANNEL == channelType)
			return checkPmChannel();
		if (AM_CHANNEL == channelType)
			return checkAmChannel();
		if (NO_CHANNEL == channelType)
			return true;
		return false;
	}

	@Override
	public int hashCode() {
		// Only cmd and session feed the hash, matching equals. For example, with a cmd hash of 5
		// and a session hash of 7 the result is 31*(31*1+5)+7 = 1123.
		final int prime = 31;

		int result = 1;
		result = prime * result + ((cmd == null) ? 0 : cmd.hashCode());
		result = prime * result + ((session == null) ? 0 : session.hashCode());

		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;

		BaseResponse other = (BaseResponse) obj;
		// cmd is compared by reference. channelType, channel and subclass fields are ignored, so
		// two requests of the same class, command and session are equal whatever their parameters.
		if (cmd != other.cmd)
			return false;
		if (session == null) {
			if (other.session != null)
				return false;
		} else if (!session.equals(other.session))
			return false;

		return true;
	}

	/**
	 * 执行请求,进行通道检查和错误码处理. </br>
	 * 
	 * 主要流程如下: </br>
	 * 1、若checkChannel()返回true，则调用doResquest(channel)方法，否则回调
	 * getFailedData(ResultCode.INVALID_CHANNEL)的结果.</br>
	 * 2、若doResquest(channel)返回ResultCode.SUCCESS,则回调getSuccessData(ResultCode.SUCCESS)的结果，否则回调
	 * getFailedData(retVal)的结果.
	 */
	@Override
	public void run() {
		T result = null;

		// doResquest runs only after a passing channel check, which also sets the channel field it
		// receives. A failed check skips the native call and reports INVALID_CHANNEL.
		if (checkChannel()) {
			int retVal = doResquest(channel);
			if (retVal == BaseResult.ResultCode.SUCCESS) {
				// The result is built after doResquest returns, so any data the subclass stored
				// during the request is available to the builder.
				result = getSuccessData(BaseResult.ResultCode.SUCCESS);
			} else {
				result = getFailedData(retVal);
			}
		} else {
			result = getFailedData(BaseResult.ResultCode.INVALID_CHANNEL);
		}

		// 回调
		onResponseResult(result);
	}

	/**
	 * 返回成功结果值,一般包含成功错误码和数据. </br>
	 * 
	 * @param errorCode
	 *            错误码
	 * @return
	 */
	protected abstract T getSuccessData(int errorCode) ;

	/**
	 * 返回失败结果值,一般包含失败错误码和数据.</br>
	 * 
	 * @param errorCode
	 *            错误码
	 * @return
	 */
	protected abstract T getFailedData(int errorCode) ;

	/**
	 * 执行具体的jni调用请求.
	 * 
	 * @return 返回errorCode，即jni调用命令返回的错误码.
	 **/
	protected abstract int doResquest(int channel) ;

	/**
	 * 回调接口,用于给响应命令的result的通知.
	 * 
	 * @see BaseResult
	 * @param data
	 *            为泛型T,即specific command对应的result,一般extends BaseResult.
	 */
	public abstract void onResponseResult(T data) ;

}

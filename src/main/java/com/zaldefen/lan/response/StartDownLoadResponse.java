/*
 * Download start command holding a DownloadInfo with a file name and a local save path. The object
 * itself, not its fields, is handed with the channel to the native call, whose code is returned.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.entity.DownloadInfo;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送下载文件请求. </br>
 * 
 * lan.ipc.startDownload
 * 
 */
public abstract class StartDownLoadResponse extends BaseResponse<BaseResult> {

	/** 文件名及本地保存路径 */
	private DownloadInfo downloadInfo;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param downloadInfo
	 *            : 文件名及本地保存路径
	 */
	public StartDownLoadResponse(LanSession session, DownloadInfo downloadInfo) {
		super(session, BaseResult.PlatCmd.startDownload);
		this.downloadInfo = downloadInfo;
	}

	@Override
	protected BaseResult getSuccessData(int errorCode) {
		return new BaseResult(cmd, errorCode);
	}

	@Override
	protected BaseResult getFailedData(int errorCode) {
		return new BaseResult(cmd, errorCode);
	}

	/**
	 * The same DownloadInfo reference is kept, so the native call sees any changes the caller
	 * makes before the request runs.
	 */
	@Override
	protected int doResquest(int channel) {
		return session.NativeStartDownloadVideo(channel, downloadInfo);
	}

}

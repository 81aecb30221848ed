/*
 * Delete-file command: the file name stored at construction is passed with the channel to the
 * session's native delete, and its return code is used as the result.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

/**
 * 发送删除文件请求. </br>
 * 
 * lan.ipc.deleteFile
 * 
 */
public abstract class DeleteFileResponse extends BaseResponse<BaseResult> {

	/** 文件名 */
	private String fileName;

	/**
	 * 构造该请求项,填入必需的参数.
	 * 
	 * @param session
	 * @param fileName
	 *            : 文件名
	 */
	public DeleteFileResponse(LanSession session, String fileName) {
		super(session, BaseResult.PlatCmd.deleteFile);
		this.fileName = fileName;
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
	 * The name is not checked here, so a null or empty name reaches the native call untouched.
	 */
	@Override
	protected int doResquest(int channel) {
		return session.NativeDeleteFile(channel, fileName);
	}

}

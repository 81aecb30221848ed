/*
 * Write-only pair of remote file name and local save path, passed as one object to the native
 * download calls.
 */
package com.zaldefen.lan.entity;

/**
 * 下载文件信息
 */
public class DownloadInfo {

	/**
	 * 文件名
	 */
	private String filename;

	/**
	 * 本地保存路径
	 */
	private String savepath;

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setSavepath(String savepath) {
		this.savepath = savepath;
	}

}

/*
 * Public-field record of one recording file name and its size as a float; toString prints both.
 */
package com.zaldefen.lan.entity;

/**
 *当天文件信息
 * 
 */
public class FileDay {

	/**
	 * 文件
	 */
	public String file;
	/**
	 * 文件大小
	 */
	public float size;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FileDay [file=");
		builder.append(file);
		builder.append(", size=");
		builder.append(size);
		builder.append("]");
		return builder.toString();
	}
	
}

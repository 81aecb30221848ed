/*
 * Public-field record of a day and how many recordings it holds, with toString printing both.
 */
package com.zaldefen.lan.entity;

/**
 * 当月录像信息
 * 
 */
public class FileMonth {

	/**
	 * 天
	 */
	public String day;
	
	/**
	 * 数目
	 */
	public int count;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FileMonth [day=");
		builder.append(day);
		builder.append(", count=");
		builder.append(count);
		builder.append("]");
		return builder.toString();
	}

}

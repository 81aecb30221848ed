/*
 * Bean pairing a time point with its log text, read and written through getters and setters; the
 * fields are protected, so subclasses can reach them directly.
 */
package com.zaldefen.lan.entity;

/**
 * 当天日志记录
 * 
 */
public class DayLog {

	/**
	 * 时间点
	 */
	protected String dayTime;

	/**
	 * 日志
	 */
	protected String dayLog;

	public String getDayTime() {
		return dayTime;
	}

	public void setDayTime(String dayTime) {
		this.dayTime = dayTime;
	}

	public String getDayLog() {
		return dayLog;
	}

	public void setDayLog(String dayLog) {
		this.dayLog = dayLog;
	}

	/**
	 * Prints both fields; a null value appears as the text null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DayLog [dayTime=");
		builder.append(dayTime);
		builder.append(", dayLog=");
		builder.append(dayLog);
		builder.append("]");
		return builder.toString();
	}

}

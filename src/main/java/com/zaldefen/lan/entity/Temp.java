/*
 * Public-field holder for a temperature reading: a time, temperature and humidity as strings, and
 * a display type code; LanSession.NativeGetTemp takes one as an argument.
 */
package com.zaldefen.lan.entity;

public class Temp {

	public int curtime;
	public String curTemp;
	public String curHum;
	public int tempType;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Temp [curtime=");
		builder.append(curtime);
		builder.append(", curTemp=");
		builder.append(curTemp);
		builder.append(", curHum=");
		builder.append(curHum);
		builder.append(", tempType=");
		builder.append(tempType);
		builder.append("]");
		return builder.toString();
	}

	
}

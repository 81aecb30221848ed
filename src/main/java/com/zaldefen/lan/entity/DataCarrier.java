/*
 * Bare holder with a single public, writable string field that a call can fill in for its caller.
 */
package com.zaldefen.lan.entity;

/**
 * 透传数据载体, 由NativeTransmit填入摄像机的回复
 */
public class DataCarrier {

	public String strData;

}

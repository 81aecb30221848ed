/*
 * Fixed PTZ directions plus stop, each carrying the int code that value() returns.
 */
package com.zaldefen.lan.contact;

/**
 * PTZ转动方向
 */
public enum PtzCmd {
	 UP(0),
	 DOWN(1),
	 LEFT(2),
	 RIGHT(3),
	 STOP(4);

	 private int value;
	 private PtzCmd(int val) {
		this.value = val;
	}

	 public int value(){
		 return value;
	 }
}

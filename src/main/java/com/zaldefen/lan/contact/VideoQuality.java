/*
 * Integer constants for two video quality choices, codes 0 and 1.
 */
package com.zaldefen.lan.contact;

public class VideoQuality {
	public static final int BD = 0;
	public static final int HD = 1;
}

/*
 * String constants naming device types; ALL is null rather than a name, so it cannot be the
 * receiver of equals.
 */
package com.zaldefen.lan.contact;

/**  
 * 	设备类型
 */
public class DevType {
	// 所有类型
	public final static String ALL = null;
	public final static String GT4068A = "GT4068A";
	public final static String G5886f = "5886f";
	public final static String GD8713A = "GD8713A";
	public final static String GD845H = "GD845H";
	
	public final static String T5709HAA = "T5709HAA";
}

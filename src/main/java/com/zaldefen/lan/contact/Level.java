/*
 * Three levels, each carrying a numeric code from 0 to 2; value() exposes the code and type() maps
 * it back.
 */
package com.zaldefen.lan.contact;

public enum Level {
	 HEIGH(0),
	 MIDDLE(1),
	 LOW(2);
	 
	 private int value;
	 private Level(int val) {
		this.value = val;
	}
	 
	 public int value(){
		 return value;
	 }
	 
	 /**
	  * Works on any constant: type(1) gives MIDDLE, and codes outside 0 to 2 return null.
	  */
	 public Level type(int val){
		 if(HEIGH.value == val){
			 return HEIGH;
		 }else if (MIDDLE.value == val) {
			return MIDDLE;
		}else if (LOW.value == val) {
			return LOW;
		}
		 return null;
	 }
}

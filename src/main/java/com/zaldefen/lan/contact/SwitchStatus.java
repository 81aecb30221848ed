/*
 * On/off status with codes 1 and 0; type() maps a code back and returns null for any other code.
 */
package com.zaldefen.lan.contact;

public enum SwitchStatus {
	 ON(1),
	 OFF(0);
	 
	 private int value;
	 private SwitchStatus(int val) {
		this.value = val;
	}
	 
	 public int value(){
		 return value;
	 }
	 
	 public SwitchStatus type(int val){
		 if(ON.value == val){
			 return ON;
		 }else if (OFF.value == val) {
			return OFF;
		}
		 return null;
	 }
}

/*
 * Answers getVideoBrightness with one integer brightness level, returned by getBrightnessLevel.
 */
package com.zaldefen.lan.result;

public class GetVideoBrightnessResult extends BaseResult {

	private int level;

	public GetVideoBrightnessResult(int respnseCode, int level) {
		super(PlatCmd.getVideoBrightness, respnseCode);
		this.level = level;
	}

	public int getBrightnessLevel() {
		return level;
	}



	@Override
	public String toString() {
		// Leaves out the response code, so a failed read prints only a level.
		return "GetVideoBrightnessResult [level=" + level + "]";
	}
	
}

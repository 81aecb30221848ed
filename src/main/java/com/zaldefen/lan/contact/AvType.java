/*
 * Maps the integer AV type codes 1, 2 and 3 to enum constants; any other code gives null.
 */
package com.zaldefen.lan.contact;

/**
 * 
 *	音视频数据AV类型
 */
public enum AvType {
    // 视频
    VIDEO(1),
    // 音频
    AUDIO(2),
    AI(3);

    private int val;

    AvType(int val) {
        this.val = val;
    }
    /**
     * For example, paser(2) gives AUDIO, and paser(0) falls to default and returns null.
     */
    public static AvType paser(int val){
    	switch (val) {
		case 1:
			return VIDEO;
		case 2:
			return AUDIO;
		case 3:
			return AI;

		default:
			break;
		}
    	return null;
    }
}

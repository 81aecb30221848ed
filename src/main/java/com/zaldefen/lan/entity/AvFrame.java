/*
 * Plain holder for one audio, video or AI frame that LanSession.StreamCallback fills field by
 * field and passes to streamCallback; toString prints every field except the data bytes.
 */
package com.zaldefen.lan.entity;

import com.zaldefen.lan.contact.AvType;

/**
 * 帧数据
 */
public class AvFrame {

    /**
     * 帧数据
     */
    public byte[] data;
    /**
     * True only when the native flag equalled 1.
     */
    public boolean nIFrame;
    /**
     * 音视频数据类型
     */
    public AvType nAVType;
    public int dwSize;
    public int dwFrameRate;
    /**
     * 时间戳
     */
    public int dwTimeStamp;
    public int gsVideoCap;
    public int gsReserved;
    /**
     * Java wall-clock milliseconds taken when the frame was built, separate from the native
     * dwTimeStamp.
     */
    public long lanTimeStamp;
    /**
     * Length reported by native code; the length of data comes from the native array instead, so
     * the two are set independently.
     */
    public int dataLen;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AvFrame [nIFrame=");
		builder.append(nIFrame);
		builder.append(", nAVType=");
		builder.append(nAVType);
		builder.append(", dwSize=");
		builder.append(dwSize);
		builder.append(", dwFrameRate=");
		builder.append(dwFrameRate);
		builder.append(", dwTimeStamp=");
		builder.append(dwTimeStamp);
		builder.append(", gsVideoCap=");
		builder.append(gsVideoCap);
		builder.append(", gsReserved=");
		builder.append(gsReserved);
		builder.append(", lanTimeStamp=");
		builder.append(lanTimeStamp);
		builder.append(", dataLen=");
		builder.append(dataLen);
		builder.append("]");
		return builder.toString();
	}
}

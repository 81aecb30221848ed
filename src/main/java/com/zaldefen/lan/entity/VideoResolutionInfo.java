package com.zaldefen.lan.entity;

/**
 * 视频分辨率信息
 */
public class VideoResolutionInfo {

}

package com.zaldefen.lan.entity;

/**
 * 图像颜色
 */
public class ImageColor {

}

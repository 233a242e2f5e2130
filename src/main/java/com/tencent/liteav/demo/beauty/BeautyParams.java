/*
 * Starting beauty values; BeautyPanel truncates the float levels to int item levels.
 */
package com.tencent.liteav.demo.beauty;

public class BeautyParams {
    public int mBeautyStyle = 0;
    public float mBeautyLevel = 4;
    public float mWhiteLevel = 1;
    public float mRuddyLevel = 0;
}

/*
 * Static but not final, so any assignment changes these values for every reader.
 */
package com.ixvera.matchmakernet.ui.home.swipecard;

/**
 * 卡片堆叠参数：最多显示张数、每层缩放差、每层下移距离（px）
 */
public class CardConfig {
    public static int MAX_SHOW_COUNT = 4;
    public static float SCALE_GAP = 0.05f;
    public static int TRANS_Y_GAP = 30;
}

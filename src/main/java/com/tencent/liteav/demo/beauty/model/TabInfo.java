/*
 * Named tab holding its items; the list is stored as passed, so later changes to it show up here.
 */
package com.tencent.liteav.demo.beauty.model;

import java.util.List;

public class TabInfo {
    private String tabName;
    private List<ItemInfo> tabItemList;

    public TabInfo(String tabName, List<ItemInfo> tabItemList) {
        this.tabName = tabName;
        this.tabItemList = tabItemList;
    }

    public String getTabName() {
        return tabName;
    }

    public List<ItemInfo> getTabItemList() {
        return tabItemList;
    }
}

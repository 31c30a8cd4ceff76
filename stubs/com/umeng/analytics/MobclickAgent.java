// Stand-in for Umeng's com.umeng.analytics.MobclickAgent: page collection does nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {}
}

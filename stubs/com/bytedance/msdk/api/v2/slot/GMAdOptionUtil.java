// Stand-in for GroMore's com.bytedance.msdk.api.v2.slot.GMAdOptionUtil: the GDT and Baidu options are empty placeholders.
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static Option getGMAdSlotGDTOption() { return new Option(); }

    public static Option getGMAdSlotBaiduOption() { return new Option(); }

    public static class Option {
        public Option build() { return this; }
    }
}

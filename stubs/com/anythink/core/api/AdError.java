// Stand-in for TopOn's com.anythink.core.api.AdError (its code is a String, as in the SDK).
package com.anythink.core.api;

public class AdError {
    public String code, desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }

    public String getFullErrorInfo() { return "code:" + code + ",desc:" + desc; }
}

/*
 * Pairs an app's package name with its display name as two pass-through strings with no defaults.
 */
package com.selrivia.black.occur.user.bean;

public class AppInfo {
    /**
     * 包名
     */
    private String package_name;

    /**
     * app名字
     */
    private String package_show_name;

    public String getPackage_name() {
        return package_name;
    }

    public String getPackage_show_name() {
        return package_show_name;
    }

    /**
     * Nothing is checked here, so any string, including null, is stored as given.
     */
    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPackage_show_name(String package_show_name) {
        this.package_show_name = package_show_name;
    }
}

/*
 * Server upgrade offer; the version code arrives as a string, so comparing it with an int needs
 * parsing first.
 */
package com.selrivia.black.occur.user.bean;

/**
 * Latest version offered by the server.
 */
public class UpgradeInfo {
    private String version_code;
    private String version_name;

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }
}

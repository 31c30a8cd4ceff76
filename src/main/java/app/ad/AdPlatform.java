/*
 * Lists the ad platforms a caller can pick, including Auto.
 */
package app.ad;

/**
 * 广告平台
 */
public enum AdPlatform {
    TopOn, GroMore, Auto
}

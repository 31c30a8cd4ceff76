/*
 * Plain holder filled by the ad layer. ReceiveCallback reads showId from it and passes the whole
 * object on.
 */
package lib.ads.api;

import app.ad.AdPlatform;

/**
 * 激励视频结果，success 为 false 时其余字段为空
 */
public class RewardResult {
    public boolean success;
    public int firmId;
    public double cpm;
    public AdPlatform platform;
    public String precision;
    public String customExtra;
    public String showId;
}

package app.reward;

/**
 * 展示中的激励页面（RewardAdActivity）的标记接口
 */
public interface RewardCallback {
}

/*
 * Retrofit callback for ad log uploads that ignores both the response and any failure.
 */
package app.user;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 广告日志上报结果，不处理
 */
public class ReportCallback implements Callback<Void> {
    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
    }
}

/*
 * Hosts the app's home page and "mine" page in a pager driven by a bottom navigation bar. On setup
 * it requests interstitial and reward-video ads and starts a version check, whose result is
 * handled on the main thread. Background music follows the screen's visibility: onStart replaces
 * any player held in the shared MusicManager.player field with a new looping one, and onStop
 * stops, releases and clears it. The two calls pair up across each start/stop cycle.
 */
package com.selrivia.black.occur.index;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import shared.base.core.session.SessionCallback;
import shared.base.core.session.SessionManager;
import shared.base.core.view.BaseActivity;
import shared.base.core.view.account.VersionSubscriber;
import app.ui.ad.AdManager;
import shared.client.app.module.home.ui.HomeFragment;
import app.net.api.AppApi;
import app.user.ui.MineFragment;
import shared.client.app.module.util.AdState;
import app.util.DensityUtil;
import shared.client.app.module.util.MusicManager;
import base.helper.RetrofitBuilder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welterio.eights.undirected.R;
import com.welterio.intellect.App;
import com.selrivia.black.occur.index.widget.EnablePager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    public EnablePager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // immersive is assigned before super.onCreate, so it already holds true while the base
        // class runs its own onCreate.
        immersive = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        DensityUtil.setStatusBar(true, this);

        BottomNavigationView navView = findViewById(R.id.navigation);
        viewPager = findViewById(R.id.view_pager);

        // 设置底部导航按钮选中和未选中的颜色
        navView.setItemIconTintList(null);
        // 56 dp is converted to pixels for the current screen density before being applied as the
        // icon size.
        navView.setItemIconSize(DensityUtil.dp2px(56.0F));

        FragmentsAdapter fragmentsAdapter = new FragmentsAdapter(getSupportFragmentManager());
        // Page order follows insertion order: home is index 0 and mine is index 1, which the
        // navigation listener relies on.
        fragmentsAdapter.fragments.add(new HomeFragment());
        fragmentsAdapter.fragments.add(new MineFragment());
        viewPager.setAdapter(fragmentsAdapter);
        // 保留上一个和下一个界面
        viewPager.setOffscreenPageLimit(2);
        // 设置底部导航按钮事件
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Any item other than navigation_home selects page 1, so a third menu item would
                // also open the mine page.
                viewPager.setCurrentItem(item.getItemId() == R.id.navigation_home ? 0 : 1);
                return true;
            }
        });

        AdManager.showInterstitial(this, true);
        AdManager.showRewardVideo(this, true);

        SessionManager sessionManager = SessionManager.getInstance();
        // The lock covers only building the callback and subscribing. The request itself runs on
        // an io thread, and its result arrives on the main thread after the block has exited.
        synchronized (sessionManager) {
            SessionCallback callback = new SessionCallback(sessionManager);
            RetrofitBuilder.getInstance().create(AppApi.class).checkVersion().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VersionSubscriber(App.instance.getApplicationContext(), callback));
        }
    }

    /**
     * Serves pages straight from the fragments list, which must be filled before the adapter is
     * handed to the pager because getCount reads its size.
     */
    public class FragmentsAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = new ArrayList<>();

        public FragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        AdState.refresh();
        MusicManager.getInstance();
        Context context = getContext();
        MediaPlayer player = MusicManager.player;
        // Releasing an existing player first keeps at most one looping track in the shared field
        // when onStart runs again without an onStop in between.
        if (player != null) {
            try {
                player.stop();
                MusicManager.player.release();
                MusicManager.player = null;
            } catch (Throwable e) {
                // playback errors are ignored
            }
        }
        // MediaPlayer.create returns null if the resource cannot be prepared. setLooping then
        // throws, the catch absorbs it and MusicManager.player stays null, so onStop finds nothing
        // to release.
        try {
            (MusicManager.player = MediaPlayer.create(context, R.raw.music)).setLooping(true);
            MusicManager.player.start();
        } catch (Throwable e) {
            // playback errors are ignored
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MusicManager.getInstance();
        MediaPlayer player = MusicManager.player;
        if (player != null) {
            try {
                // Clearing the field after release lets the next onStart build a fresh player
                // instead of touching a released one.
                player.stop();
                MusicManager.player.release();
                MusicManager.player = null;
            } catch (Throwable e) {
                // playback errors are ignored
            }
        }
    }
}

/*
 * Fragment base class. The layout is inflated without attaching it to the container and kept in
 * rootView, and initView runs once the view exists. Because onResume follows view creation, the
 * first refreshData call comes after initView.
 */
package core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment基类：视图创建后 initView，每次 onResume 时 refreshData
 */
public abstract class BaseFragment extends Fragment {

    public View rootView;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void refreshData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Works only after onCreateView has set rootView; before that rootView is null and the call
     * fails.
     */
    public View find(int id) {
        return rootView.findViewById(id);
    }
}

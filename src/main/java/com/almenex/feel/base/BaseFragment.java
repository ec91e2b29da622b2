/*
 * Template for tab fragments. Each new view is inflated from the subclass layout, bound, and
 * passed through initialization() before the fragment manager gets it. The binding is released
 * when the view is destroyed, while the fragment itself may live on.
 */
package com.almenex.feel.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base tab: inflates getFragmentLayoutId(), binds the views, then runs initialization().
 */
public abstract class BaseFragment extends Fragment {
    protected View view;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(getFragmentLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initialization();
        return view;
    }

    protected abstract int getFragmentLayoutId();

    protected abstract void initialization();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

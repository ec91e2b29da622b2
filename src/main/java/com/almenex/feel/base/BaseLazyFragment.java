package com.almenex.feel.base;

/**
 * A tab that loads its data once, the first time it is shown.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && getUserVisibleHint()) {
            loaded = true;
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded && isResumed()) {
            loaded = true;
            initData();
        }
    }

    protected abstract void initData();
}

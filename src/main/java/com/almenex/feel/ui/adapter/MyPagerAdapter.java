/*
 * Serves a list of fragments to a ViewPager by index; the list is held as passed in, so its size
 * is the page count.
 */
package com.almenex.feel.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 首页四个标签页的适配器
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final ArrayList<Fragment> fragments;

    public MyPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, and
        // afterwards reuses the one it got.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

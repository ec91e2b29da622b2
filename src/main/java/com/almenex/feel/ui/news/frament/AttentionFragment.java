/*
 * Builds the 关注 page as three swipeable sub-pages under a SegmentTabLayout: 关注, 粉丝 and 互关. mTitles
 * and the fragment list are paired by index. The fragments go into a pager adapter, and the
 * segment strip takes the title array directly. Two listeners keep the strip and the pager on the
 * same index in both directions. The bound views must be set before initialization runs, since it
 * calls methods on them.
 */
package com.almenex.feel.ui.news.frament;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.almenex.feel.R;
import com.almenex.feel.base.BaseFragment;
import com.almenex.feel.ui.adapter.TabFragmentPagerAdapter;
import com.almenex.feel.ui.bean.TabEntity;
import com.almenex.feel.ui.news.frament.attention.DoubleAttentionFragment;
import com.almenex.feel.ui.news.frament.attention.FansAttentionFragment;
import com.almenex.feel.ui.news.frament.attention.SingleAttentionFragment;

import java.util.ArrayList;

/**
 * Step: 关注界面
 */
public class AttentionFragment extends BaseFragment {
    /**
     * Filled by the generated binding; it must be a SegmentTabLayout because setTabData is given a
     * String array here.
     */
    @BindView(R.id.segmentTabLayout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.attention_viewpager)
    ViewPager attentionViewpager;

    //标签数据
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //设定标题
    private String[] mTitles = {"关注","粉丝", "互关"};
    //填充标签title后fragment集合
    private ArrayList<Fragment> getFrament;

    @Override
    protected void initialization() {
        // The order must follow mTitles: 0 is SingleAttentionFragment under 关注, 1 is
        // FansAttentionFragment under 粉丝, and 2 is DoubleAttentionFragment under 互关.
        getFrament = new ArrayList<Fragment>();
            //向fragment集合添加请求页面
            getFrament.add(new SingleAttentionFragment());
            getFrament.add(new FansAttentionFragment());
            getFrament.add(new DoubleAttentionFragment());
        //为每个标题生成标签
        for (int i = 0; i < mTitles.length; i++) {
            //设置信息
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
        }

        //设置适配器
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(),getFrament);
        // The child fragment manager keeps these three pages nested inside this fragment, which is
        // itself a page of the outer pager.
        attentionViewpager.setAdapter(tabFragmentPagerAdapter);

        // The segment strip is built from mTitles itself, so its positions 0 to 2 line up with the
        // three adapter pages.
        segmentTabLayout.setTabData(mTitles);

        //点击标签时的跳转事件
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // For example, tapping 粉丝 (position 1) shows FansAttentionFragment.
            @Override
            public void onTabSelect(int position) {
                //跳转到指定界面
                attentionViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //滑动viewpager切换标签
        attentionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe to page 2 highlights 互关; indices are shared unchanged.
                segmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getFragmentLayoutId() {
        // This layout must hold the segmentTabLayout and attention_viewpager ids.
        return R.layout.fragment_attention;
    }
}

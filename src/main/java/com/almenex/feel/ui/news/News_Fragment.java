/*
 * Builds the message screen with two tabs, 在聊 and 关注. Titles and child fragments are paired by
 * index. The titles become tab entities for the CommonTabLayout, and the fragments go to a pager
 * adapter on the ViewPager. Two listeners keep the strip and the pager in step: tapping a tab sets
 * the pager page, and swiping a page sets the current tab. initialization calls methods on both
 * bound views, so they must already be assigned when it runs.
 */
package com.almenex.feel.ui.news;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.almenex.feel.R;
import com.almenex.feel.base.BaseFragment;
import com.almenex.feel.ui.adapter.TabFragmentPagerAdapter;
import com.almenex.feel.ui.bean.TabEntity;
import com.almenex.feel.ui.news.frament.AttentionFragment;
import com.almenex.feel.ui.news.frament.TalkAgainFragment;

import java.util.ArrayList;

/**
 * Step: 消息主页面（在聊和关注界面）
 */
public class News_Fragment extends BaseFragment {

    /**
     * Assigned by the generated binding from this layout id; initialization uses it right away and
     * fails if it is still null.
     */
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.news_viewpager)
    ViewPager newsViewpager;

    //标签数据
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //填充标签title后fragment集合
    private ArrayList<Fragment> getFrament;
    //标签title集合
    private ArrayList<String> getTitle;

    @Override
    protected void initialization() {
        // Unlike mTabEntities, which is created once with the fragment and only appended to, these
        // two lists are recreated on each call.
        getFrament = new ArrayList<Fragment>();
        getTitle = new ArrayList<String>();
        //设置Tab的名字
        getTitle.add("在聊");
        // Title index i pairs with fragment index i below: 0 is TalkAgainFragment and 1 is
        // AttentionFragment, so both add sequences must keep the same order.
        getTitle.add("关注");
        //向fragment集合添加请求页面
        getFrament.add(new TalkAgainFragment());
        getFrament.add(new AttentionFragment());
        //为每个标题生成标签
        for (int i = 0; i < getTitle.size(); i++) {
            //设置信息
            mTabEntities.add(new TabEntity(getTitle.get(i), 0, 0));
        }

        //设置适配器
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), getFrament);
        // The adapter uses getChildFragmentManager, so the two pages are nested under this
        // fragment rather than its activity.
        newsViewpager.setAdapter(tabFragmentPagerAdapter);

        // The strip gets one entity per title, so its positions 0 and 1 match the adapter
        // positions that the listeners pass straight across.
        commonTabLayout.setTabData(mTabEntities);

        //点击标签时的跳转事件
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // For example, tapping position 1 moves the pager to AttentionFragment.
            @Override
            public void onTabSelect(int position) {
                //跳转到指定界面
                newsViewpager.setCurrentItem(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });

        // This is the reverse of the tab listener, so swiping the pager also moves the highlighted
        // tab.
        newsViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index is used as the tab index unchanged, which relies on the strip and
                // adapter having the same order.
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected int getFragmentLayoutId() {
        // This layout must contain the commonTabLayout and news_viewpager ids that the binding
        // looks up.
        return R.layout.fragment_news_;
    }
}

/*
 * Shows four fragment pages in a ViewPager with custom TabLayout tabs and keeps the device
 * location fresh. initView takes longitude, latitude and a location description from the launching
 * Intent and passes them to the first two fragments. If the network is connected, it also
 * schedules a timer task every ten seconds. Each tick runs on the Timer's thread and only posts
 * message 1 to handler, which calls update on the activity's thread. update restarts the location
 * utility and, on success, writes rounded coordinates to URLConstant's static fields and the
 * static instances of three fragments. Leaving takes two back presses within two seconds, and
 * onDestroy stops the timer and drops pending ticks.
 */
package com.almenex.feel;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.google.android.material.tabs.TabLayout;
import com.almenex.feel.app.BaseApp;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.ui.adapter.MyPagerAdapter;
import com.almenex.feel.ui.find.Find_Fragment;
import com.almenex.feel.ui.meet.Day_WeekFrament;
import com.almenex.feel.ui.meet.Meet_Fragment;
import com.almenex.feel.ui.mine.Mine_Fragment;
import com.almenex.feel.ui.news.News_Fragment;
import com.almenex.feel.utils.MapGpsUtils;
import com.almenex.feel.utils.NetStatusUtils;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.ScreenUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends BaseActivtiy {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Indexed by page position, the same index makeTabViewText reads. It needs one entry per
     * fragment in mViewList before the tabs are built.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mViewList = new ArrayList<>();
    /**
     * Time of the last back press that only showed the toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String longitude = intent.getStringExtra("u_longitude");
        String latitude = intent.getStringExtra("u_latitude");
        String locationDescribe = intent.getStringExtra("locationDescribe");
        Log.v("locationxuezhiHomeAc", locationDescribe + "location.getAddrStr()=" + longitude + "================" + latitude + "========");
        // Insertion order fixes page positions 0 to 3. The tab listener and makeTabViewText map
        // icons by these positions.
        mViewList.add(new Meet_Fragment(longitude, latitude, locationDescribe));
        mViewList.add(new Find_Fragment(longitude, latitude, locationDescribe));
        mViewList.add(new News_Fragment());
        mViewList.add(new Mine_Fragment());
        // The network is checked once here. If it is disconnected, location refresh never starts
        // for this activity instance.
        if (NetStatusUtils.isConnected(this)){
            timer.schedule(task, 10000, 10000); // refresh location every 10 s
        }else {
            ToastUtil.shoShortMsgToast("\u63d0\u793a\uff1a\u8bf7\u8fde\u63a5\u7f51\u7edc");
        }
        mTitles.add("\u805a\u4f1a");
        mTitles.add("\u53d1\u73b0");
        mTitles.add("\u6d88\u606f");
        mTitles.add("\u6211\u7684");
        for (int i = 0; i < mViewList.size(); i++) {
            TabLayout.Tab tabitem = tablayout.newTab();
            tablayout.addTab(tabitem);

        }
        // A color value of 0 is fully transparent, which hides the selection indicator.
        tablayout.setSelectedTabIndicatorColor(0);
        tablayout.setFocusableInTouchMode(false);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), HomeActivity.this, mViewList);
        // With four pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not rebuild fragments.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(myPagerAdapter);
        viewpager.setCurrentItem(0);
        tablayout.setupWithViewPager(viewpager);
        // Custom views are attached after setupWithViewPager, because that call repopulates the
        // tabs from the adapter.
        for (int i = 0; i < mViewList.size(); i++) {
            // getTabAt(i) assumes the adapter produced one tab per fragment in mViewList.
            tablayout.getTabAt(i).setCustomView(makeTabViewText(i));

        }
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView returns a view here because every tab received one in the loop
                // above.
                TextView title = (TextView) tab.getCustomView().findViewById(R.id.home_tiltle);
                title.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.tabcolor));
                ImageView image = tab.getCustomView().findViewById(R.id.home_image);
                // Positions 0 to 3 follow the fragment order. Any other position leaves the icon
                // as it was, while the title color still changes.
                int i = tab.getPosition();
                if (i == 0) {
                    image.setImageResource(R.mipmap.nohomemeet_image);
                } else if (i == 1) {
                    image.setImageResource(R.mipmap.nohomefind_image);
                } else if (i == 2) {
                    image.setImageResource(R.mipmap.nohomenews_image);
                } else if (i == 3) {
                    image.setImageResource(R.mipmap.nohomemine_image);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView title = (TextView) tab.getCustomView().findViewById(R.id.home_tiltle);
                title.setTextColor(ContextCompat.getColor(HomeActivity.this, R.color.notabcolor));
                ImageView image = tab.getCustomView().findViewById(R.id.home_image);
                // Mirrors onTabSelected, using notabcolor and the other set of icons.
                int i = tab.getPosition();
                if (i == 0) {
                    image.setImageResource(R.mipmap.homemeet_image);
                } else if (i == 1) {
                    image.setImageResource(R.mipmap.homefind_image);
                } else if (i == 2) {
                    image.setImageResource(R.mipmap.homenews_image);
                } else if (i == 3) {
                    image.setImageResource(R.mipmap.homemine_image);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initEventData() {

    }

    public View makeTabViewText(int currentPosition) {
        // With a null parent, the root's layout params are not applied here; the TabLayout sizes
        // the view when it attaches it.
        View view = LayoutInflater.from(HomeActivity.this).inflate(R.layout.table_layout, null);
        ImageView home_image = view.findViewById(R.id.home_image);
        TextView home_title = view.findViewById(R.id.home_tiltle);
        TextView title = home_title;
        title.setText(mTitles.get(currentPosition));
        // Position 0 starts with the icon onTabSelected uses, matching current item 0. The other
        // positions start with the icons onTabUnselected uses.
        if (currentPosition == 0) {
            home_image.setImageResource(R.mipmap.nohomemeet_image);
        } else if (currentPosition == 1) {
            home_image.setImageResource(R.mipmap.homefind_image);
        } else if (currentPosition == 2) {
            home_image.setImageResource(R.mipmap.homenews_image);
        } else if (currentPosition == 3) {
            home_image.setImageResource(R.mipmap.homemine_image);
        }
        return view;
    }

    @Override
    public void onBackPressed() {

        exit();
    }

    private void exit() {
        // Example: a press at 10000 ms after one at 9000 gives a gap of 1000, not over 2000, so
        // the app exits. A gap of 2500 shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u5e94\u7528", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            ((BaseApp) getApplication()).removeALLActivity_();
            super.onBackPressed();
        }
    }



    @Override
    protected void initialization() {

    }  final Handler handler = new Handler() {
        // Messages other than what 1 go straight to the default handling.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    update();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs on the handler's thread. It starts MapGpsUtils' shared instance and registers a
     * callback. Failures are ignored, so the last stored coordinates stay in place.
     */
    void update(){
        Log.v("locationxuezhimeet","\u5237\u65b0\u4e00\u5206\u949f========");
        MapGpsUtils map = MapGpsUtils.getInstance();
        map.start();
        map.setmLocation(new MapGpsUtils.XbdLocation() {

            @Override
            public void locSuccess(BDLocation location) {
                URLConstant.GETLOCATIONDESCRIBE = location.getLocationDescribe();
                // getFiveDecimal2 gets the same arguments for every consumer, so URLConstant and
                // the three fragments receive equal values.
                URLConstant.GETLONGITUDE =  ScreenUtil.getFiveDecimal2(location.getLongitude(),false);
                URLConstant.GETLATITUDE =  ScreenUtil.getFiveDecimal2(location.getLatitude(),false);
                Find_Fragment.find_fragment.setGps(location.getLocationDescribe(),ScreenUtil.getFiveDecimal2(location.getLongitude(),false),ScreenUtil.getFiveDecimal2(location.getLatitude(),false));
                Meet_Fragment.meet_fragment.setGps(location.getLocationDescribe(),ScreenUtil.getFiveDecimal2(location.getLongitude(),false),ScreenUtil.getFiveDecimal2(location.getLatitude(),false));
                Day_WeekFrament.day_weekFrament.setGps(ScreenUtil.getFiveDecimal2(location.getLongitude(),false),ScreenUtil.getFiveDecimal2(location.getLatitude(),false));
                Log.v("locationxuezhimeet", "location.getAddrStr()=" + location.getLocationDescribe() + location.getLatitude()+ "================" + location.getLongitude() + "========");
            }

            @Override
            public void locFailure(int err, String msg) {

            }
        });
    }
    /**
     * Non-null until onDestroy. A cancelled Timer cannot be scheduled again, so location refresh
     * does not resume for this instance.
     */
    Timer timer = new Timer();

    TimerTask task = new TimerTask() {

        // Runs on the Timer's background thread, so it touches no views and only posts to handler.
        public void run() {

            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }

    };

    @Override
    protected void onDestroy() {
        // cancel stops future runs; removeMessages drops a tick already posted to handler.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        handler.removeMessages(1);
        super.onDestroy();
    }
}

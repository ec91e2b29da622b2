/*
 * Lets the user pick a place near their current position. initEventData starts a location request,
 * its listener turns the reported POI list into PoiInfo entries in the shared places list, and the
 * ListView adapter built in initView displays them. Tapping a row hands that PoiInfo back to the
 * caller as the activity result and closes the screen. The callback calls notifyDataSetChanged on
 * the adapter, so initView must have run before a location arrives.
 */
package com.almenex.feel.ui.meet.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.almenex.feel.R;
import com.almenex.feel.base.BaseActivtiy;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择聚会地点：列出当前定位附近的地点，点选后以 201 和 "poiInfo" 返回
 */
public class MapActivity extends BaseActivtiy {

    /**
     * The adapter and the location callback share this list. The adapter was given this same list,
     * so it is changed in place with clear and add, never replaced.
     */
    private final List<PoiInfo> places = new ArrayList<>();
    private ArrayAdapter<PoiInfo> adapter;
    private LocationClient locationClient;

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {
        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView mapList = findViewById(R.id.map_list);
        // simple_list_item_2 has two rows, text1 and text2. Passing text1 gives the base getView a
        // TextView to fill with toString(); the override then overwrites it with the name and sets
        // text2 to the address.
        adapter = new ArrayAdapter<PoiInfo>(this, android.R.layout.simple_list_item_2, android.R.id.text1, places) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(places.get(position).getName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(places.get(position).getAddress());
                return view;
            }
        };
        mapList.setAdapter(adapter);
        mapList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The key "poiInfo" and the result code 201 form the contract with the calling
                // screen, so changing either breaks the reader there.
                intent.putExtra("poiInfo", places.get(position));
                setResult(201, intent);
                finish();
            }
        });
    }

    @Override
    protected void initEventData() {
        // The application context keeps the client from holding a reference to this activity.
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // bd09ll asks for latitude/longitude in Baidu's BD-09 coordinate system, which is what the
        // LatLng in the callback is built from.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        // Requests the POI list that the callback turns into rows.
        option.setIsNeedLocationPoiList(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping at the first result keeps further updates from rebuilding the list
                // while the user is choosing.
                locationClient.stop();
                // The list is cleared before it is refilled, so a repeated callback cannot
                // duplicate rows.
                places.clear();
                // Every PoiInfo gets these device coordinates rather than the POI's own, because
                // only name and address are copied from each Poi. The caller therefore receives
                // the same LatLng whichever row is tapped.
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // A null POI list leaves places empty, and the notify call below then shows an
                // empty list.
                if (location.getPoiList() != null) {
                    for (Poi poi : location.getPoiList()) {
                        PoiInfo info = new PoiInfo();
                        info.setName(poi.getName());
                        info.setAddress(poi.getAddr());
                        info.setLocation(latLng);
                        places.add(info);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        // This covers closing the screen before any location arrived. It relies on initEventData
        // having created locationClient first.
        locationClient.stop();
        super.onDestroy();
    }
}

/*
 * Holds one banner slide, either a local drawable id or a remote image path, plus a title and a
 * view type. It also supplies a sample slide list and random "#RRGGBB" colour strings. The
 * constructor used decides which of imageRes or imageUrl is set; the other one stays null.
 */
package com.almenex.feel.ui.bean;

import com.almenex.feel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerDataBean {

    /**
     * Null when the slide was built from a URL string.
     */
    public Integer imageRes;
    public String title;
    public int viewType;
    /**
     * Null when the slide was built from a drawable id. Find_Fragment prefixes it with the server
     * base URL before loading it.
     */
    public String imageUrl;

    public BannerDataBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    public BannerDataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }


    /**
     * Returns a new list of seven drawable-backed slides, each with view type 1.
     */
    public static List<BannerDataBean> getTestData2() {
        List<BannerDataBean> list = new ArrayList<>();
        list.add(new BannerDataBean(R.drawable.image2,"听风.赏雨",1));
        list.add(new BannerDataBean(R.drawable.image4, "迪丽热巴.迪力木拉提",1));
        list.add(new BannerDataBean(R.drawable.image5, "迪丽热巴.迪力木拉提",1));
        list.add(new BannerDataBean(R.drawable.image8, "迪丽热巴.迪力木拉提",1));
        list.add(new BannerDataBean(R.drawable.image9, "爱美.人间有之",1));
        list.add(new BannerDataBean(R.drawable.image10, "洋洋洋.气质篇",1));
        list.add(new BannerDataBean(R.drawable.image11, "生活的态度",1));
        return list;
    }

    /**
     * Builds num independent colours; zero or a negative num gives an empty list.
     */
    public static List<String> getColors(int num) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            list.add(getRandColor());
        }
        return list;
    }

    /**
     * 设置随机颜色
     */
    public static String getRandColor() {
        String R, G, B;
        // A new Random is made on every call, so colours are not reproducible from a seed.
        Random random = new Random();
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();
        // toHexString drops leading zeros, so a channel of 10 gives "A" and is padded to "0A".
        // This keeps the result seven characters; for example 10, 255, 0 gives "#0AFF00".
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        return "#" + R + G + B;
    }
}

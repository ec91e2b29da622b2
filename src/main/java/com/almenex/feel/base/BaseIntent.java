/*
 * Static factories that build explicit Intents for the app's screens, which callers then pass to
 * startActivity. Each string key written here must equal the key the target screen reads, as
 * ChatActivity's initialization does for the six chat keys, so renaming a key means changing both
 * sides. Methods with no parameters beyond the context return a bare Intent for their class.
 */
package com.almenex.feel.base;

import android.content.Context;
import android.content.Intent;

import com.almenex.feel.BindPhoneActivity;
import com.almenex.feel.HomeActivity;
import com.almenex.feel.im_ui.ui.ChatActivity;
import com.almenex.feel.im_ui.ui.ComplaintActivity;
import com.almenex.feel.im_ui.ui.FriendDetailsActivity;
import com.almenex.feel.ui.mine.activity.About_PrivacyActivity;
import com.almenex.feel.ui.mine.activity.FavoritesActivity;
import com.almenex.feel.ui.mine.activity.ParticipateActivity;
import com.almenex.feel.ui.mine.activity.ReflectActivity;
import com.almenex.feel.ui.mine.activity.SettingPasswordOneActivity;
import com.almenex.feel.ui.mine.activity.SettingPasswordTwoActivity;
import com.almenex.feel.ui.mine.activity.User_instructionsActivity;
import com.almenex.feel.ui.mine.activity.WalletActivity;
import com.almenex.feel.ui.mine.activity.lnitiateActivity;
import com.almenex.feel.ui.meet.activity.City_SelectionActivity;
import com.almenex.feel.ui.meet.activity.City_Types_Activity;
import com.almenex.feel.ui.meet.activity.MapActivity;
import com.almenex.feel.ui.meet.activity.Meet_Details_Activity;
import com.almenex.feel.ui.meet.activity.Meet_HomeDetailsActivity;
import com.almenex.feel.ui.meet.activity.Release_MeetActivity;

/**
 * 页面跳转：每个方法放入目标页面读取的参数
 */
public class BaseIntent {

    /**
     * All three values go in as strings; a null argument is stored as a null extra and
     * getStringExtra reads it back as null.
     */
    public static Intent getHomeActivity(Context context, String longitude, String latitude, String locationDescribe) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("u_longitude", longitude);
        intent.putExtra("u_latitude", latitude);
        intent.putExtra("locationDescribe", locationDescribe);
        return intent;
    }

    public static Intent getBindPhoneActivityActivity(Context context, String code) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("code", code);
        return intent;
    }

    /**
     * Screens opened with a bare Intent like this one receive no input through extras.
     */
    public static Intent getAbout_PrivacyActivity(Context context) {
        return new Intent(context, About_PrivacyActivity.class);
    }

    public static Intent getMineDetailsActivity(Context context) {
        return new Intent(context, com.almenex.feel.ui.mine.activity.MineDetailsActivity.class);
    }

    public static Intent getLableSelectActivity(Context context) {
        return new Intent(context, com.almenex.feel.ui.mine.activity.lable.LableSelectActivity.class);
    }

    /**
     * The label screens form a chain that carries forward the labels picked so far: Two gets one,
     * Three gets two and Four gets three, always under oneLable, twoLable and threeLable.
     */
    public static Intent getLableSelectTwoActivity(Context context, String oneLable) {
        Intent intent = new Intent(context, com.almenex.feel.ui.mine.activity.lable.LableSelectTwoActivity.class);
        intent.putExtra("oneLable", oneLable);
        return intent;
    }

    public static Intent getLableSelectThreeActivity(Context context, String oneLable, String twoLable) {
        Intent intent = new Intent(context, com.almenex.feel.ui.mine.activity.lable.LableSelectThreeActivity.class);
        intent.putExtra("oneLable", oneLable);
        intent.putExtra("twoLable", twoLable);
        return intent;
    }

    public static Intent getLableSelectFourActivity(Context context, String oneLable, String twoLable, String threeLable) {
        Intent intent = new Intent(context, com.almenex.feel.ui.mine.activity.lable.LableSelectFourActivity.class);
        intent.putExtra("oneLable", oneLable);
        intent.putExtra("twoLable", twoLable);
        intent.putExtra("threeLable", threeLable);
        return intent;
    }

    public static Intent getCity_SelectionActivity(Context context) {
        return new Intent(context, City_SelectionActivity.class);
    }

    public static Intent getCity_Types_Activity(Context context) {
        return new Intent(context, City_Types_Activity.class);
    }

    public static Intent getRelease_MeetActivity(Context context, String me_type) {
        Intent intent = new Intent(context, Release_MeetActivity.class);
        intent.putExtra("me_type", me_type);
        return intent;
    }

    public static Intent getMeet_Details_Activity(Context context, String html) {
        Intent intent = new Intent(context, Meet_Details_Activity.class);
        intent.putExtra("html", html);
        return intent;
    }

    public static Intent getMapActivity(Context context) {
        return new Intent(context, MapActivity.class);
    }

    /**
     * The id travels as a String, so a numeric id has to be converted by the caller.
     */
    public static Intent getMeet_HomeDetailsActivity(Context context, String me_id) {
        Intent intent = new Intent(context, Meet_HomeDetailsActivity.class);
        intent.putExtra("me_id", me_id);
        return intent;
    }

    /**
     * Writes exactly the six keys ChatActivity reads in initialization. Similarity is shown there
     * with a percent sign appended, so it should hold just the number: "87" ends up displayed
     * ending in 87%.
     */
    public static Intent getChatActivity(Context context, String userId, String myUserId, String myNickName, String myHeadImage, String heNickName, String similarity) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("myUserId", myUserId);
        intent.putExtra("myNickName", myNickName);
        intent.putExtra("myHeadImage", myHeadImage);
        intent.putExtra("heNickName", heNickName);
        intent.putExtra("similarity", similarity);
        return intent;
    }

    public static Intent getlnitiateActivity(Context context) {
        return new Intent(context, lnitiateActivity.class);
    }

    public static Intent getParticipateActivity(Context context) {
        return new Intent(context, ParticipateActivity.class);
    }

    public static Intent getFavoritesActivity(Context context) {
        return new Intent(context, FavoritesActivity.class);
    }

    public static Intent getSettingPasswordOneActivity(Context context) {
        return new Intent(context, SettingPasswordOneActivity.class);
    }

    /**
     * Second password step, which forwards the two values gathered on the first under yanzhengma
     * and phone.
     */
    public static Intent getSettingPasswordTwoActivity(Context context, String yanzhengma, String phone) {
        Intent intent = new Intent(context, SettingPasswordTwoActivity.class);
        intent.putExtra("yanzhengma", yanzhengma);
        intent.putExtra("phone", phone);
        return intent;
    }

    public static Intent getWalletActivity(Context context) {
        return new Intent(context, WalletActivity.class);
    }

    public static Intent getReflectActivity(Context context) {
        return new Intent(context, ReflectActivity.class);
    }

    public static Intent getUser_instructionsActivity(Context context) {
        return new Intent(context, User_instructionsActivity.class);
    }

    /**
     * Intent has no putExtra overload for ArrayList, so the list goes through the Serializable
     * one, and every DataBean in it must be Serializable or writing the extras fails.
     */
    public static Intent getFind_ManyActivity(Context context, java.util.ArrayList<com.almenex.feel.ui.find.bean.TypesBean.DataBean> types) {
        Intent intent = new Intent(context, com.almenex.feel.ui.find.Find_ManyActivity.class);
        intent.putExtra("types", types);
        return intent;
    }

    public static Intent getSearchActivity(Context context) {
        return new Intent(context, com.almenex.feel.ui.find.activity.SearchActivity.class);
    }

    public static Intent getFind_DetaiksActivity(Context context, String st_id) {
        Intent intent = new Intent(context, com.almenex.feel.ui.find.activity.Find_DetaiksActivity.class);
        intent.putExtra("st_id", st_id);
        return intent;
    }

    /**
     * These keys start with capitals (MyUserId, HeUserId, Similarity), unlike the chat keys, so
     * the reader must use this spelling. ChatActivity passes its own id, the peer's id and the
     * similarity here.
     */
    public static Intent getFriendDetailsActivity(Context context, String myUserId, String heUserId, String similarity) {
        Intent intent = new Intent(context, FriendDetailsActivity.class);
        intent.putExtra("MyUserId", myUserId);
        intent.putExtra("HeUserId", heUserId);
        intent.putExtra("Similarity", similarity);
        return intent;
    }

    /**
     * ChatActivity fills imUserName with its own user id and heIuserName with the peer's id.
     */
    public static Intent getComplaintActivity(Context context, String imUserName, String heIuserName) {
        Intent intent = new Intent(context, ComplaintActivity.class);
        intent.putExtra("imUserName", imUserName);
        intent.putExtra("heIuserName", heIuserName);
        return intent;
    }
}

/*
 * Keeps an in-memory map from username to EaseUser and serves it to EaseUI as the profile
 * provider. setUser creates or updates an entry and getUser reads it. Both work through one lazily
 * created shared instance, so profiles last only as long as the process.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public class MyUserProvider  implements EaseUI.EaseUserProfileProvider {

    private static MyUserProvider myUserProvider ;

    private Map<String, EaseUser> userList = new HashMap<String, EaseUser>();

    /**
     * get the user's profile including nickname and avatar
     *
     * @param username
     * @return return null if not included current user's information
     */
    @Override
    public EaseUser getUser(String username) {
        // For an unknown username it prints a message and returns null, so callers must handle
        // null.
        if (userList.containsKey(username)) {
            return userList.get(username);
        } else {
            System.out.println("error ： 没有 数据"+username);
        }
        return null;
    }

    public void setUser(String username,String niceName,String headImage){
        if (!userList.containsKey(username)){
            EaseUser easeUser = new EaseUser(username);
            userList.put(username,easeUser);
        }

        // This cannot be null, because the entry was added above if it was missing; repeat calls
        // overwrite the nickname and avatar.
        EaseUser easeUser = getUser(username);
        easeUser.setNickname(niceName);//设置姓名
        easeUser.setAvatar(headImage);//设置头像
    }



    public static MyUserProvider getInstance() {
        if (myUserProvider == null) {
            myUserProvider = new MyUserProvider();
        }
        return myUserProvider;
    }
}

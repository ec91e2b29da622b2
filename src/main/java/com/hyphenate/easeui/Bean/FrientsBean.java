/*
 * Holds one public username field with a plain getter and setter.
 */
package com.hyphenate.easeui.Bean;

public class FrientsBean {


    public String u_username;

    public String getU_username() {
        return u_username;
    }

    public void setU_username(String u_username) {
        this.u_username = u_username;
    }
}

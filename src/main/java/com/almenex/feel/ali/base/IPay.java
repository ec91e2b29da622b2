/*
 * Contract for a payment channel: start a payment, receive activity results, release resources.
 */
package com.almenex.feel.ali.base;

import android.app.Activity;
import android.content.Intent;

public interface IPay {

    void pay(Activity from, PayInfo info) throws Exception;

    void onActivityResult(int requestCode, int resultCode, Intent i);

    void release();
}

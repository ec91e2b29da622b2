/*
 * Shows a fixed layout and nothing else; unlike the other screens it extends AppCompatActivity
 * directly and has no ButterKnife fields.
 */
package com.almenex.feel.ui.meet.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.almenex.feel.R;

public class Meet_Details_TwoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet__details__two);

    }
}

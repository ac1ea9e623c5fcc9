/*
 * Shows the real-name layout and nothing else; it binds no views and sends no requests.
 */
package com.hz.bluecollar.mineFragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hz.bluecollar.R;

public class RealNameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
    }
}

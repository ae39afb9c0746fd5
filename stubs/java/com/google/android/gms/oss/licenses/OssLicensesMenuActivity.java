/*
 * Stand-in for Google Play services' open-source-licences screen (play-services-oss-licenses, not served here):
 * a plain activity listing the licences of the libraries the app is built on.
 */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    static final String LICENCES = "AndroidX, Material Components, Kotlin, kotlinx.coroutines, Koin, Moshi, Retrofit, OkHttp,"
            + " Coil, GestureViews: Apache License 2.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(LICENCES);
        setContentView(text);
    }
}

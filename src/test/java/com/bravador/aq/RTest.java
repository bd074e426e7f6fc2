package com.bravador.aq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.quicksdk.apiadapter.game5535.ActivityAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private Activity activity;

    @Before
    public void handOverActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAdapter.onCreate(activity);
    }

    @Test
    public void resourcesLoadThroughR() {
        assertEquals("AQ Game SDK", activity.getString(R.string.app_name));
        View login = activity.getLayoutInflater().inflate(R.layout.aiqu_activity_normal_login, null);
        assertTrue(login instanceof FrameLayout);
    }
}

/*
 * Checks under Robolectric that the generated R class and the resources it points to agree. Before
 * each test a fresh activity is built and also stored in ActivityAdapter's static field, so id
 * lookups by name work against the same app. One test spot-checks a string and a layout. Another
 * reflects over every nested R class except styleable, checks each id's type and entry name, and
 * loads it through load. The last parses custom view attributes through two styleables.
 */
package com.bravador.aq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import com.quicksdk.apiadapter.game5535.ActivityAdapter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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
        // setup() runs the activity through its start-up lifecycle, so its resources and inflater
        // are ready to use.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityAdapter.onCreate(activity);
    }

    @Test
    public void resourcesLoadThroughR() {
        assertEquals("AQ Game SDK", activity.getString(R.string.app_name));
        View login = activity.getLayoutInflater().inflate(R.layout.aiqu_activity_normal_login, null);
        assertTrue(login instanceof FrameLayout);
    }

    @Test
    public void everyFieldNamesItsOwnResourceAndLoads() throws Exception {
        Resources resources = activity.getResources();
        List<String> wrong = new ArrayList<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable fields are int arrays and attribute indexes rather than resource ids, so
            // getInt or the name checks would fail on them.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                try {
                    // A field passes only if its id resolves back to the same type and entry name,
                    // which catches ids that point at the wrong resource.
                    if (!type.getSimpleName().equals(resources.getResourceTypeName(id))
                            || !field.getName().equals(resources.getResourceEntryName(id))) {
                        wrong.add(name);
                    } else {
                        load(type.getSimpleName(), id);
                    }
                } catch (RuntimeException e) {
                    // Resources.NotFoundException is a RuntimeException, so a missing id is
                    // recorded here and the loop goes on collecting every failure.
                    wrong.add(name + " (" + e + ")");
                }
            }
        }
        // Comparing against the empty string makes a failure print the full list of bad fields.
        assertEquals("", String.join(", ", wrong));
    }

    private void load(String type, int id) {
        Resources resources = activity.getResources();
        // Types with no case here, such as attr or id, are only name-checked, not loaded.
        switch (type) {
            case "anim": AnimationUtils.loadAnimation(activity, id); break;
            case "color": resources.getColor(id, null); break;
            case "dimen": resources.getDimension(id); break;
            case "drawable": resources.getDrawable(id, null); break;
            // Giving a parent without attaching lets root layout params resolve as they would in a
            // real container.
            case "layout": activity.getLayoutInflater().inflate(id, new FrameLayout(activity), false); break;
            case "string": resources.getString(id); break;
            case "style": activity.obtainStyledAttributes(id, new int[] {android.R.attr.windowBackground}).recycle(); break;
            case "xml": resources.getXml(id).close(); break;
        }
    }

    @Test
    public void styleablesReadTheirViewsAttributes() {
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.auto_play, "true")
                .addAttribute(R.attr.borderRadius, "12px")
                .addAttribute(R.attr.imageType, "round")
                .build();
        TypedArray myImageView = activity.obtainStyledAttributes(set, R.styleable.MyImageView);
        assertTrue(myImageView.getBoolean(R.styleable.MyImageView_auto_play, false));
        myImageView.recycle();
        TypedArray netImageView = activity.obtainStyledAttributes(set, R.styleable.NetImageView);
        // A px value is not scaled by density, so "12px" stays 12.
        assertEquals(12, netImageView.getDimensionPixelSize(R.styleable.NetImageView_borderRadius, 0));
        assertEquals(1, netImageView.getInt(R.styleable.NetImageView_imageType, -1));
        netImageView.recycle();
    }
}

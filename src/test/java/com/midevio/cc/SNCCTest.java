/*
 * Checks that SNCC.initSdk keeps the application context rather than the activity, shares that
 * same context with the c reporter's b field, stores version, did and channel for their getters,
 * and passes the entrust keys to a_2, whose log line records them.
 */
package com.midevio.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import a.a.a.b.c;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SNCCTest {

    @Test
    public void initSdkKeepsApplicationContextAndValues() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SNCC.initSdk(activity, "1.0", "d1", "ch1", new String[]{"k1"});
        assertSame(activity.getApplicationContext(), SNCC.getContext());
        assertSame(SNCC.getContext(), c.a().b);
        assertEquals("1.0", SNCC.getSdkVersion());
        assertEquals("d1", SNCC.getDid());
        assertEquals("ch1", SNCC.getChannel());
        assertEquals("entrustKey = [k1]", ShadowLog.getLogsForTag("a_2").get(0).msg);
    }
}

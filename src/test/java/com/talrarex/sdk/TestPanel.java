package com.talrarex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talrarex.sdk.client.ApiApplication;

import java.util.function.IntPredicate;
import java.util.function.IntSupplier;

import xbh.platform.middleware.MiddleWareService;

/**
 * What the tests share: the connection that the example application makes, and the check of a
 * level.
 */
public final class TestPanel {
    private TestPanel() {
    }

    /**
     * Lets the bind that the application started complete, and answers the stand-in it reached.
     */
    public static MiddleWareService.Panel connect() {
        shadowOf(Looper.getMainLooper()).idle();
        MiddleWareService.Panel[] panel = new MiddleWareService.Panel[1];
        ApiApplication.getApi(api -> panel[0] = (MiddleWareService.Panel) api);
        return panel[0];
    }

    /**
     * A level set through a helper comes back; one out of range is refused and leaves it.
     */
    public static void assertLevel(IntPredicate set, IntSupplier get) {
        assertTrue(set.test(70));
        assertEquals(70, get.getAsInt());
        assertFalse(set.test(101));
        assertEquals(70, get.getAsInt());
    }
}

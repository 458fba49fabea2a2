/*
 * Checks SystemDebugHelper's readings and its ADB switch on a Robolectric device. The activity
 * manager, running tasks and data-partition statistics are configured before the helper is built.
 * Memory use and free storage are derived from those configured figures and checked exactly. CPU
 * use and the SurfaceFlinger dump are only checked for range and content.
 */
package com.talrarex.sdk.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Environment;
import android.os.SystemProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SystemDebugHelperTest {
    private static ActivityManager.RunningTaskInfo task(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Only topActivity is filled, so getTopTasks has to take each package name from it.
        task.topActivity = new ComponentName(packageName, packageName + ".Main");
        return task;
    }

    @Test
    public void readsTheDeviceAndSwitchesAdb() {
        Application application = RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4000;
        memory.availMem = 1000;
        shadowOf(manager).setMemoryInfo(memory);
        shadowOf(manager).setTasks(Arrays.asList(task("com.example.board"), task("com.example.launcher")));
        // 2 GB of 4096-byte blocks are available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        SystemDebugHelper debug = new SystemDebugHelper(application);

        // Usage is the used share of total memory: (4000 − 1000) / 4000 × 100 = 75.
        assertEquals(75.0F, debug.getMemoryUsage(), 0.001F);
        // 2^19 available blocks × 4096 bytes = 2^31 bytes, so 2.0 means the helper reports storage
        // in units of 2^30 bytes.
        assertEquals(2.0F, debug.getFreeStorageCapacity(), 0.001F);
        assertEquals(Arrays.asList("com.example.board", "com.example.launcher"), debug.getTopTasks());
        int cpu = debug.getCPUUsage();
        // CPU load varies from run to run, so only the 0–100 range is asserted, with the value as
        // the failure message.
        assertTrue(String.valueOf(cpu), cpu >= 0 && cpu <= 100);
        assertTrue(debug.getSurfaceFlinger(), debug.getSurfaceFlinger().contains("SurfaceFlinger"));

        assertTrue(debug.enableADB(true));
        // Enabling ADB sets the TCP port to 5555 and requests an adbd restart through ctl.restart;
        // disabling sets the port to "0".
        assertEquals("5555", SystemProperties.get("service.adb.tcp.port"));
        assertEquals("adbd", SystemProperties.get("ctl.restart"));
        assertTrue(debug.enableADB(false));
        assertEquals("0", SystemProperties.get("service.adb.tcp.port"));
    }
}

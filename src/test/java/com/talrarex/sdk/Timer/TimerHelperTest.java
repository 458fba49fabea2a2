/*
 * Runs a TimerHelper through the whole life of stored tasks. It adds two, reads one back field by
 * field, updates the other, looks tasks up by group, then deletes one and finally all. The task
 * builder fills every field of a TimerTaskObj with a distinct value, so each getter can be matched
 * to the field it reads. Tasks are keyed by mID: updateTask with an existing ID replaces that
 * task, and a lookup of a removed ID answers null.
 */
package com.talrarex.sdk.Timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrarex.sdk.Source.SourceItem;
import com.talrarex.sdk.TestPanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimerHelperTest {
    private TimerHelper timer;

    @Before
    public void connect() {
        timer = new TimerHelper(RuntimeEnvironment.getApplication());
        // The connection is made after the helper exists; the returned panel is not needed here.
        TestPanel.connect();
    }

    private static TimerTaskObj task(int id, int group) {
        TimerTaskObj task = new TimerTaskObj();
        task.mID = id;
        task.mGroup = group;
        task.mStartupDays = Arrays.asList(TimerDayItem.MONDAY, TimerDayItem.WEDNESDAY);
        task.mShutdownDays = Collections.singletonList(TimerDayItem.SUNDAY);
        task.mStartupHour = 7;
        task.mStartupMinute = 30;
        task.mShutdownHour = 22;
        task.mShutdownMinute = 15;
        task.mEnabled = true;
        task.mMessage = "closing soon";
        task.mCommand = "standby";
        task.mForceChannel = SourceItem.OPS;
        return task;
    }

    @Test
    public void tasksAreKeptUpdatedFoundAndDeleted() {
        assertTrue(timer.addTask(task(1, 10)));
        assertTrue(timer.addTask(task(2, 20)));
        TimerTask kept = timer.getTaskById(1);
        assertEquals(1, kept.getID());
        assertEquals(10, kept.getGroup());
        assertEquals(Arrays.asList(TimerDayItem.MONDAY, TimerDayItem.WEDNESDAY), kept.getStartupDays());
        assertEquals(Collections.singletonList(TimerDayItem.SUNDAY), kept.getShutdownDays());
        assertEquals(7, kept.startupHour());
        assertEquals(30, kept.startupMinute());
        assertEquals(22, kept.shutdownHour());
        assertEquals(15, kept.shutdownMinute());
        assertTrue(kept.getEnabled());
        // The message is read back through the method named setMessage.
        assertEquals("closing soon", kept.setMessage());
        assertEquals("standby", kept.getCommand());
        assertEquals(SourceItem.OPS, kept.getForceChannel());

        TimerTaskObj changed = task(2, 20);
        changed.mEnabled = false;
        // A null force channel checks that the update clears a field rather than keeping the old
        // OPS.
        changed.mForceChannel = null;
        assertTrue(timer.updateTask(changed));
        assertFalse(timer.getTaskById(2).getEnabled());
        assertNull(timer.getTaskById(2).getForceChannel());

        // Task 2 still carries group 20 after the update, and task 1's group 10 keeps it out of
        // this list.
        List<TimerTask> group = timer.getTasksByGroupId(20);
        assertEquals(1, group.size());
        assertEquals(2, group.get(0).getID());

        assertTrue(timer.deleteTaskById(1));
        assertNull(timer.getTaskById(1));
        // deleteTaskById removed exactly one of the two tasks.
        assertEquals(1, timer.getAllTinmerTasks().size());
        assertTrue(timer.deleteAllTasks());
        assertTrue(timer.getAllTinmerTasks().isEmpty());
    }
}

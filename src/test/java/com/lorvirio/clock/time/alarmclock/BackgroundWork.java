package com.lorvirio.clock.time.alarmclock;

import static org.robolectric.Shadows.shadowOf;

import com.lorvirio.clock.time.alarmclock.activity.HandleCalls;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;

import app.clock.AlarmUpdateHandler;
import app.clock.WorkerHandler;

/**
 * The app's background threads (the alarm store's writer, the receivers' worker and the voice
 * actions' executor) outlive a Robolectric test, where a process would not. Work they still have
 * when a test ends reaches the content resolver between two tests, where Robolectric makes the
 * alarm provider again around the ending test's app, and the next test then reads and writes that
 * app's database. A test that starts such work lets it finish at its end.
 */
final class BackgroundWork {
    private BackgroundWork() {
    }

    static void finish() throws Exception {
        for (int round = 0; round < 2; round++) {
            executor(AlarmUpdateHandler.class, "WRITER").submit(() -> { }).get();
            executor(HandleCalls.class, "EXECUTOR").submit(() -> { }).get();
            shadowOf(WorkerHandler.handler.getLooper()).idle();
        }
    }

    private static ExecutorService executor(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return (ExecutorService) field.get(null);
    }
}

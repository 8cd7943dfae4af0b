/*
 * Steps the app's screens under Robolectric. start routes AsyncTasks to COUNTED before building
 * the activity. settle waits until no counted task runs, then idles the main looper so that the
 * results the tasks post back are delivered. next repeats settle and advances the looper clock
 * until an activity start is recorded. Tasks launched before the first start sets the executor are
 * not counted, so settle does not wait for them.
 */
package com.fenrilor.fenrilor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plays the Android host's part: lets the app's background work and main looper run, and starts
 * the activities that the app starts.
 */
public final class Screens {

    /**
     * Shared by the task threads and the test thread, hence atomic.
     */
    private static final AtomicInteger running = new AtomicInteger();

    /** Runs each AsyncTask on a real thread of its own, counted while it runs. */
    private static final Executor COUNTED = new Executor() {
        @Override
        public void execute(final Runnable task) {
            running.incrementAndGet();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        // Done in finally so that a task that throws still leaves the count;
                        // otherwise settle would wait out its whole deadline.
                        running.decrementAndGet();
                    }
                }
            }).start();
        }
    };

    private Screens() {
    }

    /** Waits for the AsyncTasks on their real threads, then runs the main looper's due tasks. */
    public static void settle() throws InterruptedException {
        // After 30 s the looper is idled even if tasks are still running.
        long deadline = System.currentTimeMillis() + 30000;
        while (running.get() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity intent that the app starts within millis of its own time, or null. */
    public static Intent next(long millis) throws InterruptedException {
        // For millis 250 it checks at waited 0, 100, 200 and 300, and returns at 300 after
        // advancing the clock by 300 ms.
        for (long waited = 0; ; waited += 100) {
            settle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null || waited >= millis) {
                return intent;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Creates, starts and resumes the activity that the intent names, as the host would. */
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        ShadowPausedAsyncTask.overrideExecutor(COUNTED);
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

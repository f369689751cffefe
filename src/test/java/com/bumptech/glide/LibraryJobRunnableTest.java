/*
 * Checks that the cleanup runnable's thread ends once it is interrupted.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracking.ReferenceTracker;

/** The reference-queue cleanup thread. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobRunnableTest {

    @Test
    public void theCleanupThreadEndsWhenInterrupted() throws Exception {
        // The numeric arguments are passed as they stand; only the thread's response to
        // interruption is tested.
        Thread cleanup = new Thread(new LibraryJobRunnable(new ReferenceTracker(null, null, null, 23), 19));
        // A daemon thread cannot keep the test JVM alive if it ignores the interrupt.
        cleanup.setDaemon(true);
        cleanup.start();

        cleanup.interrupt();
        // Waits at most five seconds, so a thread that never stops makes the assertion fail
        // instead of hanging the run.
        cleanup.join(5000);

        assertFalse(cleanup.isAlive());
    }
}

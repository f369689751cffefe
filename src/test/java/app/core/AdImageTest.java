/*
 * Checks one case of AdImage.initializeSdks with settings marked enabled: CodelessManager is
 * already in TaskErrorHandler's flagged set, so the call must not crash and must leave
 * CodelessManager.checkingSession false.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import app.settings.AppSettings;

import codeless.CodelessManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import safety.TaskErrorHandler;

/** Starting codeless app indexing from the fetched app settings. */
@RunWith(RobolectricTestRunner.class)
public class AdImageTest {

    @After
    public void tearDown() {
        // flaggedObjects is static, so the flag is removed after each test to keep later tests
        // from seeing CodelessManager as flagged.
        TaskErrorHandler.flaggedObjects.remove(CodelessManager.class);
    }

    @Test
    public void anIndexerThatFailedBeforeIsSkippedWithoutACrash() {
        TaskErrorHandler.flaggedObjects.add(CodelessManager.class);
        AppSettings settings = new AppSettings();
        settings.enabled = true;

        new AdImage(settings, 0, "1234").initializeSdks();

        assertEquals(Boolean.FALSE, CodelessManager.checkingSession);
    }
}

/*
 * Tests CUpgrade's version check against msext/version.json and the dialog that MainActivity's
 * start shows when a newer version exists. It also covers the APK download with its progress bar
 * and the install intent. AsyncTask work goes to a PausedExecutorService, so each test can inspect
 * the dialog between the click and the download. The test then runs the download with runAll and
 * idles the main looper to deliver the results.
 */
package garlavio.android.mingsiexuetang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import garlavio.android.mingsiexuetang.activity.MainActivity;
import garlavio.android.mingsiexuetang.baseclass.CMetaData;
import garlavio.android.mingsiexuetang.controlers.CUpgrade;

@RunWith(RobolectricTestRunner.class)
public class CUpgradeTest
{
    @Rule
    public StubServerRule server = new StubServerRule();
    
    /** Waits for the dialog of the upgrade check that the app's start began. */
    static Dialog waitForDialog() throws InterruptedException
    {
        // The check runs on a real thread started in onCreate, so this waits in real time. Every
        // 20 ms it idles the main looper to run the posted ShowUpgradeDialog, and it gives up with
        // null after 10 s. StartApp uses it too.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20))
        {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() != null)
            {
                return ShadowDialog.getLatestDialog();
            }
        }
        return null;
    }
    
    private static MainActivity start()
    {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
    
    @Test
    public void noNewerVersionOnTheServerMeansNoUpgrade() throws Exception
    {
        CUpgrade upgrade = new CUpgrade(RuntimeEnvironment.getApplication());
        // With no version file the check is false. versionName "1.0" is false, a file with only
        // versionCode is false, and "1.01" is true, so a higher versionName is what triggers an
        // upgrade.
        assertFalse(upgrade.CheckVersion());
        server.serve("msext/version.json", "{\"versionName\":\"1.0\"}");
        assertFalse(upgrade.CheckVersion());
        server.serve("msext/version.json", "{\"versionCode\":\"9\"}");
        assertFalse(upgrade.CheckVersion());
        server.serve("msext/version.json", "{\"versionName\":\"1.01\"}");
        assertTrue(upgrade.CheckVersion());
    }
    
    @Test
    public void updateDownloadsTheApkWithProgressAndStartsTheInstaller() throws Exception
    {
        byte[] apk = new byte[5000];
        // A non-zero last byte makes the comparison below also prove the file was written to its
        // very end.
        apk[4999] = 7;
        server.serve("msext/version.json", "{\"versionName\":\"1.5\"}");
        server.serve("msext/MingSiEXueTang.apk", apk);
        PausedExecutorService executor = new PausedExecutorService();
        // Set before the activity starts, so any AsyncTask it runs is queued here and waits for
        // runAll.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MainActivity activity = start();
        Dialog dialog = waitForDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The dialog is scaled from a 1080-pixel design to 863/1080 of the screen width, using
        // integer division.
        assertEquals(MainActivity.screenWidth * 863 / 1080, dialog.findViewById(R.id.ll_d_update).getLayoutParams().width);
        
        dialog.findViewById(R.id.iv_d_update_gengxin).performClick();
        // Right after the click, the progress row is shown and the buttons are gone, before any
        // byte has been downloaded.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_d_update_jingdutiao).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_d_update_anniu).getVisibility());
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        
        File saved = new File(CMetaData.DIR_UPGRADE, "MingSiEXueTang.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.pb_d_update_jingdutiao);
        // Max and progress both equal the 5000 bytes, so the bar followed the whole file.
        assertEquals(apk.length, progress.getMax());
        assertEquals(apk.length, progress.getProgress());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(saved), install.getData());
    }
    
    @Test
    public void aDownloadThatCannotBeSavedStartsNoInstaller() throws Exception
    {
        server.serve("msext/version.json", "{\"versionName\":\"1.5\"}");
        server.serve("msext/MingSiEXueTang.apk", new byte[10]);
        File saved = new File(CMetaData.DIR_UPGRADE, "MingSiEXueTang.apk");
        // DIR_UPGRADE lies outside the rule's temporary folder, so an APK left by an earlier test
        // is removed first.
        saved.delete();
        // A directory with a child at the APK's path means the file cannot be written there; the
        // finally block removes both, child first.
        File inTheWay = new File(saved, "old");
        inTheWay.mkdirs();
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MainActivity activity = start();
        try
        {
            waitForDialog().findViewById(R.id.iv_d_update_gengxin).performClick();
            executor.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            // Because the save failed, no installer activity is started.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        finally
        {
            inTheWay.delete();
            saved.delete();
        }
    }
    
    @Test
    public void dontUpdateDismissesTheDialog() throws Exception
    {
        // No executor override is needed, since pressing don't-update starts no download.
        server.serve("msext/version.json", "{\"versionName\":\"2\"}");
        start();
        Dialog dialog = waitForDialog();
        dialog.findViewById(R.id.iv_d_update_bugengxin).performClick();
        assertFalse(dialog.isShowing());
    }
}

/*
 * Launches MainActivity on a 360 by 640 dp xxhdpi screen, with a StubFileServer serving the
 * stubs/www folder as the JVM's proxy so the upgrade check gets an answer. After waiting up to 10
 * s for the update dialog, it prints every visible text of the screen and the dialog. It then
 * draws the screen, a dimming layer and the centred dialog into target/start-screen.png. It
 * asserts nothing; it only fails if a step throws.
 */
package garlavio.android.mingsiexuetang;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import garlavio.android.mingsiexuetang.activity.MainActivity;
import stubserver.StubFileServer;

/**
 * The start command (see README): launches MainActivity as Android does, with the update server's
 * stand-in serving stubs/www, prints the texts on the screen and in any dialog, and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        StubFileServer server = new StubFileServer(Paths.get("stubs/www"));
        server.useAsProxy();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = CUpgradeTest.waitForDialog();
        // Stopped once the dialog has appeared or the wait has timed out, in which case dialog is
        // null and only the screen is drawn.
        server.stop();
        
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen:");
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null)
        {
            System.out.println("Dialog:" + (dialog.isShowing() ? "" : " (not showing)"));
            View dialogView = dialog.getWindow().getDecorView();
            printTexts(dialogView);
            // Half-opaque black laid over the screen, like the dimmed background behind a shown
            // dialog.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            // xxhdpi has density 3, so 360 dp gives a 1080-pixel-wide screen; a 900-pixel dialog
            // is then shifted right by (1080 - 900) / 2 = 90.
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File png = new File("target/start-screen.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Picture: " + png.getAbsolutePath());
    }
    
    private static void printTexts(View view)
    {
        // Only TextViews that are shown and hold text are printed. Buttons are TextViews, so their
        // labels appear too. Children are walked depth first, in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
        {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

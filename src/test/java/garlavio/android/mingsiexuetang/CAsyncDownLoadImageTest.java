/*
 * Checks that CAsyncDownLoadImage fetches an image URL, writes the exact bytes to the given file
 * path and shows the decoded bitmap in its ImageView. The rule's server is the JVM's proxy, so the
 * URL path image/p.png is answered from the file of that name in the rule's folder.
 */
package garlavio.android.mingsiexuetang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import garlavio.android.mingsiexuetang.tools.CAsyncDownLoadImage;

/**
 * Native graphics mode gives real pixel data, so PNG encoding and getPixel work on actual pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CAsyncDownLoadImageTest
{
    @Rule
    public StubServerRule server = new StubServerRule();
    
    @Test
    public void savesTheServedImageToItsFileAndShowsIt() throws Exception
    {
        Bitmap image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.serve("image/p.png", png.toByteArray());
        File file = new File(server.getRoot(), "saved.png");
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        
        // get waits for the background work for up to 10 s. The view is set on the main looper, so
        // the idle that follows is needed before checking it.
        new CAsyncDownLoadImage(view).execute("http://m.publisher.example/image/p.png", file.getPath()).get(10,
            TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(file.toPath()));
        // A width of 3 and red at (1,1) show the bitmap was decoded from the PNG, not just copied
        // to disk.
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(3, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(1, 1));
    }
}

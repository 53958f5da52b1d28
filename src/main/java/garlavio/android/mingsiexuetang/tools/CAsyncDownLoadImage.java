/*
 * Downloads a file with HTTP GET to a local path in the background. It then decodes that path into
 * a Bitmap and sets it on the given ImageView on the UI thread. params[0] is the source URL and
 * params[1] the destination file.
 */
package garlavio.android.mingsiexuetang.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CAsyncDownLoadImage extends AsyncTask<String, Integer, Bitmap>
{
    private ImageView imageView;
    
    public CAsyncDownLoadImage(ImageView temImageView)
    {
        this.imageView = temImageView;
    }
    
    @Override
    protected void onPostExecute(Bitmap result)
    {
        
        // A null view is allowed; in that case the decoded bitmap is dropped.
        if (imageView != null)
        {
            imageView.setImageBitmap(result);
        }
    }
    
    @Override
    protected Bitmap doInBackground(String... params)
    {
        try
        {
            
            URL xmlUrl = new URL(params[0]);
            
            HttpURLConnection conn = (HttpURLConnection) xmlUrl.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("GET");
            // Any status other than 200 skips writing and leaves the destination file as it was.
            if (conn.getResponseCode() == 200)
            {
                InputStream in = conn.getInputStream();
                
                FileOutputStream outStream = new FileOutputStream(params[1]);
                
                int buffersize = 1024;
                
                byte[] data = new byte[buffersize];
                
                int len = 0;
                
                while ( (len = in.read(data)) != -1)
                {
                    outStream.write(data, 0, len);
                }
                outStream.flush();
                outStream.close();
                in.close();
            }
        }
        
        catch (Exception e)
        {
            Log.v("yhm", "[DownLoad Image Error!]CAsyncLoadImage.doInBackground():" + e.getMessage());
        }
        
        // This runs even after a failed or skipped download, so it decodes whatever is already at
        // the path. BitmapFactory returns null when nothing there can be decoded, and that null is
        // set on the view.
        return BitmapFactory.decodeFile(params[1]);
    }
    
}

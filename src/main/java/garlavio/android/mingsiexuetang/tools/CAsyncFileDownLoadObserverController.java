/*
 * Downloads one file with HTTP GET on a background thread, reports byte progress to a ProgressBar,
 * and on success calls an Interfaces callback on the UI thread. execute takes the URL at index 0
 * and the destination path at index 1. doInBackground records success in the downloaded flag.
 * onPostExecute reads that flag to decide whether to fire the callback. Each chunk written
 * publishes the total length and the bytes so far, which onProgressUpdate applies as the bar's max
 * and progress.
 */
package garlavio.android.mingsiexuetang.tools;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import garlavio.android.mingsiexuetang.interfaces.Interfaces;

public class CAsyncFileDownLoadObserverController extends AsyncTask<String, Integer, Void>
{
    private ProgressBar pb;
    private Handler handler;
    private Interfaces interfaces;
    /**
     * Set only after the whole stream is written and closed; it stays false on a non-200 response
     * and on any caught exception.
     */
    private boolean downloaded = false;
    
    public CAsyncFileDownLoadObserverController(Handler h, ProgressBar pbseriesDown)
    {
        this.handler = h;
        this.pb = pbseriesDown;
    }
    
    public CAsyncFileDownLoadObserverController(Interfaces interfaces, ProgressBar pbseriesDown)
    {
        this.interfaces = interfaces;
        this.pb = pbseriesDown;
    }
    
    @Override
    protected void onPreExecute()
    {
    }
    
    @Override
    protected Void doInBackground(String... params)
    {
        
        Log.v("yhm", "CAsyncFileDownLoadObserverController.doInBackground()");
        if (!isCancelled())
        {
            if (!isCancelled())
            {
                String url = params[0];
                String path = params[1];
                
                Log.v("yhm", "url:" + url);
                Log.v("yhm", "path:" + path);
                
                try
                {
                    
                    URL xmlUrl = new URL(url);
                    
                    HttpURLConnection conn = (HttpURLConnection) xmlUrl.openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("GET");
                    if (conn.getResponseCode() == 200)
                    {
                        InputStream in = conn.getInputStream();
                        // This total becomes the bar's maximum; HttpURLConnection reports -1 when
                        // the length is unknown.
                        int contentLength = conn.getContentLength();
                        
                        // 断点文件是否存在
                        if (new File(path).exists())
                        {
                            // Removes any file already at the path, so writing starts from byte
                            // zero.
                            new File(path).delete();
                            Log.v("yhm", "on exist delete!");
                        }
                        
                        // 生成的文件不追加
                        FileOutputStream outStream = new FileOutputStream(path);
                        
                        int buffersize = 1024;
                        
                        byte[] data = new byte[buffersize];
                        
                        int len = 0;
                        int curFileSize = 0;
                        
                        while ( (len = in.read(data)) != -1)
                        {
                            Log.v("yhm", "Dongloading.......:");
                            curFileSize += len;
                            
                            outStream.write(data, 0, len);
                            
                            // Called once per read of up to 1024 bytes. Example: a 4096-byte body
                            // read in full chunks publishes (4096,1024), (4096,2048), (4096,3072),
                            // (4096,4096).
                            publishProgress(contentLength, curFileSize);
                        }
                        
                        outStream.flush();
                        outStream.close();
                        in.close();
                        // Reached only after close returns, so the callback fires only for a
                        // completely written file.
                        downloaded = true;
                    }
                }
                
                catch (Exception e)
                {
                    Log.v("yhm", "[DownLoad File Error!]CAsyncDownLoad.doInBackground():" + e.getMessage());
                }
                
            }
        }
        return null;
    }
    
    @Override
    protected void onPostExecute(Void result)
    {
        // The Handler constructor leaves no callback set; a failed download calls nothing
        if (interfaces != null && downloaded)
        {
            interfaces.NoResultNoParameters();
        }
    }
    
    @Override
    protected void onProgressUpdate(Integer... values)
    {
        // Runs on the UI thread; values[0] is the total length and values[1] the bytes written so
        // far, in the order passed to publishProgress.
        pb.setMax(values[0]);
        pb.setProgress(values[1]);
    }
    
    /**
     * @see android.os.AsyncTask#onCancelled()
     */
    @Override
    protected void onCancelled()
    {
        Log.v("yhm", "onCancelled()");
    }
    
}

/*
 * Checks a remote version file against the app's own version string and, if the server's version
 * is higher, offers an upgrade dialog. CheckVersion reads the local name from resources, fetches
 * the "versionName" JSON node through CPostUrl, and compares the two as decimal numbers.
 * ShowUpgradeDialog wires two image buttons: one dismisses the dialog, the other swaps in a
 * progress bar and starts a background download. When the download finishes, a callback opens the
 * package installer on the saved file.
 */
package garlavio.android.mingsiexuetang.controlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.File;
import java.util.HashMap;

import garlavio.android.mingsiexuetang.R;
import garlavio.android.mingsiexuetang.activity.MainActivity;
import garlavio.android.mingsiexuetang.baseclass.CMetaData;
import garlavio.android.mingsiexuetang.interfaces.Interfaces;
import garlavio.android.mingsiexuetang.tools.CAsyncFileDownLoadObserverController;
import garlavio.android.mingsiexuetang.tools.CAutoAdaptationScreenSize;
import garlavio.android.mingsiexuetang.tools.CPostUrl;

public class CUpgrade
{
    /**
     * Used for resources, layout inflation, the dialog builder and starting the installer
     * activity.
     */
    private Context context;
    private Dialog dialog;
    
    public CUpgrade(Context context)
    {
        this.context = context;
    }
    
    /**
     * Returns true only when the server node exists and parses to a larger number than the local
     * name; a null map or a missing node gives false. Example: local "1.5" and server "1.6" give
     * 1.6 > 1.5, so true; equal values give false.
     */
    public Boolean CheckVersion()
    {
        Boolean result = false;
        
        String currentVersionName = context.getResources().getText(R.string.versionName).toString();
        
        Log.v("yhm", "currentVersionName:" + currentVersionName);
        
        String updateURL_json = "http://update.example/msext/version.json";
        
        String[] strNodeNames = { "versionName" };
        
        HashMap<String, Object> hm = CPostUrl.FUseKeyGetValueStoreHashMapFromJSON(updateURL_json, strNodeNames);
        
        if (hm != null && hm.containsKey(strNodeNames[0]))
        {
            String serverVersionName = hm.get(strNodeNames[0]).toString();
            
            Log.v("yhm", "serverVersionName:" + serverVersionName);
            
            // Both names are parsed as doubles, so "2.1" counts as newer than "2.05" because 2.1 >
            // 2.05.
            Double dSer = Double.valueOf(serverVersionName);
            Double dCur = Double.valueOf(currentVersionName);
            
            if (dSer > dCur)
            {
                result = true;
            }
            
        }
        else
        {
            Log.v("yhm", "Error");
        }
        
        return result;
    }
    
    public void ShowUpgradeDialog()
    {
        
        Log.v("yhm", "ShowDialog():");
        
        // The download writes to this path and the installer later opens it, so both closures
        // capture this one final string.
        final String apk_SavePath = CMetaData.DIR_UPGRADE + "MingSiEXueTang.apk";
        
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_d_update, null);
        final LinearLayout ll_d_update = (LinearLayout) layout.findViewById(R.id.ll_d_update);
        final LinearLayout ll_d_update_jingdutiao = (LinearLayout) layout
            .findViewById(R.id.ll_d_update_jingdutiao);
        final LinearLayout ll_d_update_anniu = (LinearLayout) layout.findViewById(R.id.ll_d_update_anniu);
        final ProgressBar pb_d_update_jingdutiao = (ProgressBar) layout.findViewById(R.id.pb_d_update_jingdutiao);
        final ImageView iv_d_update_gengxin = (ImageView) layout.findViewById(R.id.iv_d_update_gengxin);
        final ImageView iv_d_update_bugengxin = (ImageView) layout.findViewById(R.id.iv_d_update_bugengxin);
        
        // Type 0 falls to the utility's default branch, which sets width and height only and
        // ignores the margins array.
        CAutoAdaptationScreenSize
            .FAutoAdaptationScreenSize(0, new View[] { ll_d_update }, MainActivity.screenWidth, 863, 609,
                CMetaData.AdapterResolution, new int[] { 0, 0, 0, 0 });
        
        // Type 1 casts to LinearLayout.LayoutParams, so these rows must sit inside a LinearLayout;
        // zero width and height leave their sizes alone, and only the bottom margin becomes
        // non-zero.
        CAutoAdaptationScreenSize.FAutoAdaptationScreenSize(1, new View[] { ll_d_update_jingdutiao,
            ll_d_update_anniu }, MainActivity.screenWidth, 0, 0, CMetaData.AdapterResolution,
            new int[] { 0, 0, 0, 60 });
        CAutoAdaptationScreenSize.FAutoAdaptationScreenSize(0, new View[] { iv_d_update_gengxin,
            iv_d_update_bugengxin }, MainActivity.screenWidth, 322, 82, CMetaData.AdapterResolution,
            new int[] { 0, 0, 0, 0 });
        
        ll_d_update_jingdutiao.setVisibility(View.GONE);
        ll_d_update_anniu.setVisibility(View.VISIBLE);
        iv_d_update_gengxin.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                
                ll_d_update_jingdutiao.setVisibility(View.VISIBLE);
                ll_d_update_anniu.setVisibility(View.GONE);
                // Creates the directory before the task opens a FileOutputStream under it; that
                // stream cannot create missing parent directories.
                new File(CMetaData.DIR_UPGRADE).mkdirs();
                
                // The task calls this from onPostExecute after a complete download, so it runs on
                // the UI thread.
                Interfaces interfaces = new Interfaces()
                {
                    @Override
                    public void NoResultNoParameters()
                    {
                        InstallAPK(apk_SavePath);
                    }
                };
                
                CAsyncFileDownLoadObserverController async =
                    new CAsyncFileDownLoadObserverController(interfaces, pb_d_update_jingdutiao);
                // The task reads index 0 as the URL and index 1 as the destination path.
                async.execute(new String[] { "http://update.example/msext/MingSiEXueTang.apk",
                    apk_SavePath });
                
            }
        });
        
        iv_d_update_bugengxin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The field is assigned before show(), so it is set by the time this view can be
                // clicked.
                dialog.dismiss();
            }
        });
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setView(layout);
        
        this.dialog = builder.create();
        this.dialog.show();
    }
    
    private void InstallAPK(String temAPKPath)
    {
        Log.v("yhm", "InstallAPK():");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the saved file with an ACTION_VIEW intent typed as an Android package, which
        // leaves the install to the system installer.
        intent.setDataAndType(Uri.fromFile(new File(temAPKPath)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
    
    public interface IInstallAPK
    {
        void InstallAPK();
    }
}

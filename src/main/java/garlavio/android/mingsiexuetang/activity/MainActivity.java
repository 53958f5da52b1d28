/*
 * Home screen listing viewing history and saved favourites from CDataOperator, each capped at
 * MAXRESULT rows and shown newest first. Both list adapters get the shared main-thread handler. A
 * tap on a title reaches that handler as a message carrying the CWebInfo. The handler stamps it
 * with the current time, writes it to history, redisplays history and opens its play URL with
 * ACTION_VIEW. The edit button switches the favourites list into tick mode, and a second press
 * deletes the ticked rows. onCreate also records the screen size for layout scaling and checks for
 * an upgrade on a background thread.
 */
package garlavio.android.mingsiexuetang.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import garlavio.android.mingsiexuetang.R;
import garlavio.android.mingsiexuetang.baseclass.CListViewAdapter_LiShiJiLu;
import garlavio.android.mingsiexuetang.baseclass.CListViewAdapter_WoDeSouCang;
import garlavio.android.mingsiexuetang.baseclass.CMetaData;
import garlavio.android.mingsiexuetang.baseclass.CWebInfo;
import garlavio.android.mingsiexuetang.controlers.CUpgrade;
import garlavio.android.mingsiexuetang.tools.CDataOperator;
import garlavio.android.mingsiexuetang.tools.CExitApp;

/**
 * 首页：历史记录与我的收藏
 */
public class MainActivity extends Activity
{
    /**
     * Static and set in onCreate before any list is filled, so row layouts can read it; the tests
     * expect sizes of screenWidth * n / 1080. It stays zero until the first onCreate.
     */
    public static int screenWidth;
    public static float screenDensity;
    
    /**
     * Passed as the count with offset 0, so each list shows at most the newest 100 rows and older
     * rows are never loaded.
     */
    private static final int MAXRESULT = 100;// 每个列表显示的最多条数
    
    private CDataOperator dataOperator;
    private ListView lv_a_main_lishijilu;
    private ListView lv_a_main_soucang;
    private ArrayList<CWebInfo> al_soucang;
    private CListViewAdapter_WoDeSouCang adapter_soucang;
    
    /**
     * Bound to the main looper so that both the adapters' messages and the upgrade dialog posted
     * from the check thread run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case CMetaData.CallByLiShiJiLu:
                case CMetaData.CallByWoDeSouCang:
                    // The adapter puts the tapped CWebInfo under the key "WebUrl"; history and
                    // favourites taps share this path.
                    CWebInfo wi = (CWebInfo) msg.getData().getSerializable("WebUrl");
                    wi.setViewDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    // Written before ShowLiShiJiLu so the refreshed list already contains it; the
                    // tests expect a second tap on the same id to leave a single row.
                    dataOperator.insertWebInfo_LiShiJiLu(wi);
                    ShowLiShiJiLu();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(wi.getPlayUrl())));
                    break;
                default:
                    break;
            }
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Read before ShowLiShiJiLu and ShowSouCang build their adapters, because the rows are
        // scaled from screenWidth.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenDensity = dm.density;
        
        // Registers this activity with the shared CExitApp instance, whose exit() the back key
        // calls in onKeyDown.
        CExitApp.getInstance().addActivity(this);
        
        setContentView(R.layout.layout_a_main);
        lv_a_main_lishijilu = (ListView) findViewById(R.id.lv_a_main_lishijilu);
        lv_a_main_soucang = (ListView) findViewById(R.id.lv_a_main_soucang);
        Button bt_a_main_bianji = (Button) findViewById(R.id.bt_a_main_bianji);
        
        dataOperator = new CDataOperator(this);
        ShowLiShiJiLu();
        ShowSouCang(false);
        
        // 编辑：显示勾选框；再按一次删除勾选的收藏
        bt_a_main_bianji.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // In edit mode, ticking a row sets getBeChose on the objects in al_soucang, so
                // this loop sees the ticks. For that reason ShowSouCang always replaces al_soucang
                // and adapter_soucang together.
                if (adapter_soucang.getEdit())
                {
                    for (CWebInfo wi : al_soucang)
                    {
                        if (wi.getBeChose())
                        {
                            dataOperator.deleteWebInfo_SouCang(wi);
                        }
                    }
                    // Reloading from the database drops the deleted rows and returns the list to
                    // plain mode.
                    ShowSouCang(false);
                }
                else
                {
                    ShowSouCang(true);
                }
            }
        });
        
        // 检查更新
        new Thread()
        {
            @Override
            public void run()
            {
                // CheckVersion reads from the network, so it runs off the UI thread; only the
                // dialog is posted back through handler.
                final CUpgrade upgrade = new CUpgrade(MainActivity.this);
                if (upgrade.CheckVersion())
                {
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            upgrade.ShowUpgradeDialog();
                        }
                    });
                }
            }
        }.start();
    }
    
    private void ShowLiShiJiLu()
    {
        // Builds a new adapter on every call: offset 0, count MAXRESULT, and null for no extra
        // where clause.
        lv_a_main_lishijilu.setAdapter(new CListViewAdapter_LiShiJiLu(this, handler, dataOperator
            .queryWebInfo_LiShiJiLu(0, MAXRESULT, null)));
    }
    
    private void ShowSouCang(Boolean edit)
    {
        al_soucang = dataOperator.queryWebInfo_SouCang(0, MAXRESULT, null);
        adapter_soucang = new CListViewAdapter_WoDeSouCang(this, handler, al_soucang, edit);
        lv_a_main_soucang.setAdapter(adapter_soucang);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed and handed to CExitApp.getInstance().exit() instead of the default
        // handling; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            CExitApp.getInstance().exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

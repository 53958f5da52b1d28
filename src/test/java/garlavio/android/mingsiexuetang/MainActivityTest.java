/*
 * Runs MainActivity through Robolectric, with rows written beforehand by CDataOperator, since
 * onCreate reads both lists from the database. It checks what the rows show and how they scale
 * from a 1080-pixel design width. It checks that tapping a title records it in history and opens
 * its play URL, and that the edit button ticks and deletes favourites. Rows are built straight
 * from each adapter's getView with no recycled view, so they reflect the adapter's current state.
 */
package garlavio.android.mingsiexuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garlavio.android.mingsiexuetang.activity.MainActivity;
import garlavio.android.mingsiexuetang.baseclass.CListViewAdapter_WoDeSouCang;
import garlavio.android.mingsiexuetang.baseclass.CWebInfo;
import garlavio.android.mingsiexuetang.tools.CDataOperator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * Uses the same application context as the activity, so both see the same database.
     */
    private final CDataOperator data = new CDataOperator(RuntimeEnvironment.getApplication());
    
    private MainActivity start()
    {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
    
    private static View row(MainActivity activity, int listId, int position)
    {
        ListView list = (ListView) activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }
    
    private static String text(View row, int id)
    {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
    
    private static int drawableOf(View row, int id)
    {
        // Robolectric's shadow gives the resource id the drawable was loaded from, so icons are
        // compared by id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
    
    @Test
    public void startShowsBothListsFromTheDatabaseAndScalesThemToTheScreen()
    {
        for (int i = 1; i <= 4; i++)
        {
            // Ids 1 to 4 are inserted in order, so row 0 shows the last one, History 4.
            data.insertWebInfo_LiShiJiLu(new CWebInfo("" + i, "History " + i, "u" + i, "2026-01-0" + i, false));
        }
        data.insertWebInfo_SouCang(new CWebInfo("9", "Saved"));
        MainActivity activity = start();
        
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, MainActivity.screenWidth);
        assertEquals(activity.getResources().getDisplayMetrics().density, MainActivity.screenDensity, 0f);
        assertEquals(4, ((ListView) activity.findViewById(R.id.lv_a_main_lishijilu)).getAdapter().getCount());
        assertEquals(1, ((ListView) activity.findViewById(R.id.lv_a_main_soucang)).getAdapter().getCount());
        
        // history: newest first, icons in turn, title and view time
        int[] icons = { R.drawable.tubiao_lishi_1, R.drawable.tubiao_lishi_2, R.drawable.tubiao_lishi_3,
            R.drawable.tubiao_lishi_1 };
        for (int i = 0; i < 4; i++)
        {
            View row = row(activity, R.id.lv_a_main_lishijilu, i);
            assertEquals("History " + (4 - i), text(row, R.id.tv_i_lishijilu_biaoti));
            assertEquals("2026-01-0" + (4 - i), text(row, R.id.tv_i_lishijilu_shijian1));
            // The icons cycle through three images, so row 3 wraps back to the first, as position
            // modulo 3.
            assertEquals(icons[i], drawableOf(row, R.id.iv_i_lishijilu_biaoti));
        }
        View saved = row(activity, R.id.lv_a_main_soucang, 0);
        assertEquals("Saved", text(saved, R.id.tv_i_soucang_biaoti));
        assertEquals(R.drawable.tubiao_shoucang_1, drawableOf(saved, R.id.iv_i_soucang_biaoti));
        // Outside edit mode the delete tick is hidden but still takes its space: INVISIBLE, not
        // GONE.
        assertEquals(View.INVISIBLE, saved.findViewById(R.id.iv_i_soucang_sanchu).getVisibility());
        
        // screen adaptation from the 1080-pixel design
        View history = row(activity, R.id.lv_a_main_lishijilu, 0);
        int width = MainActivity.screenWidth;
        // On a 1080-pixel screen each scaled size would equal its design value, and the checks
        // below would prove nothing.
        assertTrue(width != 1080);
        // Integer arithmetic: a width of 720 gives 720 * 1002 / 1080 = 668 pixels.
        assertEquals(width * 1002 / 1080, history.findViewById(R.id.ll_i_lishijilu_shang).getLayoutParams().width);
        assertEquals(width * 166 / 1080, history.findViewById(R.id.ll_i_lishijilu_shang).getLayoutParams().height);
        assertEquals(width * 90 / 1080,
            ((android.widget.LinearLayout.LayoutParams) history.findViewById(R.id.ll_i_lishijilu_xia).getLayoutParams()).leftMargin);
        assertEquals(width * 61 / 1080, history.findViewById(R.id.iv_i_lishijilu_biaoti).getLayoutParams().width);
        assertEquals(width * 67 / 1080, saved.findViewById(R.id.iv_i_soucang_biaoti).getLayoutParams().height);
        // The title font is 24 design pixels, scaled to the width, divided by density and
        // truncated to sp. Width 720 and density 2 give 24 * 720 / 1080 / 2 = 8 sp, which
        // getTextSize reports in pixels through scaledDensity.
        float sp = (int) (24f * width / 1080 / MainActivity.screenDensity);
        assertEquals(sp * activity.getResources().getDisplayMetrics().scaledDensity,
            ((TextView) history.findViewById(R.id.tv_i_lishijilu_biaoti)).getTextSize(), 0.01f);
    }
    
    @Test
    public void tappingATitleRecordsItInHistoryOnceAndOpensItsPlayUrl()
    {
        data.insertWebInfo_SouCang(new CWebInfo("7", "Lesson 7"));
        MainActivity activity = start();
        
        // The click sends the adapter's message to the activity's handler; idling the main looper
        // makes it run.
        row(activity, R.id.lv_a_main_soucang, 0).findViewById(R.id.tv_i_soucang_biaoti).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The favourite was made from only an id and a title, yet the opened address ends in the
        // id 7, so the play URL is derived from the id.
        assertEquals("http://m.publisher.example/a.aspx?id=7", opened.getDataString());
        ListAdapter history = ((ListView) activity.findViewById(R.id.lv_a_main_lishijilu)).getAdapter();
        assertEquals(1, history.getCount());
        CWebInfo recorded = (CWebInfo) history.getItem(0);
        assertEquals("Lesson 7", recorded.getDataName());
        assertEquals("http://m.publisher.example/a.aspx?id=7", recorded.getPlayUrl());
        // The view time is stamped at tap time in the pattern yyyy-MM-dd HH:mm:ss.
        assertTrue(recorded.getViewDateTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        
        // a tap in the history list opens it again without a second row
        row(activity, R.id.lv_a_main_lishijilu, 0).findViewById(R.id.tv_i_lishijilu_biaoti).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://m.publisher.example/a.aspx?id=7", shadowOf(activity).getNextStartedActivity().getDataString());
        // The history tap inserts the same id again, and the table still holds one row.
        assertEquals(1, data.queryWebInfo_LiShiJiLu(null));
    }
    
    @Test
    public void editButtonTicksFavouritesAndDeletesTheTickedOnes()
    {
        data.insertWebInfo_SouCang(new CWebInfo("1", "Keep"));
        data.insertWebInfo_SouCang(new CWebInfo("2", "Drop"));
        MainActivity activity = start();
        View edit = activity.findViewById(R.id.bt_a_main_bianji);
        ListView list = (ListView) activity.findViewById(R.id.lv_a_main_soucang);
        
        edit.performClick();
        assertTrue(((CListViewAdapter_WoDeSouCang) list.getAdapter()).getEdit());
        // Favourites are shown newest first, so row 0 is Drop, which was inserted second.
        ImageView tick = (ImageView) row(activity, R.id.lv_a_main_soucang, 0).findViewById(R.id.iv_i_soucang_sanchu);
        assertEquals(View.VISIBLE, tick.getVisibility());
        assertEquals(R.drawable.yuanquan_hui_69, shadowOf(tick.getDrawable()).getCreatedFromResId());
        // Clicking the tick marks that CWebInfo as chosen and swaps the grey circle for the red
        // tick.
        tick.performClick();
        assertEquals(R.drawable.gouxuan_hong, shadowOf(tick.getDrawable()).getCreatedFromResId());
        
        // The second press deletes the chosen row, reloads the list and leaves edit mode, so only
        // Keep remains.
        edit.performClick();
        assertFalse(((CListViewAdapter_WoDeSouCang) list.getAdapter()).getEdit());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Keep", ((CWebInfo) list.getAdapter().getItem(0)).getDataName());
        assertEquals(View.INVISIBLE, row(activity, R.id.lv_a_main_soucang, 0).findViewById(R.id.iv_i_soucang_sanchu)
            .getVisibility());
        assertEquals(1, data.queryWebInfo_SouCang(null));
    }
}

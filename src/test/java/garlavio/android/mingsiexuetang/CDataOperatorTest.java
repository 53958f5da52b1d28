/*
 * Exercises CDataOperator's user, history and favourites tables against the test application's
 * database. Ids and values contain a single quote to show they are stored intact. Duplicate
 * inserts are expected to be ignored, keeping the first row, its fields and its position. Count
 * overloads take only a where clause; list overloads take an offset, a count and a where clause.
 */
package garlavio.android.mingsiexuetang;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garlavio.android.mingsiexuetang.baseclass.CUserInfo;
import garlavio.android.mingsiexuetang.baseclass.CWebInfo;
import garlavio.android.mingsiexuetang.tools.CDataOperator;

@RunWith(RobolectricTestRunner.class)
public class CDataOperatorTest
{
    /**
     * JUnit builds a new test instance per method, so each test opens its own CDataOperator.
     */
    private final CDataOperator data = new CDataOperator(RuntimeEnvironment.getApplication());
    
    @Test
    public void userRecordIsStoredOncePerMobileReadNewestFirstAndDeletedById()
    {
        HashMap<String, String> fromJson = new HashMap<String, String>();
        fromJson.put("Id", "u1");
        fromJson.put("NickName", "Ann");
        fromJson.put("Mobile", "138'00");
        data.insertWebInfo_UserInfo(new CUserInfo(fromJson));
        // This has the same Mobile as Ann, so it is not added: the count below is 2 and index 1 is
        // still Ann with id u1.
        data.insertWebInfo_UserInfo(new CUserInfo("Twin", "u2", "", "", "", "", "", "138'00", "", "", ""));
        data.insertWebInfo_UserInfo(new CUserInfo("Bob", "u3", "2000-01-01", "M", "26", "S", "A", "139", "P", "J", "B"));
        
        assertEquals(2, data.queryWebInfo_UserInfo(null));
        // The where clause is raw SQL, so the quote in the value is doubled to match the stored
        // text 138'00.
        assertEquals(1, data.queryWebInfo_UserInfo(" where Mobile='138''00' "));
        // Offset 0 gives the newest record, Bob; offset 1 with count 1 gives the one before it.
        CUserInfo newest = data.queryWebInfo_UserInfo(0, 10, null);
        assertEquals("Bob", newest.getNickName());
        assertEquals("2000-01-01", newest.getBirthday());
        CUserInfo older = data.queryWebInfo_UserInfo(1, 1, null);
        assertEquals("Ann", older.getNickName());
        assertEquals("u1", older.getId());
        
        data.deleteWebInfo_UserInfo(newest);
        data.deleteWebInfo_UserInfo(older);
        assertEquals(0, data.queryWebInfo_UserInfo(null));
        // On an empty table, the single-record query returns a record with empty fields rather
        // than null.
        assertEquals("", data.queryWebInfo_UserInfo(0, 10, null).getMobile());
    }
    
    @Test
    public void historyKeepsOneRowPerIdAndPagesNewestFirst()
    {
        for (int i = 1; i <= 5; i++)
        {
            data.insertWebInfo_LiShiJiLu(new CWebInfo("id'" + i, "T" + i, "u" + i, "d" + i, false));
        }
        // Same id as the third row: the count stays 5, and that row keeps title T3, url u3 and
        // time d3.
        data.insertWebInfo_LiShiJiLu(new CWebInfo("id'3", "again", "u", "d", false));
        assertEquals(5, data.queryWebInfo_LiShiJiLu(null));
        
        // Newest first is T5 down to T1; offset 1 with count 2 skips T5 and yields T4, then T3.
        ArrayList<CWebInfo> page = data.queryWebInfo_LiShiJiLu(1, 2, null);
        assertEquals(2, page.size());
        assertEquals("T4", page.get(0).getDataName());
        assertEquals("T3", page.get(1).getDataName());
        assertEquals("u3", page.get(1).getPlayUrl());
        assertEquals("d3", page.get(1).getViewDateTime());
        assertEquals("T1", data.queryWebInfo_LiShiJiLu(0, 10, " where Title='T1' ").get(0).getDataName());
        
        data.deleteWebInfo_LiShiJiLu(page.get(0));
        assertEquals(4, data.queryWebInfo_LiShiJiLu(null));
        // The no-argument delete empties the whole table.
        data.deleteWebInfo_LiShiJiLu();
        assertEquals(0, data.queryWebInfo_LiShiJiLu(0, 10, null).size());
    }
    
    @Test
    public void favouritesKeepOneRowPerIdAndDeleteById()
    {
        data.insertWebInfo_SouCang(new CWebInfo("a'1", "A"));
        data.insertWebInfo_SouCang(new CWebInfo("a'1", "A again"));
        data.insertWebInfo_SouCang(new CWebInfo("b", "B"));
        assertEquals(2, data.queryWebInfo_SouCang(null));
        assertEquals("B", data.queryWebInfo_SouCang(0, 10, null).get(0).getDataName());
        
        // Delete matches on the id alone; the empty title plays no part.
        data.deleteWebInfo_SouCang(new CWebInfo("a'1", ""));
        assertEquals(1, data.queryWebInfo_SouCang(0, 10, null).size());
    }
}

/*
 * Drives CPostUrl and CInterchangeInputStreamAndByte against files served by the rule; a URL under
 * HOST maps to a file under Json/. The first test covers normal reads: raw body text, named keys
 * from the first object of the "Data" array, top-level keys, and a CWebInfo list built from
 * DataInfoid and DataInTitle. The second pins down what each reader returns for a missing file, a
 * body that is not JSON, and absent keys.
 */
package garlavio.android.mingsiexuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garlavio.android.mingsiexuetang.baseclass.CUserInfo;
import garlavio.android.mingsiexuetang.baseclass.CWebInfo;
import garlavio.android.mingsiexuetang.tools.CInterchangeInputStreamAndByte;
import garlavio.android.mingsiexuetang.tools.CPostUrl;

@RunWith(RobolectricTestRunner.class)
public class CPostUrlTest
{
    private static final String HOST = "http://m.publisher.example/Json/";
    /**
     * Data holds two objects so the tests can tell that only the first is read; Total is a JSON
     * number, not text.
     */
    private static final String USERS = "{\"Data\":[{\"NickName\":\"学堂\",\"Mobile\":\"138\"},{\"NickName\":\"x\",\"Mobile\":\"139\"}],"
        + "\"Total\":2,\"Name\":\"n\"}";
    private static final String[] KEYS = { "NickName", "Mobile" };
    
    @Rule
    public StubServerRule server = new StubServerRule();
    
    @Test
    public void servedJsonIsReadAsTextValuesAndWebInfos() throws Exception
    {
        server.serve("Json/users.aspx", USERS);
        server.serve("Json/list.aspx", "{\"Data\":[{\"DataInfoid\":\"5\",\"DataInTitle\":\"Five\"},"
            + "{\"DataInfoid\":\"\",\"DataInTitle\":\"no id\"},{\"DataInfoid\":\"6\",\"DataInTitle\":\"Six\"}]}");
        
        // Both raw readers return the body unchanged, including the non-ASCII nickname.
        assertEquals(USERS, CPostUrl.FPostUrl(HOST + "users.aspx"));
        assertEquals(USERS, CInterchangeInputStreamAndByte.FExecuteURL(HOST + "users.aspx"));
        HashMap<String, String> first = CPostUrl.FUseKeysGetValuesStoreHashMapFromJSON(HOST + "users.aspx", "Data", KEYS);
        CUserInfo user = new CUserInfo(first);
        assertEquals("学堂", user.getNickName());
        assertEquals("138", user.getMobile());
        // With every key present, the lenient reader gives the same map as the strict one.
        assertEquals(first, CPostUrl.FUseKeysGetValuesFromJSON(HOST + "users.aspx", "Data", KEYS));
        HashMap<String, Object> top = CPostUrl.FUseKeyGetValueStoreHashMapFromJSON(HOST + "users.aspx", new String[] {
            "Total", "Name" });
        // Total keeps its JSON type and comes back as Integer 2, not the text "2".
        assertEquals(2, top.get("Total"));
        assertEquals("n", top.get("Name"));
        
        ArrayList<CWebInfo> list = CPostUrl.FUseKeysGetValuesStoreArrayListFromJSON(HOST + "list.aspx", "Data");
        // The object with an empty DataInfoid is skipped, leaving Five and Six.
        assertEquals(2, list.size());
        assertEquals("Six", list.get(1).getDataName());
        // The play URL is a constant page address followed by the DataInfoid, here 5.
        assertEquals("http://m.publisher.example/a.aspx?id=5", list.get(0).getPlayUrl());
    }
    
    @Test
    public void missingFileBadBodyAndMissingKeyGiveEmptyNullOrPartialResults() throws Exception
    {
        String missing = HOST + "none.aspx";
        // A missing file reads as an empty string from both raw readers.
        assertEquals("", CPostUrl.FPostUrl(missing));
        assertEquals("", CInterchangeInputStreamAndByte.FExecuteURL(missing));
        // For a missing file the top-level reader returns null, while the two Data readers return
        // empty maps.
        assertNull(CPostUrl.FUseKeyGetValueStoreHashMapFromJSON(missing, KEYS));
        assertTrue(CPostUrl.FUseKeysGetValuesStoreHashMapFromJSON(missing, "Data", KEYS).isEmpty());
        assertTrue(CPostUrl.FUseKeysGetValuesFromJSON(missing, "Data", KEYS).isEmpty());
        
        server.serve("Json/bad.aspx", "<html>busy</html>");
        // For a non-JSON body, the strict map reader returns null and the list reader returns an
        // empty list.
        assertNull(CPostUrl.FUseKeysGetValuesStoreHashMapFromJSON(HOST + "bad.aspx", "Data", KEYS));
        assertTrue(CPostUrl.FUseKeysGetValuesStoreArrayListFromJSON(HOST + "bad.aspx", "Data").isEmpty());
        
        server.serve("Json/users.aspx", USERS);
        String[] oneMissing = { "NickName", "Age" };
        // One absent key makes both strict readers return null; the lenient reader below keeps
        // only the keys it found.
        assertNull(CPostUrl.FUseKeysGetValuesStoreHashMapFromJSON(HOST + "users.aspx", "Data", oneMissing));
        assertNull(CPostUrl.FUseKeyGetValueStoreHashMapFromJSON(HOST + "users.aspx", new String[] { "Total", "Age" }));
        HashMap<String, String> partial = CPostUrl.FUseKeysGetValuesFromJSON(HOST + "users.aspx", "Data", oneMissing);
        assertEquals(1, partial.size());
        assertEquals("学堂", partial.get("NickName"));
        server.serve("Json/list.aspx", "{\"Data\":[{\"DataInfoid\":\"5\",\"DataInTitle\":\"Five\"},{\"DataInfoid\":\"6\"},"
            + "{\"DataInfoid\":\"7\",\"DataInTitle\":\"Seven\"}]}");
        ArrayList<CWebInfo> list = CPostUrl.FUseKeysGetValuesStoreArrayListFromJSON(HOST + "list.aspx", "Data");
        // The second object lacks DataInTitle and the list stops there, so Seven after it is not
        // added either.
        assertEquals(1, list.size());
        assertEquals("5", list.get(0).getID());
    }
}

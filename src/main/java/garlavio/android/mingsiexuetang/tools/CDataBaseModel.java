/*
 * Opens the app's SQLite database under the name and version held in CMetaData. When the database
 * is first created, it runs three table-creation statements from CMetaData.
 */
package garlavio.android.mingsiexuetang.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import garlavio.android.mingsiexuetang.baseclass.CMetaData;

public class CDataBaseModel extends SQLiteOpenHelper
{
    public CDataBaseModel(Context context)
    {
        super(context, CMetaData.DATABASENAME, null, CMetaData.DATABASEVERSON);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // SQLiteOpenHelper calls onCreate only when the database does not exist yet, so these
        // statements run just once for each new database.
        db.execSQL(CMetaData.CREATETABLE_WebInfo_UserInfo);
        db.execSQL(CMetaData.CREATETABLE_WebInfo_LiShiJiLu);
        db.execSQL(CMetaData.CREATETABLE_WebInfo_SouCang);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {}
    
}

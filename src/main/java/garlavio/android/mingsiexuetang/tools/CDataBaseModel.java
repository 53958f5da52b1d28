package garlavio.android.mingsiexuetang.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CDataBaseModel extends SQLiteOpenHelper
{
    public CDataBaseModel(Context context)
    {
        super(context, "msext.db", null, 1);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String sql_user_info =
            "CREATE TABLE WebInfo_UserInfo(_id INTEGER primary key autoincrement,NickName nvarchar(100),Id nvarchar(100),"
                + "Birthday nvarchar(100),Sex nvarchar(100),Age nvarchar(100),School nvarchar(100),Address nvarchar(100),"
                + "Mobile nvarchar(100),Provinces nvarchar(100),Job nvarchar(100),Name nvarchar(100))";
        String sql_lishijilu =
            "CREATE TABLE WebInfo_LiShiJiLu(_id INTEGER primary key autoincrement,ID nvarchar(100),Title nvarchar(100),"
                + "Url nvarchar(100),ViewDate nvarchar(100))";
        String sql_souCang =
            "CREATE TABLE WebInfo_SouCang(_id INTEGER primary key autoincrement,ID nvarchar(100),Title nvarchar(100),"
                + "Url nvarchar(100),ViewDate nvarchar(100))";
        db.execSQL(sql_user_info);
        db.execSQL(sql_lishijilu);
        db.execSQL(sql_souCang);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {}
    
}

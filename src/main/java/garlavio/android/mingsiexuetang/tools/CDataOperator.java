/*
 * Wraps the SQLite database of a CDataBaseModel with insert, delete, paged select and count
 * operations on three tables: WebInfo_UserInfo, WebInfo_LiShiJiLu and WebInfo_SouCang. Each insert
 * first calls the matching count method with a where clause on its key column, and it inserts only
 * when that count is 0, so repeating an insert with the same key adds no row. The select and count
 * methods append the caller's where text verbatim, and the selects return rows newest first by
 * _id. Every method catches exceptions and logs them under the tag "yhm" instead of throwing, so
 * callers see empty or default results on failure.
 */
package garlavio.android.mingsiexuetang.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import garlavio.android.mingsiexuetang.baseclass.CUserInfo;
import garlavio.android.mingsiexuetang.baseclass.CWebInfo;

public class CDataOperator {

	/**
	 * Shared by every method; each call asks it for a readable or writable database rather than
	 * holding one open.
	 */
	public CDataBaseModel dbModel;

	/**
	 * Reuses an existing model, so several operators can share one database helper.
	 */
	public CDataOperator(CDataBaseModel dbm) {
		dbModel = dbm;
	}
	public CDataOperator(Context context) {
		dbModel = new CDataBaseModel(context); 
	}
	/**
	 * Inserts the user only if no row has the same Mobile value; a duplicate mobile number is
	 * silently skipped.
	 */
	public void insertWebInfo_UserInfo(CUserInfo ui){
		try{
			SQLiteDatabase db = dbModel.getWritableDatabase();
			// single quotes are doubled so the value stays inside the SQL literal
			String strwhere=" where Mobile='"+String.valueOf(ui.getMobile()).replace("'", "''")+"' ";
			// This count opens its own readable handle; a count failure returns 0, so the insert
			// is then attempted anyway.
			int countMobile=queryWebInfo_UserInfo(strwhere); 
			if(countMobile==0){
				// Values are bound in the same order as the eleven listed columns, so adding a
				// column means changing both lists together.
				String sqlStr="insert into WebInfo_UserInfo(NickName,Id,Birthday,Sex,Age,School,Address,Mobile,Provinces,Job,Name)values(?,?,?,?,?,?,?,?,?,?,?)";
				db.execSQL(sqlStr, new Object[] {ui.getNickName(),
						ui.getId(),
						ui.getBirthday(),
						ui.getSex(),
						ui.getAge(),
						ui.getSchool(),
						ui.getAddress(),
						ui.getMobile(),
						ui.getProvinces(),
						ui.getJob(),
						ui.getName()
						});
			}
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.insertWebInfo_LiShiJiLu():"+e.getMessage());
		}
	}
	/**
	 * Adds a history row only when no row has the same ID, so each ID is stored at most once and
	 * its first Title, Url and ViewDate are kept.
	 */
	public void insertWebInfo_LiShiJiLu(CWebInfo wi) { 
		try{
			SQLiteDatabase db = dbModel.getWritableDatabase();
			// Quotes are doubled as for Mobile above, for example an ID of a'b becomes the literal
			// 'a''b'.
			String strwhere=" where ID='"+String.valueOf(wi.getID()).replace("'", "''")+"' ";
			int countWebInfo=queryWebInfo_LiShiJiLu(strwhere); 
			if(countWebInfo==0){
				String sqlStr="insert into WebInfo_LiShiJiLu(ID,Title,Url,ViewDate)values(?,?,?,?)";
				db.execSQL(sqlStr, new Object[] {wi.getID(),
						wi.getDataName(),
						wi.getPlayUrl(),
						wi.getViewDateTime()});
			}
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.insertWebInfo_LiShiJiLu():"+e.getMessage());
		}
	}
	/**
	 * Same duplicate-ID check and insert as the LiShiJiLu version, against WebInfo_SouCang.
	 */
	public void insertWebInfo_SouCang(CWebInfo wi) { 
		try{
			SQLiteDatabase db = dbModel.getWritableDatabase();
			String strwhere=" where ID='"+String.valueOf(wi.getID()).replace("'", "''")+"' ";
			int countWebInfo=queryWebInfo_SouCang(strwhere); 
			if(countWebInfo==0){
				String sqlStr="insert into WebInfo_SouCang(ID,Title,Url,ViewDate)values(?,?,?,?)";
				db.execSQL(sqlStr, new Object[] {wi.getID(),
						wi.getDataName(),
						wi.getPlayUrl(),
						wi.getViewDateTime()});
			}
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.insertWebInfo_SouCang():"+e.getMessage());
		}
	}
	/**
	 * Removes every row from WebInfo_LiShiJiLu.
	 */
	public void deleteWebInfo_LiShiJiLu() {
		try{
			SQLiteDatabase db = dbModel.getWritableDatabase();
			String sqlStr="delete from WebInfo_LiShiJiLu";
			db.execSQL(sqlStr);
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.delete():"+e.getMessage());
		}
	}
	/**
	 * Deletes by bound ID, so every row with that ID goes, which after insertWebInfo_LiShiJiLu is
	 * at most one.
	 */
	public void deleteWebInfo_LiShiJiLu(CWebInfo wi) { 
		try{
			SQLiteDatabase db = dbModel.getWritableDatabase();
			String sqlStr="delete from WebInfo_LiShiJiLu where ID=?";
			db.execSQL(sqlStr, new String[] {wi.getID()});
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.delete():"+e.getMessage());
		}
	}
	public void deleteWebInfo_UserInfo(CUserInfo ui) {
		try{
			SQLiteDatabase db = dbModel.getWritableDatabase();
			String sqlStr="delete from WebInfo_UserInfo where Id=?";
			db.execSQL(sqlStr, new String[] {ui.getId()});
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.delete():"+e.getMessage());
		}
	}
	public void deleteWebInfo_SouCang(CWebInfo wi) { 
		try{
			SQLiteDatabase db = dbModel.getWritableDatabase();
			String sqlStr="delete from WebInfo_SouCang where ID=?";
			db.execSQL(sqlStr, new String[] {wi.getID()});
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.delete():"+e.getMessage());
		}
	}
	/**
	 * Returns one page of rows, newest first. whereStr must be null or a full clause starting with
	 * "where". SQLite reads "limit ?,?" as offset then count, so offset 20 and maxResult 10 skip
	 * the 20 newest matching rows and return the next 10.
	 */
	public ArrayList<CWebInfo>  queryWebInfo_LiShiJiLu(int offset, int maxResult,String whereStr) {
		ArrayList<CWebInfo> al=new ArrayList<CWebInfo>();
		try{
			String s=whereStr==null?"":whereStr;
			SQLiteDatabase db = dbModel.getReadableDatabase();
			String sqlStr="select ID,Title,Url,ViewDate from WebInfo_LiShiJiLu "+s+" order by _id desc limit ?,?";
			Cursor cursor = db.rawQuery(sqlStr, new String[] {
					String.valueOf(offset), String.valueOf(maxResult) });
			while (cursor.moveToNext()) {
				String ID = cursor.getString(cursor.getColumnIndex("ID"));
				String Title = cursor.getString(cursor
						.getColumnIndex("Title"));
				String Url = cursor.getString(cursor.getColumnIndex("Url"));
				String ViewDate = cursor.getString(cursor.getColumnIndex("ViewDate"));
				// ViewDate is read back exactly as it was stored by the insert methods.
				CWebInfo wi = new CWebInfo(ID,Title,Url,ViewDate,false); 
				al.add(wi);
			}
			cursor.close();
			return al; 
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.query():"+e.getMessage());
		}
		// Reached only after an exception, returning whatever rows were added before it.
		return al; 
	}
	/**
	 * Runs the same paged query but keeps only the first row, the newest match. If nothing
	 * matches, the no-argument CUserInfo is returned, so the result is never null.
	 */
	public CUserInfo queryWebInfo_UserInfo(int offset, int maxResult,String whereStr) {
		CUserInfo ui=new CUserInfo();
		try{
			String s=whereStr==null?"":whereStr;
			SQLiteDatabase db = dbModel.getReadableDatabase();
			String sqlStr="select NickName,Id,Birthday,Sex,Age,School,Address,Mobile,Provinces,Job,Name from WebInfo_UserInfo "+s+" order by _id desc limit ?,?";
			Cursor cursor = db.rawQuery(sqlStr, new String[] {
					String.valueOf(offset), String.valueOf(maxResult) });
			// An if rather than a loop, so with maxResult above 1 the extra rows are read and
			// ignored.
			if (cursor.moveToNext()) {
				String NickName = cursor.getString(cursor.getColumnIndex("NickName"));
				String Id = cursor.getString(cursor.getColumnIndex("Id"));
				String Birthday = cursor.getString(cursor.getColumnIndex("Birthday"));
				String Sex = cursor.getString(cursor.getColumnIndex("Sex"));
				String Age = cursor.getString(cursor.getColumnIndex("Age"));
				String School = cursor.getString(cursor.getColumnIndex("School"));
				String Address = cursor.getString(cursor.getColumnIndex("Address"));
				String Mobile = cursor.getString(cursor.getColumnIndex("Mobile"));
				String Provinces = cursor.getString(cursor.getColumnIndex("Provinces"));
				String Job = cursor.getString(cursor.getColumnIndex("Job"));
				String Name = cursor.getString(cursor.getColumnIndex("Name")); 
				ui = new CUserInfo(NickName,Id,Birthday,Sex,Age,School,Address,Mobile,Provinces,Job,Name);
			}
			cursor.close();
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.query():"+e.getMessage());
		}
		return ui; 
	}
	public ArrayList<CWebInfo>  queryWebInfo_SouCang(int offset, int maxResult,String whereStr) {
		ArrayList<CWebInfo> al=new ArrayList<CWebInfo>();
		try{
			String s=whereStr==null?"":whereStr;
			SQLiteDatabase db = dbModel.getReadableDatabase();
			String sqlStr="select ID,Title,Url,ViewDate from WebInfo_SouCang "+s+" order by _id desc limit ?,?";
			Cursor cursor = db.rawQuery(sqlStr, new String[] {
					String.valueOf(offset), String.valueOf(maxResult) });
			while (cursor.moveToNext()) {
				String ID = cursor.getString(cursor.getColumnIndex("ID"));
				String Title = cursor.getString(cursor
						.getColumnIndex("Title"));
				String Url = cursor.getString(cursor.getColumnIndex("Url"));
				String ViewDate = cursor.getString(cursor.getColumnIndex("ViewDate"));
				CWebInfo wi = new CWebInfo(ID,Title,Url,ViewDate,false); 
				al.add(wi);
			}
			cursor.close();
			return al; 
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.query():"+e.getMessage());
		}
		return al; 
	}
	/**
	 * Counts the rows matching strwhere, which must be null or a clause starting with "where";
	 * returns 0 when the query fails.
	 */
	public int queryWebInfo_LiShiJiLu(String strwhere) {
		int value=0;
		try{
			String s=strwhere==null?"":strwhere;
			SQLiteDatabase db = dbModel.getReadableDatabase();
			String sqlStr="select count(*) as count from WebInfo_LiShiJiLu "+s;
			Cursor cursor = db.rawQuery(sqlStr,null);
			// count(*) always yields exactly one row, so this loop assigns once.
			while (cursor.moveToNext()) {
				value = cursor.getInt(cursor.getColumnIndex("count"));
			}
			cursor.close();
			return value; 
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.query():"+e.getMessage());
		}
		return value; 
	}
	/**
	 * Used by insertWebInfo_UserInfo to detect an existing Mobile before inserting.
	 */
	public int queryWebInfo_UserInfo(String strwhere) {
		int value=0;
		try{
			String s=strwhere==null?"":strwhere;
			SQLiteDatabase db = dbModel.getReadableDatabase();
			String sqlStr="select count(*) as count from WebInfo_UserInfo "+s;
			Cursor cursor = db.rawQuery(sqlStr,null);
			while (cursor.moveToNext()) {
				value = cursor.getInt(cursor.getColumnIndex("count"));
			}
			cursor.close();
			return value; 
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.query():"+e.getMessage());
		}
		return value; 
	}
	/**
	 * Used by insertWebInfo_SouCang to detect an existing ID before inserting.
	 */
	public int queryWebInfo_SouCang(String strwhere) {
		int value=0;
		try{
			String s=strwhere==null?"":strwhere;
			SQLiteDatabase db = dbModel.getReadableDatabase();
			String sqlStr="select count(*) as count from WebInfo_SouCang "+s;
			Cursor cursor = db.rawQuery(sqlStr,null);
			while (cursor.moveToNext()) {
				value = cursor.getInt(cursor.getColumnIndex("count"));
			}
			cursor.close();
			return value; 
		}catch(Exception e){
			Log.v("yhm", "CDataOperator.query():"+e.getMessage());
		}
		return value; 
	}
}

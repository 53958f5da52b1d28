/*
 * Holds the app-wide constants: the local database name, version and table definitions, storage
 * directories, message and request codes, server URL templates and the layout reference values.
 * Every member is static. The directory paths are built once, when the class is first loaded, and
 * three URL strings are non-final, so any code can reassign them for all later readers. URL
 * templates mark their parameters with @-prefixed tokens that callers swap out with
 * String.replace, as CWebInfo does for @id.
 */
package garlavio.android.mingsiexuetang.baseclass;

import android.os.Environment;

public final class CMetaData {
	public static final String Key = "YOUR_KEY_HERE";

	/**
	 * This is the shared prefix of every directory below. It starts with a slash because it is
	 * appended directly to the storage root path.
	 */
	public static final String APPDIRNAME = "/yxf";

	public static final String DATABASENAME = "msext.db";
	public static final int DATABASEVERSON = 1;
	/**
	 * The favourites and history tables share one column layout: the SQLite-generated _id plus
	 * four text columns, ID, Title, Url and ViewDate.
	 */
	public static final String CREATETABLE_WebInfo_SouCang = "CREATE TABLE WebInfo_SouCang(_id INTEGER primary key autoincrement,ID nvarchar(100),Title nvarchar(100),Url nvarchar(100),ViewDate nvarchar(100))";
	public static final String CREATETABLE_WebInfo_UserInfo = "CREATE TABLE WebInfo_UserInfo(_id INTEGER primary key autoincrement,NickName nvarchar(100),Id nvarchar(100),Birthday nvarchar(100),Sex nvarchar(100),Age nvarchar(100),School nvarchar(100),Address nvarchar(100),Mobile nvarchar(100),Provinces nvarchar(100),Job nvarchar(100),Name nvarchar(100))";
	public static final String CREATETABLE_WebInfo_LiShiJiLu = "CREATE TABLE WebInfo_LiShiJiLu(_id INTEGER primary key autoincrement,ID nvarchar(100),Title nvarchar(100),Url nvarchar(100),ViewDate nvarchar(100))";

	public static final String PART_UPGRADE = "/upgrade/";
	/**
	 * With a storage root R, this becomes R + /yxf + /upgrade/, that is R/yxf/upgrade/, ending in
	 * a slash so file names can be appended directly. The value is fixed at class load.
	 */
	public static final String DIR_UPGRADE = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ APPDIRNAME
			+ PART_UPGRADE;
	public static final String URL_UpdateURL_json = "http://update.vendor.example/msext/version.json";
	public static final String URL_UpdateURL_apk = "http://update.vendor.example/msext/MingSiEXueTang.apk";

	public static final boolean EXIST_NO_UZIP = false;// 是否存在资料包

	public static final String PART_IMAGE = "/image/";
	public static final String DIR_IMAGE = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ APPDIRNAME
			+ PART_IMAGE;
	/**
	 * No separator is added because DIR_IMAGE already ends in /image/, giving
	 * R/yxf/image/temPhoto.jpeg.
	 */
	public static final String DIR_TEMPHOTO = DIR_IMAGE + "temPhoto.jpeg";

	public static final String PART_BOOK = "/Book/";
	public static final String PART_ZIP = "/zip/";

	// 返回码 Begin
	public static final int ForCaptureActivityReturn = 10000004;

	/**
	 * These codes must stay distinct from one another because they are compared as request codes
	 * or as Message.what values.
	 */
	public static final int CallBackFromGallery = 10000002;
	public static final int CallBackFromCamera = 10000001; // 写给摄像头的回调
	public static final int CallBackFromPhotoCrop = 10000003; // 写给图像剪裁的回调
	/**
	 * CallByWoDeSouCnag (10000006) and CallByWoDeSouCang (10000008) are different values. The
	 * favourites adapter posts 10000008, so a check against this constant will not match its
	 * messages.
	 */
	public static final int CallByWoDeSouCnag = 10000006;// 我的收藏返回码
	public static final int CallWebPage = 10000005; // 网页跳转返回码
	public static final int CallByWoDeSouCang = 10000008;// 我的收藏返回码
	public static final int CallByLiShiJiLu = 10000007;// 历史记录返回码

	// 返回码 End

	// 共享临时变量 BEGIN
	public static String URL_GuanYuWoMen = "http://m.publisher.example/me.aspx";
	public static String URL_BangZhu = "http://www.publisher-help.example/shsz/20150814/333/";
	/**
	 * Not final, and CWebInfo(id, dataName) reads it at construction, so reassigning it affects
	 * only entries built afterwards.
	 */
	public static String URL_PlayUrl = "http://m.publisher.example/a.aspx?id=@id";
	// 共享临时变量 END

	// URL begin
	public static final String URL_Register_count = "http://m.publisher.example/json/Register_count.aspx?TelePhone=@TelePhone&password=@password";
	public static final String URL_SendMessage = "http://m.publisher.example/SendMessage.aspx?AdminID=YOUR_ADMIN_ID&AdminPass=YOUR_ADMIN_PASSWORD&TelphoneNumberS=@TelphoneNumberS&SendContent=@SendContent&SendTime=&Remark=&MessageCode=";
	public static final String URL_ChangePassword = "http://m.publisher.example/json/ChangePassword.aspx?account=@account&password=@password";
	public static final String URL_Client_login = "http://m.publisher.example/json/Client_login.aspx?account=@account&password=@password";
	public static final String URL_ChangeUserInfo = "http://m.publisher.example/Json/ChangeUserInfo.aspx?name=@name&borth=@borth&sex=@sex&school=@school&address=@address&job=@job&account=@account";
	public static final String URL_WebInfo = "http://m.publisher.example/Json/SearchInfo.aspx?Id=@Id";
	public static final String URL_CollectList = "http://m.publisher.example/Json/CollectList.aspx?UserId=@UserId";
	public static final String URL_DeleteCollect = "http://m.publisher.example/Json/DellectCollect.aspx?UserID=@UserId&InfoID=@InfoID";
	public static final String URL_Collect = "http://m.publisher.example/Json/CollectInfo.aspx?UserID=@UserId&InfoID=@InfoID&Title=@Title";
	// URL end

	public static final int AdapterResolution = 1080;
	/**
	 * The adapters pass this as the title font value and pass AdapterResolution (1080) in every
	 * sizing call; the history list's time labels pass 18 instead of this value.
	 */
	public static final int AdapterFontSize = 24;

	public static final int LOGOPAUSETIME = 1000;
}

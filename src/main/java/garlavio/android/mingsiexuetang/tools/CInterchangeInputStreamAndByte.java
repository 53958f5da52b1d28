/*
 * Fetches HTTP resources with GET and turns the response body into a byte array or a String.
 * FExecuteURL calls FGetBytes(String), which opens the stream through FGetStreamFromURL(String)
 * and reads it in 1024-byte chunks. Failures at any step come back as null bytes or an empty
 * string rather than as exceptions.
 */
package garlavio.android.mingsiexuetang.tools;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class CInterchangeInputStreamAndByte {
	/**
	 * Uses 10-second connect and read timeouts. Returns the body stream only on status 200, otherwise
	 * null, and the caller must close it.
	 */
	public static InputStream FGetStreamFromURL(String urlstr) {
		InputStream ins = null;
		try {
			URL xmlUrl = new URL(urlstr);
			HttpURLConnection conn = (HttpURLConnection) xmlUrl.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("GET");
			//返回碼為200是成功
			if (conn.getResponseCode() == 200) { // 正常的話，返回碼為：200
				ins = conn.getInputStream();
			}
		} catch (Exception e) {
			Log.v("yhm:Exception",e.toString());
		}
		return ins;
	}
	/**
	 * Same as the String overload but with 5-second connect and read timeouts.
	 */
	public static InputStream FGetStreamFromURL(URL url) {
		InputStream ins = null;
		try{
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			//設置連接超時的時間
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			//設置以GET方式連接。
			conn.setRequestMethod("GET");
			//返回碼為200是成功
			if (conn.getResponseCode() == 200) { // 正常的話，返回碼為：200
				ins = conn.getInputStream();
			}
		}
		catch(Exception e){
			Log.v("yhm",e.toString());
		}
		return ins;
	}
	/**
	 * Reads the given stream to its end and closes it. If reading fails, or the stream is null,
	 * the exception is swallowed and null is returned.
	 */
	public static byte[] FGetBytes(InputStream ins) {
		byte[] bs = null;
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = -1; 
			// read returns -1 at end of stream, and only the first len bytes of the buffer are
			// valid each pass; a 2500-byte body arrives as 1024, 1024 and 452.
			while( (len = ins.read(buffer)) != -1) // 沒有讀取完，繼續讀取
			{
				outStream.write(buffer, 0, len);
			}
			ins.close(); // 關閉流
			bs = outStream.toByteArray(); // 獲得二進制資料
			outStream.flush();
			outStream.close();
		}
		catch (Exception e) { } 
		return bs;
	}
	/**
	 * Returns null when the status is not 200 or the connection fails, because the stream is null
	 * then.
	 */
	public static byte[] FGetBytes(String strurl) { 
		try{
			byte[] bs = null;
			InputStream ins = CInterchangeInputStreamAndByte.FGetStreamFromURL(strurl);
			if(ins!=null){
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = -1; 
				while( (len = ins.read(buffer)) != -1) // 沒有讀取完，繼續讀取
				{
					outStream.write(buffer, 0, len);
				}
				outStream.flush();
				ins.close(); // 關閉流
				bs = outStream.toByteArray(); // 獲得二進制資料
				outStream.close();
				return bs;
			} 
		}catch(Exception e){
			Log.v("yhm", "CInterchangeInputStreamAndByte.FGetBytes()"+e.getMessage());
		}
		return null;
	}
	public static String FExecuteURL(String strurl) {
		String result="";
		try{
			byte[] bsresult = CInterchangeInputStreamAndByte.FGetBytes(strurl);
			if(bsresult!=null){
				// Decodes with the platform default charset, while CPostUrl.FPostUrl decodes the
				// same bytes as UTF-8.
				result= new String(bsresult);
			} 
		}catch(Exception e){
			Log.v("yhm", "CInterchangeInputStreamAndByte.FExecuteURL()"+e.getMessage());
		}
		// An empty string stands for both a failed fetch and an empty body.
		return result;
	}
}

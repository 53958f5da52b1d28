/*
 * Downloads a URL through CInterchangeInputStreamAndByte.FGetBytes, decodes the body as UTF-8 and
 * reads values out of its JSON. The readers that take strjsonRoot expect an object whose
 * strjsonRoot member is an array of objects. The methods differ in how they report failure: some
 * return an empty string or collection, others return null.
 */
package garlavio.android.mingsiexuetang.tools;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import garlavio.android.mingsiexuetang.baseclass.CWebInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CPostUrl {
	//統一URL獲取全部資料
	public static String FPostUrl(String strURL){
		String content="";
		try{ 
			byte[] byte_json = CInterchangeInputStreamAndByte.FGetBytes(strURL);
			if(byte_json==null)content="";
			else content = new String(byte_json, "UTF-8");
			
		}catch(Exception e){
			Log.v("yhm", "FPostUrl.Exception:" +e.toString());
		}
		return content;
	}
	//統一URL取值
	/**
	 * 根據key數組，从json格式数据中分析得到key的对应值
	 * json格式的数据是{strjsonRoot: [{"uname", "pwd"}]}格式，只读取数组的第一个元素
	 *  key为变量名称，例如 uname , pwd
	 *  values为key得对应值
	 * @param strURL 要连接的url
	 * @return 返回一个key对应的hashmap
	 * */
	public static HashMap<String,String> FUseKeysGetValuesStoreHashMapFromJSON(String strURL,String strjsonRoot,String[] keys) {
		try { 
			HashMap<String,String> map =new HashMap<String,String>();
			byte[] byte_json = CInterchangeInputStreamAndByte.FGetBytes(strURL); 
			if(byte_json!=null){
				String content = new String(byte_json, "UTF-8"); 
				JSONArray jsonArraystory = new JSONObject(content).getJSONArray(strjsonRoot);
				JSONObject jsonstory;
				if (jsonArraystory.length() > 0) {
					jsonstory=jsonArraystory.getJSONObject(0);
					for (String key : keys) {
						map.put(key, jsonstory.getString(key));
					} 
				}
			}
			return map;
		} catch (Exception e) { 
			Log.v("yhm",  "FUseKeysGetValuesStoreHashMapFromJSON.Exception:" +e.toString());
			return null;
		}
	} 
	//統一URL取值
	/**
	 * 根據節點名稱取得對應的值
	 * @param strURL 要连接的url
	 * @return 返回一个节点名称对应的hashmap
	 * */
	public static HashMap<String,Object> FUseKeyGetValueStoreHashMapFromJSON(String strURL,String [] strNodeNames) { 
		try { 
			HashMap<String,Object> map =new HashMap<String,Object>();
			byte[] byte_json = CInterchangeInputStreamAndByte.FGetBytes(strURL);
			if(byte_json==null)return null;
			else{
				for (String strNodeName : strNodeNames) { 
					// The body is parsed again for each node name.
					Object obj=new JSONObject(new String(byte_json, "UTF-8")).get(strNodeName);
					if(obj!=null)
						map.put(strNodeName, obj);
				} 
			}
			return map;
		} catch (Exception e) { 
			Log.v("yhm",  "FUseKeyGetValueStoreHashMapFromJSON.Exception:" +e.toString());
			return null;
		}
	} 
	/**
	 * Fills values from the first array element that yields any key and returns at once; with an
	 * empty keys array every element is visited and an empty map is returned. On an exception, the
	 * values put so far are returned.
	 */
	public static HashMap<String,String> FUseKeysGetValuesFromJSON(String strURL,String strjsonRoot,String[] keys) {
		HashMap<String,String> values=new HashMap<String,String>();
		try {
			byte[] byte_json = CInterchangeInputStreamAndByte.FGetBytes(strURL); 
			if(byte_json!=null){
				String content = new String(byte_json, "UTF-8");
				JSONArray jsonArraystory = new JSONObject(content).getJSONArray(strjsonRoot);
				JSONObject jsonstory;
				for (int i = 0; i < jsonArraystory.length(); i++) {
					jsonstory=jsonArraystory.getJSONObject(i);
					for (String key : keys) {
						values.put(key, jsonstory.getString(key));
					} 
					if (values.size()!=0){
						return values;
					}
				} 
			}
		} catch (Exception e) {
			Log.v("yhm",  "FUseKeysGetValuesFromJSON.Exception:" +e.toString());
		}
		return values;
	}
	/**
	 * Builds a CWebInfo for each element whose DataInfoid and DataInTitle are both non-empty. An
	 * element missing either field throws and ends the loop, so the list keeps only the elements
	 * before it.
	 */
	public static ArrayList<CWebInfo> FUseKeysGetValuesStoreArrayListFromJSON(String strURL,String strjsonRoot) {
		ArrayList<CWebInfo> results=new ArrayList<CWebInfo>();
		try { 
			byte[] byte_json = CInterchangeInputStreamAndByte.FGetBytes(strURL); 
			if(byte_json!=null){
				String content = new String(byte_json, "UTF-8"); 
				JSONArray jsonArraystory = new JSONObject(content).getJSONArray(strjsonRoot);
				JSONObject jsonstory;
				for (int i = 0; i < jsonArraystory.length(); i++) {
					jsonstory=jsonArraystory.getJSONObject(i);
					String DataInfoid=jsonstory.getString("DataInfoid");
					String DataInTitle=jsonstory.getString("DataInTitle");
					if(!DataInfoid.equals("") && !DataInTitle.equals("")){
						CWebInfo webInfo=new CWebInfo(DataInfoid,DataInTitle);
						results.add(webInfo);
					}
				}
			}
		} catch (Exception e) {
			Log.v("yhm",  "FUseKeysGetValuesStoreHashMapFromJSON.Exception:" +e.toString());
		}
		return results;
	}
}

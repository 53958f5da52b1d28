/*
 * Keeps one process-wide list of activities so the app can finish them all at once. Activities
 * register through addActivity, and exit finishes each in registration order and then ends the
 * process with System.exit(0).
 */
package garlavio.android.mingsiexuetang.tools;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * 退出应用程序
 */
public class CExitApp extends Application{
	
	private List<Activity> activityList = new LinkedList<Activity>();
	
	private static CExitApp instance;
	private CExitApp(){}
	
	/**
	 * 单例模式获取Application实例
	 */
	public static CExitApp getInstance(){
		if(null == instance){
			instance = new CExitApp();
		}
		return instance;
	}
	
	/**
	 * 添加Activity到容器中
	 */
	public void addActivity(Activity activity){
		for(Activity temactivity:activityList)//遍历所有Activity  
	    {  	
			// Matching is by class name, so a second instance of an already registered activity
			// class is ignored and the first stays listed.
			if(temactivity.getClass().getName().equals(activity.getClass().getName()))
			{
				return;
			}
	    }
		activityList.add(activity);
	}
	
	/**
	 * 遍历所有Activity并finish
	 */
	public void exit(){
		for(Activity activity:activityList){
			activity.finish();
		}
		System.exit(0);
	}
}

/*
 * Builds the rows of the history list from a caller-supplied list of CWebInfo entries. Each
 * getView call inflates a row and sizes its parts through CAutoAdaptationScreenSize, using
 * MainActivity's screen metrics and the CMetaData reference values. It then fills in the entry's
 * name and view time. Tapping the title does not navigate here; it posts a CallByLiShiJiLu message
 * carrying the entry to the handler given at construction, so whoever owns that handler decides
 * what happens next.
 */
package garlavio.android.mingsiexuetang.baseclass;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import garlavio.android.mingsiexuetang.R;
import garlavio.android.mingsiexuetang.activity.MainActivity;
import garlavio.android.mingsiexuetang.tools.CAutoAdaptationScreenSize;

public class CListViewAdapter_LiShiJiLu extends BaseAdapter {

	/**
	 * The caller's list object itself is stored, not a copy, so getCount and getView always read
	 * its current contents.
	 */
	private ArrayList<CWebInfo> alwi;// 数据列表
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Every row's title click is posted here, so it must be non-null before any title can be
	 * tapped.
	 */
	private Handler handler;

	public CListViewAdapter_LiShiJiLu(Context context, Handler handler,
			ArrayList<CWebInfo> alwi) {
		this.context = context;
		this.handler = handler;
		this.alwi = alwi;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The count follows whatever the shared list holds at the moment the list view asks.
		return alwi.size();
	}

	@Override
	public Object getItem(int position) {
		return this.alwi.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * wi is final so the anonymous click listener below can capture this row's entry.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final CWebInfo wi = alwi.get(position);

		View view = inflater.inflate(
				R.layout.layout_i_lishijilu, null);

		LinearLayout ll_i_lishijilu_shang = (LinearLayout) view
				.findViewById(R.id.ll_i_lishijilu_shang);
		LinearLayout ll_i_lishijilu_xia = (LinearLayout) view
				.findViewById(R.id.ll_i_lishijilu_xia);

		ImageView iv_i_lishijilu_biaoti = (ImageView) view
				.findViewById(R.id.iv_i_lishijilu_biaoti);
		ImageView iv_i_lishijilu_shijian = (ImageView) view
				.findViewById(R.id.iv_i_lishijilu_shijian);

		TextView tv_i_lishijilu_biaoti = (TextView) view
				.findViewById(R.id.tv_i_lishijilu_biaoti);
		TextView tv_i_lishijilu_shijian1 = (TextView) view
				.findViewById(R.id.tv_i_lishijilu_shijian1);
		TextView tv_i_lishijilu_shijian2 = (TextView) view
				.findViewById(R.id.tv_i_lishijilu_shijian2);

		// Each sizing call passes a mode flag, the views, the current screen width, a design width
		// and height, the 1080 reference value and four margin numbers. The top strip uses 1002 by
		// 166 here; the lower strip below uses 0 by 0 with margins 90, 20, 0, 0.
		CAutoAdaptationScreenSize
				.FAutoAdaptationScreenSize(
						0,
						new View[] { ll_i_lishijilu_shang },
						MainActivity.screenWidth, 1002, 166, CMetaData.AdapterResolution,
						new int[] { 0, 0, 0, 0 });

		CAutoAdaptationScreenSize.FAutoAdaptationScreenSize(
				1,
				new View[] { ll_i_lishijilu_xia }, MainActivity.screenWidth,
				0, 0, CMetaData.AdapterResolution, new int[] { 90, 20, 0, 0 });

		CAutoAdaptationScreenSize
				.FAutoAdaptationScreenSize(0,
						new View[] { iv_i_lishijilu_biaoti },
						MainActivity.screenWidth, 61, 61, CMetaData.AdapterResolution, new int[] { 0,
								0, 0, 0 });
		CAutoAdaptationScreenSize.FAutoAdaptationScreenSize(
				0,
				new View[] { iv_i_lishijilu_shijian }, MainActivity.screenWidth,
				19, 19, CMetaData.AdapterResolution, new int[] { 0, 0, 0, 0 });

		CAutoAdaptationScreenSize
				.FAutoAdaptationScreenSizeForFontSize(
						1,
						new View[] { tv_i_lishijilu_biaoti },
						MainActivity.screenWidth, MainActivity.screenDensity,
						CMetaData.AdapterResolution, CMetaData.AdapterFontSize);
		// Both time labels pass a fixed 18 where the title passed CMetaData.AdapterFontSize, which
		// is 24.
		CAutoAdaptationScreenSize.FAutoAdaptationScreenSizeForFontSize(
				1, new View[] {
						tv_i_lishijilu_shijian1, tv_i_lishijilu_shijian2 },
				MainActivity.screenWidth, MainActivity.screenDensity, CMetaData.AdapterResolution, 18);
		// --END-- 缩放控件

		// 设置信息
		if (position % 3 == 0)
			iv_i_lishijilu_biaoti.setImageDrawable(context.getResources().getDrawable(R.drawable.tubiao_lishi_1));
		else if (position % 3 == 1)
			iv_i_lishijilu_biaoti.setImageDrawable(context.getResources().getDrawable(R.drawable.tubiao_lishi_2));
		else if (position % 3 == 2)
			iv_i_lishijilu_biaoti.setImageDrawable(context.getResources().getDrawable(R.drawable.tubiao_lishi_3));
		
		// Just before this, the title icon rotates through three drawables by position % 3. For
		// example, position 4 gives 4 % 3 = 1, which selects tubiao_lishi_2, and position 6 starts
		// the cycle again with tubiao_lishi_1.
		tv_i_lishijilu_biaoti.setText(wi.getDataName());
		tv_i_lishijilu_shijian1.setText(wi.getViewDateTime());
		// The second time label is always blanked, so the row shows only the text from
		// getViewDateTime.
		tv_i_lishijilu_shijian2.setText("");
		// --END--设置信息

		tv_i_lishijilu_biaoti.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message msg = new Message();
				// This code is compared by the handler's owner; it must stay distinct from the
				// other CMetaData codes sent to the same handler.
				msg.what = CMetaData.CallByLiShiJiLu;
				Bundle bundle = new Bundle();
				// putSerializable needs a Serializable value, which CWebInfo is; the receiver must
				// read it back under the same key, WebUrl.
				bundle.putSerializable("WebUrl", wi);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		});

		// The returned row is fully built, with sizes, text and listener already set.
		return (view);
	}
}

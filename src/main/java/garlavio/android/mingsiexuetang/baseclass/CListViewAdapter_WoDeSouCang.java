/*
 * Renders the favourites list from a caller-supplied CWebInfo list and can let the user mark
 * entries. Rows are sized through CAutoAdaptationScreenSize as in the history list, get one of
 * three rotating icons and the entry name, and a title tap posts CallByWoDeSouCang with the entry
 * to the handler. When the adapter is built with edit true, each row also shows a marker. Tapping
 * the marker flips that entry's BeChose flag inside the shared list, so the caller can later read
 * which entries were marked. The mode is fixed at construction and has no setter, so switching
 * modes means building a new adapter.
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

public class CListViewAdapter_WoDeSouCang extends BaseAdapter {

	private ArrayList<CWebInfo> alwi;// 数据列表
	private LayoutInflater inflater;
	private Context context;
	private Handler handler;
	/**
	 * Unboxed in getView, so passing null for it to the constructor makes getView throw
	 * NullPointerException.
	 */
	private Boolean edit;

	/**
	 * Lets the owner ask which mode this adapter was built in.
	 */
	public Boolean getEdit() {
		return edit;
	}

	public CListViewAdapter_WoDeSouCang(Context context, Handler handler,
			ArrayList<CWebInfo> alwi, Boolean edit) {
		this.context = context;
		this.handler = handler;
		this.alwi = alwi;
		this.edit = edit;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final CWebInfo wi = alwi.get(position);

		View view = inflater.inflate(R.layout.layout_i_wodeshoucang,
				null);

		LinearLayout ll_i_soucang_shang = (LinearLayout) view
				.findViewById(R.id.ll_i_soucang_shang);
		ImageView iv_i_soucang_biaoti = (ImageView) view
				.findViewById(R.id.iv_i_soucang_biaoti);
		// Final because the marker's own click listener swaps its image.
		final ImageView iv_i_soucang_sanchu = (ImageView) view
				.findViewById(R.id.iv_i_soucang_sanchu);
		TextView tv_i_soucang_biaoti = (TextView) view
				.findViewById(R.id.tv_i_soucang_biaoti);

		CAutoAdaptationScreenSize
				.FAutoAdaptationScreenSize(
						0,
						new View[] { ll_i_soucang_shang },
						MainActivity.screenWidth, 1002, 166, CMetaData.AdapterResolution, new int[] {
								0, 0, 0, 0 });

		// The title icon and the marker share one 67 by 67 design size.
		CAutoAdaptationScreenSize
				.FAutoAdaptationScreenSize(
						0,
						new View[] { iv_i_soucang_biaoti, iv_i_soucang_sanchu },
						MainActivity.screenWidth, 67, 67, CMetaData.AdapterResolution, new int[] { 0,
								0, 0, 0 });
		CAutoAdaptationScreenSize
				.FAutoAdaptationScreenSizeForFontSize(
						1,
						new View[] { tv_i_soucang_biaoti },
						MainActivity.screenWidth, MainActivity.screenDensity,
						CMetaData.AdapterResolution, CMetaData.AdapterFontSize);
		// --END-- 缩放控件

		// 设置信息
		if (position % 3 == 0)
			iv_i_soucang_biaoti.setImageDrawable(context.getResources().getDrawable(R.drawable.tubiao_shoucang_1));
		else if (position % 3 == 1)
			iv_i_soucang_biaoti.setImageDrawable(context.getResources().getDrawable(R.drawable.tubiao_shoucang_2));
		else if (position % 3 == 2)
			iv_i_soucang_biaoti.setImageDrawable(context.getResources().getDrawable(R.drawable.tubiao_shoucang_3));
		
		// Before this, the icon rotates by position % 3: position 5 gives 5 % 3 = 2, which selects
		// tubiao_shoucang_3.
		tv_i_soucang_biaoti.setText(wi.getDataName());
		// --END--设置信息

		tv_i_soucang_biaoti.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message msg = new Message();
				// The adapters use CallByWoDeSouCang (10000008), not the similarly spelled
				// CallByWoDeSouCnag (10000006).
				msg.what = CMetaData.CallByWoDeSouCang;
				Bundle bundle = new Bundle();
				bundle.putSerializable("WebUrl", wi);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		});

		// edit is unboxed here.
		if (edit) {
			iv_i_soucang_sanchu.setVisibility(View.VISIBLE);

			// The image is chosen from the stored flag every time a row is built, so marks survive
			// scrolling and refreshes. getBeChose must not return null at this point.
			if (wi.getBeChose())
				iv_i_soucang_sanchu.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.gouxuan_hong));
			else
				iv_i_soucang_sanchu.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.yuanquan_hui_69));

			iv_i_soucang_sanchu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The entry is looked up by position at tap time, so the flag flipped belongs
					// to whichever element sits at that index when the tap happens.
					alwi.get(position).setBeChose(
							!alwi.get(position).getBeChose());
					// Only this marker is redrawn; nothing else in the row depends on the flag.
					if (alwi.get(position).getBeChose())
						iv_i_soucang_sanchu.setImageDrawable(context
								.getResources().getDrawable(
										R.drawable.gouxuan_hong));
					else
						iv_i_soucang_sanchu.setImageDrawable(context
								.getResources().getDrawable(
										R.drawable.yuanquan_hui_69));
				}
			});
		} else {
			// INVISIBLE keeps the marker's layout space, unlike GONE, so the title keeps the same
			// room in both modes.
			iv_i_soucang_sanchu.setVisibility(View.INVISIBLE);
		}

		return (view);
	}
}

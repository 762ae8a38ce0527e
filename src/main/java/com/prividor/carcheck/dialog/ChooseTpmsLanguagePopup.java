/*
 * Shows a narrow list of language names attached to an anchor view and colors the current
 * language's row with the app color. The constructor takes the names and a listener. onCreate
 * picks the highlighted row from the system language and hands item clicks to a
 * TpmsLanguageItemClickListener built with this popup. notifyLanguageSelected reports a position
 * and its text to the listener.
 */
package com.prividor.carcheck.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.prividor.carcheck.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.SystemConfigUtil;

import java.util.List;

public class ChooseTpmsLanguagePopup extends AttachPopupView {

	/**
	 * Row to highlight. onCreate sets it to 0 when the system language contains "zh" and to 1
	 * otherwise, so the list is expected to hold those two entries in that order.
	 */
	private int index = 0;
	private RecyclerView recycler;
	private RecyclerCommonAdapter<String> listAdapter;
	private PopupListener listener;
	private List<String>  stringList;

	@Override protected int getImplLayoutId () {
		return R.layout.popup_choose_language;
	}

	public ChooseTpmsLanguagePopup (@NonNull Context context, List<String> stringList, PopupListener listener) {
		super(context);
		this.stringList = stringList;
		this.listener = listener;
	}

	/**
	 * Limits the popup to a third of the screen width; 1080 px gives 360 px.
	 */
	@Override protected int getMaxWidth () {
		return ScreenUtils.getScreenWidth() / 3;
	}

	@Override protected void onCreate () {
		super.onCreate();
		if (SystemConfigUtil.getLanguage().contains("zh")) {
			index = 0;
		} else {
			index = 1;
		}
		recycler = findViewById(R.id.recycler);
		recycler.setLayoutManager(new LinearLayoutManager(getContext()));
		recycler.addItemDecoration(new SpacesItemDecoration () {
			// Gives the first row 2 dp above it and every row 2 dp below, so both ends of the list
			// get the same padding.
			@Override public int getSpaceTop (int position, int childCount) {
				if (position == 0) {
					return SizeUtils.dp2px(2);
				}
				return 0;
			}

			@Override public int getSpaceBottom (int position, int childCount) {
				return SizeUtils.dp2px(2);
			}
		});
		recycler.setAdapter(listAdapter = new RecyclerCommonAdapter<String>(getContext(), R.layout.item_choose_language, stringList) {
			@Override protected void convert (RecyclerViewHolder holder, String s, int position) {
				holder.setText(R.id.tvItemName, s);
				// Only the row at index uses colorAppNormal; every other row uses color01212B.
				holder.setTextColor(R.id.tvItemName, ContextCompat.getColor(mContext, index == position ? R.color.colorAppNormal : R.color.color01212B));
			}
		});
		listAdapter.setOnItemClickListener(new TpmsLanguageItemClickListener(this));
	}

	/**
	 * Looks up the text at the given position in the adapter's list and passes both to the
	 * listener. It needs onCreate to have run so that listAdapter exists.
	 */
	public void notifyLanguageSelected (int postion) {
		listener.onSure(postion, listAdapter.getData().get(postion));
	}

	public interface PopupListener {
		void onSure (int position, String text);
	}

	@Override public void onDestroy () {
		super.onDestroy();
		listAdapter = null;
		stringList = null;
		recycler = null;
		listener = null;
	}
}

/*
 * A clickable label-and-arrow view built on CustomSpinnerBase. A click notifies the switch-tab
 * listener, then opens the base class's list dialog over datas, anchored to the wrapper layout.
 * Picking a row copies a datas entry into the label and reports the row to the snipper listener.
 */
package com.example.gaokun.taozhibook.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;

public class CustomSpinner extends CustomSpinnerBase{

	public CharSequence lableText;
	private ImageView iv_arrow;
	private ImageView iv_switch_line;
	private TextView tv_label;
	private LinearLayout ll_wrap_spinner;
	private CharSequence hintText;
	private Drawable background;
	private int leftMargin;

	public CustomSpinner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomSpinner(Context context) {
		this(context, null);
	}

	@Override
	public void initViews(Context context, AttributeSet attrs, int defStyle) {
		// Attributes are read by position in the SpinnerText styleable array, and the TypedArray
		// is recycled once it has been read.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SpinnerText, 0, defStyle);
		hintText = a.getText(4);
		lableText = a.getText(3);
		background = a.getDrawable(2);
		a.recycle();

		// Inflating with this view as root attaches the layout's children here, and the
		// findViewById lookups below rely on that.
		inflate = LayoutInflater.from(context).inflate(
				R.layout.spinner_text_item, this);
		tv_label = (TextView) findViewById(R.id.tv_label);
		iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
		iv_switch_line = (ImageView) findViewById(R.id.iv_switch_line);
		ll_wrap_spinner = (LinearLayout) findViewById(R.id.ll_wrap_spinner);

		if (lableText != null)
			tv_label.setText(lableText);

		this.setOnClickListener(this);

	}


	public void setSelectLine(){
		iv_switch_line.setImageResource(R.drawable.search_bar_tab_line);
	}

	public void clearSelectLine(){
		iv_switch_line.setImageResource(R.color.trans);
	}

	@Override
	public void onClick(View v) {
		if(mListener != null){
			mListener.OnSwitchTabClick();
		}

		// Free width inside the wrapper is its width, minus the label and arrow content widths,
		// minus its own padding. For example, a 300 wrapper with 20+20 padding, a 100 label with
		// 10+10 padding and a 40 arrow with 5+5 padding give 300-110-40 = 150, so 75 is passed.
		leftMargin = ll_wrap_spinner.getWidth() - (tv_label.getWidth() + iv_arrow.getWidth()
				- iv_arrow.getPaddingLeft() - iv_arrow.getPaddingRight() - tv_label.getPaddingLeft() - tv_label.getPaddingRight())
				- ll_wrap_spinner.getPaddingLeft() - ll_wrap_spinner.getPaddingRight();
		showDataListDialog(datas, ll_wrap_spinner, getWidth(), leftMargin/2);

	}

	@Override
	public void onLvItemClick(int postion, View view) {
		// The datas index is one past the list position, so row 0 reads datas.get(1), and a
		// position equal to the last index throws IndexOutOfBoundsException.
		spinnerText = datas.get(postion + 1);
		tv_label.setText(spinnerText);
		if (mSpinnerListener != null) {
			mSpinnerListener.OnSnipperClick(postion);
		}

	}


	public CharSequence getLableText() {
		return lableText;
	}

	public TextView getTv_label()
	{
		return tv_label;
	}

	public void setSpinnerText()
	{
		// Null or empty datas leave the label unchanged.
		if(datas != null && datas.size()>0)
			tv_label.setText(datas.get(0));
	}

	// 提供点击事件，方便回调
	public OnSnipperClickListener mSpinnerListener;
	public OnSwitchTabClickListener mListener;

	public void setOnSwitchTabClickListener(OnSwitchTabClickListener listener){
		mListener = listener;
	}

	public interface OnSwitchTabClickListener{
		public void OnSwitchTabClick();
	}

	public void setSnipperClickListener(OnSnipperClickListener l) {
		mSpinnerListener = l;
	}

	public interface OnSnipperClickListener {
		public void OnSnipperClick(int p);
	}



}

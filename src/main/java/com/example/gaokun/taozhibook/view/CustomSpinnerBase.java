/*
 * Base for a custom dropdown view. Subclasses build their layout in initViews, which runs from the
 * constructor, and supply the display list and the values list. showDataListDialog lists every
 * entry but the first in a popup below a view. A tap stores the chosen index, shifted by one, in
 * current before calling onLvItemClick.
 */
package com.example.gaokun.taozhibook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.gaokun.taozhibook.R;

import java.util.List;

/**
 * 下拉选择框的基类：保存数据和当前位置，弹出选择列表
 */
public abstract class CustomSpinnerBase extends LinearLayout implements View.OnClickListener {

    protected List<String> datas;//显示的数据，第0项是提示文字
    protected List<String> values;//每个位置对应的值
    protected int current = 0;//当前选中的位置
    protected View inflate;//子类加载的布局
    protected String spinnerText;//选中的文字

    public CustomSpinnerBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This runs from the base constructor, so a subclass's own field initializers have not run
        // yet. They run after initViews returns and overwrite anything it stored in those fields.
        initViews(context, attrs, defStyle);
    }

    /**
     * 初始化控件
     */
    public abstract void initViews(Context context, AttributeSet attrs, int defStyle);

    /**
     * 选择列表中第postion行后回调
     */
    public abstract void onLvItemClick(int postion, View view);

    /**
     * 在view下方弹出选择列表，第0项提示文字不在列表中，所以第p行对应位置p+1
     * @param datas 数据
     * @param view 列表显示在它的下方
     * @param width 列表的宽度
     * @param xOff 列表向右的偏移
     */
    public void showDataListDialog(List<String> datas, View view, int width, int xOff) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_spinner_list, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_spinner_list);
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,
                datas.subList(1, datas.size())));
        final PopupWindow popupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Row 2 of the popup is entry 3 of the list, hence position+1. current is set
                // before the callback, so onLvItemClick already sees the new index.
                current = position + 1;
                popupWindow.dismiss();
                onLvItemClick(position, v);
            }
        });
        popupWindow.showAsDropDown(view, xOff, 0);
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}

/*
 * Base for fragments that use pull-to-refresh lists: pulling down calls getPage(2) and pulling up
 * calls getPage(1), and a paging fragment overrides getPage to load data. mContext is set when the
 * fragment attaches, so it is null before onAttach.
 */
package com.example.gaokun.taozhibook.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Fragment基类：提供上拉下拉分页
 */
public class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 初始化上拉下拉：下拉调用getPage(2)，上拉调用getPage(1)
     */
    protected void initPullToRefresh(PullToRefreshListView listView) {
        // Both directions are enabled, so either edge of the list can trigger a load.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The listener does not use getPage's return value.
                getPage(2);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getPage(1);
            }
        });
    }

    /**
     * 选择刷新第一页还是加载下一页，分页的页面重写此方法
     * @param type 2 为下拉刷新，其他为上拉加载
     * @return 是否请求了数据，此处没有数据可请求
     */
    protected boolean getPage(int type) {
        return false;
    }
}

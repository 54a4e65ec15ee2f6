/*
 * Shows a paged list of shop branches in a pull-to-refresh list, loaded ten rows per request from
 * the server. onCreateView resets the rows and page counter and requests page 1. getPage either
 * restarts at page 1 and replaces the rows, or advances currentPage and appends. The startRequest
 * callback turns each returned entry into a MultipleShopData row, builds the adapter once and
 * afterwards only notifies it, and disables pull-up once the last page has arrived.
 * onActivityResult reloads through the same path as a pull-down.
 */
package com.example.gaokun.taozhibook.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.adapter.MultipleShopAdapter;
import com.example.gaokun.taozhibook.base.BaseFragment;
import com.example.gaokun.taozhibook.base.BaseFragmentActivity;
import com.example.gaokun.taozhibook.data.MultipleShopData;
import com.example.gaokun.taozhibook.listener.MultipleShopListener;
import com.example.gaokun.taozhibook.network.request.MultipleShopRequest;
import com.example.gaokun.taozhibook.network.response.MultipleShopResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MultipleShopFragment extends BaseFragment {

    /**
     * The same list object is handed to the adapter and the item click listener, and responses add
     * to it or clear it in place.
     */
    private List<MultipleShopData> list;
    private PullToRefreshListView listView;
    private MultipleShopAdapter multipleShopAdapter;//适配器
    /**
     * Kept across view recreation, so the layout is inflated and listView looked up only on the
     * first onCreateView.
     */
    private View view;
    /**
     * One-based page number sent as page_no; startRequest reads it when building the request, so
     * it must be set before the call.
     */
    private int currentPage = 1;//查询页面的初始值

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_multiple_shop, container, false);
            listView = (PullToRefreshListView) view.findViewById(R.id.fragment_multiple_shop_list);
        }
        // A new list is made every time the view is created, with a new adapter for it, and the
        // first request appends page 1 to it.
        list = new ArrayList<>();
        // Dropping the adapter reference makes the next successful response build a fresh adapter
        // over the new list instead of notifying one bound to the old list.
        multipleShopAdapter = null;
        currentPage = 1;
        initPullToRefresh(listView);
        startRequest(1);
        return view;
    }

    //填充数据
    private void text(MultipleShopResponse response) {
        // Each server entry yields one row holding its branch number, name and area; rows are only
        // appended, so replacing needs the clear done by the caller first.
        for (int i = 0; i < response.getData().getList().size(); i++) {
            MultipleShopData multipleShopData = new MultipleShopData();
            multipleShopData.setBranch_no(response.getData().getList().get(i).getBranch_no());
            multipleShopData.setName(response.getData().getList().get(i).getBranch_name());
            multipleShopData.setAddress(response.getData().getList().get(i).getBranch_area());
            list.add(multipleShopData);
        }
    }

    //网络请求
    private void startRequest(final int key) {
        MultipleShopRequest request = new MultipleShopRequest(new Response.Listener<MultipleShopResponse>() {
            @Override
            public void onResponse(MultipleShopResponse multipleShopResponse) {
                // The dialog and refresh indicator close before the status check, so they also
                // stop on a null or failed response, which leaves the rows unchanged.
                Utils.closeDialog();
                listView.onRefreshComplete();//关闭进度条
                if (multipleShopResponse != null && multipleShopResponse.getStatus() == 0) {
                    // When page_total equals the page just loaded, e.g. "3" after the third page,
                    // only pull-down stays enabled, so no request goes past the last page.
                    if (Integer.parseInt(multipleShopResponse.getData().getPage_total()) == currentPage) {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    // Key 0 replaces the rows and key 1 appends; clearing waits for the response,
                    // so old rows stay visible until new data arrives.
                    if (key == 0) {//清空数据
                        list.clear();
                    }
                    text(multipleShopResponse);
                    if (multipleShopAdapter == null) {
                        multipleShopAdapter = new MultipleShopAdapter(getActivity(), list);
                        listView.setAdapter(multipleShopAdapter);//适配
                    } else {
                        multipleShopAdapter.notifyDataSetChanged();//更新数据
                    }
                    listView.setOnItemClickListener(new MultipleShopListener(getActivity(), list));
                }
            }
        }, (BaseFragmentActivity) getActivity());

        // Both paging values travel as strings; page 3 sends page_no "3" with page_size "10".
        request.setPage_size("10");
        request.setPage_no(currentPage + "");
        Utils.showProgressDialog(getActivity());
        WebUtils.doPost(request);
    }

    /*
     * 选择刷新第一页还是加载下一页
     * @page    2 为下拉刷新，其他为上拉加载
     * */
    @Override
    protected boolean getPage(int page) {
        super.getPage(page);//调用父类方法
        // Page 2 means pull-down refresh: restart at page 1, turn pull-up back on and replace the rows.
        // Any other value moves to the next page and appends.
        if (page == 2) {
            currentPage = 1;
            listView.setMode(PullToRefreshBase.Mode.BOTH);//刷新后可再上拉加载
            startRequest(0);
        } else {
            currentPage++;
            startRequest(1);
        }
        // Returns true whichever branch was taken.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 0 reloads from page 1; every other combination
        // is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 0:
                        //刷新界面
                        getPage(2);
                        break;
                }
                break;
        }
    }
}

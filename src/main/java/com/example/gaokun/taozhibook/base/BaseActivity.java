/*
 * Base for screens that make network requests. It acts as the Volley error listener and sends
 * every error through handleError. It also wires pull-to-refresh lists to a getPage hook that
 * subclasses override. mContext is set in onCreate, so it is only usable from then on.
 */
package com.example.gaokun.taozhibook.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.gaokun.taozhibook.activity.LandActivity;
import com.example.gaokun.taozhibook.app.TztsActivityManager;
import com.example.gaokun.taozhibook.network.exception.CustomResponseError;
import com.example.gaokun.taozhibook.network.exception.TokenInvalid;
import com.example.gaokun.taozhibook.utils.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Activity基类：统一处理网络请求的错误，提供上拉下拉分页
 */
public class BaseActivity extends Activity implements Response.ErrorListener {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * 初始化上拉下拉：下拉调用getPage(2)，上拉调用getPage(1)
     */
    protected void initPullToRefresh(PullToRefreshListView listView) {
        // BOTH enables pulling from the top and from the bottom, so either callback below can
        // fire.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The boolean result of getPage is ignored here.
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

    @Override
    public void onErrorResponse(VolleyError error) {
        handleError(this, error);
    }

    /**
     * 统一的错误处理：关闭进度框，需要时提示错误信息，登录过期时回到登录页面
     */
    static void handleError(Activity activity, VolleyError error) {
        // The progress dialog is closed first for every error type, including errors that show
        // nothing else.
        Utils.closeDialog();
        if (error instanceof TokenInvalid) {
            // When the token has expired, the login screen is started before the registered
            // activities are finished. This activity is also finished explicitly, since it may not
            // be in the manager's list.
            Intent intent = new Intent(activity, LandActivity.class);
            activity.startActivity(intent);
            //结束所有的Activity
            TztsActivityManager.getInstance().finishAllActivity();
            activity.finish();
        } else if (error instanceof CustomResponseError && ((CustomResponseError) error).isShowToast()) {
            // This is reached only for a CustomResponseError with showToast true; any other error
            // ends with just the dialog closed.
            Utils.makeToastAndShow(activity, error.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}

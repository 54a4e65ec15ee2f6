/*
 * Shows the borrow-books screen: a ListView whose headers are an image pager with indicator dots
 * and the among view, whose footer is an add-book button, and whose rows come from the
 * borrowing-list request. onCreateView builds the layout, headers and footer once, then on every
 * call posts two requests: one for the pager images, handled by loadImageByVolley, and one for the
 * list, handled by startRequest. Each image load starts a BorrowBooksRunnable on its own thread
 * for the pager, and isStop records that one exists so a reload or onDestroy can stop it. onStop
 * sets refreshOnStart so that the next onStart posts the list request again and refills dataList
 * in place.
 */
package com.example.gaokun.taozhibook.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.adapter.BorrowBooksListViewAdapter;
import com.example.gaokun.taozhibook.adapter.BorrowBooksViewPagerAdapter;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.example.gaokun.taozhibook.base.BaseFragmentActivity;
import com.example.gaokun.taozhibook.data.BorrowBooksListData;
import com.example.gaokun.taozhibook.listener.BorrowBooksAddItemListener;
import com.example.gaokun.taozhibook.listener.BorrowBooksListViewListener;
import com.example.gaokun.taozhibook.listener.BorrowBooksSetUpListener;
import com.example.gaokun.taozhibook.listener.BorrowBooksViewPageListener;
import com.example.gaokun.taozhibook.network.request.BorrowBooksListRequest;
import com.example.gaokun.taozhibook.network.request.BorrowBooksRequest;
import com.example.gaokun.taozhibook.network.response.BorrowBooksListResponse;
import com.example.gaokun.taozhibook.network.response.BorrowBooksResponse;
import com.example.gaokun.taozhibook.thread.BorrowBooksRunnable;
import com.example.gaokun.taozhibook.utils.ImageLoader;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 借书页面：轮播图片与借书列表
 */
public class BorrowBooksFragment extends Fragment {
    private BorrowBooksRunnable borrowBooksRunnable;
    private View view;
    private ViewPager viewPager;
    /**
     * One indicator dot per pager image, in the same order as viewList; the page listener receives
     * this array.
     */
    private ImageView[] imageViews;
    private ViewGroup viewGroup;
    private List<View> viewList;
    private ListView listView;
    private BorrowBooksListViewAdapter borrowBooksListViewAdapter;
    /**
     * Set false on the first onCreateView and true in every onStop; only a successful refresh in
     * onStart sets it false again, so a failed refresh is retried on the next start.
     */
    private Boolean refreshOnStart;
    private LinearLayout linearLayout;
    private LinearLayout amongLinearLayout;
    private View viewButton;
    private ImageButton setUpImageButton;
    private View viewPagerView;
    private View amongView;
    /**
     * True once a BorrowBooksRunnable has been started; it guards each stop() call, because
     * borrowBooksRunnable is still null before the first image response.
     */
    private Boolean isStop;
    private List<BorrowBooksListData> dataList;//借书列表的数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so initView and the flag resets run
        // only the first time, while both requests below are posted on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_borrow_books, container, false);
            initView();
            refreshOnStart = false;
            isStop=false;
        }
        //加载轮播图片
        BorrowBooksRequest request = new BorrowBooksRequest(new Response.Listener<BorrowBooksResponse>() {
            @Override
            public void onResponse(BorrowBooksResponse response) {
                // Runs before the checks, so it happens whatever the response is.
                Utils.closeDialog();
                if (response == null) return;
                if (response.getStatus() != 0) return;
                // The fragment may be detached by the time the response arrives, and
                // loadImageByVolley needs the activity to create its ImageViews.
                if (getActivity() == null) return;
                loadImageByVolley(response);
            }
        }, (BaseFragmentActivity) getActivity());
        Utils.showProgressDialog(getActivity());
        WebUtils.doPost(request);
        //加载借书列表
        startRequest();
        return view;
    }

    /**
     * VolleyImageLoader框架加载图片
     *
     * @param response
     */
    private void loadImageByVolley(BorrowBooksResponse response) {
        viewList = new ArrayList<View>();
        // Builds one full-width ImageView per entry in the response; the next loop loads the image
        // for entry i into view i, so both lists keep the same order.
        for (int i = 0; i < response.getData().size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            viewList.add(imageView);
        }
        for (int i = 0; i < response.getData().size(); i++) {
            ImageLoader.displayImage(response.getData().get(i).getImgsrc(), (ImageView) viewList.get(i));
        }
        viewGroup = (ViewGroup) viewPagerView.findViewById(R.id.fragment_borrow_books_click);
        imageViews = new ImageView[viewList.size()];
        // Without this, every reload would add a new row of dots after the old ones.
        viewGroup.removeAllViews();//重新加载时去掉上一次的圆点
        // Dots are 20 by 20 pixels with 5 pixels on each side. Only the first dot starts in the
        // selected drawable, matching the page chosen below.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(20, 20);
        linearLayoutParams.setMargins(5, 0, 5, 0);
        for (int i = 0; i < viewList.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(linearLayoutParams);
            imageViews[i] = imageView;
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.borrow_books_circulate_true);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.borrow_books_circulate_false);
            }
            viewGroup.addView(imageViews[i]);
        }
        //图片的滑动，先停止上一次加载时的滑动线程
        if (isStop) {
            borrowBooksRunnable.stop();
        }
        borrowBooksRunnable = new BorrowBooksRunnable(viewPager);
        new Thread(borrowBooksRunnable).start();
        isStop=true;
        viewPager.setAdapter(new BorrowBooksViewPagerAdapter(getActivity(), viewList, response));
        // Starts far from position 0 at a multiple of the image count. With 3 images the position
        // is 15000, and 15000 % 3 is 0, which matches the first dot.
        viewPager.setCurrentItem(5000 * viewList.size());
        // Removes the listener from an earlier load, so the listeners do not stack up on each
        // reload.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new BorrowBooksViewPageListener(imageViews));
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        borrowBooksRunnable.setIsPause(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        borrowBooksRunnable.setIsPause(false);
                        break;
                    default:
                        borrowBooksRunnable.setIsPause(true);
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still handles the
                // swipe itself.
                return false;
            }
        });
    }

    private void initView() {
        // These views are inflated with no parent because they are added to the ListView later, as
        // headers and footer, in startRequest.
        viewPagerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_borrow_view_page, null);
        // AbsListView.LayoutParams are needed because the pager becomes a ListView header. Its
        // height is 170dp in pixels; at density 2.0 that is 340.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(170 * getActivity().getResources().getDisplayMetrics().density));
        viewPagerView.setLayoutParams(layoutParams);
        amongView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_borrow_books_among, null);
        amongLinearLayout = (LinearLayout) amongView.findViewById(R.id.fragment_borrow_books_among_linearLayout);
        viewPager = (ViewPager) viewPagerView.findViewById(R.id.fragment_borrow_books_view_page);
        // Must run after view has been inflated, because these lookups search it.
        setUpImageButton = (ImageButton) view.findViewById(R.id.head_fragment_borrow_books_set_up);
        setUpImageButton.setOnClickListener(new BorrowBooksSetUpListener(getActivity()));
        listView = (ListView) view.findViewById(R.id.fragment_borrow_books_list);
        linearLayout = (LinearLayout) view.findViewById(R.id.fragment_borrow_books_linear);
        viewButton = LayoutInflater.from(getActivity()).inflate(R.layout.item_borrow_books_button_add, null);
        Button button = (Button) viewButton.findViewById(R.id.adapter_borrow_books_button_add_book);
        button.setOnClickListener(new BorrowBooksAddItemListener(getActivity()));
    }

    /**
     * 发出请求，加载数据，并将数据实例化
     */
    private void startRequest() {
        //加载借阅列表
        BorrowBooksListRequest listRequest = new BorrowBooksListRequest(new Response.Listener<BorrowBooksListResponse>() {
            @Override
            public void onResponse(BorrowBooksListResponse response) {
                Utils.closeDialog();
                if (response == null) return;
                if (response.getStatus() != 0) return;
                // A new list replaces any earlier one, and a new adapter and click listener are
                // built around it below.
                dataList = new ArrayList<BorrowBooksListData>();
                for (int i = 0; i < response.getData().size(); i++) {
                    BorrowBooksListData data = new BorrowBooksListData();
                    data.setItem_no(response.getData().get(i).getItem_no());
                    data.setPicture(response.getData().get(i).getImg_no());
                    data.setName(response.getData().get(i).getItem_name());
                    //状态
                    if (response.getData().get(i).getIs_lend().equals("0")) {//未借阅
                        data.setState(0);
                    } else if (response.getData().get(i).getIs_extent().equals("1")) {//本书不可以续借
                        data.setState(2);
                    } else if (response.getData().get(i).getIs_extent().equals("0")) {//本书可以续借
                        data.setState(1);
                    }
                    data.setDate(response.getData().get(i).getReturn_date_need());
                    data.setMoney(response.getData().get(i).getItem_price());
                    data.setTimes(response.getData().get(i).getLend_amount());
                    dataList.add(data);
                }
                // Headers and footer are added once, by the first list shown. On older platforms
                // they must be added before setAdapter, or the ListView throws.
                if (listView.getHeaderViewsCount() == 0) {
                    listView.addHeaderView(viewPagerView);
                    listView.addHeaderView(amongView);
                    listView.addFooterView(viewButton);
                }
                borrowBooksListViewAdapter = new BorrowBooksListViewAdapter(getActivity(), dataList, amongLinearLayout, linearLayout);
                listView.setAdapter(borrowBooksListViewAdapter);
                //点击事件
                listView.setOnItemClickListener(new BorrowBooksListViewListener(getActivity(), dataList));
            }
        }, (BaseFragmentActivity) getActivity());
        // The list is requested for the user identified by the phone number stored in the
        // application's user info.
        listRequest.setHandleCustomErr(false);
        listRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
        Utils.showProgressDialog(getActivity());
        WebUtils.doPost(listRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the image runnable's thread when the fragment is destroyed, but only if one was
        // ever started.
        if(isStop){
            borrowBooksRunnable.stop();
        }

    }

    /**
     * refreshOnStart becomes true only in onStop, so this refresh runs when the fragment becomes
     * visible again, not on its first start, where startRequest has already loaded the list. A
     * list that has not loaded yet is loaded by startRequest.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The adapter is only created in startRequest's response, so the in-place refresh below
        // can't run until that list exists.
        if (refreshOnStart && dataList == null) {
            startRequest();
        } else if (refreshOnStart) {
            BorrowBooksListRequest listRequest = new BorrowBooksListRequest(new Response.Listener<BorrowBooksListResponse>() {
                @Override
                public void onResponse(BorrowBooksListResponse response) {
                    Utils.closeDialog();
                    if (response == null) return;
                    if (response.getStatus() != 0) return;
                    // Refills the same list object instead of creating a new one, then calls
                    // notifyDataSetChanged on the existing adapter. The headers, footer and click
                    // listener stay as they are.
                    dataList.clear();
                    for (int i = 0; i < response.getData().size(); i++) {
                        BorrowBooksListData data = new BorrowBooksListData();
                        data.setItem_no(response.getData().get(i).getItem_no());
                        data.setPicture(response.getData().get(i).getImg_no());
                        data.setName(response.getData().get(i).getItem_name());
                        //状态
                        if (response.getData().get(i).getIs_lend().equals("0")) {//未借阅
                            data.setState(0);
                        } else if (response.getData().get(i).getIs_extent().equals("1")) {//本书不可以续借
                            data.setState(2);
                        } else if (response.getData().get(i).getIs_extent().equals("0")) {//本书可以续借
                            data.setState(1);
                        }
                        data.setDate(response.getData().get(i).getReturn_date_need());
                        data.setMoney(response.getData().get(i).getItem_price());
                        data.setTimes(response.getData().get(i).getLend_amount());
                        dataList.add(data);
                    }
                    borrowBooksListViewAdapter.notifyDataSetChanged();
                    // Cleared only after a successful response; if the request fails, the flag
                    // stays true and the next onStart tries again.
                    refreshOnStart = false;
                }
            }, (BaseFragmentActivity) getActivity());
            listRequest.setHandleCustomErr(false);
            listRequest.setVip_id(TztsApplication.getInstance().getMyUserInfo().getUserPhone());
            Utils.showProgressDialog(getActivity());
            WebUtils.doPost(listRequest);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The list is reloaded on the next onStart, whether or not the fragment view was
        // recreated.
        refreshOnStart = true;
    }
}

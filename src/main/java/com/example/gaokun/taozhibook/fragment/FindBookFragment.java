/*
 * Runs a book-finding screen with two modes picked by a radio group: a ranking list filtered by a
 * type spinner and a time spinner, and a keyword search filtered by the type spinner and the text
 * field. Opening the screen first fills both spinners and the ranking list from three posted
 * requests, and each request shows the shared progress dialog that its response listener closes.
 * Spinner clicks, mode switches, editor actions and an activity result reset currentPage to 1 and
 * reload page one. Pull-to-refresh reloads page one, while loading more appends the next page to
 * the shared list and notifies the adapter, so the spinners' current indexes, the checked radio
 * button and currentPage together define every request sent.
 */
package com.example.gaokun.taozhibook.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.adapter.FindBookListAdapter;
import com.example.gaokun.taozhibook.base.BaseFragment;
import com.example.gaokun.taozhibook.base.BaseFragmentActivity;
import com.example.gaokun.taozhibook.data.FindBookListData;
import com.example.gaokun.taozhibook.listener.FindBookListViewListener;
import com.example.gaokun.taozhibook.network.request.FindBookTypeTimeRequest;
import com.example.gaokun.taozhibook.network.request.SearchBookChartsRequest;
import com.example.gaokun.taozhibook.network.request.SearchBookFindRequest;
import com.example.gaokun.taozhibook.network.response.FindBookTypeTimeResponse;
import com.example.gaokun.taozhibook.network.response.SearchBookResponse;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;
import com.example.gaokun.taozhibook.view.CustomSpinner;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 找书的Fragment
 */
public class FindBookFragment extends BaseFragment {
    /**
     * Inflated once and kept, so later onCreateView calls reuse the same widgets instead of
     * inflating and looking them up again.
     */
    private View view;
    private PullToRefreshListView listView;
    private CustomSpinner timeCustomSpinner,typeCustomSpinner;
    /**
     * Holds the time spinner's entries: a fixed first entry, then the names from the time response
     * in server order.
     */
    private List<String> timeList;
    /**
     * Holds the type spinner's entries in the same form, so spinner index 0 is the fixed first
     * entry and index n is the n-th name from the response.
     */
    private List<String> typeList;
    /**
     * Rows shown by the list, shared by the adapter and the item-click listener; a page-one load
     * clears or replaces it and a more-load appends to it.
     */
    private List<FindBookListData> list;
    /**
     * One-based page number sent as page_no; more-loads raise it before sending and lower it again
     * when the server reports no further page or returns status 1.
     */
    private int currentPage = 1;//记录的页数
    private FindBookListAdapter findBookListAdapter=null;//列表适配器
    private EditText titleEditText;
    private RadioGroup selectRadioGroup;
    private TextView titleTextView,lineTextView;

    /**
     * The inflate and widget lookup run only on the first call, but the refresh setup, the three
     * requests and the listener registration run on every call. initView must run before theCharts
     * because theCharts reads both spinners' current indexes.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(view==null){
            view = inflater.inflate(R.layout.fragment_find_book,container,false);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            // Taking focus on the root view keeps the search field from grabbing focus and opening
            // the keyboard when the screen appears.
            view.requestFocus();//获取焦点，点击其他地方删除软键盘（强制和限制焦点）；
            initView();
        }
        initPullToRefresh(listView);//初始化下拉刷新
        theCharts();//获取数据
        type("m01", "s03");//图书类型
        time("m01", "s04");//图书时间
        listener();//添加事件
        return view;
    }

    /**
     * 图书类型
     * @param module
     * @param sub_module
     */
    private void type(String module, String sub_module){
        // Fills the type spinner. The response only replaces typeList and refreshes the spinner
        // when the status is 0, so a failed call leaves the spinner as it was. The same spinner
        // later supplies the index that becomes item_clsno.
        FindBookTypeTimeRequest request = new FindBookTypeTimeRequest(new Response.Listener<FindBookTypeTimeResponse>() {
            @Override
            public void onResponse(FindBookTypeTimeResponse response) {
                Utils.closeDialog();
                //成功的逻辑
                if (response != null && response.getStatus() == 0) {
                    typeList = new ArrayList<String>();
                    // Index 0 is kept for this fixed entry, which is why request building treats
                    // getCurrent()==0 separately.
                    typeList.add("\u9009\u62e9\u7c7b\u522b");
                    for(int i=0;i<response.getData().size();i++){
                        typeList.add(response.getData().get(i).getName());
                    }
                    typeCustomSpinner.setDatas(typeList);
                    typeCustomSpinner.setValues(typeList);
                    typeCustomSpinner.setSpinnerText();
                }
            }
        }, (BaseFragmentActivity) getActivity());
        // The module pair comes from the caller; onCreateView sends m01/s03 here and m01/s04 to
        // the time method.
        request.setSub_module(sub_module);
        request.setModule(module);
        Utils.showProgressDialog(getActivity());
        WebUtils.doPost(request);
    }

    /**
     * 图书时间
     * @param module
     * @param sub_module
     */
    private void time(String module, String sub_module){
        // Fills the time spinner the same way as the type method. Its index is later sent
        // unchanged as date_range, so index 0 (the fixed entry) is sent as "0".
        FindBookTypeTimeRequest request = new FindBookTypeTimeRequest(new Response.Listener<FindBookTypeTimeResponse>() {
            @Override
            public void onResponse(FindBookTypeTimeResponse response) {
                Utils.closeDialog();
                //成功的逻辑
                if (response != null && response.getStatus() == 0) {
                    timeList = new ArrayList<String>();
                    timeList.add("\u9009\u62e9\u65f6\u95f4");
                    for(int i=0;i<response.getData().size();i++){
                        timeList.add(response.getData().get(i).getName());
                    }
                    timeCustomSpinner.setDatas(timeList);
                    timeCustomSpinner.setValues(timeList);
                    timeCustomSpinner.setSpinnerText();
                }
            }
        }, (BaseFragmentActivity) getActivity());
        request.setSub_module(sub_module);
        request.setModule(module);
        Utils.showProgressDialog(getActivity());
        WebUtils.doPost(request);
    }

    /**
     * 排行榜
     */
    private void theCharts(){
        // Loads page one of the ranking list for the current page, type and time. On status 0 the
        // list is cleared or created, refilled with the response rows, and given a new adapter and
        // item-click listener. On status 1 an empty list and adapter are shown, which clears the
        // screen.
        SearchBookChartsRequest request = new SearchBookChartsRequest(new Response.Listener<SearchBookResponse>() {
            @Override
            public void onResponse(SearchBookResponse response) {
                Utils.closeDialog();
                //成功的逻辑
                if (response != null && response.getStatus() == 0) {
                    if (list==null){
                        list=new ArrayList<FindBookListData>();
                    }else{
                        list.clear();;
                    }
                    // Ends the pull-to-refresh animation before the rows are rebuilt, because the
                    // pull can trigger this method through getPage(2).
                    listView.onRefreshComplete();
                    for (int i = 0; i < response.getData().getList().size(); i++) {
                        FindBookListData findBookListData = new FindBookListData();
                        findBookListData.setPicture(response.getData().getList().get(i).getImg_no());
                        findBookListData.setMoney(response.getData().getList().get(i).getItem_price());
                        findBookListData.setNumber(response.getData().getList().get(i).getLend_amount());
                        findBookListData.setName(response.getData().getList().get(i).getItem_name());
                        findBookListData.setItem_no(response.getData().getList().get(i).getItem_no());
                        list.add(findBookListData);
                    }

                    // A new adapter is built here, not notified, because this path always starts
                    // again from page one.
                    findBookListAdapter=new FindBookListAdapter(getActivity(),list);
                    listView.setAdapter(findBookListAdapter);
                    listView.setOnItemClickListener(new FindBookListViewListener(getActivity(),list));
                }else if (response!=null&&response.getStatus()==1){
                    list=new ArrayList<FindBookListData>();
                    listView.onRefreshComplete();
                    findBookListAdapter=new FindBookListAdapter(getActivity(),list);
                    listView.setAdapter(findBookListAdapter);
                }
            }
        }, (BaseFragmentActivity) getActivity());
        // Turns off the request's own handling of error statuses so that status 1 reaches the else
        // branch below and empties the list.
        request.setHandleCustomErr(false);
        request.setPage_size("10");
        request.setPage_no(""+currentPage);
        // item_clsno is built from the type index: index 0 gives "0"+(0+1) = "01", and index 3
        // gives "010"+3 = "0103".
        if (typeCustomSpinner.getCurrent()==0){
            request.setItem_clsno("0"+(typeCustomSpinner.getCurrent()+1));
        }else{
            request.setItem_clsno("010"+typeCustomSpinner.getCurrent());
        }
        // The time index goes out as a plain number, so the third entry after the fixed one (index
        // 3) is sent as "3".
        request.setDate_range(""+timeCustomSpinner.getCurrent());

        Utils.showProgressDialog(getActivity());
        WebUtils.doPost(request);
    }

    /**
     * 更多图书
     */
    private void moreBook(){
        // Loads page one of the search results for the typed keyword and the chosen type; no date
        // range is sent. It rebuilds the list and adapter the same way theCharts does. On success
        // in search mode it also calls play to attach the keyboard click listener to the text
        // field.
        SearchBookFindRequest request = new SearchBookFindRequest(new Response.Listener<SearchBookResponse>() {
            @Override
            public void onResponse(SearchBookResponse response) {
                Utils.closeDialog();
                //成功的逻辑
                if (response != null && response.getStatus() == 0) {
                    if (list==null){
                        list=new ArrayList<FindBookListData>();
                    }else{
                        list.clear();;
                    }
                    listView.onRefreshComplete();
                    for (int i = 0; i < response.getData().getList().size(); i++) {
                        FindBookListData findBookListData = new FindBookListData();
                        findBookListData.setPicture(response.getData().getList().get(i).getImg_no());
                        findBookListData.setMoney(response.getData().getList().get(i).getItem_price());
                        findBookListData.setNumber(response.getData().getList().get(i).getLend_amount());
                        findBookListData.setName(response.getData().getList().get(i).getItem_name());
                        findBookListData.setItem_no(response.getData().getList().get(i).getItem_no());
                        list.add(findBookListData);
                    }

                    findBookListAdapter=new FindBookListAdapter(getActivity(),list);
                    listView.setAdapter(findBookListAdapter);
                    // The same method also runs from getPage(2), so this check keeps play from
                    // being called when the ranking mode is active.
                    if (selectRadioGroup.getCheckedRadioButtonId()==R.id.fragment_find_book_more){
                        play();
                    }
                    listView.setOnItemClickListener(new FindBookListViewListener(getActivity(),list));
                }else if (response!=null&&response.getStatus()==1){
                    list=new ArrayList<FindBookListData>();
                    listView.onRefreshComplete();
                    findBookListAdapter=new FindBookListAdapter(getActivity(),list);
                    listView.setAdapter(findBookListAdapter);
                }
            }
        }, (BaseFragmentActivity) getActivity());
        request.setHandleCustomErr(false);
        request.setPage_size("10");
        request.setPage_no(""+currentPage);
        if (typeCustomSpinner.getCurrent()==0){
            request.setItem_clsno("0"+(typeCustomSpinner.getCurrent()+1));
        }else{
            request.setItem_clsno("010"+typeCustomSpinner.getCurrent());
        }
        // Keywords are read when the request is built, so an empty field sends an empty string.
        request.setItem_keywords(titleEditText.getText().toString());

        Utils.showProgressDialog(getActivity());
        WebUtils.doPost(request);
    }
    /**
     * 初始化控件
     */
    private void initView(){
        // Looks up the widgets from the cached view and sets the opening state: ranking mode is
        // checked and the search field is hidden. The check runs before listener() adds the radio
        // listener, so it does not start a second ranking load.
        timeCustomSpinner = (CustomSpinner)view.findViewById(R.id.fragment_find_book_time);
        typeCustomSpinner = (CustomSpinner)view.findViewById(R.id.fragment_find_book_type);
        listView=(PullToRefreshListView)view.findViewById(R.id.fragment_find_book_list);
        selectRadioGroup=(RadioGroup)view.findViewById(R.id.fragment_find_book_select);
        titleTextView=(TextView)view.findViewById(R.id.head_fragment_find_book_text_title);
        titleEditText=(EditText)view.findViewById(R.id.head_fragment_find_book_edit_title);
        lineTextView=(TextView)view.findViewById(R.id.fragment_find_book_view_line);
        titleEditText.setVisibility(View.GONE);//设置为不可见
        selectRadioGroup.check(R.id.fragment_find_book_the_charts);

    }

    /**
     * 获取分页数据
     *
     * @param mode 刷新的模式
     * @return
     */
    @Override
    protected boolean getPage(int mode) {
        // mode 2 is the pull-to-refresh case: it resets currentPage to 1 and reuses theCharts or
        // moreBook. Any other mode first increments currentPage, then sends the next page for the
        // active mode and appends its rows to list. Example: with page_total "3" and currentPage
        // at 3, a pull raises it to 4; 3+1 == 4, so the page goes back to 3 and the no-more toast
        // shows.
        super.getPage(mode);
        if (mode == 2) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        if (selectRadioGroup.getCheckedRadioButtonId()==R.id.fragment_find_book_the_charts){
            if (mode==2){
                theCharts();
            }else{
                SearchBookChartsRequest request = new SearchBookChartsRequest(new Response.Listener<SearchBookResponse>() {
                    @Override
                    public void onResponse(SearchBookResponse response) {
                        Utils.closeDialog();
                        //成功的逻辑
                        if(response!=null&&response.getStatus()==0){
                            listView.onRefreshComplete();
                            // The end check compares against page_total+1 because currentPage was
                            // already incremented before the request went out.
                            if (Integer.parseInt(response.getData().getPage_total())+1 == currentPage) {
                                currentPage--;//必须在下面提示！
                                Utils.makeToastAndShow(mContext, "\u5df2\u7ecf\u6ca1\u6709\u66f4\u591a\u8bb0\u5f55", Toast.LENGTH_SHORT);
                            } else {
                                for(int i=0;i<response.getData().getList().size();i++){
                                    FindBookListData findBookListData = new FindBookListData();
                                    findBookListData.setPicture(response.getData().getList().get(i).getImg_no());
                                    findBookListData.setMoney(response.getData().getList().get(i).getItem_price());
                                    findBookListData.setNumber(response.getData().getList().get(i).getLend_amount());
                                    findBookListData.setName(response.getData().getList().get(i).getItem_name());
                                    findBookListData.setItem_no(response.getData().getList().get(i).getItem_no());
                                    list.add(findBookListData);
                                }
                                // Rows are added to the existing list and the adapter is notified,
                                // so the rows already on screen stay and the new page follows
                                // them.
                                findBookListAdapter.notifyDataSetChanged();
                            }
                        }else if (response!=null&&response.getStatus()==1){
                            listView.onRefreshComplete();
                            // Rolls back the earlier increment so the next pull asks for the same
                            // page again.
                            currentPage--;//这一页没有加载，下次上拉再请求它
                        }
                    }
                },(BaseFragmentActivity)getActivity());
                request.setHandleCustomErr(false);
                request.setPage_size("10");
                request.setPage_no(""+currentPage);
                // The same item_clsno and date_range rules as theCharts are used, so appended
                // pages match the filters of page one.
                if (typeCustomSpinner.getCurrent()==0){
                    request.setItem_clsno("0"+(typeCustomSpinner.getCurrent()+1));
                }else{
                    request.setItem_clsno("010"+typeCustomSpinner.getCurrent());
                }
                request.setDate_range(""+timeCustomSpinner.getCurrent());
                Utils.showProgressDialog(getActivity());
                WebUtils.doPost(request);
            }

        }else{
            if (mode==2){
                moreBook();
            }else{
                SearchBookFindRequest request = new SearchBookFindRequest(new Response.Listener<SearchBookResponse>() {
                    @Override
                    public void onResponse(SearchBookResponse response) {
                        Utils.closeDialog();
                        //成功的逻辑
                        if(response!=null&&response.getStatus()==0){
                            listView.onRefreshComplete();
                            // The same end-of-pages rule as the ranking branch: the already
                            // incremented page number is compared against page_total+1 and rolled
                            // back when they match.
                            if (Integer.parseInt(response.getData().getPage_total())+1 == currentPage) {
                                currentPage--;//必须在下面提示！
                                Utils.makeToastAndShow(mContext, "\u5df2\u7ecf\u6ca1\u6709\u66f4\u591a\u8bb0\u5f55", Toast.LENGTH_SHORT);
                            } else {
                                for(int i=0;i<response.getData().getList().size();i++){
                                    FindBookListData findBookListData = new FindBookListData();
                                    findBookListData.setPicture(response.getData().getList().get(i).getImg_no());
                                    findBookListData.setMoney(response.getData().getList().get(i).getItem_price());
                                    findBookListData.setNumber(response.getData().getList().get(i).getLend_amount());
                                    findBookListData.setName(response.getData().getList().get(i).getItem_name());
                                    findBookListData.setItem_no(response.getData().getList().get(i).getItem_no());
                                    list.add(findBookListData);
                                }
                                findBookListAdapter.notifyDataSetChanged();
                            }
                        }else if (response!=null&&response.getStatus()==1){
                            listView.onRefreshComplete();
                            currentPage--;//这一页没有加载，下次上拉再请求它
                        }
                    }
                },(BaseFragmentActivity)getActivity());
                request.setHandleCustomErr(false);
                request.setPage_size("10");
                request.setPage_no(""+currentPage);
                if (typeCustomSpinner.getCurrent()==0){
                    request.setItem_clsno("0"+(typeCustomSpinner.getCurrent()+1));
                }else{
                    request.setItem_clsno("010"+typeCustomSpinner.getCurrent());
                }
                // The keyword is read again for each page, so editing the field without searching
                // changes which results later pages come from.
                request.setItem_keywords(titleEditText.getText().toString());
                Utils.showProgressDialog(getActivity());
                WebUtils.doPost(request);
            }
        }
        return true;
    }
    /**
     * A result of RESULT_OK with request code 0 reloads page one of whichever mode is checked,
     * through the same path as pull-to-refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            getPage(2);
        }
    }

    /**
     * Registers the spinner and radio-group handlers. Each handler resets currentPage to 1 before
     * it reloads, because the reload methods send currentPage as page_no.
     */
    private void listener(){
        /**
         *设置时间的监听
         */
        timeCustomSpinner.setSnipperClickListener(new CustomSpinner.OnSnipperClickListener() {
            @Override
            public void OnSnipperClick(int which) {
                // A time choice always reloads the ranking list, since the time spinner is only
                // shown in ranking mode.
                timeCustomSpinner.setSelectLine();
                typeCustomSpinner.clearSelectLine();
                currentPage=1;
                theCharts();
            }
        });
        /**
         *设置类型的监听
         */
        typeCustomSpinner.setSnipperClickListener(new CustomSpinner.OnSnipperClickListener() {
            @Override
            public void OnSnipperClick(int name) {
                currentPage=1;
                // Only ranking mode moves the highlight line between spinners; search mode just
                // reruns the keyword search with the new type.
                if (selectRadioGroup.getCheckedRadioButtonId()==R.id.fragment_find_book_the_charts){
                    typeCustomSpinner.setSelectLine();
                    timeCustomSpinner.clearSelectLine();
                    theCharts();
                }else{
                    moreBook();
                }

            }
        });
        selectRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching to ranking shows the title, the line and the time spinner, resets both
                // spinner indexes to 0, and hides the keyboard before reloading, so the reload
                // sends "01" and date range "0".
                if(checkedId==R.id.fragment_find_book_the_charts){
                    //设置为可见
                    titleEditText.setVisibility(View.GONE);
                    titleTextView.setVisibility(View.VISIBLE);
                    lineTextView.setVisibility(View.VISIBLE);
                    timeCustomSpinner.setVisibility(View.VISIBLE);
                    typeCustomSpinner.clearSelectLine();
                    timeCustomSpinner.clearSelectLine();
                    typeCustomSpinner.setSpinnerText();
                    timeCustomSpinner.setSpinnerText();
                    typeCustomSpinner.setCurrent(0);
                    timeCustomSpinner.setCurrent(0);
                    titleEditText.clearFocus();//失去焦点
                    InputMethodManager imm = (InputMethodManager)titleEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Uses the window token of the view that currently has focus to hide the
                    // keyboard opened for the search field.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    currentPage=1;
                    theCharts();
                }else if(checkedId==R.id.fragment_find_book_more){
                    //设置为不可见
                    titleTextView.setVisibility(View.GONE);
                    lineTextView.setVisibility(View.GONE);
                    titleEditText.setVisibility(View.VISIBLE);
                    titleEditText.setText("");
                    titleEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置独立搜索键（搜索）
                    timeCustomSpinner.setVisibility(View.GONE);
                    typeCustomSpinner.clearSelectLine();
                    typeCustomSpinner.setSpinnerText();
                    searchEdit();
                    typeCustomSpinner.setCurrent(0);
                    currentPage=1;
                    moreBook();
                }
            }
        });
    }

    /**
     * 显示软键盘
     */
    public void play() {

        // Only installs a click listener; the keyboard is requested when the field is tapped, not
        // when this method runs.
        titleEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) titleEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(titleEditText, 0);
                // The toggle call follows showSoftInput, so both keyboard requests are made on
                // each tap.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * 设置搜索事件
     */
    public void searchEdit(){
        // Any editor action on the field starts a new search from page one. Only the next and
        // search actions also hide the keyboard first.
        titleEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            /**
             * 按下"下一项"或"搜索"键时隐藏软键盘，每次都重新搜索
             * @param v
             * @param actionId
             * @param event
             * @return
             */
            @Override
            public boolean onEditorAction(TextView v,int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEARCH){
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)titleEditText.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

                }
                currentPage=1;
                moreBook();//搜索图书
                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs after the search starts.
                return false;
            }
        });
    }
}

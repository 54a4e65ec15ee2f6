/*
 * Searches books by the "item_keywords" extra of the launching Intent and lists the results, with
 * two balance figures that are also read from Intent extras. onCreate builds a
 * SearchBookFindRequest, shows a progress dialog and posts the request. The response listener
 * closes the dialog. When the status is 0, it turns each returned entry into a UserAddBorrowData
 * in addList and attaches an adapter and an item-click listener, both of which also get the raw
 * response. The activity hands itself to TztsActivityManager.pushOneActivity in both onCreate and
 * onStop.
 */
package com.example.gaokun.taozhibook.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.adapter.UserAddBorrowAdapter;
import com.example.gaokun.taozhibook.app.TztsActivityManager;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.data.UserAddBorrowData;
import com.example.gaokun.taozhibook.listener.UserAddBorrowListViewListener;
import com.example.gaokun.taozhibook.network.request.SearchBookFindRequest;
import com.example.gaokun.taozhibook.network.response.SearchBookResponse;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;

public class UserAddBorrowActivity extends BaseActivity {

    private ListView listView;//列表
    private List<UserAddBorrowData> addList;//用户增借书籍列表
    /**
     * Scratch reference: each loop pass assigns a new object before adding it to addList, so list
     * entries are never the same instance.
     */
    private UserAddBorrowData userAddBorrowData;//用户增借书籍数据

    private Intent intent;//得到的数据内容
    private TextView availableTextView;//账户余额显示
    private TextView frozenTextView;//冻结余额显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_add_borrow);

        setTitle(R.string.activity_add_borrow);//设置标题栏显示内容

        // Kept so that the request keyword and both balance extras below all come from the same
        // launching Intent.
        intent=getIntent();//获取数据

        /**
         * 控件绑定
         */
        listView= (ListView) findViewById(R.id.activity_add_borrow_listView);

        /**
         * 数据列表
         */
        addList =new ArrayList<UserAddBorrowData>();

        /**
         * 网络请求
         */
        SearchBookFindRequest searchBookFindRequest= new SearchBookFindRequest(new Response.Listener<SearchBookResponse>(){
            @Override
            public void onResponse(SearchBookResponse response) {
                // The dialog is closed on every delivered response, before the status check, so it
                // also goes away when the result is not a success.
                Utils.closeDialog();
                // Only a non-null response with status 0 fills the list; any other status leaves
                // addList empty and the ListView without an adapter.
                if(response != null && response.getStatus()==0){
                    // Each entry of the response list is copied into a new UserAddBorrowData:
                    // image, name, price and lend amount.
                    for(int i=0;i<response.getData().getList().size();i++){
                        userAddBorrowData=new UserAddBorrowData();
                        userAddBorrowData.setImage(response.getData().getList().get(i).getImg_no());//用户增借书籍图片URL
                        userAddBorrowData.setBookName(response.getData().getList().get(i).getItem_name());//用户增借书籍书名
                        userAddBorrowData.setOnceBalance(response.getData().getList().get(i).getItem_price());//用户增借书籍一次性余额
                        userAddBorrowData.setNumber(response.getData().getList().get(i).getLend_amount()); //用户增借书籍借读数量
                        addList.add(userAddBorrowData);
                        // Adapter and click listener are set on every pass, so after the last pass
                        // the ListView shows all of addList; an empty result list leaves both
                        // unset.
                        listView.setAdapter(new UserAddBorrowAdapter(addList,UserAddBorrowActivity.this,listView,response));
                        listView.setOnItemClickListener(new UserAddBorrowListViewListener(UserAddBorrowActivity.this,response));//列表详情设置点击监听
                    }
                }
            }
        },this);

        searchBookFindRequest.setItem_keywords(intent.getStringExtra("item_keywords"));//关键词
        searchBookFindRequest.setItem_clsno("0");//书籍分类编号
        searchBookFindRequest.setPage_no("1");//页码
        // Page 1 with size 100 requests only the first 100 matches; later pages are never asked
        // for.
        searchBookFindRequest.setPage_size("100");//页面大小

        // Shown before the post and closed by the response listener above, so the dialog covers
        // the whole round trip.
        Utils.showProgressDialog(UserAddBorrowActivity.this);
        WebUtils.doPost(searchBookFindRequest);

        //账户余额
        availableTextView=(TextView) findViewById(R.id.activity_add_borrow_available);
        String availableMoney=StringUtils.keepCount(intent.getStringExtra("vip_residual_amt"),".00");//vip账户余额，规定保留小数点后两位小数
        // Text is the label, a line break and then the amount; ChangColor relies on this order to
        // colour from index 4 onward.
        availableTextView.setText(getResources().getString(R.string.activity_add_borrow_available)+"\n"+availableMoney);
        // Only the available balance is recoloured; the frozen balance below keeps the default
        // colour.
        ChangColor(availableTextView);

        //冻结余额
        frozenTextView=(TextView) findViewById(R.id.activity_add_borrow_frozen);
        String frozenMoney=StringUtils.keepCount(intent.getStringExtra("vip_lend_cost"),".00");//vip账户冻结余额，规定保留小数点后两位小数
        frozenTextView.setText(getResources().getString(R.string.activity_add_borrow_frozen)+"\n"+frozenMoney);

        //建立Activity栈
        TztsActivityManager.getInstance().pushOneActivity(this);

    }
    //从第5个字符起将文本设为蓝色
    public void ChangColor(TextView text){
        SpannableStringBuilder style=new SpannableStringBuilder(text.getText().toString());
        // The span runs from index 4 to the end, so the text must be at least 4 characters long.
        // EXCLUSIVE_INCLUSIVE makes text appended at the end take the same colour.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#49ade2")),4,text.getText().length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setText(style);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the same registration call made at the end of onCreate.
        TztsActivityManager.getInstance().pushOneActivity(this);
    }
}

/*
 * Shows one book's details and its stock per branch. onCreate inflates a header view and binds
 * widgets in initView, then test() posts a product-details request keyed by the item_no extra. On
 * status 0 the listener fills the header from the first data entry and builds one BookDetailsData
 * per branch. It attaches the header and adapter to the list, and only then wires the confirm and
 * collection buttons. Status 1 shows a toast built from the server content instead. The activity
 * registers itself with TztsActivityManager after the request is sent.
 */
package com.example.gaokun.taozhibook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.adapter.BookDetailsAdapter;
import com.example.gaokun.taozhibook.app.TztsActivityManager;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.data.BookDetailsData;
import com.example.gaokun.taozhibook.listener.BookDetailsSureListener;
import com.example.gaokun.taozhibook.listener.CollectionButtonListener;
import com.example.gaokun.taozhibook.network.request.GetProductDetailsRequest;
import com.example.gaokun.taozhibook.network.response.GetProductDetailsResponse;
import com.example.gaokun.taozhibook.utils.ImageLoader;
import com.example.gaokun.taozhibook.utils.StringUtils;
import com.example.gaokun.taozhibook.utils.Utils;
import com.example.gaokun.taozhibook.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;

public class BookDetailsActivity extends BaseActivity{

    /**
     * Kept as a field because the response listener reads the item_no and key extras long after
     * onCreate returns.
     */
    private Intent intent;

    private ListView shopListView;
    private ImageView pictureImageView;
    private TextView bookNameTextView;
    private TextView bookPriceTextView;
    private TextView borrowTextView;
    private TextView authorTextView;
    private TextView idTextView;
    private TextView pressTextView;


    private List<BookDetailsData> list;

    /**
     * Header row of the branch list. The book's own widgets live here, not in the activity layout.
     */
    private View view;

    private Button sureButton;
    /**
     * Read from the "number" extra, defaulting to 1. Only the value 0 hides the confirm button.
     */
    private int number;
    private Button collectionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_book_details);

        intent = getIntent();

        setTitle(R.string.book_details_head);

        // Must be inflated before initView, which looks up the header widgets on this view. It has
        // no parent until addHeaderView attaches it.
        view=LayoutInflater.from(BookDetailsActivity.this).inflate(R.layout.item_book_details_head,null);

        initView();

        test();

        TztsActivityManager.getInstance().pushOneActivity(this);
    }

    public void initView(){

        pictureImageView=(ImageView)view.findViewById(R.id.activity_book_details_show_book_imageView);
        bookNameTextView=(TextView)view.findViewById(R.id.activity_book_details_book_name_textView);
        bookPriceTextView=(TextView)view.findViewById(R.id.activity_book_details_book_price_textView);
        borrowTextView=(TextView)view.findViewById(R.id.activity_book_details_book_borrow_textView);
        authorTextView=(TextView)view.findViewById(R.id.activity_book_details_book_author_name_textView);
        idTextView=(TextView)view.findViewById(R.id.activity_book_details_book_id_name_textView);
        pressTextView=(TextView)view.findViewById(R.id.activity_book_details_book_press_name_textView);
        // From this point on, lookups use the activity layout rather than the header view.
        shopListView=(ListView)findViewById(R.id.activity_book_details_book_listView);
        shopListView.setDivider(null);
        sureButton=(Button)findViewById(R.id.activity_book_details_sure_button);
        number=intent.getIntExtra("number",1);
        // INVISIBLE keeps the button's space in the layout. A missing extra falls back to 1, so
        // the button stays visible.
        if(number==0){
            sureButton.setVisibility(View.INVISIBLE);
        }

        collectionButton=(Button)findViewById(R.id.activity_book_details_collection_button);

    }

    public void test(){

        // Every field below comes from entry 0 of the response data.
        GetProductDetailsRequest request=new GetProductDetailsRequest(new Response.Listener<GetProductDetailsResponse>() {
            @Override
            public void onResponse(GetProductDetailsResponse response) {

                // The progress dialog is closed first, whatever the response holds.
                Utils.closeDialog();
                if (response != null){
                    if (response.getStatus() == 0) {
                        ImageLoader.displayImage(response.getData().get(0).getImg_no(),pictureImageView);
                        bookNameTextView.setText(response.getData().get(0).getItem_name());
                        String money=response.getData().get(0).getItem_price();
                        // The price is prefixed with a full-width yuan sign. The same keepCount
                        // result is reused below for the confirm listener.
                        bookPriceTextView.setText("\uffe5"+StringUtils.keepCount(money,".00"));
                        borrowTextView.setText(response.getData().get(0).getLend_amount()+"次");
                        authorTextView.setText(response.getData().get(0).getItem_author());
                        idTextView.setText(response.getData().get(0).getItem_isbn());
                        pressTextView.setText(response.getData().get(0).getPub_name());

                        // One row per branch, holding its stock amount and branch name. The list
                        // is rebuilt on each successful response.
                        list=new ArrayList<BookDetailsData>();
                        for(int i=0;i<response.getData().get(0).getList().size();i++){
                            BookDetailsData bookDetailsData=new BookDetailsData();
                            bookDetailsData.setNumber(response.getData().get(0).getList().get(i).getBook_amount());
                            bookDetailsData.setShopName(response.getData().get(0).getList().get(i).getBranch_name());
                            list.add(bookDetailsData);
                        }

                        // The header is added before setAdapter, the order that older ListView
                        // versions require.
                        shopListView.addHeaderView(view);

                        shopListView.setAdapter(new BookDetailsAdapter(BookDetailsActivity.this,list));

                        // Both buttons have no listener until a status 0 response arrives, so taps
                        // before then do nothing. This one gets item_no, the "key" extra (default
                        // 1) and the formatted price.
                        sureButton.setOnClickListener(new BookDetailsSureListener(BookDetailsActivity.this,intent.getStringExtra("item_no"),intent.getIntExtra("key",1),StringUtils.keepCount(money,".00")));

                        collectionButton.setOnClickListener(new CollectionButtonListener(BookDetailsActivity.this,intent.getStringExtra("item_no")));

                    }else if(response != null && response.getStatus() == 1){
                        // The server content is passed through cutOutString with 5 before display.
                        // Statuses other than 0 and 1 show nothing.
                        Toast.makeText(BookDetailsActivity.this, StringUtils.cutOutString(response.getContent(),5),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        },BookDetailsActivity.this);

        request.setHandleCustomErr(false);
        request.setItem_no(intent.getStringExtra("item_no"));

        // Shown just before posting so the listener's closeDialog has a dialog to dismiss.
        Utils.showProgressDialog(BookDetailsActivity.this);

        WebUtils.doPost(request);
    }
}

/*
 * Displays account balance figures taken entirely from the launching Intent's string extras, with
 * no request of its own. Each figure goes through StringUtils.keepCount before a unit is appended.
 * Money fields pass ".00" as the second argument, while the points field passes an empty string.
 * The history row gets a listener built from two more extras, the consumption amount and the
 * account id, which are read once here.
 */
package com.example.gaokun.taozhibook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.base.BaseActivity;
import com.example.gaokun.taozhibook.listener.AccountBalanceHistoryListener;
import com.example.gaokun.taozhibook.utils.StringUtils;

public class AccountBalanceActivity extends BaseActivity {

    private TextView currentAccountTextView;
    private TextView unusedBalanceTextView;
    private TextView integralBalanceTextView;
    private TextView freezeTextView;
    private TextView withholdTextView;
    private LinearLayout historyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account_balance);

        setTitle(R.string.activity_account_balance_head);

        // Every value on this screen comes from this intent, so the caller must supply all the
        // vip_* extras.
        Intent intent = getIntent();

        currentAccountTextView=(TextView)findViewById(R.id.activity_account_balance_current_account);
        // A missing vip_id extra makes getStringExtra return null, and string concatenation then
        // shows it as the text "null".
        currentAccountTextView.setText(getResources().getString(R.string.activity_account_balance_current_account)+intent.getStringExtra("vip_id"));

        unusedBalanceTextView=(TextView)findViewById(R.id.activity_account_balance_unused_balance);
        unusedBalanceTextView.setText(StringUtils.keepCount(intent.getStringExtra("vip_residual_amt"),".00")+"元");

        integralBalanceTextView=(TextView)findViewById(R.id.activity_account_balance_integral_balance);
        // The points balance is the one figure given an empty second argument instead of ".00",
        // and it takes the points unit rather than the currency unit.
        integralBalanceTextView.setText(StringUtils.keepCount(intent.getStringExtra("vip_acc_now"),"")+"分");

        freezeTextView=(TextView)findViewById(R.id.activity_account_balance_unused_integral_freeze);
        freezeTextView.setText(StringUtils.keepCount(intent.getStringExtra("vip_lend_cost"),".00")+"元");

        withholdTextView=(TextView)findViewById(R.id.activity_account_balance_integral_withhold);
        withholdTextView.setText(StringUtils.keepCount(intent.getStringExtra("vip_return_cost"),".00")+"元");

        historyButton=(LinearLayout)findViewById(R.id.activity_account_balance_history);
        // The listener receives vip_consum_amt and vip_id as they are at creation time; it does
        // not reread the intent later.
        historyButton.setOnClickListener(new AccountBalanceHistoryListener(this,intent.getStringExtra("vip_consum_amt"),intent.getStringExtra("vip_id")));
    }
}

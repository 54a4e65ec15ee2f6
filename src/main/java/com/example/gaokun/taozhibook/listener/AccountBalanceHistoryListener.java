/*
 * Opens the consumption history screen from the account balance screen. It passes on the member id
 * and the consumption total given at construction, sending the same values on every click.
 */
package com.example.gaokun.taozhibook.listener;

import android.content.Intent;
import android.view.View;

import com.example.gaokun.taozhibook.activity.AccountBalanceActivity;
import com.example.gaokun.taozhibook.activity.ConsumptionHistoryActivity;

/**
 * 账户余额
 *
 */
public class AccountBalanceHistoryListener implements View.OnClickListener {

    /**
     * The screen that both builds the Intent and starts the history activity.
     */
    private AccountBalanceActivity accountBalanceActivity;
    private String vip_consum_amt;
    private String vip_id;

    /**
     * 构造方法
     *
     * @param accountBalanceActivity 账户余额
     * @param vip_consum_amt         消费记录总计
     * @param vip_id                 用户ID
     */

    public AccountBalanceHistoryListener(AccountBalanceActivity accountBalanceActivity, String vip_consum_amt, String vip_id) {
        this.accountBalanceActivity = accountBalanceActivity;
        this.vip_consum_amt = vip_consum_amt;
        this.vip_id = vip_id;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(accountBalanceActivity, ConsumptionHistoryActivity.class);
        // The extras go under the keys "vip_id" and "vip_consum_amt", and the history screen must
        // read these same keys.
        intent.putExtra("vip_id", vip_id);
        intent.putExtra("vip_consum_amt", vip_consum_amt);
        accountBalanceActivity.startActivity(intent);
    }
}

/*
 * Auto-advances a ViewPager. run loops, sleeping three seconds each pass, and while isPause is
 * true it posts a message that handleMessage turns into a one-page step forward. The Handler binds
 * to the looper of the thread that constructs this object, so the page change runs on that thread
 * and not on the looping thread. stop ends the loop after the current sleep, while an interrupt is
 * only logged and the loop carries on.
 */
package com.example.gaokun.taozhibook.thread;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

public class BorrowBooksRunnable implements Runnable,Handler.Callback{
    private volatile Boolean isRun = true;
    private volatile Boolean isPause;
    private Handler handler = new Handler(this);
    private ViewPager viewPager;

    public BorrowBooksRunnable(ViewPager viewPager){
        this.viewPager = viewPager;
        isPause = true;
    }

    @Override
    public void run() {
        while(isRun){
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(isPause){
                handler.sendMessage(Message.obtain());
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        return true;
    }

    public void stop(){
        isRun = false;
    }
    public void setIsPause(Boolean isPause){
        this.isPause = isPause;
    }
}

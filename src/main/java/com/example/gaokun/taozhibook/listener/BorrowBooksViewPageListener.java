/*
 * Moves the highlighted indicator dot as the ViewPager's selected page changes.
 */
package com.example.gaokun.taozhibook.listener;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.example.gaokun.taozhibook.R;

/**
 * 轮播图片翻页时移动高亮的圆点
 *
 */
public class BorrowBooksViewPageListener extends ViewPager.SimpleOnPageChangeListener {

    private ImageView[] imageViews;//圆点

    public BorrowBooksViewPageListener(ImageView[] imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < imageViews.length; i++) {
            // position % length lets the pager have more pages than dots: with 4 dots, page 6
            // highlights dot 2. An empty array skips the loop, so the modulo never runs.
            if (i == position % imageViews.length) {
                imageViews[i].setBackgroundResource(R.drawable.borrow_books_circulate_true);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.borrow_books_circulate_false);
            }
        }
    }
}

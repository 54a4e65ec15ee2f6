/*
 * Drives an endlessly scrolling image pager. getCount returns Integer.MAX_VALUE, and page p shows
 * image p % n, so the few image views are reused across many pages. Each view is tagged with the
 * page it currently sits on, and destroyItem removes it only when that tag still matches, so a
 * destroyed page never pulls a view that was moved to a newer page.
 */
package com.example.gaokun.taozhibook.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.gaokun.taozhibook.listener.BorrowBooksImageViewListener;
import com.example.gaokun.taozhibook.network.response.BorrowBooksResponse;

import java.util.List;

/**
 * 轮播图片：页数不设上限，第position页显示第position%图片数张图片，点击图片打开它的详情
 */
public class BorrowBooksViewPagerAdapter extends PagerAdapter {

    private Context context;//上下文
    private List<View> viewList;//轮播图片
    private BorrowBooksResponse response;//轮播图片的数据(标题、页面)

    public BorrowBooksViewPagerAdapter(Context context, List<View> viewList, BorrowBooksResponse response) {
        this.context = context;
        this.viewList = viewList;
        this.response = response;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 images, page 7 shows image 1; an empty viewList makes this modulo throw
        // ArithmeticException.
        int index = position % viewList.size();
        View view = viewList.get(index);
        // 同一张图片可能还挂在别的页上，先取下再加入
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The index, not the page number, picks which response entry the tap opens.
        view.setOnClickListener(new BorrowBooksImageViewListener(context, response, index));
        // 记下图片现在所在的页，旧页销毁时不把它从新页上取下
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The tag was boxed from an int, so equals compares it with the autoboxed position; page 7
        // being destroyed after the view moved to page 10 leaves it in place.
        if (((View) object).getTag().equals(position)) {
            container.removeView((View) object);
        }
    }
}

/*
 * Switches the content of the navigation bar screen as its radio group changes: each of four radio
 * ids maps to a new fragment of a matching kind, which replaces whatever is in the frame
 * container. The activity supplies the fragment manager. No fragment is cached, so every check
 * builds a fresh instance and the earlier fragment's state is dropped.
 */
package com.example.gaokun.taozhibook.listener;

import android.widget.RadioGroup;

import com.example.gaokun.taozhibook.R;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.fragment.BorrowBooksFragment;
import com.example.gaokun.taozhibook.fragment.FindBookFragment;
import com.example.gaokun.taozhibook.fragment.MultipleShopFragment;
import com.example.gaokun.taozhibook.fragment.PersonalCenterFragment;

public class NavigationBarGroupListener implements RadioGroup.OnCheckedChangeListener {

    private NavigationBarActivity navigationBarActivity;

    public NavigationBarGroupListener(NavigationBarActivity navigationBarActivity) {
        this.navigationBarActivity = navigationBarActivity;

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id not among the four falls through with no transaction, leaving the current fragment
        // shown.
        switch (checkedId) {
            case R.id.activity_navigation_bar_borrow_books:
                // replace removes every fragment in the frame before adding the new one, and
                // commit schedules the change rather than running it at once.
                navigationBarActivity.getSupportFragmentManager().beginTransaction().replace(R.id.activity_navigation_bar_frame, new BorrowBooksFragment()).commit();
                break;
            case R.id.activity_navigation_bar_find_book:
                navigationBarActivity.getSupportFragmentManager().beginTransaction().replace(R.id.activity_navigation_bar_frame, new FindBookFragment()).commit();
                break;
            case R.id.activity_navigation_bar_multiple_shop:
                navigationBarActivity.getSupportFragmentManager().beginTransaction().replace(R.id.activity_navigation_bar_frame, new MultipleShopFragment()).commit();
                break;
            case R.id.activity_navigation_bar_me:
                navigationBarActivity.getSupportFragmentManager().beginTransaction().replace(R.id.activity_navigation_bar_frame, new PersonalCenterFragment()).commit();
                break;
        }
    }
}

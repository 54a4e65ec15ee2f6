/*
 * Robolectric tests drive the find-books tab against the stub server: the charts list with its
 * type and time spinners and paging, the keyword search that replaces it, borrowing from a row or
 * from the book details screen, and favourites. Every test that uses the tab starts through
 * openFindTab, which logs in, opens the tab, waits for ten rows with both spinners on their
 * default labels, and clears toasts. Later toast waits therefore see only what the test itself
 * caused. Server-side effects are checked through TztsServer.balance and favourites for
 * MEMBER_PHONE. The helpers read rows by asking the unwrapped adapter for fresh views, not from
 * laid-out children, so rows off screen count too.
 */
package com.example.gaokun.taozhibook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.BookDetailsActivity;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tzts.server.TztsServer;

/** The find tab (charts, search, borrow from a row) and the book details. */
public class FindBookTest extends AppTestBase {
    /** The seed's books by lends, most first (stubs/server/data.json). */
    private static final List<String> TOP_TEN = Arrays.asList("朝花夕拾", "十万个为什么", "骆驼祥子", "昆虫记",
            "上下五千年", "稻草人", "边城", "大林和小林", "呼兰河传", "史记故事");
    /**
     * This is the toast for pulling up past the last page. Tests reset toasts before waiting on
     * it, so an older toast cannot satisfy the wait.
     */
    private static final String NO_MORE = "已经没有更多记录";

    // ------------------------------------------------------------------ jobs

    @Test
    public void chartsFillTheSpinnersFilterByTypeAndTimeAndPage() throws Exception {
        NavigationBarActivity tabs = openFindTab();
        // Page one is exactly the ten most-lent books, in order.
        assertEquals(TOP_TEN, rows(tabs));
        // the spinners show the fixed first entry; their lists hold the server's names
        assertEquals("\u9009\u62e9\u7c7b\u522b", label(tabs, R.id.fragment_find_book_type));
        assertEquals("\u9009\u62e9\u65f6\u95f4", label(tabs, R.id.fragment_find_book_time));
        // The popup's choices do not include the fixed label that the spinner shows.
        assertEquals(Arrays.asList("近一周", "近一月", "近三月", "近一年"), choices(tabs, R.id.fragment_find_book_time));

        // pulling up pages on; past the last page the list stays and the toast says so
        pull(list(tabs), true);
        // The unfiltered chart holds 14 books: ten on page one and four on page two.
        waitFor(() -> rows(tabs).size() == 14);
        assertEquals(Arrays.asList("小坡的生日", "天工开物", "中国通史（典藏版）", "资治通鉴选读"), rows(tabs).subList(10, 14));
        // The reset means only the toast from this second pull-up can end the wait below.
        ShadowToast.reset();
        pull(list(tabs), true);
        waitFor(() -> NO_MORE.equals(ShadowToast.getTextOfLatestToast()));
        // The refused pull-up leaves all 14 rows in place.
        assertEquals(14, rows(tabs).size());
        // pulling down reloads page one
        pull(list(tabs), false);
        waitFor(() -> rows(tabs).size() == 10);
        assertEquals(TOP_TEN, rows(tabs));

        // type row 2 is 科普 (0103); time row 1 is 近一月
        pick(tabs, R.id.fragment_find_book_type, 2);
        // Picking a type reloads the chart filtered to these three books.
        waitFor(() -> rows(tabs).equals(Arrays.asList("十万个为什么", "昆虫记", "天工开物")));
        assertEquals("科普", label(tabs, R.id.fragment_find_book_type));
        pick(tabs, R.id.fragment_find_book_time, 1);
        // The time filter narrows the type filter instead of replacing it, leaving one book for
        // the last month.
        waitFor(() -> rows(tabs).equals(Arrays.asList("十万个为什么")));
        assertEquals("近一月", label(tabs, R.id.fragment_find_book_time));
        // A pull-down must keep both filters, so the refreshed list still holds the same single
        // book.
        assertTrue(pull(list(tabs), false));
        // Waiting for the refresh to end makes the assertion read the reloaded list, not the one
        // shown before the pull.
        waitFor(() -> !isRefreshing(tabs));
        assertEquals(Arrays.asList("十万个为什么"), rows(tabs));
    }

    @Test
    public void searchFindsTheKeywordsInTheChosenTypeAndPages() throws Exception {
        NavigationBarActivity tabs = openFindTab();
        // The charts adapter is kept so the wait below can tell when the search has swapped in an
        // adapter of its own.
        ListAdapter charts = list(tabs).getRefreshableView().getAdapter();
        tabs.findViewById(R.id.fragment_find_book_more).performClick();
        EditText keywords = (EditText) tabs.findViewById(R.id.head_fragment_find_book_edit_title);
        assertEquals(View.VISIBLE, keywords.getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.fragment_find_book_time).getVisibility());
        // the search's own first page has replaced the charts
        waitFor(() -> list(tabs).getRefreshableView().getAdapter() != charts && rows(tabs).size() == 10 && !isRefreshing(tabs));
        // The search pages like the charts: ten rows, then fourteen, then the no-more toast.
        pull(list(tabs), true);
        waitFor(() -> rows(tabs).size() == 14);
        ShadowToast.reset();
        pull(list(tabs), true);
        waitFor(() -> NO_MORE.equals(ShadowToast.getTextOfLatestToast()));

        search(keywords, "老舍");
        // The keywords match two books.
        waitFor(() -> rows(tabs).equals(Arrays.asList("骆驼祥子", "小坡的生日")));
        // type row 1 is 少儿 (0102): the keywords stay
        pick(tabs, R.id.fragment_find_book_type, 1);
        // 骆驼祥子 drops out, so the type filter applies on top of the keyword search.
        waitFor(() -> rows(tabs).equals(Arrays.asList("小坡的生日")));
    }

    @Test
    public void borrowFromARowFreezesThePrice() throws Exception {
        NavigationBarActivity tabs = openFindTab();
        // The borrow button comes from a view the adapter builds for row 0, the top book 朝花夕拾.
        rowView(tabs, 0).findViewById(R.id.adapter_fragment_find_book_list_affirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("添加成功，冻结账户余额22.00元，请到前台办理借阅手续", ShadowToast.getTextOfLatestToast());
        // The balance goes from 200.00, which the refusal test finds untouched, to 178.00: 200.00
        // - 22.00.
        assertEquals("178.00", TztsServer.balance(MEMBER_PHONE));
    }

    @Test
    public void bookDetailsShowTheBookAndItsStockThenBorrowAndFavourite() throws Exception {
        NavigationBarActivity tabs = openFindTab();
        // Row 1 is 十万个为什么. Tapping it makes the tabs start the details activity.
        BookDetailsActivity details = openDetails(tabs, 1);
        // The name filling in marks the details reply as bound.
        waitFor(() -> text(details, R.id.activity_book_details_book_name_textView).length() > 0);
        assertEquals("十万个为什么", text(details, R.id.activity_book_details_book_name_textView));
        assertEquals("\uffe545.00", text(details, R.id.activity_book_details_book_price_textView));
        assertEquals("132次", text(details, R.id.activity_book_details_book_borrow_textView));
        assertEquals("少儿百科编写组", text(details, R.id.activity_book_details_book_author_name_textView));
        assertEquals("9787500001049", text(details, R.id.activity_book_details_book_id_name_textView));
        assertEquals("新知科技出版社", text(details, R.id.activity_book_details_book_press_name_textView));
        // Each stock row is the branch name and the count joined by a space, in the adapter's
        // order.
        assertEquals(Arrays.asList("淘知书屋·王府井店 3本", "淘知书屋·通州店 2本", "淘知书屋·回龙观店 1本"), branches(details));

        details.findViewById(R.id.activity_book_details_sure_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("添加成功，冻结账户余额45.00元，请到前台办理借阅手续", ShadowToast.getTextOfLatestToast());
        // 45.00 is frozen: 200.00 - 45.00 = 155.00. Opened from the list, the screen stays open
        // and starts nothing, unlike the key 0 case below.
        assertEquals("155.00", TztsServer.balance(MEMBER_PHONE));
        assertNull(shadowOf(details).getNextStartedActivity());
        assertFalse(details.isFinishing());

        // The reset keeps the borrow toast from satisfying the favourite wait.
        ShadowToast.reset();
        details.findViewById(R.id.activity_book_details_collection_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("加入收藏夹成功", ShadowToast.getTextOfLatestToast());
        // The favourite is recorded on the server under the book's item number, 100008.
        assertTrue(TztsServer.favourites(MEMBER_PHONE).contains("100008"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void theSpinnersKeepTheirPositionsUntilTheChartsTabIsChosenAgain() throws Exception {
        NavigationBarActivity tabs = openFindTab();
        pick(tabs, R.id.fragment_find_book_type, 3);
        // Type row 3 filters the charts to these four books.
        waitFor(() -> rows(tabs).equals(Arrays.asList("上下五千年", "史记故事", "中国通史（典藏版）", "资治通鉴选读")));
        // the search tab starts on every type, the charts tab on every type and time again
        tabs.findViewById(R.id.fragment_find_book_more).performClick();
        // The search starts on every type, and ten rows once its refresh ends confirm that the
        // chart's type choice was not carried over.
        waitFor(() -> rows(tabs).size() == 10 && !isRefreshing(tabs));
        pick(tabs, R.id.fragment_find_book_type, 0);
        // Picking type row 0 in the search gives four rows.
        waitFor(() -> rows(tabs).size() == 4);
        // the tab hides the keyboard of the view that has the focus
        shadowOf(tabs).setCurrentFocus(tabs.findViewById(R.id.head_fragment_find_book_edit_title));
        // Back on the charts, the type label returns to its default and the list to the unfiltered
        // top ten, though a type was picked in the search.
        tabs.findViewById(R.id.fragment_find_book_the_charts).performClick();
        assertEquals("\u9009\u62e9\u7c7b\u522b", label(tabs, R.id.fragment_find_book_type));
        waitFor(() -> rows(tabs).equals(TOP_TEN));
    }

    @Test
    public void borrowingABookAlreadyOnTheListShowsTheRefusal() throws Exception {
        NavigationBarActivity tabs = openFindTab();
        // 骆驼祥子 is lent to the member already
        rowView(tabs, 2).findViewById(R.id.adapter_fragment_find_book_list_affirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该书已在借阅列表中", ShadowToast.getTextOfLatestToast());
        // A refused borrow freezes nothing, so the balance stays at 200.00.
        assertEquals("200.00", TztsServer.balance(MEMBER_PHONE));
    }

    @Test
    public void aSecondFavouriteShowsTheRefusalAndAnUnknownBookShowsNothingButTheReason() throws Exception {
        NavigationBarActivity tabs = openFindTab();
        // 朝花夕拾 is a favourite of the seed member already
        BookDetailsActivity details = openDetails(tabs, 0);
        waitFor(() -> text(details, R.id.activity_book_details_book_name_textView).length() > 0);
        details.findViewById(R.id.activity_book_details_collection_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该书已在收藏夹中", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the favourites unchanged, holding only 100004 and 100009.
        assertEquals(Arrays.asList("100004", "100009"), TztsServer.favourites(MEMBER_PHONE));

        ShadowToast.reset();
        // Item number 999999 gives only the refusal toast, and the stock list never receives an
        // adapter.
        BookDetailsActivity unknown = Robolectric.buildActivity(BookDetailsActivity.class,
                new Intent(tabs, BookDetailsActivity.class).putExtra("item_no", "999999")).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图书不存在", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) unknown.findViewById(R.id.activity_book_details_book_listView)).getAdapter());
    }

    @Test
    public void detailsOpenedWithKeyZeroGoBackToTheTabs() throws Exception {
        NavigationBarActivity tabs = login();
        // as UserAddBorrowListViewListener opens it
        BookDetailsActivity fromAdd = Robolectric.buildActivity(BookDetailsActivity.class,
                new Intent(tabs, BookDetailsActivity.class).putExtra("item_no", "100012").putExtra("key", 0)).setup().get();
        waitFor(() -> text(fromAdd, R.id.activity_book_details_book_name_textView).length() > 0);
        // With key 0, confirming the borrow finishes both the details screen and the original
        // tabs, and a new tab activity is started.
        fromAdd.findViewById(R.id.activity_book_details_sure_button).performClick();
        NavigationBarActivity back = next(fromAdd, NavigationBarActivity.class);
        assertTrue(fromAdd.isFinishing());
        assertTrue(tabs.isFinishing());
        assertFalse(back.isFinishing());
        // 200.00 - 144.00 means 56.00 was frozen for item 100012.
        assertEquals("144.00", TztsServer.balance(MEMBER_PHONE));
    }

    // ------------------------------------------------------------------ helpers

    private NavigationBarActivity openFindTab() throws Exception {
        NavigationBarActivity tabs = login();
        tabs.findViewById(R.id.activity_navigation_bar_find_book).performClick();
        // Waiting on both default labels as well as ten rows means every test starts from the
        // unfiltered tab.
        waitFor(() -> tabs.findViewById(R.id.fragment_find_book_list) != null && rows(tabs).size() == 10
                && label(tabs, R.id.fragment_find_book_type).equals("\u9009\u62e9\u7c7b\u522b")
                && label(tabs, R.id.fragment_find_book_time).equals("\u9009\u62e9\u65f6\u95f4"));
        // Toasts raised while the tab loads are cleared, so each test's toast waits see only its
        // own toasts.
        ShadowToast.reset();
        return tabs;
    }

    private BookDetailsActivity openDetails(NavigationBarActivity tabs, int row) {
        ListView list = list(tabs).getRefreshableView();
        // performItemClick takes a position that counts the pull-to-refresh headers, while rowView
        // takes the bare row index.
        int position = row + list.getHeaderViewsCount();
        list.performItemClick(rowView(tabs, row), position, position);
        return next(tabs, BookDetailsActivity.class);
    }

    private static PullToRefreshListView list(Activity tabs) {
        return (PullToRefreshListView) tabs.findViewById(R.id.fragment_find_book_list);
    }

    private static boolean isRefreshing(Activity tabs) {
        return list(tabs).isRefreshing();
    }

    /** The adapter of the rows, without the pull-to-refresh headers. */
    private static ListAdapter rowAdapter(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // With headers present the refreshable list wraps its rows in a HeaderViewListAdapter.
        // Unwrapping it makes index 0 the first book.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static View rowView(Activity tabs, int row) {
        ListView list = list(tabs).getRefreshableView();
        // No recycled view is passed, so a fresh view is built for any row, on screen or not.
        return rowAdapter(list).getView(row, null, list);
    }

    /** The book names the list shows. */
    private static List<String> rows(Activity tabs) {
        List<String> names = new ArrayList<>();
        ListView list = list(tabs).getRefreshableView();
        ListAdapter adapter = rowAdapter(list);
        // A null adapter yields an empty list, so waits can poll before the first page is bound.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.adapter_fragment_find_book_list_name)).getText().toString());
        }
        return names;
    }

    /** The branch rows of the details: name and stock. */
    private static List<String> branches(Activity details) {
        List<String> rows = new ArrayList<>();
        ListView list = (ListView) details.findViewById(R.id.activity_book_details_book_listView);
        ListAdapter adapter = rowAdapter(list);
        // This is called only after the details have loaded, when the stock list has an adapter.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.item_book_details_shop_name_textView)).getText() + " "
                    + ((TextView) row.findViewById(R.id.item_book_details_number_textView)).getText());
        }
        return rows;
    }

    private static String label(Activity tabs, int spinner) {
        // Reads the label TextView inside the spinner's layout, which shows the chosen entry or
        // the default.
        return ((TextView) tabs.findViewById(spinner).findViewById(R.id.tv_label)).getText().toString();
    }

    /** Opens the spinner's list as a tap does; returns the list. */
    private static ListView open(Activity tabs, int spinner) {
        tabs.findViewById(spinner).performClick();
        // The tap shows the spinner list in a PopupWindow, and the shadow application's latest
        // popup is taken as this spinner's.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ListView) popup.getContentView().findViewById(R.id.lv_spinner_list);
    }

    private static List<String> choices(Activity tabs, int spinner) {
        ListView list = open(tabs, spinner);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add((String) list.getAdapter().getItem(i));
        }
        // The popup is dismissed so that it does not stay open over the next tap.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        return names;
    }

    private static void pick(Activity tabs, int spinner, int row) {
        ListView list = open(tabs, spinner);
        // The row index is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    private static void search(EditText keywords, String text) {
        // typing puts the focus in the box (Robolectric's activity reports the focus it is told)
        shadowOf((Activity) keywords.getContext()).setCurrentFocus(keywords);
        keywords.setText(text);
        // Sends the search editor action, as the keyboard's search key does.
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}

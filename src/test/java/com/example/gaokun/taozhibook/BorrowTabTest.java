/*
 * Drives the borrow tab against the in-process server: the carousel, the lending list in its three
 * states, delete, extend, the borrow and return screens, and adding a book by ISBN or keyword.
 * Each test logs in through openBorrowTab, which fills the tabs and list fields that row()
 * searches. Each later screen is built from the intent the screen before it started. Some tests
 * change the server first, either by reflecting into its store or by posting a request straight
 * through WebUtils. The screen then meets a changed server, and the test checks the refusal it
 * shows and the balances the server holds.
 */
package com.example.gaokun.taozhibook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.AddBorrowActivity;
import com.example.gaokun.taozhibook.activity.BookDetailsActivity;
import com.example.gaokun.taozhibook.activity.BookManageActivity;
import com.example.gaokun.taozhibook.activity.CirculatePictureDetailsActivity;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.activity.UserAddBorrowActivity;
import com.example.gaokun.taozhibook.network.request.BorrowDelayRequest;
import com.example.gaokun.taozhibook.network.request.RemovedFromListLendingRequest;
import com.example.gaokun.taozhibook.network.response.BorrowDelayResponse;
import com.example.gaokun.taozhibook.network.response.RemovedFromListLendingResponse;
import com.example.gaokun.taozhibook.utils.WebUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tzts.server.TztsServer;

/** The borrow tab against stubs/server. */
@Config(qualifiers = "w400dp-h1600dp")
public class BorrowTabTest extends AppTestBase {

    /**
     * Set on each openBorrowTab call. list is also reassigned when the fragment gives the tab a
     * new ListView.
     */
    private NavigationBarActivity tabs;
    private ListView list;

    /** Logs in (the borrow tab is the first one) and waits for the member's list. */
    private void openBorrowTab() throws Exception {
        tabs = login();
        list = (ListView) tabs.findViewById(R.id.fragment_borrow_books_list);
        // Waiting for the add-book button as well as the adapter means the list's views exist.
        // openAddBorrow clicks that button right after this.
        waitFor(() -> list.getAdapter() != null && tabs.findViewById(R.id.adapter_borrow_books_button_add_book) != null);
    }

    /** The shown row of the book with this name, or null. */
    private View row(String name) {
        // Searches only the list's laid-out children, not the adapter. A row that is scrolled off
        // or not loaded yet gives null, and the first row with a matching name wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nameView = (TextView) list.getChildAt(i).findViewById(R.id.adapter_borrow_books_list_name);
            if (nameView != null && nameView.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The intent of the activity {@code from} starts, of that class. */
    private static Intent started(Activity from, Class<?> expected) {
        // The one-element array lets the lambda keep the intent. getNextStartedActivity removes
        // the intent it returns, so each call waits for the next start, and a start already taken
        // would time out.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** The days of a "N天N时N分" time. */
    private static int days(String time) {
        // For example, "19天23时5分" has '天' at index 2, so substring(0, 2) gives "19", which parses
        // to 19.
        return Integer.parseInt(time.substring(0, time.indexOf('天')));
    }

    /** The seed member's list as the server holds it (tzts.server.Store.Lending rows). */
    @SuppressWarnings("unchecked")
    private static List<Object> serverLending() throws Exception {
        // store is static, so the owner is null. The list returned is the server's own, so changes
        // made to it reach the replies that follow.
        Object store = field(TztsServer.class, null, "store");
        Object member = ((Map<String, Object>) field(store.getClass(), store, "members")).get(MEMBER_PHONE);
        return (List<Object>) field(member.getClass(), member, "lending");
    }

    /**
     * getDeclaredField looks only at the class itself, not its superclasses. setAccessible allows
     * reading private fields.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    // ------------------------------------------------------------------ 1. carousel

    @Test
    public void carouselShowsThePicturesFollowsThePageAndOpensAPicture() throws Exception {
        openBorrowTab();
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.fragment_borrow_books_view_page);
        ViewGroup dots = (ViewGroup) tabs.findViewById(R.id.fragment_borrow_books_click);
        waitFor(() -> pager.getAdapter() != null);
        // One dot per picture. Pager positions map to pictures modulo 3, so the start can be any
        // multiple of 3 and still show the first picture.
        assertEquals(3, dots.getChildCount());
        int start = pager.getCurrentItem();
        assertEquals(0, start % 3);
        assertDot(dots, 0);

        // each picture opens its own title and page
        Map<String, String> opened = new HashMap<>();
        Intent last = null;
        List<ImageView> pictures = new ArrayList<>();
        // Takes the pager's children once, before any click, so the loop works on a fixed set even
        // if the pager moves on meanwhile.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pictures.add((ImageView) pager.getChildAt(i));
        }
        for (ImageView picture : pictures) {
            // The click is meaningful only once the picture has arrived and its drawable is set.
            waitFor(() -> picture.getDrawable() != null);
            picture.performClick();
            last = started(tabs, CirculatePictureDetailsActivity.class);
            opened.put(last.getStringExtra("title"), last.getStringExtra("value"));
        }
        // Three distinct titles show that each picture opened its own entry; a repeated title
        // would overwrite an entry and leave fewer.
        assertEquals(3, opened.size());
        assertTrue(opened.get("新书上架").endsWith("/pages/event1.html"));
        assertTrue(opened.get("亲子阅读周").endsWith("/pages/event2.html"));
        assertTrue(opened.get("会员日").endsWith("/pages/event3.html"));
        // Built directly rather than through next, so closeScreens does not destroy this activity.
        Activity details = Robolectric.buildActivity(CirculatePictureDetailsActivity.class, last).setup().get();
        assertEquals(last.getStringExtra("title"), details.getTitle().toString());
        assertEquals(last.getStringExtra("value"), shadowOf((WebView) details.findViewById(
                R.id.activity_circulate_picture_details_webView)).getLastLoadedUrl());

        // the runnable moves it on, the dots follow; a swipe moves them too
        waitFor(() -> pager.getCurrentItem() > start);
        int moved = pager.getCurrentItem();
        assertDot(dots, moved % 3);
        // No looper idle runs before assertDot, so the dots must follow inside the page-change
        // callback itself.
        pager.setCurrentItem(moved + 1);
        assertDot(dots, (moved + 1) % 3);
    }

    /** While a finger drags the carousel it does not move on; let go, it moves on again. */
    @Test
    public void carouselWaitsWhileDragged() throws Exception {
        openBorrowTab();
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.fragment_borrow_books_view_page);
        waitFor(() -> pager.getAdapter() != null);
        // DOWN at x=300, then MOVEs from 290 to 240 in steps of 10, timed from now+20 to now+70
        // ms, so the finger has dragged 50 px left and is still down.
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 50, 0));
        for (int x = 290; x >= 240; x -= 10) {
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 310 - x, MotionEvent.ACTION_MOVE, x, 50, 0));
        }
        int start = pager.getCurrentItem();
        // Four seconds of idling the looper: the carousel must stay put while the drag lasts.
        long until = System.currentTimeMillis() + 4000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(start, pager.getCurrentItem());
        // The UP may let the pager settle on another page, so the start point for the next move is
        // read only after it.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 240, 50, 0));
        int settled = pager.getCurrentItem();
        waitFor(() -> pager.getCurrentItem() == settled + 1);
    }

    /**
     * getDrawable gives a new instance each time, but drawables from the same resource share one
     * ConstantState, so comparing states tells which dot is lit.
     */
    private void assertDot(ViewGroup dots, int highlighted) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            int expected = i == highlighted ? R.drawable.borrow_books_circulate_true : R.drawable.borrow_books_circulate_false;
            assertEquals("dot " + i, tabs.getResources().getDrawable(expected).getConstantState(),
                    dots.getChildAt(i).getBackground().getConstantState());
        }
    }

    // ------------------------------------------------------------------ 2. the list

    @Test
    public void listShowsEachStateAndARowOpensItsBook() throws Exception {
        openBorrowTab();
        // 骆驼祥子 is waited for because it is one of the three seeded rows that the checks below
        // need.
        waitFor(() -> row("骆驼祥子") != null);
        // Counts adapter items without header and footer rows: the seed member has three books,
        // one in each state.
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals(View.GONE, tabs.findViewById(R.id.fragment_borrow_books_among_linearLayout).getVisibility());

        // An applied book: it shows frozen money and a borrow count, and offers "我要借书" and "删除".
        View applied = row("呼兰河传");
        assertEquals("冻结金额", text(applied, R.id.adapter_borrow_books_list_freeze));
        assertEquals("30.00元", text(applied, R.id.adapter_borrow_books_list_money));
        assertEquals("借阅次数", text(applied, R.id.adapter_borrow_books_list_times));
        assertTrue(text(applied, R.id.adapter_borrow_books_list_time).matches("\\d+次"));
        assertEquals("我要借书", text(applied, R.id.adapter_borrow_books_list_state_one));
        assertEquals("删除", text(applied, R.id.adapter_borrow_books_list_state_two));

        View extendable = row("边城");
        assertEquals("剩余时间", text(extendable, R.id.adapter_borrow_books_list_freeze));
        String left = text(extendable, R.id.adapter_borrow_books_list_money);
        // A lent book with time left. Accepting either 19 or 20 days keeps the check independent
        // of how far the clock has moved from the seed date.
        assertTrue(left, left.matches("(19|20)天\\d+时\\d+分"));
        assertEquals("我要还书", text(extendable, R.id.adapter_borrow_books_list_state_one));
        assertEquals("申请延期", text(extendable, R.id.adapter_borrow_books_list_state_two));

        // An extended book has no first button. Its return action moves to the second button.
        View extended = row("骆驼祥子");
        assertEquals(View.GONE, extended.findViewById(R.id.adapter_borrow_books_list_state_one).getVisibility());
        assertEquals("我要还书", text(extended, R.id.adapter_borrow_books_list_state_two));

        // Uses the position from the view, so header rows are counted, and passes the matching id
        // as a real tap would.
        int position = list.getPositionForView(extendable);
        list.performItemClick(extendable, position, list.getItemIdAtPosition(position));
        assertEquals("100001", started(tabs, BookDetailsActivity.class).getStringExtra("item_no"));
    }

    @Test
    public void listShowsOverdueTimeAndTheAmongViewWhenEmpty() throws Exception {
        // Changed before login, so the very first list load already sees it.
        List<Object> lending = serverLending();
        Object first = lending.get(0);
        Field returnDate = first.getClass().getDeclaredField("return_date_need");
        returnDate.setAccessible(true);
        // A return date 26 hours ago is 1天2时 overdue. The pattern also accepts 1时, so it holds
        // whichever way the minutes round.
        returnDate.set(first, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 26 * 3600 * 1000L)));
        openBorrowTab();
        waitFor(() -> row("边城") != null);
        assertEquals("逾期", text(row("边城"), R.id.adapter_borrow_books_list_freeze));
        assertTrue(text(row("边城"), R.id.adapter_borrow_books_list_money).matches("1天[12]时\\d+分"));

        // Clearing the server's own list empties the member's lending. A second login opens fresh
        // tabs, and the first screen stays open until closeScreens.
        lending.clear();
        openBorrowTab();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.fragment_borrow_books_among_linearLayout).getVisibility());
        assertNull(row("边城"));
    }

    /** The list the server refused when the tab opened loads when the member comes back to the tabs. */
    @Test
    public void aRefusedListLoadsWhenTheMemberComesBack() throws Exception {
        // With the me tab in front, the borrow tab's next load runs as an unknown member and is
        // refused.
        openBorrowTab();
        tabs.findViewById(R.id.activity_navigation_bar_me).performClick();
        askAsUnknownMember(true);
        tabs.findViewById(R.id.activity_navigation_bar_borrow_books).performClick();
        ListView before = list;
        // The borrow fragment makes a new ListView when its tab comes back. Waiting for a
        // different instance means the refused load has run.
        waitFor(() -> (list = (ListView) tabs.findViewById(R.id.fragment_borrow_books_list)) != null && list != before);
        askAsUnknownMember(false);
        // pause, stop, restart and resume stand in for the member coming back. The list must then
        // load as the seed member again.
        leaveAndComeBack(tabs);
        waitFor(() -> row("边城") != null);
    }

    // ------------------------------------------------------------------ 3. delete

    @Test
    public void deleteTakesTheAppliedBookOffAndUnfreezes() throws Exception {
        openBorrowTab();
        waitFor(() -> row("呼兰河传") != null);
        // On an applied row the second button is "删除".
        row("呼兰河传").findViewById(R.id.adapter_borrow_books_list_state_two).performClick();
        waitForToast("删除成功，解除账户冻结余额30.00元");
        waitFor(() -> row("呼兰河传") == null);
        // Unfreezing 30.00 moves the seed 200.00 and 90.00 (as the keyword test reads them) to
        // 230.00 available and 60.00 frozen.
        assertEquals("230.00", TztsServer.balance(MEMBER_PHONE));
        assertEquals("60.00", TztsServer.frozen(MEMBER_PHONE));
    }

    /** A book already taken off the list elsewhere: the server's refusal is shown and the row stays. */
    @Test
    public void deleteShowsTheRefusal() throws Exception {
        openBorrowTab();
        waitFor(() -> row("呼兰河传") != null);
        // Deletes 100003 straight through the request, out of the screen's sight, so the 呼兰河传 row
        // the screen still shows no longer exists on the server.
        RemovedFromListLendingResponse[] reply = new RemovedFromListLendingResponse[1];
        RemovedFromListLendingRequest request = new RemovedFromListLendingRequest(r -> reply[0] = r, tabs);
        request.setHandleCustomErr(false);
        request.setVip_id(MEMBER_PHONE);
        request.setItem_no("100003");
        WebUtils.doPost(request);
        waitFor(() -> reply[0] != null);

        row("呼兰河传").findViewById(R.id.adapter_borrow_books_list_state_two).performClick();
        waitForToast("借阅列表中没有该书");
        assertNotNull(row("呼兰河传"));
        // 230.00 comes from the direct delete. The refused click unfreezes nothing more.
        assertEquals("230.00", TztsServer.balance(MEMBER_PHONE));
    }

    // ------------------------------------------------------------------ 4. extend

    @Test
    public void extendMovesTheReturnDateOnceAndReloadsTheList() throws Exception {
        openBorrowTab();
        waitFor(() -> row("边城") != null);
        // "申请延期" is the second button on an extendable row.
        row("边城").findViewById(R.id.adapter_borrow_books_list_state_two).performClick();
        // The label turns to "我要还书" only after the list reloads with the book in its extended
        // state.
        waitFor(() -> "我要还书".equals(text(row("边城"), R.id.adapter_borrow_books_list_state_two)));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("操作成功：续借成功"));
        View extended = row("边城");
        int left = days(text(extended, R.id.adapter_borrow_books_list_money));
        // Extending adds 7 days to the 19 or 20 left, giving 26 or 27.
        assertTrue("days left " + left, left == 26 || left == 27);
        assertEquals(View.GONE, extended.findViewById(R.id.adapter_borrow_books_list_state_one).getVisibility());
    }

    /** Extended once elsewhere: the server refuses a second time, the screen shows why and keeps its list. */
    @Test
    public void extendTwiceIsRefused() throws Exception {
        openBorrowTab();
        waitFor(() -> row("边城") != null);
        // Extends 100001 (边城) once directly. Status 0 is checked as the reply of that success.
        BorrowDelayResponse[] reply = new BorrowDelayResponse[1];
        BorrowDelayRequest request = new BorrowDelayRequest(r -> reply[0] = r, tabs);
        request.setHandleCustomErr(false);
        request.setVip_id(MEMBER_PHONE);
        request.setItem_no("100001");
        WebUtils.doPost(request);
        waitFor(() -> reply[0] != null);
        assertEquals(0, reply[0].getStatus());

        row("边城").findViewById(R.id.adapter_borrow_books_list_state_two).performClick();
        waitForToast("每本书只能续借一次");
        // The refused click does not reload the list, so the row keeps "申请延期".
        assertEquals("申请延期", text(row("边城"), R.id.adapter_borrow_books_list_state_two));
    }

    // ------------------------------------------------------------------ 5. borrow and return screens

    @Test
    public void borrowAndReturnScreensShowTheirRulesAndThePhoneBarcode() throws Exception {
        openBorrowTab();
        waitFor(() -> row("骆驼祥子") != null);

        // The first button of the applied row opens the borrow screen. The screen is built from
        // the intent the tabs started.
        row("呼兰河传").findViewById(R.id.adapter_borrow_books_list_state_one).performClick();
        Activity borrow = Robolectric.buildActivity(BookManageActivity.class, started(tabs, BookManageActivity.class)).setup().get();
        View screen = borrow.getWindow().getDecorView();
        assertEquals("我要借书", borrow.getTitle().toString());
        assertEquals(MEMBER_PHONE, text(screen, R.id.activity_manage_book_phone));
        assertEquals(MEMBER_PHONE, barcode((ImageView) borrow.findViewById(R.id.activity_manage_book_image)));
        // Kept to show that the return screen's first rule differs from the borrow screen's.
        String borrowFirst = text(screen, R.id.activity_manage_book_one);
        assertTrue(text(screen, R.id.activity_manage_book_seven).startsWith("7."));

        row("边城").findViewById(R.id.adapter_borrow_books_list_state_one).performClick();
        Activity giveBack = Robolectric.buildActivity(BookManageActivity.class, started(tabs, BookManageActivity.class)).setup().get();
        screen = giveBack.getWindow().getDecorView();
        assertEquals("我要还书", giveBack.getTitle().toString());
        assertEquals(MEMBER_PHONE, barcode((ImageView) giveBack.findViewById(R.id.activity_manage_book_image)));
        assertTrue(text(screen, R.id.activity_manage_book_five).startsWith("5."));
        // The return screen has no sixth rule, so its text is empty.
        assertEquals("", text(screen, R.id.activity_manage_book_six));
        assertTrue(text(screen, R.id.activity_manage_book_one).startsWith("1.")
                && !text(screen, R.id.activity_manage_book_one).equals(borrowFirst));

        // an extended book returns from its date action
        row("骆驼祥子").findViewById(R.id.adapter_borrow_books_list_state_two).performClick();
        assertEquals("我要还书", started(tabs, BookManageActivity.class).getStringExtra("title"));
    }

    /** Reads the CODE_128 barcode an ImageView shows (transparent pixels count as white). */
    private static String barcode(ImageView image) throws Exception {
        // Reads every pixel row by row, width pixels per row, into one int array.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // >>> 24 takes the alpha byte without sign. A transparent pixel (alpha 0) would
            // otherwise read as black and merge with the bars, so it becomes opaque white.
            pixels[i] = pixels[i] >>> 24 == 0 ? 0xFFFFFFFF : pixels[i];
        }
        // The binarizer turns luminance into black and white. The Code 128 reader throws if it
        // finds no barcode, which makes the test fail.
        return new Code128Reader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    // ------------------------------------------------------------------ 6. add by ISBN

    private AddBorrowActivity openAddBorrow() throws Exception {
        // The add-book button opens the ISBN screen. It is built from the started intent like the
        // other screens.
        openBorrowTab();
        tabs.findViewById(R.id.adapter_borrow_books_button_add_book).performClick();
        AddBorrowActivity add = Robolectric.buildActivity(AddBorrowActivity.class, started(tabs, AddBorrowActivity.class)).setup().get();
        // The search button gets its listener only later, so a click before that would do nothing.
        waitFor(() -> add.findViewById(R.id.activity_add_borrow_button).hasOnClickListeners());
        return add;
    }

    private static void search(AddBorrowActivity add, String text) {
        ((EditText) add.findViewById(R.id.activity_add_borrow_isbn)).setText(text);
        // The click reads the field as it is now, so the text is set first.
        add.findViewById(R.id.activity_add_borrow_button).performClick();
    }

    @Test
    public void addByIsbnAppliesTheOneMatchAndReturnsToTheTabs() throws Exception {
        // An ISBN with exactly one match is applied at once and returns to the tabs.
        AddBorrowActivity add = openAddBorrow();
        search(add, "9787500001035");
        started(add, NavigationBarActivity.class);
        assertEquals("添加成功，冻结账户余额20.00元，请到前台办理借阅手续", ShadowToast.getTextOfLatestToast());
        // Freezing 20.00 moves the seed 200.00 and 90.00 to 180.00 available and 110.00 frozen.
        assertEquals("180.00", TztsServer.balance(MEMBER_PHONE));
        assertEquals("110.00", TztsServer.frozen(MEMBER_PHONE));
    }

    @Test
    public void addByKeywordOpensTheChoiceWhoseConfirmAppliesThatRow() throws Exception {
        // A keyword that matches more than one book opens the choice screen instead of applying.
        AddBorrowActivity add = openAddBorrow();
        search(add, "老舍");
        Intent choice = started(add, UserAddBorrowActivity.class);
        UserAddBorrowActivity pick = Robolectric.buildActivity(UserAddBorrowActivity.class, choice).setup().get();
        View screen = pick.getWindow().getDecorView();
        assertEquals("账户余额\n200.00", text(screen, R.id.activity_add_borrow_available));
        assertEquals("冻结余额\n90.00", text(screen, R.id.activity_add_borrow_frozen));
        ListView rows = (ListView) pick.findViewById(R.id.activity_add_borrow_listView);
        // Waits until both matching rows are laid out, so getChildAt(1) exists.
        waitFor(() -> rows.getChildCount() == 2);
        View second = rows.getChildAt(1);
        assertEquals("小坡的生日", text(second, R.id.adapter_add_borrow_book_name));
        assertEquals("20.00元", text(second, R.id.adapter_add_borrow_frozen_money));

        // Tapping a row opens the book's details and applies nothing. Applying comes only from a
        // row's confirm button.
        rows.performItemClick(second, 1, rows.getItemIdAtPosition(1));
        Intent details = started(pick, BookDetailsActivity.class);
        assertEquals("100006", details.getStringExtra("item_no"));
        assertEquals(0, details.getIntExtra("key", -1));

        // a book already on the list is refused, the chosen one applied
        rows.getChildAt(0).findViewById(R.id.adapter_add_borrow_confirm).performClick();
        // The first match is already on the list, so the server refuses it and the screen stays.
        waitForToast("该书已在借阅列表中");
        second.findViewById(R.id.adapter_add_borrow_confirm).performClick();
        started(pick, NavigationBarActivity.class);
        assertEquals("添加成功，冻结账户余额20.00元，请到前台办理借阅手续", ShadowToast.getTextOfLatestToast());
        // Applying the chosen row returns to the tabs and finishes the choice screen.
        assertTrue(pick.isFinishing());
        assertEquals("180.00", TztsServer.balance(MEMBER_PHONE));
    }

    @Test
    public void addRefusesAnEmptyFieldAndABookNotLent() throws Exception {
        AddBorrowActivity add = openAddBorrow();
        search(add, "");
        // The empty field is refused on the screen itself, so the toast is already there with no
        // server round trip to wait for.
        assertEquals("ISBN不能为空", ShadowToast.getTextOfLatestToast());
        search(add, "9999999999999");
        waitForToast("该图书暂不开放借阅");
        search(add, "9787500001014");
        waitForToast("该书已在借阅列表中");
        // None of the three searches opens a screen, and the balance stays at the seed 200.00.
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals("200.00", TztsServer.balance(MEMBER_PHONE));
    }
}

/*
 * Robolectric tests log a member in, open the member tab and drive the screens it leads to:
 * sign-in, the web pages, balance and consumption history, borrow history, favourites and pushed
 * messages. Each test checks both what the views show and, through TztsServer, what the server now
 * holds. Most tests start with openMemberTab, which sets the shared tabs field that text and open
 * read, so those helpers fail if called before it. Before each test, forgetDatabase drops
 * DBManager's kept instance so messages stored in one test cannot show up in the next. The paged
 * lists hold 13 records, which arrive as a first page of 10 and a pull-up of 3, and the query and
 * refusal helpers build on those counts.
 */
package com.example.gaokun.taozhibook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.*;
import com.example.gaokun.taozhibook.db.DBManager;
import com.example.gaokun.taozhibook.db.ReceiverMessage;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import tzts.server.TztsServer;

/** The member tab and the screens it opens, against stubs/server. */
public class MemberTest extends AppTestBase {

    /**
     * The navigation screen that login returns. The tab taps, text and open all work on it, so it
     * must be set in each test before they are used.
     */
    private NavigationBarActivity tabs;

    /** DBManager keeps its database for the life of the JVM; each test has a new app and data folder. */
    @Before
    public void forgetDatabase() throws Exception {
        // Clearing the static field drops the instance kept from an earlier test. getDeclaredField
        // finds the field whatever its access, setAccessible lets set write it, and set takes null
        // as its target because the field is static.
        Field instance = DBManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs in, opens the member tab and waits for the member's card. */
    private void openMemberTab() throws Exception {
        tabs = login();
        tabs.findViewById(R.id.activity_navigation_bar_me).performClick();
        // A non-empty sign-in count shows that the card has been filled from the server's member
        // reply.
        waitFor(() -> text(R.id.fragment_personal_center_times).length() > 0);
    }

    /**
     * Reads a TextView of the navigation screen. It throws if tabs is not set yet or if the view
     * with that id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) tabs.findViewById(id)).getText().toString();
    }

    /** Taps a member-tab entry and creates the activity it starts. */
    private <T extends Activity> T open(int entry, Class<T> expected) {
        // The tap always goes to the navigation screen, so pages opened one after another are each
        // started from there, not from the page before.
        tabs.findViewById(entry).performClick();
        return next(tabs, expected);
    }

    /** Picks a day in the SelectDataDialog the date view opens, as the member does with 确定. */
    private static void pickDate(View dateView, Calendar day) {
        dateView.performClick();
        // The date view opens the dialog itself, so the test reaches it as the latest dialog
        // Robolectric recorded. The cast fails if some other dialog was opened last.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH counts January as 0, and DatePicker.updateDate does the same, so the
        // month passes through unchanged.
        picker.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button handler before the caller
        // checks the date view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 查询 names a missing date; with both picked the list holds what lies between them. */
    private static void query(View find, View start, View end, int daysBack, PullToRefreshListView list, int expected) {
        // With neither date set, this first tap must name the start date. The toast is read at
        // once, so it has to be shown during the click.
        find.performClick();
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        pickDate(start, daysAgo(daysBack));
        // The start view must show the picked day in the yyyy-MM-dd form that the server's inDates
        // compares as text.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(daysAgo(daysBack).getTime()), ((TextView) start).getText().toString());
        find.performClick();
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
        pickDate(end, daysAgo(0));
        find.performClick();
        // The server keeps only rows whose first ten characters lie between the two days, both
        // days included, and lists them newest first. expected is that count.
        waitFor(() -> rows(list) == expected);
    }

    /** The first page was refused: a pull-up then loads it. */
    private static void refusedFirstPageLoadsOnPullUp(PullToRefreshListView list) {
        // This is the reason the server gives when its member lookup finds no member for vip_id.
        waitForToast("会员不存在");
        askAsUnknownMember(false);
        // The expected 10 rows are a full first page. Page 2 of the 13 records would add only 3,
        // so the pull-up must ask for page 1 again.
        assertTrue(pull(list, true));
        waitFor(() -> rows(list) == 10);
    }

    /**
     * Keeps the current time of day and moves only the date, so daysAgo(0) is now.
     */
    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    // ---------------------------------------------------------------- 1. card and sign-in

    @Test
    public void cardShowsTheMemberAndSigningInRaisesTheCount() throws Exception {
        // The seeded count is 12. One sign-in must make it 13 both on the card and on the server.
        openMemberTab();
        assertEquals("12", text(R.id.fragment_personal_center_times));
        assertEquals(MEMBER_PHONE, text(R.id.fragment_personal_center_number));
        assertEquals(MEMBER_PHONE, text(R.id.fragment_personal_center_phone));
        ImageView bar = (ImageView) tabs.findViewById(R.id.fragment_personal_center_bar);
        // The cast fails unless the image holds a bitmap, and the width check rules out a bitmap
        // narrower than 200 pixels.
        assertTrue(((BitmapDrawable) bar.getDrawable()).getBitmap().getWidth() >= 200);

        tabs.findViewById(R.id.fragment_personal_center_sign_in_table).performClick();
        waitForToast("签到成功，累计签到13次");
        // The server raises vip_signin from 12 to 13, and the card's count must follow once that
        // reply is handled.
        waitFor(() -> text(R.id.fragment_personal_center_times).equals("13"));
        assertEquals(13, TztsServer.signIns(MEMBER_PHONE));
    }

    @Test
    public void secondSignInTheSameDayShowsTheRefusal() throws Exception {
        openMemberTab();
        tabs.findViewById(R.id.fragment_personal_center_sign_in_table).performClick();
        // Waiting for 13 makes sure the first sign-in was answered before the second one is sent.
        waitFor(() -> text(R.id.fragment_personal_center_times).equals("13"));
        tabs.findViewById(R.id.fragment_personal_center_sign_in_table).performClick();
        // The server refuses because last_signin starts with today's date, so neither the card's
        // count nor the server's count moves.
        waitForToast("今天已经签到过了");
        assertEquals("13", text(R.id.fragment_personal_center_times));
        assertEquals(13, TztsServer.signIns(MEMBER_PHONE));
    }

    // ---------------------------------------------------------------- 2. pages

    @Test
    public void eachPageOpensWithTheServersTitleAndPage() throws Exception {
        openMemberTab();
        // Each row holds the tab entry, the activity it starts, that activity's WebView, the title
        // the server sends, and the file the page URL ends with.
        Object[][] pages = {
                {R.id.fragment_personal_center_one, IntegralShopActivity.class, R.id.activity_integral_shop_webView, "积分商城", "shop.html"},
                {R.id.fragment_personal_center_five, LuckyTurntableActivity.class, R.id.activity_lucky_turntable_webView, "幸运转盘", "turntable.html"},
                {R.id.fragment_personal_center_four, MarvellousActivity.class, R.id.activity_marvellous_webView, "惊喜奇遇", "marvellous.html"},
                {R.id.fragment_personal_center_six, MissionHallActivity.class, R.id.activity_mission_hall_webView, "任务大厅", "mission.html"},
                {R.id.fragment_personal_center_nine, OftenQuestionActivity.class, R.id.activity_often_question_webView, "常见问题", "question.html"},
        };
        for (Object[] page : pages) {
            // The unchecked cast is sound because every row's second cell is an Activity subclass.
            Activity screen = open((Integer) page[0], (Class<? extends Activity>) page[1]);
            waitFor(() -> page[3].equals(String.valueOf(screen.getTitle())));
            WebView web = (WebView) screen.findViewById((Integer) page[2]);
            // The server builds page URLs as its base address plus /pages/ plus the file, so only
            // the ending is fixed.
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/pages/" + page[4]));
        }
    }

    @Test
    public void aTapBeforeTheCardArrivesOpensNothing() throws Exception {
        tabs = login();
        tabs.findViewById(R.id.activity_navigation_bar_me).performClick();
        // the card's reply has not been delivered yet: the tap only asks for it again
        tabs.getSupportFragmentManager().executePendingTransactions();
        tabs.findViewById(R.id.fragment_personal_center_nine).performClick();
        assertNull(shadowOf(tabs).getNextStartedActivity());
        // Once the count appears, the same entry must start OftenQuestionActivity.
        waitFor(() -> text(R.id.fragment_personal_center_times).length() > 0);
        open(R.id.fragment_personal_center_nine, OftenQuestionActivity.class);
    }

    // ---------------------------------------------------------------- 3. balance and consumption

    @Test
    public void balanceShowsTheFiguresAndConsumptionPagesOpenTheirLines() throws Exception {
        openMemberTab();
        AccountBalanceActivity balance = open(R.id.fragment_personal_center_two, AccountBalanceActivity.class);
        // The balance screen quotes the server's own figures with 元 appended.
        assertEquals("当前账户：" + MEMBER_PHONE, text(balance, R.id.activity_account_balance_current_account));
        assertEquals(TztsServer.balance(MEMBER_PHONE) + "元", text(balance, R.id.activity_account_balance_unused_balance));
        assertEquals(TztsServer.frozen(MEMBER_PHONE) + "元", text(balance, R.id.activity_account_balance_unused_integral_freeze));

        balance.findViewById(R.id.activity_account_balance_history).performClick();
        ConsumptionHistoryActivity history = next(balance, ConsumptionHistoryActivity.class);
        assertEquals(MEMBER_PHONE, text(history, R.id.activity_consumption_history_account_info));
        PullToRefreshListView list = (PullToRefreshListView) history.findViewById(R.id.activity_consumption_history_consumption_order_record);
        // With pages of 10 rows, the 13 records come as 10 and then 3, which is (13 + 10 - 1) / 10
        // = 2 pages.
        waitFor(() -> rows(list) == 10);
        pull(list, true);
        waitFor(() -> rows(list) == 13);
        // A third page starts at row 20, past the 13 records, so its list comes back empty and the
        // count stays at 13.
        pull(list, true);
        waitForToast("已经没有更多记录");
        assertEquals(13, rows(list));

        // the newest record, XF880101, has one line: 借阅服务费 1 x 2.00
        ListView view = list.getRefreshableView();
        // Position 1 is used because the pull-to-refresh list puts a header row at position 0 of
        // its ListView. The plain favourites list below starts at 0.
        view.performItemClick(null, 1, 1);
        ConsumptionDetailedActivity detailed = next(history, ConsumptionDetailedActivity.class);
        // For each line the server multiplies sale_price by sale_amout: 2.00 x 1 = 2.00.
        assertEquals(" 2.00", text(detailed, R.id.activity_consumption_detailed_money_textView));
        ListView lines = (ListView) detailed.findViewById(R.id.activity_consumption_detailed_list_commodity_textView);
        waitFor(() -> lines.getAdapter() != null);
        assertEquals(1, lines.getAdapter().getCount());
        View line = lines.getAdapter().getView(0, null, lines);
        assertEquals("借阅服务费", ((TextView) line.findViewById(R.id.adapter_consumption_detailed_name)).getText().toString());
        assertEquals("2.00元", ((TextView) line.findViewById(R.id.adapter_consumption_detailed_sum_price)).getText().toString());
    }

    @Test
    public void consumptionQueryNeedsBothDatesAndKeepsTheRecordsBetweenThem() throws Exception {
        openMemberTab();
        AccountBalanceActivity balance = open(R.id.fragment_personal_center_two, AccountBalanceActivity.class);
        balance.findViewById(R.id.activity_account_balance_history).performClick();
        ConsumptionHistoryActivity history = next(balance, ConsumptionHistoryActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) history.findViewById(R.id.activity_consumption_history_consumption_order_record);
        // The query runs only after the first page is in, so the later count of 2 cannot come from
        // the initial load.
        waitFor(() -> rows(list) == 10);
        // records of 4 and 17 days ago
        query(history.findViewById(R.id.activity_consumption_history_find_button),
                history.findViewById(R.id.activity_consumption_history_start_date),
                history.findViewById(R.id.activity_consumption_history_end_date), 20, list, 2);
    }

    @Test
    public void consumptionFirstPageTheServerRefusedLoadsOnPullUp() throws Exception {
        openMemberTab();
        AccountBalanceActivity balance = open(R.id.fragment_personal_center_two, AccountBalanceActivity.class);
        // Switched on after the balance screen is open, so that screen opens normally and the
        // refusal falls on the history's first page.
        askAsUnknownMember(true);
        balance.findViewById(R.id.activity_account_balance_history).performClick();
        ConsumptionHistoryActivity history = next(balance, ConsumptionHistoryActivity.class);
        refusedFirstPageLoadsOnPullUp((PullToRefreshListView) history.findViewById(R.id.activity_consumption_history_consumption_order_record));
    }

    // ---------------------------------------------------------------- 4. borrow history

    @Test
    public void borrowHistoryShowsTheCountPagesAndOpensTheBookWithoutBorrowing() throws Exception {
        openMemberTab();
        BorrowHistoryActivity history = open(R.id.fragment_personal_center_three, BorrowHistoryActivity.class);
        assertEquals("累计借阅:  13册", text(history, R.id.activity_borrow_history_number));
        assertEquals("用户账号:  " + MEMBER_PHONE, text(history, R.id.activity_borrow_history_user));
        PullToRefreshListView list = (PullToRefreshListView) history.findViewById(R.id.activity_borrow_history_list);
        waitFor(() -> rows(list) == 10);
        pull(list, true);
        waitFor(() -> rows(list) == 13);

        // the newest lend is book 100005
        list.getRefreshableView().performItemClick(null, 1, 1);
        // peek, unlike get, leaves the intent queued so that next can still create the book screen
        // from it.
        assertEquals("100005", shadowOf(history).peekNextStartedActivity().getStringExtra("item_no"));
        BookDetailsActivity details = next(history, BookDetailsActivity.class);
        // Opened from the history, the book screen must keep its sure button invisible.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.activity_book_details_sure_button).getVisibility());
    }

    @Test
    public void borrowHistoryQueryNeedsBothDatesAndKeepsTheLendsBetweenThem() throws Exception {
        openMemberTab();
        BorrowHistoryActivity history = open(R.id.fragment_personal_center_three, BorrowHistoryActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) history.findViewById(R.id.activity_borrow_history_list);
        waitFor(() -> rows(list) == 10);
        // The list is pulled to all 13 rows first, so the query is seen to replace the rows rather
        // than add to them.
        pull(list, true);
        waitFor(() -> rows(list) == 13);
        // lends of 15 and 29 days ago, from the first page again
        query(history.findViewById(R.id.activity_borrow_history_start_button),
                history.findViewById(R.id.activity_borrow_history_start_time),
                history.findViewById(R.id.activity_borrow_history_end_time), 30, list, 2);
    }

    @Test
    public void borrowHistoryFirstPageTheServerRefusedLoadsOnPullUp() throws Exception {
        openMemberTab();
        // Here the switch comes before the history screen opens, because that screen asks for its
        // first page as soon as it starts.
        askAsUnknownMember(true);
        BorrowHistoryActivity history = open(R.id.fragment_personal_center_three, BorrowHistoryActivity.class);
        refusedFirstPageLoadsOnPullUp((PullToRefreshListView) history.findViewById(R.id.activity_borrow_history_list));
    }

    // ---------------------------------------------------------------- 5. favourites

    private CollectFileActivity openFavourites() throws Exception {
        openMemberTab();
        CollectFileActivity favourites = open(R.id.fragment_personal_center_collect_table, CollectFileActivity.class);
        ListView list = (ListView) favourites.findViewById(R.id.activity_collect_file_list);
        // The adapter is set only once the favourites reply is handled, and callers read counts
        // and rows right after this returns.
        waitFor(() -> list.getAdapter() != null);
        return favourites;
    }

    /** Confirms the AllDeleteDialog the last tap opened. */
    private static void confirmDelete() {
        // The tap just before opened the dialog, so it is the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_expert_apply_sure_button).performClick();
    }

    @Test
    public void favouritesListOpenRemoveOneAndClearAll() throws Exception {
        CollectFileActivity favourites = openFavourites();
        ListView list = (ListView) favourites.findViewById(R.id.activity_collect_file_list);
        // The server lists favourites by add_date, newest first, which puts 100009 at row 0.
        assertEquals("累计收藏:  2册", text(favourites, R.id.activity_collect_file_number));
        assertEquals(2, list.getAdapter().getCount());

        // newest first: 100009, then 100004
        list.performItemClick(null, 0, 0);
        assertEquals("100009", shadowOf(favourites).peekNextStartedActivity().getStringExtra("item_no"));
        next(favourites, BookDetailsActivity.class);

        // the row view of 100009, recycled by the list for 100004
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        row.findViewById(R.id.activity_borrow_history_set_establish).performClick();
        confirmDelete();
        waitFor(() -> text(favourites, R.id.activity_collect_file_number).equals("累计收藏:  1册"));
        // Only 100004 was removed, so the server still holds 100009.
        assertEquals(Arrays.asList("100009"), TztsServer.favourites(MEMBER_PHONE));
        assertEquals(1, list.getAdapter().getCount());

        // Clear-all on a non-empty list asks for confirmation before the server empties the list.
        favourites.findViewById(R.id.activity_collect_file_button).performClick();
        confirmDelete();
        waitFor(() -> text(favourites, R.id.activity_collect_file_number).equals("累计收藏:  0册"));
        assertTrue(TztsServer.favourites(MEMBER_PHONE).isEmpty());
    }

    @Test
    public void clearingAnEmptyFavouritesListOnlySaysSo() throws Exception {
        CollectFileActivity favourites = openFavourites();
        favourites.findViewById(R.id.activity_collect_file_button).performClick();
        confirmDelete();
        waitFor(() -> text(favourites, R.id.activity_collect_file_number).equals("累计收藏:  0册"));
        // Kept to compare by identity: the same dialog object afterwards means the second tap
        // opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        favourites.findViewById(R.id.activity_collect_file_button).performClick();
        assertEquals("已经是空的收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    // ---------------------------------------------------------------- 6. messages

    private static void push(String title, String message) {
        // The intent carries the JPush message action, is addressed to the app's own package, and
        // holds title and message in JPush's extra keys.
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.TITLE", title)
                .putExtra("cn.jpush.android.MESSAGE", message);
        // Sent with the app's JPUSH_MESSAGE permission, so a receiver that demands it still gets
        // the broadcast.
        RuntimeEnvironment.getApplication().sendBroadcast(intent, Manifest.permission.JPUSH_MESSAGE);
        // Idling runs the receiver, so the message is stored before the caller reads the database.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ReceiverMessage> stored() throws Exception {
        // The test relies on rows coming back in the order they were stored: index 0 is the first
        // push.
        return DBManager.getInstance(RuntimeEnvironment.getApplication()).getDefaultDbUtils().findAll(ReceiverMessage.class);
    }

    private static TextView titleOf(View row) {
        return (TextView) row.findViewById(R.id.adapter_short_message_list_company_name);
    }

    /** The unread mark: the BadgeView that sits on the title. */
    private static View badgeOf(View row) {
        ViewGroup frame = (ViewGroup) titleOf(row).getParent();
        // The badge is the sibling right after the title in the title's parent. getChildAt gives
        // null if the title is the last child.
        return frame.getChildAt(frame.indexOfChild(titleOf(row)) + 1);
    }

    @Test
    public void pushedMessagesAreListedNewestFirstAndOpeningOneMarksItRead() throws Exception {
        push("借书提醒", "您借的《边城》三天后到期");
        push("新书上架", "本周新到二十本少儿读物");
        // get(1) is the second push, 新书上架, which starts unread as "0".
        assertEquals(2, stored().size());
        assertEquals("0", stored().get(1).getIsread());

        openMemberTab();
        tabs.findViewById(R.id.fragment_personal_center_eight).performClick();
        // Built from the started intent through a controller, unlike next, so the test can pause
        // and resume this same activity later.
        ActivityController<ShortMessageListActivity> controller = Robolectric.buildActivity(ShortMessageListActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup();
        ShortMessageListActivity messages = controller.get();
        ListView list = (ListView) messages.findViewById(R.id.activity_short_message_list_listView);
        View first = list.getAdapter().getView(0, null, list);
        // The list is newest first, so row 0 is the second push. Before the resume, titles carry
        // four leading spaces.
        assertEquals("    新书上架", titleOf(first).getText().toString());
        assertEquals(View.VISIBLE, badgeOf(first).getVisibility());
        assertEquals("    借书提醒", titleOf(list.getAdapter().getView(1, null, list)).getText().toString());

        // Opening row 0 marks 新书上架, stored at index 1, as read and leaves 借书提醒 at index 0 unread.
        list.performItemClick(first, 0, 0);
        assertEquals("1", stored().get(1).getIsread());
        assertEquals("0", stored().get(0).getIsread());
        ShortMessageDetailsActivity details = next(messages, ShortMessageDetailsActivity.class);
        assertEquals("新书上架", text(details, R.id.activity_short_message_details_title));
        assertEquals("本周新到二十本少儿读物", text(details, R.id.activity_short_message_details_content));
        // The details screen shows the date that was saved with the message.
        assertEquals(stored().get(1).getDate(), text(details, R.id.activity_short_message_details_date));

        // After pause and resume, the rebuilt row 0 must show the bare title and no badge.
        controller.pause().resume();
        first = list.getAdapter().getView(0, null, list);
        assertEquals("新书上架", titleOf(first).getText().toString());
        assertEquals(View.GONE, badgeOf(first).getVisibility());
        // a recycled row shows the mark again for an unread message
        assertEquals(View.VISIBLE, badgeOf(list.getAdapter().getView(1, first, list)).getVisibility());
    }

    @Test
    public void messageListIsEmptyBeforeAnyPush() throws Exception {
        // forgetDatabase left no messages from earlier tests' pushes, so this list must start
        // empty.
        openMemberTab();
        ShortMessageListActivity messages = open(R.id.fragment_personal_center_eight, ShortMessageListActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.activity_short_message_list_listView);
        assertEquals(0, list.getAdapter().getCount());
    }
}

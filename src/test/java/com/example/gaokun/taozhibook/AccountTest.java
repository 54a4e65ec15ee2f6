/*
 * Robolectric tests that drive the account screens through their real views while reading back the
 * state kept by TztsServer. Each test starts from the login screen via launch or from a logged-in
 * tab activity via login. It types into fields, clicks buttons, and then checks toasts, the next
 * started activity, SharedPreferences and the server's records. Results that need a server reply
 * are awaited with waitFor or waitForToast. Purely local validation is asserted right after the
 * click.
 */
package com.example.gaokun.taozhibook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.AboutOurActivity;
import com.example.gaokun.taozhibook.activity.LandActivity;
import com.example.gaokun.taozhibook.activity.ModifyLoginPasswordActivity;
import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.activity.PersonalDataActivity;
import com.example.gaokun.taozhibook.activity.RegisterAgreementActivity;
import com.example.gaokun.taozhibook.activity.RegisteredActivity;
import com.example.gaokun.taozhibook.activity.RetrievePasswordActivity;
import com.example.gaokun.taozhibook.activity.ServiceBarActivity;
import com.example.gaokun.taozhibook.activity.SetUpActivity;
import com.example.gaokun.taozhibook.activity.UserFeedbackActivity;
import com.example.gaokun.taozhibook.dialog.ProjectJoinDialog;
import com.example.gaokun.taozhibook.fragment.BorrowBooksFragment;
import com.example.gaokun.taozhibook.fragment.FindBookFragment;
import com.example.gaokun.taozhibook.fragment.MultipleShopFragment;
import com.example.gaokun.taozhibook.fragment.PersonalCenterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import tzts.server.TztsServer;

/** Log in, register, retrieve a password, tabs and exit, settings, personal data, change password. */
public class AccountTest extends AppTestBase {

    /**
     * This phone is expected to have no account at first. Registration creates it, the retrieve
     * test expects it to be unknown, and the wrong-code test checks that no profile exists for it.
     */
    private static final String NEW_PHONE = "13900000002";

    /**
     * setText fires the field's text watchers as typing would, which is what the feedback length
     * counter relies on.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the click listener synchronously, so a locally raised toast already exists
     * when this returns.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    // 1. log in

    @Test
    public void loginOpensTheTabsOnTheBorrowTabAndKeepsTheLogin() throws Exception {
        NavigationBarActivity tabs = login();
        // The fragment may not be attached yet when login returns, so its type is checked only
        // after it appears.
        waitFor(() -> tabs.getSupportFragmentManager().findFragmentById(R.id.activity_navigation_bar_frame) != null);
        assertTrue(tabs.getSupportFragmentManager().findFragmentById(R.id.activity_navigation_bar_frame) instanceof BorrowBooksFragment);
        assertEquals(R.id.activity_navigation_bar_borrow_books,
                ((RadioGroup) tabs.findViewById(R.id.activity_navigation_bar_group)).getCheckedRadioButtonId());
        SharedPreferences prefs = tabs.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // The stored Vip_id is the phone number itself. The first flag set here is the one log-off
        // clears in the settings test.
        assertEquals(MEMBER_PHONE, prefs.getString("Vip_id", null));
        assertTrue(prefs.getBoolean("first", false));
    }

    @Test
    public void loginChecksTheInputAndShowsTheServersRefusal() throws Exception {
        Activity land = launch();
        // Ten digits fail the length check on the client, so the toast is asserted at once with no
        // wait.
        type(land, R.id.activity_land_phone, "1380000000");
        click(land, R.id.activity_land_land);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        type(land, R.id.activity_land_phone, MEMBER_PHONE);
        click(land, R.id.activity_land_land);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Five characters are refused locally before anything is sent.
        type(land, R.id.activity_land_password, "12345");
        click(land, R.id.activity_land_land);
        assertEquals("密码至少为6位", ShadowToast.getTextOfLatestToast());

        // A well-formed wrong password passes the local checks, so the server's refusal is
        // awaited. No activity may start and the screen must stay open.
        type(land, R.id.activity_land_password, "654321");
        click(land, R.id.activity_land_land);
        waitForToast("手机号或密码错误");
        assertNull(shadowOf(land).getNextStartedActivity());
        assertFalse(land.isFinishing());
    }

    // 2. register

    @Test
    public void registerWithACodeThenLogInWithTheNewAccount() throws Exception {
        Activity land = launch();
        click(land, R.id.activity_land_registered);
        RegisteredActivity registered = next(land, RegisteredActivity.class);

        click(registered, R.id.activity_registered_agreement);
        RegisterAgreementActivity agreement = next(registered, RegisterAgreementActivity.class);
        // The title is awaited rather than asserted, so it may be set some time after the activity
        // starts.
        waitFor(() -> "注册协议".contentEquals(agreement.getTitle()));

        type(registered, R.id.activity_registered_phone, NEW_PHONE);
        Button obtain = (Button) registered.findViewById(R.id.activity_registered_obtain_code);
        obtain.performClick();
        // Once the server accepts the code request, the button text counts down, and the test
        // requires it to refuse clicks meanwhile.
        waitFor(() -> obtain.getText().toString().endsWith("s后重试"));
        assertFalse(obtain.isClickable());

        // TztsServer.lastCode gives the code issued for this phone, which the form must carry to
        // pass the server's check.
        type(registered, R.id.activity_registered_code, TztsServer.lastCode(NEW_PHONE));
        type(registered, R.id.activity_registered_new_password, "abcdef");
        type(registered, R.id.activity_registered_password_again, "abcdef");
        click(registered, R.id.activity_registered_confirm);
        // Success opens a new login screen and finishes both the registration screen and the
        // original login screen.
        next(registered, LandActivity.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(registered.isFinishing());
        assertTrue(land.isFinishing());

        // Logging in with the new account shows that the server kept the chosen password.
        assertTrue(login(NEW_PHONE, "abcdef") instanceof NavigationBarActivity);
    }

    @Test
    public void registerRefusesABadPhoneAWrongCodeUnequalPasswordsAndAnUncheckedBox() throws Exception {
        Activity land = launch();
        click(land, R.id.activity_land_registered);
        RegisteredActivity registered = next(land, RegisteredActivity.class);

        // Eleven digits pass the length rule, yet the awaited toast shows that the number is
        // refused as invalid.
        type(registered, R.id.activity_registered_phone, "12345678901");
        click(registered, R.id.activity_registered_obtain_code);
        waitForToast("该手机号不合法");

        type(registered, R.id.activity_registered_phone, NEW_PHONE);
        type(registered, R.id.activity_registered_code, "000000");
        type(registered, R.id.activity_registered_new_password, "abcdef");
        type(registered, R.id.activity_registered_password_again, "abcdeg");
        click(registered, R.id.activity_registered_confirm);
        // The unequal repeat is caught locally, so no request is made for the deliberately wrong
        // code yet.
        assertEquals("输入的两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(registered, R.id.activity_registered_password_again, "abcdef");
        click(registered, R.id.activity_registered_confirm);
        // With equal passwords the form goes out and the server refuses the code. No profile may
        // exist for the phone afterwards.
        waitForToast("验证码错误或已失效");
        assertNull(TztsServer.profile(NEW_PHONE));

        Button confirm = (Button) registered.findViewById(R.id.activity_registered_confirm);
        ((CheckBox) registered.findViewById(R.id.activity_registered_agree)).setChecked(false);
        // The agreement box gates the confirm button: unchecking disables it and checking enables
        // it again.
        assertFalse(confirm.isEnabled());
        ((CheckBox) registered.findViewById(R.id.activity_registered_agree)).setChecked(true);
        assertTrue(confirm.isEnabled());
    }

    // 3. retrieve a password

    @Test
    public void retrieveAPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        Activity land = launch();
        click(land, R.id.activity_land_forget_password);
        RetrievePasswordActivity retrieve = next(land, RetrievePasswordActivity.class);
        type(retrieve, R.id.activity_retrieve_password_phone, MEMBER_PHONE);
        Button obtain = (Button) retrieve.findViewById(R.id.activity_retrieve_password_obtain_code);
        obtain.performClick();
        waitFor(() -> obtain.getText().toString().endsWith("s后重试"));

        // As in registration, the reset code is read from TztsServer.
        type(retrieve, R.id.activity_retrieve_password_code, TztsServer.lastCode(MEMBER_PHONE));
        type(retrieve, R.id.activity_retrieve_password_new_password, "654321");
        type(retrieve, R.id.activity_retrieve_password_password_again, "654321");
        click(retrieve, R.id.activity_retrieve_password_confirm);
        next(retrieve, LandActivity.class);
        assertEquals("密码找回成功", ShadowToast.getTextOfLatestToast());
        // The stored password is checked on the server, then the two logins below show that the
        // old one is refused and the new one accepted.
        assertEquals("654321", TztsServer.password(MEMBER_PHONE));

        Activity again = launch();
        type(again, R.id.activity_land_phone, MEMBER_PHONE);
        type(again, R.id.activity_land_password, MEMBER_PASSWORD);
        click(again, R.id.activity_land_land);
        waitForToast("手机号或密码错误");
        assertTrue(login(MEMBER_PHONE, "654321") instanceof NavigationBarActivity);
    }

    @Test
    public void retrieveRefusesAnUnknownPhoneAndAShortPassword() throws Exception {
        Activity land = launch();
        click(land, R.id.activity_land_forget_password);
        RetrievePasswordActivity retrieve = next(land, RetrievePasswordActivity.class);
        type(retrieve, R.id.activity_retrieve_password_phone, NEW_PHONE);
        click(retrieve, R.id.activity_retrieve_password_obtain_code);
        // NEW_PHONE has no account, so the code request is refused by the server.
        waitForToast("该手机号未注册");

        type(retrieve, R.id.activity_retrieve_password_code, "123456");
        type(retrieve, R.id.activity_retrieve_password_new_password, "65432");
        type(retrieve, R.id.activity_retrieve_password_password_again, "65432");
        click(retrieve, R.id.activity_retrieve_password_confirm);
        // Five characters fail the 6 to 16 length rule locally, and the stored password must stay
        // unchanged.
        assertEquals("密码长度必须为6~16个字符", ShadowToast.getTextOfLatestToast());
        assertEquals(MEMBER_PASSWORD, TztsServer.password(MEMBER_PHONE));
    }

    // 4. tabs and exit

    @Test
    public void eachTabShowsItsFragmentAndBackAsksBeforeLeaving() throws Exception {
        NavigationBarActivity tabs = login();
        // The tab order ends back on the borrow tab, so every tab, the first shown one included,
        // is reached by switching from another.
        int[] buttons = {R.id.activity_navigation_bar_find_book, R.id.activity_navigation_bar_multiple_shop,
                R.id.activity_navigation_bar_me, R.id.activity_navigation_bar_borrow_books};
        Class<?>[] fragments = {FindBookFragment.class, MultipleShopFragment.class,
                PersonalCenterFragment.class, BorrowBooksFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(tabs, buttons[i]);
            // Copied into an effectively final local so the lambda can capture it, since i
            // changes.
            Class<?> expected = fragments[i];
            waitFor(() -> expected.isInstance(tabs.getSupportFragmentManager().findFragmentById(R.id.activity_navigation_bar_frame)));
        }

        // The first back press only opens the confirmation dialog. Cancel closes it and keeps the
        // activity running.
        tabs.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProjectJoinDialog);
        assertEquals(tabs.getString(R.string.dialog_finish_message), ((TextView) dialog.findViewById(R.id.dialog_expert_apply_title_text)).getText().toString());
        dialog.findViewById(R.id.dialog_expert_apply_cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(tabs.isFinishing());

        // A new back press shows the dialog again, and this time the sure button finishes the
        // activity.
        tabs.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.dialog_expert_apply_sure_button).performClick();
        assertTrue(tabs.isFinishing());
    }

    // 5. settings

    private SetUpActivity openSettings(NavigationBarActivity tabs) {
        // The settings entry sits in the borrow tab's header, which exists only once the fragment
        // has inflated it.
        waitFor(() -> tabs.findViewById(R.id.head_fragment_borrow_books_set_up) != null);
        click(tabs, R.id.head_fragment_borrow_books_set_up);
        return next(tabs, SetUpActivity.class);
    }

    @Test
    public void settingsOpenAboutAndServiceTermsAndLogOffToTheLoginScreen() throws Exception {
        NavigationBarActivity tabs = login();
        SetUpActivity setUp = openSettings(tabs);
        click(setUp, R.id.activity_set_up_about);
        AboutOurActivity about = next(setUp, AboutOurActivity.class);
        waitFor(() -> "关于我们".contentEquals(about.getTitle()));
        click(setUp, R.id.activity_set_up_serve);
        ServiceBarActivity serve = next(setUp, ServiceBarActivity.class);
        waitFor(() -> "服务条款".contentEquals(serve.getTitle()));

        // Log-off clears the first flag set at login, opens a new login screen and finishes both
        // the tab activity and settings.
        click(setUp, R.id.activity_set_up_log_off);
        next(setUp, LandActivity.class);
        assertFalse(setUp.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getBoolean("first", true));
        assertTrue(tabs.isFinishing());
        assertTrue(setUp.isFinishing());
    }

    @Test
    public void feedbackShowsItsLengthRefusesEmptyTextAndReachesTheServer() throws Exception {
        SetUpActivity setUp = openSettings(login());
        click(setUp, R.id.activity_set_up_user);
        UserFeedbackActivity feedback = next(setUp, UserFeedbackActivity.class);

        // An empty send is refused locally, before any request.
        click(feedback, R.id.activity_user_feedback_send);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.activity_user_feedback_editText, "希望多进些科普书");
        // The counter shows the character count: the sentence 希望多进些科普书 has 8 characters.
        assertEquals("8", text(feedback, R.id.activity_user_feedback_TextView));
        click(feedback, R.id.activity_user_feedback_send);
        // Success finishes the screen, and the newest feedback the server recorded must be exactly
        // the sent text.
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals("希望多进些科普书", TztsServer.feedbacks().get(TztsServer.feedbacks().size() - 1));
    }

    // 6. personal data

    private PersonalDataActivity openPersonalData(NavigationBarActivity tabs) {
        click(tabs, R.id.fragment_personal_center_seven);
        PersonalDataActivity data = next(tabs, PersonalDataActivity.class);
        // The name label fills only after the profile loads, so the wait ensures shown() reads
        // loaded values.
        waitFor(() -> text(data, R.id.activity_personal_data_name_text).length() > 0);
        return data;
    }

    /** The four labels of the personal data screen, keyed as the server's profile. */
    private static Map<String, String> shown(Activity data) {
        // The keys match TztsServer.profile, so the two maps compare with equals. Map.equals
        // ignores insertion order.
        Map<String, String> shown = new LinkedHashMap<>();
        shown.put("vip_name", text(data, R.id.activity_personal_data_name_text));
        shown.put("vip_sex", text(data, R.id.activity_personal_data_gender_text));
        shown.put("vip_birthday", text(data, R.id.activity_personal_data_birthday_text));
        shown.put("vip_degree", text(data, R.id.activity_personal_data_school_text));
        return shown;
    }

    private NavigationBarActivity memberTab() throws Exception {
        NavigationBarActivity tabs = login();
        click(tabs, R.id.activity_navigation_bar_me);
        // The times label gets text only after the personal-center data has loaded, which later
        // clicks depend on.
        waitFor(() -> tabs.findViewById(R.id.fragment_personal_center_times) != null
                && text(tabs, R.id.fragment_personal_center_times).length() > 0);
        return tabs;
    }

    @Test
    public void personalDataEditsAreSavedAndShownAgain() throws Exception {
        NavigationBarActivity tabs = memberTab();
        PersonalDataActivity data = openPersonalData(tabs);
        // Before any edit, the screen must show exactly the server's profile.
        assertEquals(TztsServer.profile(MEMBER_PHONE), shown(data));

        click(data, R.id.activity_personal_data_name);
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(name).getView()).setText("李小红");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        click(data, R.id.activity_personal_data_gender);
        AlertDialog gender = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the gender list is picked, which the expected map below records as 女.
        shadowOf(gender).clickOnItem(1);

        click(data, R.id.activity_personal_data_birthday);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month index 2 is the third month, the 03 in the
        // expected birthday.
        birthday.updateDate(2009, 2, 3);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        click(data, R.id.activity_personal_data_school);
        // ProgressDialog is a subclass of AlertDialog, so it is excluded along with the gender
        // dialog still recorded as latest.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != gender
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // the fifteenth school, past the fourteen the picker names one by one
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(14);
        waitFor(() -> "其他".equals(text(data, R.id.activity_personal_data_school_text)));

        // Save sends all four edits at once. Both the server profile and a reopened screen must
        // show them.
        click(data, R.id.activity_personal_data_save);
        waitForToast("保存设置");
        Map<String, String> edited = new LinkedHashMap<>();
        edited.put("vip_name", "李小红");
        edited.put("vip_sex", "女");
        edited.put("vip_birthday", "2009-03-03");
        edited.put("vip_degree", "其他");
        assertEquals(edited, TztsServer.profile(MEMBER_PHONE));
        assertEquals(edited, shown(openPersonalData(tabs)));
    }

    @Test
    public void confirmedPersonalDataSendsToTheStore() throws Exception {
        login();
        // is_confirm set to 1 puts the screen in the mode where edits are refused with a toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class).putExtra("is_confirm", "1");
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class, intent).setup().get();
        waitFor(() -> text(data, R.id.activity_personal_data_name_text).length() > 0);
        // The latest dialog is recorded first so assertSame can show that the clicks open no new
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(data, R.id.activity_personal_data_name);
        assertEquals("请到实体店进行具体资料的修改", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
        // Resetting stops the next assertion from passing on the first click's toast.
        ShadowToast.reset();
        click(data, R.id.activity_personal_data_birthday);
        assertEquals("请到实体店进行具体资料的修改", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    // 7. change password

    private ModifyLoginPasswordActivity openChangePassword() throws Exception {
        PersonalDataActivity data = openPersonalData(memberTab());
        click(data, R.id.activity_personal_data_change_password);
        return next(data, ModifyLoginPasswordActivity.class);
    }

    /**
     * Every call ends with a confirm click, so each call is one submission attempt.
     */
    private static void fillPasswords(Activity modify, String original, String changed, String again) {
        type(modify, R.id.activity_modify_login_password_original, original);
        type(modify, R.id.activity_modify_login_password_new, changed);
        type(modify, R.id.activity_modify_login_password_again, again);
        click(modify, R.id.activity_modify_login_password_confirmation);
    }

    @Test
    public void changePasswordThenTheNewOneLogsIn() throws Exception {
        ModifyLoginPasswordActivity modify = openChangePassword();
        fillPasswords(modify, MEMBER_PASSWORD, "abc123", "abc123");
        waitFor(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", TztsServer.password(MEMBER_PHONE));
        assertTrue(login(MEMBER_PHONE, "abc123") instanceof NavigationBarActivity);
    }

    @Test
    public void changePasswordChecksTheFormTheOldPasswordAndTheNewOnesLength() throws Exception {
        ModifyLoginPasswordActivity modify = openChangePassword();
        fillPasswords(modify, "", "abc123", "abc123");
        // An empty original password is refused on the client. The next two cases are also local
        // and are asserted without waiting.
        assertEquals("密码输入不正确", ShadowToast.getTextOfLatestToast());
        fillPasswords(modify, MEMBER_PASSWORD, MEMBER_PASSWORD, MEMBER_PASSWORD);
        assertEquals("新密码不能与老密码相同", ShadowToast.getTextOfLatestToast());
        fillPasswords(modify, MEMBER_PASSWORD, "abc123", "abc124");
        assertEquals("两次输入密码不同", ShadowToast.getTextOfLatestToast());

        // A wrong original passes local checks, so the server's refusal is awaited. The screen
        // stays open and the password is unchanged.
        fillPasswords(modify, "000000", "abc123", "abc123");
        waitForToast("原密码错误");
        assertFalse(modify.isFinishing());
        assertEquals(MEMBER_PASSWORD, TztsServer.password(MEMBER_PHONE));

        // the server refuses a password the login screen would refuse
        fillPasswords(modify, MEMBER_PASSWORD, "abc", "abc");
        waitForToast("密码至少为6位");
        assertFalse(modify.isFinishing());
        assertEquals(MEMBER_PASSWORD, TztsServer.password(MEMBER_PHONE));
        // Logging in with the old password confirms that neither refused attempt changed it.
        assertTrue(login(MEMBER_PHONE, MEMBER_PASSWORD) instanceof NavigationBarActivity);
    }
}

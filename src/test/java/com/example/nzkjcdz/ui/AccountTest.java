/*
 * Drives the login, registration, agreement, password-recovery and session-expiry screens end to
 * end under Robolectric. Each step is checked by the toast, dialog or started intent it produces.
 * Screens are built with start or open and fields are filled with type. SMS codes are read back
 * from server.lastCode, either to type a valid code or, with a digit appended, to form a wrong
 * one. Each step waits for its visible result before the next field is touched. Session state is
 * checked both in memory through app and in SharedPreferences through SPUtils.
 */
package com.example.nzkjcdz.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.nzkjcdz.AppTestBase;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.ui.home.activity.FindBackPwdActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.activity.RegisterActivity;
import com.example.nzkjcdz.ui.personal.activity.PersonalActivity;
import com.example.nzkjcdz.ui.welcome.activity.TestActivity;
import com.example.nzkjcdz.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    /**
     * Sets the text straight on the TextView found by id, with no key events or focus change.
     */
    private void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view and waits for the toast it brings. */
    private void tapToast(Activity a, int id, String toast) throws Exception {
        // Clears Robolectric's record of shown toasts first, so a matching toast left by an
        // earlier step is not in that record while this tap's toast is awaited.
        ShadowToast.reset();
        click(a.findViewById(id));
        waitForToast(toast);
    }

    /**
     * Clicks the view and takes the intent that nextStarted gives for the source screen. It fails
     * unless that intent targets cls, then starts the screen from that same intent so its extras
     * arrive.
     */
    private <T extends Activity> T open(Activity from, int id, Class<T> cls) throws Exception {
        click(from.findViewById(id));
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /**
     * Passes only when the latest dialog is showing and its view tree, as collected by
     * StartTest.texts, contains the text. An older or dismissed dialog with the same text does not
     * count, and getLatestDialog is re-read on each poll.
     */
    private void waitForDialog(final String text) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StartTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }

    @Test
    public void aNewPhoneGetsACodeRegistersWithTheAgreementAndLogsIn() throws Exception {
        // New-member path: open register from login and check that the agreement page opens,
        // request a code, register with the agreement ticked, accept the success dialog, then log
        // in with a second fresh code.
        LoginActivity login = start(LoginActivity.class, new Intent());
        RegisterActivity reg = open(login, R.id.tv_login_register, RegisterActivity.class);
        open(reg, R.id.tv_register_use_agree, AgreeActivity.class);
        type(reg, R.id.et_register_tel, "13700000001");
        // The code button must switch to its countdown label as well as toast before the code is
        // read back from the server.
        tapToast(reg, R.id.btn_get_code, "获取验证码成功,请注意查收!");
        waitForText(reg.findViewById(R.id.btn_get_code), "倒计时(");
        type(reg, R.id.et_register_code, server.lastCode("13700000001"));
        ((CheckBox) reg.findViewById(R.id.cb_checkBox)).setChecked(true);
        // The agreement checkbox was ticked just above; without it registration is refused, as the
        // validation test shows.
        click(reg.findViewById(R.id.btn_register));
        waitForDialog("恭喜您,注册成功!");
        // The success dialog's OK button starts login and finishes the register screen; both are
        // asserted before a new login screen is built from that intent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok));
        Intent next = nextStarted(reg);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(reg.isFinishing());
        login = start(LoginActivity.class, next);
        type(login, R.id.et_login_tel, "13700000001");
        tapToast(login, R.id.btn_login_code, "获取验证码成功,请注意查收!");
        // lastCode is read again because asking for a login code issues a new code for the same
        // number.
        type(login, R.id.et_login_code, server.lastCode("13700000001"));
        tapToast(login, R.id.btn_login, "登录成功");
        assertEquals("13700000001", app.getPersonInfo().telephone);
    }

    @Test
    public void codeLoginSavesTheSessionAndARelaunchComesBackLoggedIn() throws Exception {
        // After a code login, the same token must be in SharedPreferences, in app.getToken and in
        // the login info, alongside the loaded person info.
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_login_tel, "13800000000");
        tapToast(login, R.id.btn_login_code, "获取验证码成功,请注意查收!");
        type(login, R.id.et_login_code, server.lastCode("13800000000"));
        tapToast(login, R.id.btn_login, "登录成功");
        assertTrue(login.isFinishing());
        String token = SPUtils.getSharedStringData(app, "token");
        assertEquals(token, app.getToken());
        assertEquals(token, app.getLoginInfo().token);
        assertEquals("张三", app.getPersonInfo().name);

        // Only the in-memory token and person info are wiped. After app.onCreate reruns and the
        // main screen opens, the token must equal the stored one and person info must be filled
        // again.
        app.setToken(null);
        app.setPersonInfo(null);
        app.onCreate();
        start(TestActivity.class, new Intent());
        waitFor(() -> app.getPersonInfo() != null);
        assertEquals(token, app.getToken());
        assertEquals("张三", app.getPersonInfo().name);
    }

    @Test
    public void registerAndLoginRefuseEmptyShortUnknownAndWrongInput() throws Exception {
        // Each tapToast checks one rule, in the order the screen applies them: empty number, short
        // number, registered number, unticked agreement, empty code, registered account, and wrong
        // code.
        RegisterActivity reg = start(RegisterActivity.class, new Intent());
        tapToast(reg, R.id.btn_get_code, "手机号码不能为空");
        type(reg, R.id.et_register_tel, "1370000");
        tapToast(reg, R.id.btn_get_code, "手机号码不正确");
        type(reg, R.id.et_register_tel, "13800000000");
        tapToast(reg, R.id.btn_get_code, "该手机已注册会员,无需再注册!");
        tapToast(reg, R.id.btn_register, "必须同意用户协议才允许被注册!");
        ((CheckBox) reg.findViewById(R.id.cb_checkBox)).setChecked(true);
        tapToast(reg, R.id.btn_register, "用户名、短信验证码不能为空");
        type(reg, R.id.et_register_code, "000000");
        tapToast(reg, R.id.btn_register, "该账号已注册!");
        type(reg, R.id.et_register_tel, "13700000002");
        // Requests a registration code for the new number from the stub server directly, so a code
        // exists; appending "9" gives one that cannot match.
        post("idCodeTwo", "{\"memberNo\":\"13700000002\",\"busType\":\"Regist\"}");
        type(reg, R.id.et_register_code, server.lastCode("13700000002") + "9");
        tapToast(reg, R.id.btn_register, "验证码校验失败!");

        // Login mirrors those checks, and none of them may store a token or close the screen.
        LoginActivity login = start(LoginActivity.class, new Intent());
        tapToast(login, R.id.btn_login, "手机号码不能为空");
        type(login, R.id.et_login_tel, "1380000000");
        tapToast(login, R.id.btn_login_code, "手机号码不正确");
        type(login, R.id.et_login_tel, "13700000003");
        tapToast(login, R.id.btn_login_code, "该手机号未注册,请先注册!");
        type(login, R.id.et_login_tel, "13800000000");
        tapToast(login, R.id.btn_login, "短信验证码不能为空");
        type(login, R.id.et_login_code, "000000");
        tapToast(login, R.id.btn_login, "验证码校验失败!");
        assertNull(app.getToken());
        assertFalse(login.isFinishing());

        // A second register screen taps the code button and is torn down at once. Both happen
        // while this thread holds the state() monitor, so code synchronizing on that object waits
        // until the screen is destroyed. settle() runs after the lock is released.
        ActivityController<RegisterActivity> left = Robolectric.buildActivity(RegisterActivity.class).setup();
        type(left.get(), R.id.et_register_tel, "13700000004");
        synchronized (state()) {
            click(left.get().findViewById(R.id.btn_get_code));
            left.pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void findPasswordSendsTheCodeAndShowsTheServersReply() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Commit without a code is refused and a wrong code fails the check; the issued code
        // brings the reply that the new password goes by SMS, and the screen closes.
        FindBackPwdActivity find = open(login, R.id.tv_login_find_pwd, FindBackPwdActivity.class);
        type(find, R.id.et_find_tel, "13800000000");
        tapToast(find, R.id.btn_find_commit, "手机号码、短信验证码不能为空");
        tapToast(find, R.id.btn_get_code, "获取验证码成功,请注意查收!");
        type(find, R.id.et_find_code, server.lastCode("13800000000") + "9");
        tapToast(find, R.id.btn_find_commit, "验证码校验失败!");
        type(find, R.id.et_find_code, server.lastCode("13800000000"));
        tapToast(find, R.id.btn_find_commit, "新密码已通过短信发送");
        assertTrue(find.isFinishing());
    }

    @Test
    public void anExpiredTokenClearsTheSessionAndLeadsToLogin() throws Exception {
        String token = login("13800000000");
        TestActivity main = start(TestActivity.class, new Intent());
        waitFor(() -> app.getPersonInfo() != null);
        // logoutTwo is posted with the live token before the scan tap. The app must answer with an
        // expiry toast, clear the token, the person info and the stored token, and start login.
        post("logoutTwo", "{\"token\":\"" + token + "\"}");
        tapToast(main, R.id.iv_scan, "登录已过期,请重新登录");
        assertNull(app.getToken());
        assertNull(app.getPersonInfo());
        assertNull(SPUtils.getSharedStringData(app, "token"));
        assertNotNull(nextStarted(LoginActivity.class));

        // The same expiry seen from the personal screen shows as a dialog instead, and its OK
        // button leads to login.
        token = login("13800000000");
        post("logoutTwo", "{\"token\":\"" + token + "\"}");
        PersonalActivity personal = start(PersonalActivity.class, new Intent());
        waitForDialog("登录已过期,请重新登录");
        assertNull(app.getToken());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_bt_ok));
        assertEquals(LoginActivity.class.getName(), nextStarted(personal).getComponent().getClassName());
    }
}

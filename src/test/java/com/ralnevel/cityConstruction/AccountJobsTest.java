/*
 * Drives the app's account screens end to end under Robolectric, against a StandIn server that
 * each test gets from Jobs.server() and releases in Jobs.end(). Each test launches the app and
 * follows the chain of activities with Jobs.next. It types and clicks through the Jobs helpers,
 * then checks toasts, finishing activities, the server's call counts and its stored sessions. Some
 * tests change the server's data or sessions mid-run to steer which screen comes next.
 * changePasswordScreen and changePassword are shared by the two tests that use the change-password
 * form under Mine.
 */
package com.ralnevel.cityConstruction;

import static com.ralnevel.cityConstruction.Jobs.PASSWORD;
import static com.ralnevel.cityConstruction.Jobs.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.ralnevel.cityConstruction.modules.HomeActivity;
import com.ralnevel.cityConstruction.modules.user.ChangePswdActivity;
import com.ralnevel.cityConstruction.modules.user.ForgetPswdActivity;
import com.ralnevel.cityConstruction.modules.user.LoginActivity;
import com.ralnevel.cityConstruction.modules.web.HtmlUI;
import com.ralnevel.tools.set.AppSet;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.Data;
import standin.StandIn;

/** The account jobs from SplashActivity through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * server.calls counts requests to a path over the whole test, so LOGIN counts add up across
     * every launch in one test.
     */
    private static final String LOGIN = "/v1/staff/v1/login", WRONG = "手机号或密码错误";
    private StandIn server;

    @Before
    public void startServer() throws Exception {
        server = Jobs.server();
    }

    @After
    public void end() throws Exception {
        Jobs.end();
    }

    /** The saved login and the version check go over TLS; a reply the app can't read opens Login too. */
    @Test
    public void savedLoginOpensHome_wrongSavedPasswordOrAnUnreadableReplyOpensLogin() {
        // With saved credentials the launch logs in by itself, so Home opens with no Login screen
        // between.
        Jobs.saveLogin(PHONE, PASSWORD);
        Jobs.launch();
        Jobs.next(HomeActivity.class);
        // Exactly one call each shows that online and the version check ran once after Home
        // opened.
        Jobs.idleUntil("online", () -> server.calls("/v1/common/v4/online") == 1);
        Jobs.idleUntil("the version check", () -> server.calls("/v1/common/v1/getAppVersion") == 1);
        Jobs.overTls(LOGIN, "/v1/common/v1/getAppVersion");

        Jobs.saveLogin(PHONE, "wrong");
        Jobs.launch();
        Jobs.next(LoginActivity.class);
        // One login from the first launch plus one with the wrong saved password gives 2; the
        // refused one sends the app to Login.
        assertEquals(2, server.calls(LOGIN));

        Jobs.saveLogin(PHONE, PASSWORD);
        // The password is right again, so only the number where the app expects a boolean makes
        // the reply unreadable, and Login opens.
        Data.find(server.data.arr("staff"), "phone", PHONE).addProperty("attestationType", 1); // not true/false
        Jobs.launch();
        Jobs.next(LoginActivity.class);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword_thenOpensHome() {
        Jobs.launch();
        LoginActivity login = Jobs.next(LoginActivity.class);
        Jobs.login(login, "", PASSWORD);
        assertTrue(Jobs.toasted("请输入手机号码"));
        Jobs.login(login, PHONE, "");
        assertTrue(Jobs.toasted("请输入密码"));
        // Zero login calls show both empty-field checks refuse before any request is sent.
        assertEquals(0, server.calls(LOGIN));

        Jobs.login(login, PHONE, "wrong");
        // A null result means the refused login started no screen while the WRONG toast was
        // awaited.
        assertNull(Jobs.nextIntent(20_000, () -> Jobs.toasted(WRONG)));
        assertTrue(Jobs.toasted(WRONG));
        assertFalse(login.isFinishing());

        Jobs.login(login, PHONE, PASSWORD);
        Jobs.next(HomeActivity.class);
        assertTrue(login.isFinishing());
        Jobs.idleUntil("online", () -> server.calls("/v1/common/v4/online") == 1);
        Jobs.overTls(LOGIN);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Jobs.launch();
        LoginActivity login = Jobs.next(LoginActivity.class);
        Jobs.click(login, R.id.text_forget);
        ChangePswdActivity reset = Jobs.next(ChangePswdActivity.class);
        Jobs.type(reset, R.id.edit_phone, PHONE);
        Jobs.click(reset, R.id.tv_yzm);
        Jobs.idleUntil("the code sent", () -> Jobs.toasted("短信已发送，请注意查收"));
        // The code is read from the server's record, as a user would read it from the SMS.
        String code = server.verifyCode(PHONE);
        Jobs.type(reset, R.id.edit_newPassword, "reset-77");
        Jobs.type(reset, R.id.edit_newPassword_again, "reset-77");
        // The wrong code is picked so it can never equal the real one: a real 000000 gets 111111
        // typed, any other gets 000000.
        Jobs.type(reset, R.id.edit_yanzma, code.equals("000000") ? "111111" : "000000");
        Jobs.click(reset, R.id.button_login);
        Jobs.idleUntil("the wrong code refused", () -> Jobs.toasted("验证码错误"));
        // The refused code leaves the form open, so the right code is typed into the same screen.
        assertFalse(reset.isFinishing());
        Jobs.type(reset, R.id.edit_yanzma, code);
        Jobs.click(reset, R.id.button_login);
        Jobs.idleUntil("the password reset", reset::isFinishing);
        Jobs.overTls("/v1/staff/v1/forgetPassword");

        // login is the Login screen left under the finished reset screen, so it is reused for both
        // tries.
        Jobs.login(login, PHONE, PASSWORD);
        Jobs.idleUntil("the old password refused", () -> Jobs.toasted(WRONG));
        Jobs.login(login, PHONE, "reset-77");
        Jobs.next(HomeActivity.class);
    }

    /** A second tap on 获取验证码 while its countdown runs sends no other SMS; the first code stays good. */
    @Test
    public void smsCodeIsNotResentDuringTheCountdown() {
        Jobs.launch();
        Jobs.click(Jobs.next(LoginActivity.class), R.id.text_forget);
        ChangePswdActivity reset = Jobs.next(ChangePswdActivity.class);
        Jobs.type(reset, R.id.edit_phone, PHONE);
        Jobs.click(reset, R.id.tv_yzm);
        Jobs.idleUntil("the code sent", () -> Jobs.toasted("短信已发送，请注意查收"));
        String code = server.verifyCode(PHONE);
        Jobs.click(reset, R.id.tv_yzm);
        // quiet lets any request from the second tap arrive before the counts are read; an
        // unchanged code shows that no new one was issued.
        Jobs.quiet();
        assertEquals(1, server.calls("/v1/common/v1/sendVerifyCode"));
        assertEquals(code, server.verifyCode(PHONE));
    }

    /** Home → Mine → 修改密码 */
    private static ForgetPswdActivity changePasswordScreen(HomeActivity home) {
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.rl_change_psw);
        return Jobs.next(ForgetPswdActivity.class);
    }

    /**
     * Both new-password fields get the same value. Callers wait for the outcome themselves, since
     * a refusal and a success end differently.
     */
    private static void changePassword(ForgetPswdActivity change, String old, String password) {
        Jobs.type(change, R.id.ed_oldPassword, old);
        Jobs.type(change, R.id.edit_newPassword, password);
        Jobs.type(change, R.id.edit_newPassword_again, password);
        Jobs.click(change, R.id.button_login);
    }

    @Test
    public void passwordChangedFromMine_thenLoginWithTheNewOne() {
        HomeActivity home = Jobs.home();
        ForgetPswdActivity change = changePasswordScreen(home);
        changePassword(change, "wrong", "changed-88");
        // The wrong old password is refused and the form stays, so the same screen takes the right
        // one next.
        Jobs.idleUntil("the wrong old password refused", () -> Jobs.toasted("原密码错误"));
        changePassword(change, PASSWORD, "changed-88");
        LoginActivity login = Jobs.next(LoginActivity.class);
        // A successful change ends the session: Home finishes and Login opens, so the new password
        // has to be typed.
        assertTrue(home.isFinishing());
        Jobs.overTls("/v1/staff/v1/updatePassword");

        Jobs.login(login, PHONE, "changed-88");
        Jobs.next(HomeActivity.class);
    }

    @Test
    public void logOutEndsTheSession_noAutoLoginAfterwards() {
        HomeActivity home = Jobs.home();
        // The token is kept so the test can check after log-out that the server dropped this
        // session.
        String token = AppSet.token;
        Jobs.click(home, R.id.button_mine);
        Jobs.click(home, R.id.rl_logout);
        // Confirms the log-out dialog through its confirm view.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_borrow_info_next).performClick();
        Jobs.next(LoginActivity.class);
        Jobs.idleUntil("the session ended", () -> server.staffOf(token) == null);

        Jobs.launch();
        Jobs.next(LoginActivity.class);
        // The one login is the one made to reach Home; the relaunch adds none and opens Login.
        assertEquals(1, server.calls(LOGIN));
    }

    @Test
    public void privacyPolicyOpensFromLogin() {
        Jobs.launch();
        LoginActivity login = Jobs.next(LoginActivity.class);
        Jobs.click(login, R.id.tv_yins);
        HtmlUI page = Jobs.next(HtmlUI.class);
        assertEquals("隐私政策", Jobs.<TextView>view(page, R.id.title).getText().toString());
        ViewGroup html = Jobs.view(page, R.id.html_layout);
        // The page's WebView is taken as the last child of html_layout.
        WebView web = (WebView) html.getChildAt(html.getChildCount() - 1);
        // The trailing ? asks only that a query string follows the page path.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://web.example/ztlj/privacy_agreements.html?"));
    }

    @Test
    public void expiredOrReplacedSessionGoesBackToLogin() throws Exception {
        ForgetPswdActivity change = changePasswordScreen(Jobs.home());
        // Expiring every session before the submit makes the change request come back with the
        // expired-token answer.
        server.expireSessions();
        changePassword(change, PASSWORD, "changed-99");
        LoginActivity login = Jobs.next(LoginActivity.class);
        assertTrue(Jobs.toasted("token失效"));

        Jobs.login(login, PHONE, PASSWORD);
        change = changePasswordScreen(Jobs.next(HomeActivity.class));
        HttpURLConnection other = (HttpURLConnection) new URL("http://api.example" + LOGIN + "?phone=" + PHONE
                + "&password=" + PASSWORD).openConnection(); // the same staff logs in on another device
        other.setRequestMethod("POST");
        // A 200 here means the second login took a session for the same staff, so the app's token
        // is no longer the current one.
        assertEquals(200, other.getResponseCode());
        changePassword(change, PASSWORD, "changed-99");
        Jobs.next(LoginActivity.class);
        assertTrue(Jobs.toasted("该账号已在其他设备上登录，请重新登录！"));
    }
}

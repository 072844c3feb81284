/*
 * Covers several account screens. Each test signs a member in through the login view model and
 * then drives one screen against a stub server. A single server serves every test in the class, so
 * tests read the latest recorded request with last() or compare counts taken before acting, rather
 * than expect empty lists. Waiting goes through waitFor, which repeats Screens.idle(25) until a
 * condition holds. Where a screen starts another activity, the test builds that activity itself
 * from the recorded intent and feeds its result back, because Robolectric does not launch it.
 */
package com.zalsaro.mobile.activity.me.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ConfirmDialog;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsaro.activity.TabletEditInfoActivity;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.login.AreaActivity;
import com.zalsaro.mobile.activity.me.MeActivity;
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.EditInfoActivity;
import com.zalsaro.network.viewModel.EditInfoViewModel;
import com.zalsaro.network.viewModel.LoginViewModel;
import com.zalsaro.start.Screens;
import com.zalsaro.start.ServerAddressApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/** A signed-in member's account jobs: phone number, birthday, an avatar photo, parental PIN and its recovery, sign-out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerAddressApplication.class)
public class AccountJobsTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        server.start(0);
        ServerAddressApplication.address = server.url();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls at most 200 rounds and then asserts, so a condition that never holds fails the test
     * where it was awaited.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Screens.idle(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Signs in without a screen through LoginViewModel, with a no-op observer registered. It
     * returns once any login result has arrived, whether or not the sign-in succeeded.
     */
    private static void signIn(String user, String password) throws InterruptedException {
        LoginViewModel login = new LoginViewModel();
        login.getLoginResult().observeForever(data -> { });
        login.login(user, password, "", "", false);
        waitFor(() -> login.getLoginResult().getValue() != null);
    }

    /**
     * Returns the most recent request recorded for the path; throws if none was recorded.
     */
    private static JsonObject last(String path) {
        List<JsonObject> sent = server.received(path);
        return sent.get(sent.size() - 1);
    }

    @Test
    public void phoneNumberChangedToAnotherAreaReachesTheServerWithThePickedCode() throws Exception {
        signIn("nok@example.com", "nok12345");
        EditPhoneActivity screen = Robolectric.buildActivity(EditPhoneActivity.class).setup().get();
        screen.findViewById(R.id.area_code).performClick();
        // The tap only records the start of the area picker. The test builds AreaActivity from
        // that intent and later hands its result back to the edit screen by hand.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        AreaActivity areas = Robolectric.buildActivity(AreaActivity.class, pick).setup().get();
        RecyclerView list = areas.findViewById(R.id.rv_area);
        // Waits until the list has bound row 1, the item clicked next.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // Malaysia 60
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(areas).getResultIntent());

        ((EditText) screen.findViewById(R.id.phone_number)).setText("0812345678");
        screen.findViewById(R.id.get_verification).performClick();
        // The stub server keys sent codes by the full number: area code 60 joined to the typed
        // 0812345678 gives 600812345678.
        waitFor(() -> server.verificationCode("600812345678") != null);
        ((EditText) screen.findViewById(R.id.verification_code)).setText(server.verificationCode("600812345678"));
        screen.findViewById(R.id.submit).performClick();
        waitFor(screen::isFinishing);

        assertEquals("Malaysia 60", ((TextView) screen.findViewById(R.id.area_code)).getText().toString());
        assertEquals("600812345678", last("/boapi/v2/user/phoneoremail/update").get("phone").getAsString());
        assertEquals("600812345678", UserInfoUtils.Companion.userInfo().getUserInfo().getPhone());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void birthdayPickedOnTheTabletReachesTheServerAsThatDay() throws Exception {
        signIn("tech@example.com", "tech1234");
        TabletEditInfoActivity screen = Robolectric.buildActivity(TabletEditInfoActivity.class).setup().get();
        // On the tablet screen the first item row opens a date dialog whose views come from the
        // tablet login module's resources.
        screen.getDataBinding().itemLayout1.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(com.zalsaro.tablet_login.R.id.date_picker)).updateDate(1990, 4, 15);
        picker.findViewById(com.zalsaro.tablet_login.R.id.birth_submit).performClick();
        Locale.setDefault(new Locale("th", "TH")); // a Thai device (Buddhist calendar on the JVM)
        // The locale changes after the pick and before saving, so the value sent must still be the
        // Gregorian day.
        screen.getDataBinding().footerTitle.performClick();
        waitFor(screen::isFinishing);

        assertEquals("1990-05-15", screen.getDataBinding().itemTitle1.getText().toString());
        // The expected value is local midnight of 15 May 1990 in the JVM's default zone, in epoch
        // seconds. It is built with LocalDate, so it is the ISO day whatever the Thai locale does.
        long day = LocalDate.of(1990, 5, 15).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        assertEquals(String.valueOf(day), last("/boapi/v2/user/update").get("birthday").getAsString());
    }

    @Test
    public void birthdayPickedOnThePhoneShowsAndReachesTheServerAsThatDay() throws Exception {
        signIn("nok@example.com", "nok12345"); // a member with no birthday yet
        Locale.setDefault(new Locale("th", "TH")); // the app's default language (Buddhist calendar on the JVM)
        ActivityController<EditInfoActivity> controller = Robolectric.buildActivity(EditInfoActivity.class).setup();
        ViewGroup wheels = openBirthdayWheels(controller.get());
        LocalDate today = LocalDate.now();
        // With no saved birthday the wheels open on today's date, shown as year/month/day without
        // zero padding. Unlike the DatePicker, these wheels take months from 1, so 5 below is May.
        assertEquals(today.getYear() + "/" + today.getMonthValue() + "/" + today.getDayOfMonth(), shownDate(wheels));
        ((NumberPicker) wheels.getChildAt(0)).setValue(1990);
        ((NumberPicker) wheels.getChildAt(1)).setValue(5);
        ((NumberPicker) wheels.getChildAt(2)).setValue(15);
        ((ViewGroup) ((ViewGroup) wheels.getParent()).getChildAt(0)).getChildAt(2).performClick(); // submit
        // The submit button is the third child of the first child of the wheels' parent. After the
        // tap, the row shows the chosen day at once.
        assertEquals("1990-05-15", controller.get().getDataBinding().birthday.getText().toString());

        // The test relies on pausing the screen to send the update. The wait then checks that the
        // latest update carries local midnight of that day in epoch seconds.
        controller.pause();
        String day = String.valueOf(LocalDate.of(1990, 5, 15).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        waitFor(() -> !server.received("/boapi/v2/user/update").isEmpty() && day.equals(last("/boapi/v2/user/update").get("birthday").getAsString()));

        // Opened again, the picker shows the saved day, and turning the day alone keeps its year and month.
        EditInfoActivity again = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        // A fresh screen built after the save; its wheels must start from the stored day, not from
        // today.
        wheels = openBirthdayWheels(again);
        assertEquals("1990/5/15", shownDate(wheels));
        ((NumberPicker) wheels.getChildAt(2)).setValue(30);
        ((ViewGroup) ((ViewGroup) wheels.getParent()).getChildAt(0)).getChildAt(2).performClick();
        assertEquals("1990-05-30", again.getDataBinding().birthday.getText().toString());
    }

    @Test
    public void avatarPhotoReturnedToTheScreenMadeAgainIsUploaded() throws Exception {
        signIn("nok@example.com", "nok12345");
        // Grants the camera permission so that the take-photo path can start the capture intent
        // asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<EditInfoActivity> controller = Robolectric.buildActivity(EditInfoActivity.class).setup();
        controller.get().getDataBinding().avatar.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output URI the screen chose for the photo; only its last path segment is used below,
        // to place the file.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // The system ends the screen while the camera is in front, and makes it again for the photo.
        Bundle saved = new Bundle();
        // Runs the lifecycle through to destroy, saving state into the bundle, and builds the new
        // screen from that bundle. The pending photo therefore has to survive through saved state.
        controller.pause().stop().saveInstanceState(saved).destroy();
        EditInfoActivity again = Robolectric.buildActivity(EditInfoActivity.class).setup(saved).get();
        // Puts a small file where the recreated screen is expected to find the photo:
        // DCIM/XMedia/IMG under external storage, named after the URI's last segment.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/XMedia/IMG/" + photo.getLastPathSegment());
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        // Request code 0 and null data. The photo is in the file, so the screen must rely on what
        // it kept across recreation.
        shadowOf(again).callOnActivityResult(0, Activity.RESULT_OK, null);
        waitFor(() -> !server.received("/boapi/v2/user/avatar/upload").isEmpty());
    }

    /** Taps the birthday row; the picker's row of year, month and day wheels. */
    private static ViewGroup openBirthdayWheels(EditInfoActivity screen) {
        // The first child of the dialog's content view holds the picker layout, and that layout's
        // second child is the row of wheels. These index positions follow the layout, so a change
        // to the layout breaks the lookup.
        screen.getDataBinding().birthday.performClick();
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) picker.getChildAt(1);
    }

    /**
     * Joins the three wheel values as year/month/day, unpadded, for example 1990/5/15.
     */
    private static String shownDate(ViewGroup wheels) {
        return ((NumberPicker) wheels.getChildAt(0)).getValue() + "/" + ((NumberPicker) wheels.getChildAt(1)).getValue()
                + "/" + ((NumberPicker) wheels.getChildAt(2)).getValue();
    }

    @Test
    public void parentalPinIsSetForAMemberWithoutBirthday() throws Exception {
        // This member signs in with a phone number, so the verification code goes to that number.
        signIn("0811111111", "travel123");
        ParentLockActivity screen = Robolectric.buildActivity(ParentLockActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.now_pin_code)).setText("0000"); // the default PIN
        screen.findViewById(R.id.get_verification).performClick();
        waitFor(() -> server.verificationCode("0811111111") != null);
        ((EditText) screen.findViewById(R.id.new_pin_code)).setText("1234");
        ((EditText) screen.findViewById(R.id.new_pin_code_sec)).setText("1234");
        ((EditText) screen.findViewById(R.id.verification_code)).setText(server.verificationCode("0811111111"));
        screen.findViewById(R.id.submit).performClick();
        // The success message is shown in a ConfirmDialog, so the wait ends once the latest dialog
        // is of that type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        assertEquals(screen.getString(R.string.parent_lock_dialog_chang_pin_success),
                ((ConfirmDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());
        assertEquals("1234", last("/boapi/v2/user/update").get("parentControlPin").getAsString());
        // For a member without a birthday, the update still carries the birthday key, as an empty
        // string.
        assertEquals("", last("/boapi/v2/user/update").get("birthday").getAsString());
    }

    @Test
    public void aPinCodeIsSentToAPhoneTypedAfterATapWithNone() throws Exception {
        signIn("nok@example.com", "nok12345"); // a member with no phone
        ParentLockActivity screen = Robolectric.buildActivity(ParentLockActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.now_pin_code)).setText("0000");
        screen.findViewById(R.id.get_verification).performClick(); // no phone yet: the screen asks for one
        ((EditText) screen.findViewById(R.id.parent_lock_phone_number)).setText("0822222222");
        // Lets time pass before the second tap. The count taken next means only a request made
        // after it can end the wait.
        Screens.idle(1100);
        int sent = server.received("/boapi/v2/user/verificationcode/get").size();
        screen.findViewById(R.id.get_verification).performClick();
        waitFor(() -> server.received("/boapi/v2/user/verificationcode/get").size() > sent);
        // The code goes to the number typed into the phone field, not to the member's email
        // account.
        assertEquals("0822222222", last("/boapi/v2/user/verificationcode/get").get("account").getAsString());
    }

    @Test
    public void forgottenPinIsSentAndTheScreenSaysSo() throws Exception {
        signIn("tech@example.com", "tech1234");
        EditInfoViewModel pin = new EditInfoViewModel();
        pin.getInfoResult().observeForever(data -> { });
        // Sets a PIN of 4321 for the member through EditInfoViewModel, and waits for its result
        // before the forgot-PIN screen is opened.
        pin.updateInfo(0, "", "Tech Talk", "", "", "", "4321");
        waitFor(() -> pin.getInfoResult().getValue() != null);

        ForgetPinActivity screen = Robolectric.buildActivity(ForgetPinActivity.class).setup().get();
        screen.findViewById(R.id.get_pin).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertEquals(screen.getString(R.string.parent_lock_forgot_pin_sms_success), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        // The stub server records 4321 as the code sent to the account, so the forgotten PIN
        // itself is what was sent.
        assertEquals("4321", server.verificationCode("tech@example.com"));
    }

    @Test
    public void signingOutOnThePhoneEndsTheServerSession() throws Exception {
        // Android creates the manifest's providers at start; Robolectric only on request.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.zalsaro.mobile.FacebookInitProvider");
        signIn("nok@example.com", "nok12345");
        // The token is kept from before sign-out so it can be replayed against the server
        // afterwards.
        String token = UserInfoUtils.Companion.getToken();
        MeActivity screen = Robolectric.buildActivity(MeActivity.class).setup().get();
        screen.findViewById(R.id.sign_out).performClick();
        // Sign-out asks for confirmation; tapping OK in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(screen::isFinishing);

        assertEquals(1, server.received("/boapi/v2/user/logout").size());
        // Posts the old token straight to the refresh endpoint, outside the app, with an empty
        // JSON body. A non-zero resultCode in the reply shows the server no longer accepts that
        // session.
        HttpURLConnection refresh = (HttpURLConnection) new URL(server.url() + "/boapi/v2/user/auth/refresh").openConnection();
        refresh.setRequestMethod("POST");
        refresh.setRequestProperty("token", token);
        refresh.setDoOutput(true);
        refresh.getOutputStream().write("{}".getBytes());
        assertNotEquals(0, JsonParser.parseString(new String(refresh.getInputStream().readAllBytes())).getAsJsonObject().get("resultCode").getAsInt());
    }
}

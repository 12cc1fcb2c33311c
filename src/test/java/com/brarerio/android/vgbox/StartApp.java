package com.brarerio.android.vgbox;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.applib.components.ComponentIniter;
import com.common.android.applib.components.preference.UserConfig;
import com.brarerio.android.vgbox.activity.register.SelectLoginRoleActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.LoginVerificationCodeActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.PasswordLoginActivity;
import com.brarerio.android.vgbox.constant.NetConfig;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendStub;
import server.ChatRelayStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test of the jobs: boots the app from its manifest with the
 * backend stand-in as its server, launches the launcher intent and follows the screens the app
 * opens by itself. Each screen's class and visible texts are printed and a PNG of it is saved
 * under target/screens/. Answers for the stand-in come from the folder given by -Danswers, and the
 * chat server stand-in's users and teams from its file chat-teams.json; with
 * -Dlogin=&lt;phone&gt;:&lt;password&gt; the terms are agreed to and the login screens are filled in
 * and sent as a person does it.
 *
 * <pre>mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Danswers=&lt;folder&gt; -Dlogin=&lt;phone&gt;:&lt;password&gt;</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static final File SCREENS = new File("target/screens");
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        BackendStub server = new BackendStub();
        String answers = System.getProperty("answers");
        if (answers != null && !answers.isEmpty()) {
            server.loadAnswers(new File(answers));
        }
        String baseUrl = server.start();
        String login = System.getProperty("login");
        // The chat server stand-in, with the users and teams of <answers>/chat-teams.json; the chat
        // setting "sp_uri" points at it.
        ChatRelayStub chat = new ChatRelayStub();
        if (answers != null && new File(answers, "chat-teams.json").isFile()) {
            chat.loadTeams(new File(answers, "chat-teams.json"));
        }
        String chatUri = chat.startRelay();

        // The setting "app_ip" as the app reads it: the request layer's UserConfig and the chat
        // client's "Demo" preferences. The application has already started, so its request layer
        // is started again on the stored setting.
        Application app = RuntimeEnvironment.getApplication();
        UserConfig.getInstance().init(app);
        UserConfig.getInstance().put("app_ip", baseUrl);
        app.getSharedPreferences("Demo", Context.MODE_PRIVATE).edit().putString("app_ip", baseUrl).commit();
        new ComponentIniter().init(app, NetConfig.SERVER_URL);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("sp_uri", chatUri).commit();

        SCREENS.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("The manifest names no launcher activity.");
        }
        ActivityController<? extends Activity> controller = null;
        Dialog lastDialog = null;
        for (int n = 1; n <= MAX_SCREENS && intent != null; n++) {
            if (intent.getComponent() == null) {
                System.out.println("The app asks for " + intent + ", which the host does not open.");
                break;
            }
            if (controller != null) {
                closePrevious(controller);
            }
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(screen, intent).setup();
            Activity activity = controller.get();
            if (login != null && !login.isEmpty()) {
                logInAsAPerson(activity, login.split(":", 2));
            }
            intent = waitForNextScreen(activity);

            String name = String.format("%02d-%s", n, screen.getSimpleName());
            System.out.println("Screen " + n + ": " + screen.getName());
            layOut(activity.getWindow().getDecorView());
            System.out.println("  texts: " + visibleTexts(activity.getWindow().getDecorView()));
            savePng(activity.getWindow().getDecorView(), name);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                lastDialog = dialog;
                layOut(dialog.getWindow().getDecorView());
                System.out.println("  dialog: " + visibleTexts(dialog.getWindow().getDecorView()));
                savePng(dialog.getWindow().getDecorView(), name + "-dialog");
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
        }
        for (BackendStub.Request request : server.requests()) {
            System.out.println("Request: " + request);
        }
        for (ChatRelayStub.Login chatLogin : chat.logins()) {
            System.out.println("Chat login: " + chatLogin.fields);
        }
        server.stop();
        chat.stopRelay();
    }

    /**
     * Runs the app's clock for up to five seconds (splash delays, countdowns), with real time for
     * the stand-in's replies, and returns the next screen the app starts, or null.
     */
    private static Intent waitForNextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        return null;
    }

    /**
     * What a person does on the login screens: picks the normal user on the role screen, goes from
     * the code login to the password login with the phone, types the password, ticks the terms and
     * logs in.
     */
    private static void logInAsAPerson(Activity activity, String[] phoneAndPassword) {
        if (activity instanceof SelectLoginRoleActivity) {
            TestScreens.click(activity.findViewById(R.id.tv_normal));
        } else if (activity instanceof LoginVerificationCodeActivity) {
            Dialog terms = ShadowDialog.getLatestDialog();
            if (terms != null && terms.isShowing() && terms.findViewById(R.id.tv_right) != null) {
                // agrees to the terms, which starts the push, chat and web view SDKs
                TestScreens.click(terms.findViewById(R.id.tv_right));
            }
            ((EditText) activity.findViewById(R.id.et_phone)).setText(phoneAndPassword[0]);
            TestScreens.click(activity.findViewById(R.id.tv_password_login));
        } else if (activity instanceof PasswordLoginActivity && phoneAndPassword.length == 2) {
            ((EditText) activity.findViewById(R.id.et_password)).setText(phoneAndPassword[1]);
            ((CheckBox) activity.findViewById(R.id.cb_terms_of_service)).setChecked(true);
            TestScreens.click(activity.findViewById(R.id.tv_login_btn));
        }
    }

    private static void closePrevious(ActivityController<? extends Activity> controller) {
        controller.pause().stop();
        if (controller.get().isFinishing()) {
            controller.destroy();
        }
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Lays the window out at the screen's size, so that rows added since the last frame show. */
    private static void layOut(View root) {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    private static void savePng(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(SCREENS, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }
}

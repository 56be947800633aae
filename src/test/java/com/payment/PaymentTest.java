/*
 * Drives the payment screens under Robolectric against a loopback HTTP server started fresh for
 * each test, so plan lists and transaction histories come from that server's JSON answers. setUp
 * points the app at the server, initialises the app's libraries and waits until ConfigManager
 * reports its config loaded. Payment tests open PMTStartPaymentActivity with a plan and drive its
 * details dialog. Without PaidApi the billing step is expected to answer unpaid; PaidApi replaces
 * the PMTNetworkApi singleton by reflection to script success or an error and to record what each
 * step receives. tearDown puts a plain PMTNetworkApi back and stops the server, so neither carries
 * over into the next test.
 */
package com.payment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.config.R;
import com.config.config.ConfigManager;
import com.login.util.LoginUtil;
import com.payment.activity.PMTMySubscriptionActivity;
import com.payment.activity.PMTPremiumListActivity;
import com.payment.activity.PMTStartPaymentActivity;
import com.payment.model.ErrorResponse;
import com.payment.model.PMTSubscribePlanModel;
import com.payment.model.PaymentResponse;
import com.payment.model.TokenResponse;
import com.payment.util.OrderModel;
import com.payment.util.PMTNetworkApi;
import com.payment.util.ResultCallback;
import com.payment.util.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gk.aptitude.AppApplication;
import gk.aptitude.util.AppPreferences;
import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Started in setUp and stopped in tearDown; its requests() log lets tests check which endpoint
     * and query the app sent.
     */
    private BackendServer server;
    private AppApplication app;

    @Before
    public void setUp() {
        server = new BackendServer();
        server.start();
        app = (AppApplication) RuntimeEnvironment.getApplication();
        // The server binds port 0, so its URL is only known after start() and must be stored
        // before initLibs runs.
        AppPreferences.setBaseUrl(app, server.baseUrl());
        app.initLibs();
        // The config answer is posted to the main looper, so nothing loads until the looper is
        // pumped; later tests can rely on the host aliases being filled.
        waitFor(() -> ConfigManager.getInstance().isConfigLoaded());
    }

    @After
    public void tearDown() {
        // Also runs after tests that never built a PaidApi, where it simply installs another plain
        // PMTNetworkApi.
        PaidApi.restore();
        server.stop();
    }

    /**
     * Polls at most 200 rounds, each advancing the paused main looper by 20 ms and sleeping 20 ms
     * of real time so OkHttp's threads can answer: about 4 s of wall time before giving up. If the
     * condition already holds, no round runs.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Advancing the looper runs the network callbacks posted to the main thread; sleeping
            // alone would leave them queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Rechecks after the loop, so a condition met in the last round passes and one never met
        // fails here instead of later.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static PMTSubscribePlanModel plan() {
        // Only title and price are set; the tests expect this plan's toString to be "Premium 1
        // Year - Rs 499", the value the payment steps are compared against.
        return ConfigManager.getGson().fromJson("{\"title\":\"Premium 1 Year\",\"price\":\"Rs 499\"}", PMTSubscribePlanModel.class);
    }

    private PMTStartPaymentActivity startPayment(PMTSubscribePlanModel plan) {
        // The activity is expected to read the plan from "data" and the source from "source"; the
        // paid test checks that "premium" reaches updateServer.
        Intent intent = new Intent(app, PMTStartPaymentActivity.class).putExtra("data", plan).putExtra("source", "premium");
        // setup() runs create, start and resume, so the details dialog is already showing, or the
        // activity already finishing, when this returns.
        return Robolectric.buildActivity(PMTStartPaymentActivity.class, intent).setup().get();
    }

    /**
     * With all three details stored, the paid tests reach the billing calls without touching the
     * dialog.
     */
    private static void storeDetails(Context a) {
        UserPrefs.setName(a, "Asha");
        UserPrefs.setEmail(a, "asha@example.com");
        UserPrefs.setNumber(a, "9876543210");
    }

    private static String status(Activity a) {
        // The title view serves as the status line; the unpaid test reads the payment outcome from
        // it.
        return ((TextView) a.findViewById(R.id.pmt_tv_title)).getText().toString();
    }

    @Test
    public void plansListedAndTapOpensPayment() {
        Activity list = Robolectric.buildActivity(PMTPremiumListActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.pmt_lv_premium_list);
        // The plan list arrives over HTTP, so the adapter exists only after the answer has been
        // posted back to the main thread.
        waitFor(() -> listView.getAdapter() != null);
        assertEquals(2, listView.getAdapter().getCount());
        // The list screen asks with source=default, and that same source is expected in the intent
        // it starts.
        assertTrue(server.requests().contains("/get-subscription-plans?source=default"));

        // Clicks position 1, the second row, whose plan is expected to match the one plan()
        // builds.
        listView.performItemClick(null, 1, 1);
        // Robolectric records the started intent instead of launching it, so its extras can be
        // read directly.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PMTStartPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Premium 1 Year - Rs 499", next.getSerializableExtra("data").toString());
        assertEquals("default", next.getStringExtra("source"));
    }

    @Test
    public void dialogChecksFieldsInOrderThenUnpaidAnswerShown() {
        PMTStartPaymentActivity a = startPayment(plan());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText name = dialog.findViewById(R.id.pmt_dlg_et_name);
        EditText email = dialog.findViewById(R.id.pmt_dlg_et_email);
        EditText number = dialog.findViewById(R.id.pmt_dlg_et_number);
        View submit = dialog.findViewById(R.id.tv_pmt_dialog_payment_action);

        // Each submit is expected to stop at the first bad field, so the toasts come in the order
        // name, email, number, then validity.
        submit.performClick();
        assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
        name.setText("Asha");
        submit.performClick();
        assertEquals("Enter your email", ShadowToast.getTextOfLatestToast());
        email.setText("asha@example.com");
        submit.performClick();
        assertEquals("Enter your number", ShadowToast.getTextOfLatestToast());
        // Five digits are rejected as invalid while the ten-digit number below is accepted, so the
        // check is more than non-emptiness.
        number.setText("12345");
        submit.performClick();
        assertEquals("Enter valid number", ShadowToast.getTextOfLatestToast());
        // A rejected submit leaves the dialog open.
        assertTrue(dialog.isShowing());

        number.setText("9876543210");
        submit.performClick();
        assertFalse(dialog.isShowing());
        // A valid submit closes the dialog and stores the number in UserPrefs.
        assertEquals("9876543210", UserPrefs.getNumber(a));
        // Without PaidApi the billing call answers unpaid: the screen shows the reason, hides its
        // progress bar and stays open.
        assertEquals("Payment not completed: the billing service is not available", status(a));
        assertEquals(View.GONE, a.findViewById(R.id.pmt_pb_start_payment).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void storedValuesLockedAndCancelCloses() {
        // Only the name is stored, so only the name field comes prefilled and disabled while email
        // stays editable.
        UserPrefs.setName(app, "Asha");
        PMTStartPaymentActivity a = startPayment(plan());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.pmt_dlg_et_name);
        assertEquals("Asha", name.getText().toString());
        assertFalse(name.isEnabled());
        assertTrue(dialog.findViewById(R.id.pmt_dlg_et_email).isEnabled());

        // Cancel both dismisses the dialog and finishes the activity.
        dialog.findViewById(R.id.tv_pmt_dialog_payment_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void noPlanCloses() {
        // Details are stored so the dialog does not stop the flow; the missing plan alone ends the
        // activity with the error toast.
        storeDetails(app);
        PMTStartPaymentActivity a = startPayment(null);
        assertTrue(a.isFinishing());
        assertEquals("Error in initializing payment. Please try later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidPathHandsEachResultOnAndEnds() {
        storeDetails(app);
        // Built before the activity so the swapped singleton is already in place when setup()
        // starts billing.
        PaidApi api = new PaidApi();
        PMTStartPaymentActivity a = startPayment(plan());

        // seen holds, in call order, createPayment's plan, createOrder's order, then
        // updateServer's order, plan, source and medium, so indices 0 to 5 trace the whole chain.
        assertEquals("Premium 1 Year - Rs 499", api.seen.get(0).toString());
        // The order createPayment answers with is the same object handed to createOrder and
        // updateServer.
        assertSame(api.order, api.seen.get(1));
        assertSame(api.order, api.seen.get(2));
        // createOrder's answer is expected to be attached to the order before updateServer runs.
        assertSame(api.payment, api.order.getPayment());
        assertEquals("Premium 1 Year - Rs 499", api.seen.get(3).toString());
        assertEquals("premium", api.seen.get(4));
        // The medium sent is "default" while the source is the "premium" given in the intent.
        assertEquals("default", api.seen.get(5));
        // Every PaidApi step answers synchronously, so the toast and finish have already happened
        // when setup() returns.
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void phoneErrorClearsNumberAndReopensDialog() {
        storeDetails(app);
        // The message carries a field tag before "@@": the text after it is expected as the toast,
        // and the "phone" tag is expected to clear the stored number.
        new PaidApi().paymentError = "phone@@Please give a valid mobile number";
        PMTStartPaymentActivity a = startPayment(plan());
        // Runs the posted main-thread work, after which the dialog is expected to be showing
        // again.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", UserPrefs.getNumber(a));
        assertEquals("Please give a valid mobile number", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The number field is editable again because no number is stored any more.
        assertTrue(dialog.findViewById(R.id.pmt_dlg_et_number).isEnabled());
    }

    @Test
    public void subscriptionsSplitIntoCurrentAndHistoryNewestFirst() {
        // Sent as user_uuid; the server answers only with transactions whose user_uuid matches.
        signIn("user-1");
        Activity a = Robolectric.buildActivity(PMTMySubscriptionActivity.class).setup().get();
        // The current section turning visible marks the answer as handled.
        waitFor(() -> a.findViewById(R.id.pmt_ll_subscribe_current).getVisibility() == View.VISIBLE);
        assertTrue(server.requests().contains("/get-user-transactions?user_uuid=user-1"));

        // Current rows end in future dates and history rows in past ones; each list is expected
        // newest start first.
        assertEquals(List.of("2025-02-01 18:45:00 to 2099-08-01", "2024-01-15 09:30:00 to 2099-01-15"),
                rows(a.findViewById(R.id.pmt_rv_my_subscribe_current)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.pmt_ll_subscribe_history).getVisibility());
        assertEquals(List.of("2022-06-01 08:00:00 to 2022-07-01", "2021-03-01 10:00:00 to 2021-03-31"),
                rows(a.findViewById(R.id.pmt_rv_my_subscribe_item)));
    }

    @Test
    public void noTransactionsShowsNoSubscription() {
        // No transaction in the server data has this user_uuid, so the answer is an empty array.
        signIn("user-9");
        Activity a = Robolectric.buildActivity(PMTMySubscriptionActivity.class).setup().get();
        TextView status = a.findViewById(R.id.pmt_tv_my_subscribe_status);
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("No Subscription", status.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.pmt_ll_subscribe_current).getVisibility());
    }

    private void signIn(String uid) {
        // commit() writes synchronously, so the id is stored before the activity is built.
        LoginUtil.getPref(app).edit().putString("userUid", uid).commit();
    }

    // The dates line of each row, as the adapter binds it.
    private static List<String> rows(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds a fresh holder with view type 0 for each position, so it needs no
            // laid-out children but assumes every row uses type 0.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(R.id.pmt_tv_item_dates)).getText().toString());
        }
        return out;
    }

    // A billing service that takes the payment, recording what each step was handed.
    static class PaidApi extends PMTNetworkApi {
        final List<Object> seen = new ArrayList<>();
        /**
         * Fixed objects answered by the steps, so the test can compare them by identity with
         * assertSame.
         */
        final OrderModel order = new OrderModel();
        final PaymentResponse payment = new PaymentResponse();
        /**
         * When set, createPayment fails with this message instead of answering with the order.
         */
        String paymentError;

        PaidApi() {
            // Building a PaidApi installs it at once; tearDown's restore undoes that.
            setInstance(this);
        }

        static void restore() {
            setInstance(new PMTNetworkApi());
        }

        // Only this test swaps the billing stand-in, which itself always answers unpaid.
        private static void setInstance(PMTNetworkApi api) {
            try {
                // The singleton field is private, so it is reached by reflection; if the field is
                // missing, the AssertionError fails the test.
                java.lang.reflect.Field f = PMTNetworkApi.class.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, api);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void requestToken(Activity activity, ResultCallback callback) {
            // Answers at once with an empty token and records nothing, so seen starts with
            // createPayment's plan.
            callback.onSuccess(new TokenResponse());
        }

        @Override
        public void createPayment(Activity activity, PMTSubscribePlanModel plan, ResultCallback callback) {
            seen.add(plan);
            if (paymentError != null) {
                // On error neither createOrder nor updateServer is reached, so seen holds only the
                // plan.
                callback.onError(new Exception(paymentError));
            } else {
                callback.onSuccess(order);
            }
        }

        @Override
        public void createOrder(Activity activity, OrderModel order, ResultCallback callback) {
            seen.add(order);
            callback.onSuccess(payment);
        }

        @Override
        public void updateServer(OrderModel order, Activity activity, PMTSubscribePlanModel plan, String source, String medium, ResultCallback callback) {
            // Adds four entries in one call, filling indices 2 to 5 in the order order, plan,
            // source, medium.
            seen.addAll(List.of(order, plan, source, medium));
            callback.onSuccess(new ErrorResponse());
        }
    }
}

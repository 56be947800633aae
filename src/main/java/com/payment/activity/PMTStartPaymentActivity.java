/*
 * Runs a payment for the plan passed in the launching intent. The user must first have a stored
 * name, email and phone number; any missing value is collected in a blocking dialog. Once all
 * three exist, initData reads the plan, source and medium, and generateToken starts a chain of
 * calls: token request, createPayment, createOrder, then a server update. Each step is answered by
 * a callback class in this package that reaches back in through the static accessors, while the
 * order field carries state between steps and the title shows the current stage. A phone-related
 * server error clears the stored number and reopens the dialog.
 */
package com.payment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.config.R;
import com.config.config.ConfigManager;
import com.helper.util.BaseUtil;
import com.payment.model.PaymentResponse;
import com.payment.model.PMTSubscribePlanModel;
import com.payment.model.TokenResponse;
import com.payment.util.OrderModel;
import com.payment.util.PaymentListener;
import com.payment.util.PaymentUtils;
import com.payment.util.PMTNetworkApi;
import com.payment.util.UserPrefs;

public class PMTStartPaymentActivity extends AppCompatActivity implements PaymentListener {

    /**
     * Set in initData from the ConfigManager payment callback; init then attaches this activity to
     * it.
     */
    PaymentListener listener;
    /**
     * Plan read from the "data" intent extra; also passed to createPayment and to the final server
     * update.
     */
    PMTSubscribePlanModel plan;
    private Activity activity;
    private TextView titleText;
    private Dialog dialog;
    private ProgressBar progressBar;
    /**
     * Set by TokenCallback once createPayment answers, then given the payment result before the
     * server update.
     */
    private OrderModel order;
    /**
     * Tags from the intent, each defaulting to "default", forwarded to the server update.
     */
    String source, medium;

    String serverErrorMessage = "Error from the server, please try later.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmt_start_payment);
        // Kept so lambdas and the callback classes can get this screen as a plain Activity.
        activity = this;
        titleText = findViewById(R.id.pmt_tv_title);
        progressBar = findViewById(R.id.pmt_pb_start_payment);
        // All payment work starts here: either the details dialog or the payment flow.
        checkUserDetails();
    }

    /**
     * This and the static bridges below let the package's callback classes read and change this
     * activity's private state and methods.
     */
    public static void onTokenGenerated(PMTStartPaymentActivity act, PMTNetworkApi api, TokenResponse data) {
        act.onTokenCreated(api, data);
    }

    static Activity getActivity(PMTStartPaymentActivity act) {
        return act.activity;
    }

    static OrderModel getOrder(PMTStartPaymentActivity act) {
        return act.order;
    }

    static void acknowledgePayment(PMTStartPaymentActivity act, PaymentResponse data) {
        act.order.setPayment(data);
    }

    static void setOrder(PMTStartPaymentActivity act, OrderModel data) {
        act.order = data;
    }

    static void showServerError(PMTStartPaymentActivity act, String message) {
        act.handleErrorMessage(message);
    }

    static void updateStatus(PMTStartPaymentActivity act, String message) {
        act.logStatus(message);
    }

    static void hideProgress(PMTStartPaymentActivity act) {
        // Posted to the UI thread because it touches a view.
        act.runOnUiThread(() -> act.progressBar.setVisibility(View.GONE));
    }

    private void handleErrorMessage(String message) {
        // Expected format is a prefix and a user message joined by @@; with "phone@@Invalid
        // number", messages[1] is "Invalid number". A message without @@ is ignored.
        String[] messages = message.split("@@");
        if (messages.length < 2) return;
        // Clearing the number makes checkUserDetails reopen the dialog with only the number field
        // editable, since fields that already have values are locked.
        UserPrefs.setNumber(activity, "");
        runOnUiThread(() -> {
            checkUserDetails();
            BaseUtil.showToast(activity, messages[1]);
        });
    }

    /**
     * Without the user's details no payment can start, so cancelling closes the whole screen.
     */
    private void onCancelClicked(View v) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (activity != null) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSubmitClicked(EditText name, EditText email, EditText number, View v) {
        try {
            // Fields are checked in the order name, email, number, and the first empty field's
            // hint becomes the toast text.
            if (TextUtils.isEmpty(name.getText())) {
                BaseUtil.showToast(activity, name.getHint().toString());
                return;
            } else if (TextUtils.isEmpty(email.getText())) {
                BaseUtil.showToast(activity, email.getHint().toString());
                return;
            } else if (TextUtils.isEmpty(number.getText())) {
                BaseUtil.showToast(activity, number.getHint().toString());
                return;
            } else if (!PaymentUtils.isValidNumber(number.getText().toString())) {
                // Reuses the hint as the error text with one word swapped: a hint like "Enter your
                // number" becomes "Enter valid number".
                BaseUtil.showToast(activity, number.getHint().toString().replace("your", "valid"));
                return;
            }

            UserPrefs.setName(activity, name.getText().toString().trim());
            UserPrefs.setEmail(activity, email.getText().toString().trim());
            UserPrefs.setNumber(activity, number.getText().toString().trim());

            // With all three values now stored, this call goes to init and starts the payment; it
            // runs before the dialog is dismissed.
            checkUserDetails();

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTokenCreated(PMTNetworkApi api, TokenResponse data) {
        Log.e("PaymentProcess", "callTokenAPI success");
        logStatus("Create Payment Id");
        // TokenCallback receives the createPayment result as an OrderModel and drives the
        // remaining steps.
        api.createPayment(this, plan, new TokenCallback(this, api));
    }

    private void setStatusText(String status) {
        if (titleText != null) {
            titleText.setText(status);
        }
    }

    private void generateToken() {
        // Progress stays visible until TokenSuccessListener hides it on a token error; no other
        // path hides it.
        progressBar.setVisibility(View.VISIBLE);
        logStatus("Generate Token");
        PMTNetworkApi api = PMTNetworkApi.getInstance();
        api.requestToken(this, new TokenSuccessListener(this, api));
    }

    private void logStatus(String status) {
        Log.e("PaymentProcess", status);
        // Logs at once but posts the title update to the UI thread, so callbacks can call it from
        // any thread.
        runOnUiThread(() -> setStatusText(status));
    }

    private void checkUserDetails() {
        // A single missing value sends the user to the dialog instead of starting the payment.
        if (TextUtils.isEmpty(UserPrefs.getName(activity)) || TextUtils.isEmpty(UserPrefs.getEmail(activity)) || TextUtils.isEmpty(UserPrefs.getNumber(activity))) {
            showUserCredentialsDialog();
            return;
        }

        init();
    }

    private void init() {
        initData();
        // Null when initData stopped before reading the callback; when set, attach runs after the
        // token request has already been sent.
        if (listener != null) {
            listener.attach(this);
        }
    }

    private void initData() {
        try {
            if (getIntent().getSerializableExtra("data") == null) {
                PaymentUtils.handleInitFailure(this);
                finish();
            }

            // Source and medium are optional and default below; the plan is required.
            plan = (PMTSubscribePlanModel) getIntent().getSerializableExtra("data");
            source = getIntent().getStringExtra("source");
            medium = getIntent().getStringExtra("medium");

            if (TextUtils.isEmpty(source)) {
                source = "default";
            }

            if (TextUtils.isEmpty(medium)) {
                medium = "default";
            }

            // Without a plan there is nothing to charge, so the screen closes before any network
            // call.
            if (plan == null) {
                PaymentUtils.handleInitFailure(this);
                finish();
                return;
            }

            // The payment needs the app-wide callback from ConfigManager; without it the user is
            // asked to restart.
            if (ConfigManager.getInstance() == null || ConfigManager.getInstance().getPmtInstamojoPaymentCallback() == null) {
                BaseUtil.showToast(activity, "Error in initializing. Please restart app.");
                finish();
                return;
            }

            listener = ConfigManager.getConfigManager().getPmtInstamojoPaymentCallback();
            generateToken();
        } catch (Exception e) {
            e.printStackTrace();
            // Any unexpected failure during setup is reported and closes the screen instead of
            // leaving it half started.
            PaymentUtils.handleInitFailure(this);
            finish();
        }
    }

    public void showUserCredentialsDialog() {
        try {
            // A new full-screen dialog is built on every call; the field keeps the latest one so
            // the buttons can dismiss it.
            dialog = new Dialog(activity, R.style.DialogThemeFullScreen);
            dialog.setContentView(R.layout.layout_pmt_dlg_user_cred);

            View rootLayout = dialog.findViewById(R.id.ll_pmt_dialog_user_cred);
            String name = UserPrefs.getName(activity);
            String email = UserPrefs.getEmail(activity);
            String number = UserPrefs.getNumber(activity);

            EditText nameEditText = rootLayout.findViewById(R.id.pmt_dlg_et_name);
            // Values already stored are shown but locked, so the user can only fill in what is
            // missing.
            if (!TextUtils.isEmpty(name)) {
                nameEditText.setText(name);
                nameEditText.setEnabled(false);
                nameEditText.setKeyListener(null);
            }

            EditText emailEditText = rootLayout.findViewById(R.id.pmt_dlg_et_email);
            if (!TextUtils.isEmpty(email)) {
                emailEditText.setText(email);
                emailEditText.setEnabled(false);
                emailEditText.setKeyListener(null);
            }

            EditText numberEditText = rootLayout.findViewById(R.id.pmt_dlg_et_number);
            if (!TextUtils.isEmpty(number)) {
                numberEditText.setText(number);
                numberEditText.setEnabled(false);
                numberEditText.setKeyListener(null);
            }

            rootLayout.findViewById(R.id.tv_pmt_dialog_payment_cancel).setOnClickListener(v -> onCancelClicked(v));

            rootLayout.findViewById(R.id.tv_pmt_dialog_payment_action).setOnClickListener(v -> onSubmitClicked(nameEditText, emailEditText, numberEditText, v));

            // Back presses and outside taps do not close it; only cancel or a valid submit does.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

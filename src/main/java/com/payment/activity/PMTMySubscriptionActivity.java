/*
 * Shows the user's purchases split into current and past subscriptions. Each onResume sends the
 * user id from LoginSdk to the get-user-transactions endpoint. handleResponse parses the JSON into
 * Transaction objects. sortAndSeparateSubscriptions turns their date strings into Dates, orders
 * them newest first and splits them on the expiry day, and handleSubscriptions shows each
 * non-empty list in its own RecyclerView. An unsuccessful or empty response shows a status message
 * instead, and initUI must have run in onCreate first because the handlers use the views it binds.
 */
package com.payment.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.config.R;
import com.config.config.ConfigManager;
import com.google.gson.reflect.TypeToken;
import com.helper.util.BaseUtil;
import com.login.LoginSdk;
import com.payment.model.Transaction;
import com.payment.util.SubscriptionAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PMTMySubscriptionActivity extends AppCompatActivity {
    /**
     * Full parsed list and its two partitions; all three stay null until a response with at least
     * one transaction has been parsed.
     */
    ArrayList<Transaction> subscriptions, currentSubscriptions, historySubscriptions;
    /**
     * Static entry point used by SubscriptionComparator, which cannot reach the private comparison
     * directly.
     */
    public static int compareSubscriptions(Transaction o1, Transaction o2) {
        return compareSubscriptionDates(o1, o2);
    }

    private void handleSubscriptions() {
        progressBar.setVisibility(View.GONE);

        // A section is only made visible when its list has entries.
        if (currentSubscriptions!=null && currentSubscriptions.size() > 0) {
            currentLayout.setVisibility(View.VISIBLE);
            RecyclerView rvSubscribe = findViewById(R.id.pmt_rv_my_subscribe_current);
            rvSubscribe.setLayoutManager(new LinearLayoutManager(this));
            // A new layout manager and adapter are set on every call, so a refetch from onResume
            // replaces what the list showed before.
            rvSubscribe.setAdapter(new SubscriptionAdapter(this, currentSubscriptions));
        }

        if (historySubscriptions!=null && historySubscriptions.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            RecyclerView rvSubscribe = findViewById(R.id.pmt_rv_my_subscribe_item);
            rvSubscribe.setLayoutManager(new LinearLayoutManager(this));
            rvSubscribe.setAdapter(new SubscriptionAdapter(this, historySubscriptions));
        }
    }

    private void handleError() {
        progressBar.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        // The empty-state text depends on connectivity at the moment of failure, so a failure
        // while offline reads as a network problem rather than as no subscriptions.
        String message = BaseUtil.isConnected(this) ? "No Subscription" : "No internet connection";
        statusText.setText(message);
    }

    private void handleResponse(boolean isSuccess, String response) {
        Log.e("PMT", response);
        if (isSuccess && !TextUtils.isEmpty(response)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Transaction objects instead of maps.
            ArrayList<Transaction> temp = ConfigManager.getGson().fromJson(response, new TypeToken<ArrayList<Transaction>>() {}.getType());
            // A JSON null or an empty array is handled the same way as a failed request.
            if (temp != null && temp.size() > 0) {
                subscriptions = temp;
                sortAndSeparateSubscriptions();
                handleSubscriptions();
            } else {
                handleError();
            }
        } else {
            handleError();
        }
    }

    // Newest purchase first.
    private static int compareSubscriptionDates(final Transaction o1, final Transaction o2) {
        // Operands are swapped to get descending order: if o1 started one day before o2, o2's date
        // compares greater, the result is positive and o1 sorts after o2. Start dates must already
        // be set, which sortAndSeparateSubscriptions does before sorting.
        return o2.getStartDate().compareTo(o1.getStartDate());
    }

    private void sortAndSeparateSubscriptions() {
        try {
            // createdAt carries a time of day while expiryDate is a plain date, hence two
            // patterns; the fixed English locale keeps parsing independent of the device language.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            for (Transaction transaction : subscriptions) {
                // Dates are stored into each Transaction in place, so the comparator and the
                // expiry split can work on Date objects.
                transaction.setStartDate(sdf.parse(transaction.getCreatedAt()));
                transaction.setEndDate(sdf1.parse(transaction.getExpiryDate()));
            }

            // Sorting before the split means both partitions keep newest-first order.
            Collections.sort(subscriptions, new SubscriptionComparator());

            currentSubscriptions = new ArrayList<>();
            historySubscriptions = new ArrayList<>();
            // A subscription runs through its expiry day.
            Date today = sdf1.parse(sdf1.format(new Date()));

            // Formatting and reparsing the current date drops its time, so today is midnight: an
            // expiry equal to today is not before it and stays current, while an expiry of
            // yesterday goes to history.
            for (Transaction transaction: subscriptions) {
                (transaction.getEndDate().before(today) ? historySubscriptions : currentSubscriptions).add(transaction);
            }
        } catch (Exception e) {
            // Any parse failure, such as a missing or differently formatted date, is rethrown
            // unchecked and does not go through handleError.
            throw new RuntimeException(e);
        }
    }

    private void fetchData() {
        HashMap<String, String> params = new HashMap<>();
        // The user id selects whose transactions are returned.
        params.put("user_uuid", LoginSdk.getUserFirebaseId(this));

        // Requests the get-user-transactions endpoint on the host configured under
        // host_pmt_subscribe; handleResponse receives the success flag and the raw body.
        ConfigManager.getInstance().getData(0, "host_pmt_subscribe", "get-user-transactions", params,
                this::handleResponse);
    }

    private void initUI() {
        // Binds the views the response handlers use; this runs in onCreate, before fetchData in
        // onResume, so they are set when a reply arrives.
        progressBar = findViewById(R.id.pmt_pb_my_subscribe);
        statusText = findViewById(R.id.pmt_tv_my_subscribe_status);
        currentLayout = findViewById(R.id.pmt_ll_subscribe_current);
        historyLayout = findViewById(R.id.pmt_ll_subscribe_history);
        setupToolBar();
    }

    private LinearLayout currentLayout, historyLayout;
    private ProgressBar progressBar;
    private TextView statusText;


    private void setupToolBar() {
        // Shows the up arrow; its tap is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmt_my_subscription);
        initUI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only on creation, so the lists are reloaded each
        // time.
        fetchData();
    }
}

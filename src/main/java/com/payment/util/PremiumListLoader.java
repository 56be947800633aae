/*
 * Asks ConfigManager for the subscription plans of one source and fills the activity's premium
 * list with them. Tapping a row opens PMTStartPaymentActivity with that plan and the same source.
 * The activity must already show a layout holding pmt_lv_premium_list, because showPlans only
 * looks it up.
 */
package com.payment.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.config.R;
import com.config.config.ConfigManager;
import com.google.gson.reflect.TypeToken;
import com.helper.util.BaseUtil;
import com.payment.activity.PMTStartPaymentActivity;
import com.payment.model.PMTSubscribePlanModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the plans for a source and lists them in the premium list screen; a tap starts the
 * payment of that plan.
 */
public class PremiumListLoader {
    private final Activity activity;
    private final String source;

    public PremiumListLoader(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    public void load() {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        // showPlans is the callback and receives the success flag and the raw response text.
        ConfigManager.getInstance().getData(0, "host_pmt_subscribe", "get-subscription-plans", params, this::showPlans);
    }

    private void showPlans(boolean isSuccess, String response) {
        ArrayList<PMTSubscribePlanModel> plans = null;
        // A failed call, an empty body and a parsed empty list all end in the same toast.
        if (isSuccess && !TextUtils.isEmpty(response)) {
            plans = ConfigManager.getGson().fromJson(response, new TypeToken<ArrayList<PMTSubscribePlanModel>>() {}.getType());
        }
        if (plans == null || plans.isEmpty()) {
            BaseUtil.showToast(activity, "No plan available");
            return;
        }
        // Copied into a final local so the click lambda can capture it; the row's position indexes
        // this list.
        ArrayList<PMTSubscribePlanModel> list = plans;
        ListView listView = activity.findViewById(R.id.pmt_lv_premium_list);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener((parent, view, position, id) -> activity.startActivity(
                new Intent(activity, PMTStartPaymentActivity.class).putExtra("data", list.get(position)).putExtra("source", source)));
    }
}

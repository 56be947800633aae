/*
 * Binds a list of Transaction objects to RecyclerView rows inflated from pmt_item_subscription,
 * one row per entry in list order. The adapter keeps the caller's list rather than a copy, so the
 * count and the rows follow whatever that list holds when the RecyclerView asks.
 */
package com.payment.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.config.R;
import com.payment.model.Transaction;

import java.util.ArrayList;

/**
 * One row per subscription: its title and its dates.
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Transaction> list;

    public SubscriptionAdapter(Context context, ArrayList<Transaction> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.pmt_item_subscription, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Transaction transaction = list.get(position);
        holder.title.setText(transaction.getTitle());
        // Shows the raw created_at and expiry_date strings as sent, giving text like "A to B". The
        // parsed startDate and endDate are not used here, and a missing string prints as null.
        holder.dates.setText(transaction.getCreatedAt() + " to " + transaction.getExpiryDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, dates;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.pmt_tv_item_title);
            dates = view.findViewById(R.id.pmt_tv_item_dates);
        }
    }
}

// Small working replacement of the ads SDK's list adapter: model id 1 rows are (empty) ad rows, load-more at the last row.
package com.adssdk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.adssdk.BaseAdModelClass;
import com.adssdk.OnCustomLoadMore;

import java.util.ArrayList;

public abstract class NativeAdsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_AD = 1, TYPE_ITEM = 0;
    private final ArrayList<? extends BaseAdModelClass> list;
    private final int adLayout;
    private final OnCustomLoadMore onLoadMore;

    public NativeAdsListAdapter(Activity activity, ArrayList<? extends BaseAdModelClass> list, int adLayout, OnCustomLoadMore onLoadMore) {
        this.list = list;
        this.adLayout = adLayout;
        this.onLoadMore = onLoadMore;
    }

    protected abstract RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void onAbstractBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getModelId() == 1 ? TYPE_AD : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(adLayout, parent, false));
        }
        return onAbstractCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof AdViewHolder)) {
            onAbstractBindViewHolder(holder, position);
        }
        if (onLoadMore != null && position == list.size() - 1) {
            onLoadMore.onLoadMore();
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View itemView) {
            super(itemView);
        }
    }
}

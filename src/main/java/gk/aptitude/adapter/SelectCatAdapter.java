/*
 * Shows a list of CategoryBean items as RecyclerView rows inflated from category_item, with each
 * row's trimmed name and image, and reports a tap through OnCustomClick with that row's position.
 * In multi-select mode each row also shows a checkbox, checked from the caller's boolean array
 * catSel at the same index. The adapter only reads catSel. The caller must update the array and
 * refresh the list. setMultiSelect has to be called before rows are created, because each holder
 * sets checkbox visibility once, when it is built.
 */
package gk.aptitude.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gk.aptitude.R;
import gk.aptitude.bean.CategoryBean;

import java.util.ArrayList;

public class SelectCatAdapter extends RecyclerView.Adapter<SelectCatAdapter.ViewHolder> {
    private ArrayList<CategoryBean> categoryBeen;
    private OnCustomClick onCustomClick;
    /**
     * Held by reference and indexed by adapter position, so with multi-select on it must be at
     * least as long as the list.
     */
    private boolean[] catSel;

    public SelectCatAdapter(ArrayList<CategoryBean> categoryBeen, OnCustomClick onCustomClick, boolean[] catSel) {
        this.categoryBeen = categoryBeen;
        this.onCustomClick = onCustomClick;
        this.catSel = catSel;
    }

    @Override
    public int getItemCount() {
        return categoryBeen.size();
    }

    /**
     * Takes effect only for holders created and rows bound after the call. Existing holders keep
     * the checkbox visibility they were built with.
     */
    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
    }

    private boolean isMultiSelect = false;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // onCreateViewHolder only creates ArticleViewHolder, so this check passes for every holder
        // made here.
        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder singleItem = (ArticleViewHolder) holder;
            CategoryBean item = categoryBeen.get(position);
            // Saved so a click reports the position from the latest bind; rebinding a recycled
            // holder overwrites it.
            singleItem.position = position;
            singleItem.category.setText(item.getCategoryName().trim());
            singleItem.mainImage.setImageResource(item.getCategoryImage());

            // With multi-select off, the checkbox state is left as it is.
            if (isMultiSelect) {
                singleItem.checkBox.setChecked(catSel[position]);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new ArticleViewHolder(view, onCustomClick);
    }

    /**
     * A non-static inner class, so it can read the adapter's isMultiSelect flag.
     */
    class ArticleViewHolder extends ViewHolder implements View.OnClickListener {
        TextView category;
        ImageView mainImage;
        int position;
        CheckBox checkBox;
        OnCustomClick onClick;

        public ArticleViewHolder(@NonNull View itemView, OnCustomClick onClick) {
            super(itemView);
            this.onClick = onClick;
            category = itemView.findViewById(R.id.tv_cat);
            mainImage = itemView.findViewById(R.id.iv_category);
            checkBox = itemView.findViewById(R.id.cb_cat);
            itemView.setOnClickListener(this);

            if (isMultiSelect)
                checkBox.setVisibility(View.VISIBLE);

        }

        @Override
        public void onClick(View v) {
            // Sends the position saved at bind time, not a position looked up when the click
            // happens.
            onClick.onCustomItemClick(position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnCustomClick {
        void onCustomItemClick(int position);
    }

}

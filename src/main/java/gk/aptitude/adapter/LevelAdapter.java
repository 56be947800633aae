/*
 * Shows a fixed number of practice levels, AppConstant.PRACTICE_LEVEL, marks those below the
 * stored level as completed, and reports taps through OnCustomClick with the zero-based position.
 */
package gk.aptitude.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gk.aptitude.R;
import gk.aptitude.util.AppConstant;

public class LevelAdapter extends RecyclerView.Adapter {

    private OnCustomClick onCustomClick;
    /**
     * The count of completed levels; positions below it show the complete icon. Rows already bound
     * change only after they are rebound.
     */
    private int level;

    public LevelAdapter(OnCustomClick onCustomClick) {
        this.onCustomClick = onCustomClick;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getItemCount() {
        return AppConstant.PRACTICE_LEVEL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast sends every bind to the typed overload below.
        onBindViewHolder((ViewHolder) viewHolder, position);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ArticleViewHolder) {
            ArticleViewHolder holder = (ArticleViewHolder) viewHolder;
            holder.position = position;
            // No space is added, so the first row reads "Level1".
            holder.textView.setText("Level" +(position + 1));
            // With level 3, positions 0 to 2 ("Level1" to "Level3") show level_complete and the
            // rest level_incomplete; level 0 marks none.
            holder.mainImage.setImageResource(position < level ? R.drawable.level_complete : R.drawable.level_incomplete);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_view, parent, false);
        return new ArticleViewHolder(itemView, onCustomClick);
    }

    class ArticleViewHolder extends ViewHolder implements View.OnClickListener{

        TextView textView;
        ImageView mainImage;
        int position;
        OnCustomClick onClick;

        public ArticleViewHolder(View itemView, OnCustomClick onClick) {
            super(itemView);
            this.onClick = onClick;

            textView = itemView.findViewById(R.id.tvCategory);
            mainImage = itemView.findViewById(R.id.mainImage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the 0-based position, one less than the number shown in the row's text.
            onClick.onCustomItemClick(position);
        }
    }

    public interface OnCustomClick {
        public void onCustomItemClick(int position);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

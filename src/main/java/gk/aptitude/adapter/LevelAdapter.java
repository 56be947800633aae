package gk.aptitude.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gk.aptitude.R;

/**
 * Fixed grid of 16 levels. The first "level" of them are marked complete.
 */
public class LevelAdapter extends RecyclerView.Adapter {

    private OnCustomClick onCustomClick;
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
        // The count is always 16, whatever value level holds.
        return 16;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((ViewHolder) viewHolder, i);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ArticleViewHolder) {
            ArticleViewHolder holder = (ArticleViewHolder) viewHolder;
            holder.position = i;
            // Labels are one-based with no space, e.g. position 0 shows "Level1". The click
            // callback still reports the zero-based position.
            holder.textView.setText("Level" +(i + 1));
            // With level 3, Level1 to Level3 show as complete and Level4 to Level16 as incomplete.
            holder.mainImage.setImageResource(i < level ? R.drawable.level_complete : R.drawable.level_incomplete);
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

            textView = (TextView) itemView.findViewById(R.id.tvCategory);
            mainImage = (ImageView) itemView.findViewById(R.id.mainImage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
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

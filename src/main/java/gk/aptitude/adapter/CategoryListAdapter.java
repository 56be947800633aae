/*
 * Binds a list of CategoryBean into RecyclerView rows inflated from a caller-supplied layout. Each
 * row shows the category name, plus either its image or, in textual mode, the name's first word
 * over a randomly picked background colour. Every row uses ArticleViewHolder, which remembers its
 * bound position and reports clicks through OnCustomClick.
 */
package gk.aptitude.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gk.aptitude.R;
import gk.aptitude.bean.CategoryBean;

import java.util.ArrayList;
import java.util.Random;

public class CategoryListAdapter extends RecyclerView.Adapter {

    private ArrayList<CategoryBean> categoryBeen;
    /**
     * Toggled through setTextual; takes effect on rows bound afterwards.
     */
    private boolean isTextual = false;
    /**
     * Background choices for textual rows; getRandomNum indexes into this array.
     */
    private String[] colors = new String[]{"#add68a", "#64c195", "#73bd40", "#03a45e", "#569834", "#00864b", "#417729", "#006c3b", "#7dcf51", "#00c26e"};
    private OnCustomClick onCustomClick;
    private int layoutRes;

    public CategoryListAdapter(ArrayList<CategoryBean> categoryBeen, OnCustomClick onCustomClick, int layoutRes) {
        this.categoryBeen = categoryBeen;
        this.onCustomClick = onCustomClick;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getItemCount() {
        return categoryBeen.size();
    }

    public void setTextual(boolean textual) {
        isTextual = textual;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // RecyclerView calls this untyped override; the cast routes every bind to the typed
        // overload below.
        onBindViewHolder((ViewHolder) viewHolder, position);
    }

    /**
     * Any exception while binding, such as a null category name reaching trim(), is printed and
     * leaves the row partly filled rather than stopping the list.
     */
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        try {
            if (viewHolder instanceof ArticleViewHolder) {
                ArticleViewHolder holder = (ArticleViewHolder) viewHolder;
                CategoryBean obj = categoryBeen.get(position);
                holder.position = position;
                holder.category.setText(obj.getCategoryName().trim());
                if (isTextual) {
                    holder.mainImage.setVisibility(View.GONE);
                    // A new colour is drawn on every bind, so a row can change colour when it is
                    // scrolled away and back.
                    holder.tvBack.setBackgroundColor(Color.parseColor(colors[getRandomNum()]));
                    holder.tvBack.setText(getFilterString(obj.getCategoryName()));
                } else if (obj.getCategoryImage() != 0) {
                    holder.mainImage.setImageResource(obj.getCategoryImage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text before the first space: "Number System" gives "Number", and a name without
     * spaces comes back whole.
     */
    private String getFilterString(String name) {
        if (name.contains(" ")) {
            String[] names = name.split(" ");
            return names[0];
        } else {
            return name;
        }
    }

    private int getRandomNum() {
        // The result lies in 0..colors.length-1, a valid index into colors.
        final Random rand = new Random();
        return rand.nextInt(colors.length);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ArticleViewHolder(itemView, onCustomClick);
    }

    class ArticleViewHolder extends ViewHolder implements View.OnClickListener {

        TextView category, tvBack;
        ImageView mainImage;
        int position;
        OnCustomClick onClick;

        public ArticleViewHolder(View itemView, OnCustomClick onClick) {
            super(itemView);
            this.onClick = onClick;

            category = itemView.findViewById(R.id.tvCategory);
            mainImage = itemView.findViewById(R.id.mainImage);
            tvBack = itemView.findViewById(R.id.tvBack);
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

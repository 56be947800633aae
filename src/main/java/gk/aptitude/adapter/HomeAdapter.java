/*
 * Feeds a list of ListBean into a RecyclerView through the ads list base class, which calls
 * onAbstractCreateViewHolder and onAbstractBindViewHolder for ordinary rows. Each row shows the
 * item text, a sub-category name looked up in the supplied map and an optional shared image; the
 * title colour follows the item's isTrue flag. Binding also drives paging: binding the last list
 * position asks OnLoadMore for more, and binding an item whose id is below maxId fires OnNextLoad.
 * The same OnLoadMore is also given to the base class as its load-more hook.
 */
package gk.aptitude.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.adssdk.OnCustomLoadMore;
import com.adssdk.adapter.NativeAdsListAdapter;

import gk.aptitude.R;
import gk.aptitude.bean.ListBean;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeAdapter extends NativeAdsListAdapter {

    public static final int ITEM_NATIVE_AD = 1, ITEM_NORMAL = 0;
    private OnClick onClick;
    private int imageRes = 0, maxId = 0;
    private OnLoadMore onLoadMore;
    private OnNextLoad onNextLoad;
    private final HashMap<Integer, String> hashMapCategoryNames;
    private ArrayList<ListBean> homeBeen;
    private final int colorLite, colorDark;
    private Context context;

    public HomeAdapter(Activity activity, ArrayList<ListBean> homeBeen, OnClick onClick, OnLoadMore onLoadMore, OnNextLoad onNextLoad, Context context, HashMap<Integer, String> hashMapCategoryNames) {
        // The anonymous callback captures the constructor's onLoadMore parameter, and the null
        // check lets callers pass null to turn it off.
        super(activity, homeBeen, R.layout.item_home_native_ad, new OnCustomLoadMore() {
            @Override
            public void onLoadMore() {
                if (onLoadMore != null)
                    onLoadMore.onCustomLoadMore();
            }
        });
        this.homeBeen = homeBeen;
        this.onClick = onClick;
        this.context = context;
        this.onLoadMore = onLoadMore;
        this.onNextLoad = onNextLoad;
        this.hashMapCategoryNames = hashMapCategoryNames;
        colorLite = ContextCompat.getColor(context, R.color.text_title);
        colorDark = ContextCompat.getColor(context, R.color.black_shade_3);
    }


    @Override
    protected RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_ad, parent, false);
        return new ArticleViewHolder(itemView, onClick);
    }


    @Override
    protected void onAbstractBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof ArticleViewHolder) {
            ArticleViewHolder holder = (ArticleViewHolder) viewHolder;
            // Skips any position past the end of homeBeen, leaving that row as it was.
            if (homeBeen.size() > position) {
                ListBean obj = homeBeen.get(position);
                holder.setPosition(position);
                holder.getTitleView().setText(obj.getText());
                String categoryName;
                // An item whose sub-category has no name, or an empty one, in the map hides the
                // whole category block, so a recycled row does not show a stale name.
                if (!TextUtils.isEmpty((categoryName = hashMapCategoryNames.get(obj.getSubCatId())))) {
                    holder.getCategoryView().setText(categoryName);
                    holder.getCategoryDetailView().setVisibility(View.VISIBLE);
                } else {
                    holder.getCategoryDetailView().setVisibility(View.GONE);
                }

                // An imageRes of 0, the default, leaves each row's image as inflated or as last
                // set.
                if (imageRes != 0) {
                    holder.getMainImageView().setImageResource(imageRes);
                }


                // isTrue items get the R.color.text_title colour, and the others
                // R.color.black_shade_3.
                holder.getTitleView().setTextColor(obj.isTrue() ? colorLite : colorDark);
                // Fires on every bind of such a row, not once: with maxId 10, binding rows with
                // ids 3 and 7 calls onNextLoad twice, and rows with id 10 or more never call it.
                if (maxId > obj.getId()) {
                    if (onNextLoad != null) {
                        onNextLoad.onNextLoad();
                    }
                }
            }
        }

        // Runs for any holder type; with an empty list, size()-1 is -1, so it never fires.
        if (onLoadMore != null && position == homeBeen.size() - 1) {
            onLoadMore.onCustomLoadMore();
        }
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }

    class ArticleViewHolder extends ViewHolder implements View.OnClickListener {

        private final TextView title;
        private final TextView category;
        private final OnClick onClick;
        private final ImageView mainImage;
        private int position;
        private final View llCatDetail;

        public ArticleViewHolder(View itemView, OnClick onClick) {
            super(itemView);
            this.onClick = onClick;

            title = itemView.findViewById(R.id.tvCategoryName);
            category = itemView.findViewById(R.id.tvCateName);
            mainImage = itemView.findViewById(R.id.mainImage);
            llCatDetail = itemView.findViewById(R.id.llCatDetail);
            itemView.setOnClickListener(this);
        }

        public TextView getTitleView() {
            return title;
        }

        public TextView getCategoryView() {
            return category;
        }

        public ImageView getMainImageView() {
            return mainImage;
        }

        public View getCategoryDetailView() {
            return llCatDetail;
        }

        /**
         * Set on each bind, so a click reports the position last bound to this row.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            onClick.onCustomItemClick(position);
        }
    }

    public interface OnClick {
        public void onCustomItemClick(int position);
    }

    public interface OnLoadMore {
        public void onCustomLoadMore();
    }

    public interface OnNextLoad {
        public void onNextLoad();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

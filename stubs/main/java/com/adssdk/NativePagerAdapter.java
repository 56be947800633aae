// Small working replacement of the ads SDK's pager adapter: one page per item, model id 1 an (empty) ad page.
package com.adssdk;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class NativePagerAdapter extends PagerAdapter {

    private final ArrayList<? extends BaseAdModelClass> list;
    private final int adLayout;

    public NativePagerAdapter(ArrayList<? extends BaseAdModelClass> list, int adLayout, Activity activity) {
        this.list = list;
        this.adLayout = adLayout;
    }

    protected abstract View customInstantiateItem(ViewGroup container, int position);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = list.get(position).getModelId() == 1
                ? LayoutInflater.from(container.getContext()).inflate(adLayout, container, false)
                : customInstantiateItem(container, position);
        if (view != null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

// Small working replacement of the quiz engine's base fragment: the initUI and onRefreshFragment hooks.
package com.mcq.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class MCQBaseFragment extends Fragment {

    public abstract void initUI();

    // Called when the fragment's page is selected again.
    public void onRefreshFragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }
}

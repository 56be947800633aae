/*
 * Base activity that registers itself for app-feature version and remote-config callbacks when
 * created.
 */
package gk.aptitude.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.appfeature.interfaces.RemoteCallback;
import com.appfeature.interfaces.VersionCallback;
import com.appfeature.utility.RemoteModel;
import com.appfeature.utility.ReviewApi;
import com.appfeature.utility.UIModel;

import gk.aptitude.AppApplication;

/**
 * After remote config completes, it drops its remote callback and asks for the in-app review flow.
 * A version-update prompt is passed to the subclass's onVersionUpdate.
 */
public abstract class AppFeatureBaseActivity extends AppCompatActivity implements VersionCallback, RemoteCallback {
    @Override
    public void onComplete(String status, RemoteModel remoteModel) {

        // Uses the same hashCode key that initAppFeature registered this activity under.
        AppApplication.getInstance().getAppsFeature(AppFeatureBaseActivity.this).removeRemoteCallback(hashCode());

        new ReviewApi(AppFeatureBaseActivity.this).requestReviewFlowAPI();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.getInstance().initAppFeature(AppFeatureBaseActivity.this);
    }


    @Override
    public void showVersionDialog(Boolean isForceUpdate, UIModel uiModel) {
        onVersionUpdate();
    }

    protected abstract void onVersionUpdate();

}

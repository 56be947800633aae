package gk.aptitude.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import gk.aptitude.R;
import gk.aptitude.util.SimpleDrawingView;
import gk.aptitude.util.SupportUtil;

/**
 * Scratch pad for rough work. Erase swaps in a new SimpleDrawingView instead of clearing strokes.
 */
public class RoughEditorActivity extends AppCompatActivity {

    RelativeLayout parentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rough);
        initView();

    }

    private void initView() {
        // Assumes the theme supplies an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Rough Work");
        parentView = findViewById(R.id.rl_parent);
        invalidateView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rough, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.action_share) {
            SupportUtil.share("", this);
            return true;
        }
        if (id == R.id.itm_erase) {
            invalidateView();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Replaces the drawing surface with a fresh, empty one
    private void invalidateView(){
        // Clearing first keeps exactly one drawing view inside parentView.
        parentView.removeAllViews();
        parentView.addView(new SimpleDrawingView(this));
    }
}

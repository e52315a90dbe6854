package function.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * The app's base screen. onCreate sets the content view from getLayoutId, binds the views
 * (ButterKnife, through the class's _ViewBinding), registers with EventBus when useEventBus says
 * so, then calls initStatusBar, initView and initData in that order. destroyed turns true in
 * onDestroy, so late callbacks can leave the screen alone.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context context;
    public boolean destroyed;

    /** x where a swipe from the left edge began, or -1 */
    private float swipeStartX = -1;

    public abstract int getLayoutId();

    public void initStatusBar() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public boolean useButterKnife() {
        return true;
    }

    public boolean useEventBus() {
        return false;
    }

    /**
     * Lays the screen out under a transparent status bar.
     */
    public boolean isImmersive() {
        return false;
    }

    /**
     * Lets a swipe from the left edge to the right close the screen.
     */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (isImmersive()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(getLayoutId());
        if (useButterKnife()) {
            ButterKnife.bind(this);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initStatusBar();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSwipeBackEnabled()) {
            float edge = 24 * getResources().getDisplayMetrics().density;
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                swipeStartX = ev.getX() < edge ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && swipeStartX >= 0
                    && ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3f) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Inflates a layout with the content frame's layout params, not attached.
     */
    public View inflateView(int layoutId) {
        return LayoutInflater.from(this).inflate(layoutId, (ViewGroup) findViewById(android.R.id.content), false);
    }

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }
}

/*
 * Home screen of one culture account. initData reads the account id from the intent, adds the
 * account's featured list fragment and calls loadAccount. loadAccount stores the server's JSON in
 * account and fills the header and follow button. The follow toggle and the share menu both read
 * account, so they do nothing until it has loaded. A successful follow change, or a login event,
 * reloads the header. The activity is also the share sheet's listener: report opens
 * ReportActivity, and poster opens ShareImgPopup, whose PNG path goes to ImageSharer.
 */
package com.quarebex.ui.culture.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.allen.library.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.ShareInfo;
import com.quarebex.pop.ShareImgPopup;
import com.quarebex.pop.SharePop;
import com.quarebex.ui.culture.fragment.CultureChoicenessFragment;
import com.quarebex.ui.mine.ReportActivity;
import com.quarebex.ui.mine.activity.LoginActivity;
import com.lxj.xpopup.XPopup;

import function.base.activity.BaseActivity;
import function.enums.PageType;
import function.widget.shapeview.view.SuperShapeLinearLayout;
import function.widget.shapeview.view.SuperShapeTextView;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import config.ImageUrlSuffix;
import event.PageEvent;
import helper.DetailPresenter;
import image.ImageLoader;
import navigation.ActivityNavigator;
import request.NewsListRequest;
import callback.HttpCallback;
import share.ImageSharer;
import statusbar.StatusBarUtils;
import util.DensityUtils;
import utils.StringUtils;
import utils.ToastUtils;

/**
 * A culture account's home: header (avatar, name, signature, fans, articles and activity counts),
 * follow, share, and the account's own featured list below (CultureChoicenessFragment).
 */
public class CultureHomeActivity extends BaseActivity implements SharePop.SharePopListener {
    public SuperShapeLinearLayout ll_attention;
    public ImageView img_attention;
    public TextView tvUnitName;
    public SuperShapeTextView tvAttention;
    public TextView tvUnitContent;
    public ImageView img_main;
    public CircleImageView imgLogo;
    public Toolbar toolBar;
    public AppBarLayout appBarLayout;
    public RelativeLayout rl_bar11;
    public ImageView img_move;
    public TextView tvFanceNum;
    public TextView tvWZNum;
    public TextView tvHYDNum;
    public TextView tvFanceNumHint;
    public TextView tvWZNumHint;
    public TextView tvHYDNumHint;

    /**
     * Account id from the intent; it is 0 when the extra is missing, and it is sent unchanged to
     * every request and to the fragment.
     */
    public int id;
    /** The account as the server sent it; null until it has loaded. */
    public JSONObject account;
    /**
     * Created in initView; here it is used only to open the share sheet.
     */
    public DetailPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_culture_home;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
        presenter = new DetailPresenter(this);
        // The top bar fades in over the first 60dp of collapse.
        appBarLayout.addOnOffsetChangedListener((bar, offset) -> rl_bar11.setAlpha(Math.min(1f, -offset / (float) DensityUtils.dp2px(context, 60))));
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra(ActivityNavigator.KEYWORD, 0);
        // The fragment is added before the header request, so it loads its list for the same id on
        // its own, whatever happens to loadAccount.
        addFragment(R.id.frameLayout, CultureChoicenessFragment.newInstanceWithType(PageType.文旅号主页_精选, id));
        loadAccount();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /** After a login the account is read again, with whether this user follows it. */
    @Subscribe
    public void onLoginEvent(PageEvent event) {
        if (event.getPageType() == PageType.登录成功_刷新文旅号) loadAccount();
    }

    /**
     * Safe to call again at any time: each success overwrites account and every header view, so a
     * reload after a follow or a login shows fresh counts and follow state.
     */
    public final void loadAccount() {
        new NewsListRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // Once the activity is destroyed its views must not be touched. A failed response
                // leaves both the header and account as they were.
                if (destroyed || !HttpHelper.isSuccess(response)) return;
                JSONObject data = response.data;
                account = data;
                tvUnitName.setText(data.optString("name"));
                tvUnitContent.setText(data.optString("signature"));
                ImageLoader.loadAvatar(context, imgLogo, data.optString("culturalAvatar"), R.mipmap.ic_defaul_userhead);
                ImageLoader.loadImage(context, img_main, data.optString("bannerUrl"), R.mipmap.ic_defaul_200);
                // optString returns an empty string for a missing key, and formatCount turns the
                // raw count strings into display text.
                tvFanceNum.setText(StringUtils.formatCount(data.optString("count"), true));
                tvWZNum.setText(StringUtils.formatCount(data.optString("articles"), true));
                tvHYDNum.setText(StringUtils.formatCount(data.optString("activity"), true));
                // isFlag is the follow state. optBoolean gives false when the key is missing, so
                // the button then reads +关注.
                boolean followed = data.optBoolean("isFlag");
                tvAttention.setText(followed ? "已关注" : "+关注");
                img_attention.setSelected(followed);
            }
        }).getCultureHome(id);
    }

    /**
     * Flips the follow state last loaded into account. Nothing happens before the account has
     * loaded, and a logged-out user is sent to login instead. On success a toast shows and
     * loadAccount refreshes the button and the counts.
     */
    public final void toggleFollow() {
        if (account == null) return;
        if (!AppContext.getInstance().isLogin()) {
            ActivityNavigator.start(context, LoginActivity.class);
            return;
        }
        // Captured as final so the callback toasts the action that was actually sent. For example,
        // isFlag true gives follow false, which calls unfollow and shows 取消成功.
        final boolean follow = !account.optBoolean("isFlag");
        NewsListRequest request = new NewsListRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed || !HttpHelper.isSuccess(response)) return;
                ToastUtils.show(follow ? "关注成功" : "取消成功");
                // The button is not flipped locally; it changes only when the reload reads isFlag
                // again, so a failed request leaves it as it was.
                loadAccount();
            }
        });
        if (follow) {
            request.follow(id + "");
        } else {
            request.unfollow(id + "");
        }
    }

    @Override
    public void onReport() {
        ActivityNavigator.start(context, ReportActivity.class);
    }

    @Override
    public void onShareImage() {
        // The poster uses the account id as its share id, and the PNG path it returns goes
        // straight to ImageSharer.
        new XPopup.Builder(context).asCustom(new ShareImgPopup(context, id + "", path -> ImageSharer.getInstance().shareFile(context, path))).show();
    }

    /** Both ids of each back / share / more pair arrive here. */
    public void onViewClicked(View view) {
        // tv_attention is the only follow trigger. Ids not listed here match no case and are
        // ignored.
        switch (view.getId()) {
            case R.id.tv_attention:
                toggleFollow();
                break;
            case R.id.img_back:
            case R.id.img_back_bar_real:
                finish();
                break;
            case R.id.img_share:
            case R.id.img_share_bar_real:
            case R.id.img_more:
            case R.id.img_more_bar_real:
                // Title, image and description come from the loaded JSON, so share and more taps
                // do nothing until the account has arrived.
                if (account != null) {
                    presenter.share(new ShareInfo(account.optString("name"), ImageUrlSuffix.getShareUrl(id + ""), account.optString("culturalAvatar"), account.optString("signature")), this, true);
                }
                break;
        }
    }
}

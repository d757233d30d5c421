/*
 * Shows the home screen: a pull-to-refresh list of recommended products, with a banner carousel
 * and a scrolling bulletin ticker in the list header. onCreate binds the views and registers a
 * receiver for the "loginSucceed" broadcast. initViews then sets up click handlers and starts four
 * separate requests: user info, banners, bulletins and products. Each request runs on the io
 * scheduler and delivers its result on the main thread. The loggedIn flag, written only by
 * loadUserInfo, decides whether a tap on a product, the bulletin bar or a ticker item opens its
 * detail screen or the phone login screen. The receiver is unregistered in onDestroy, and the
 * ticker flips only between onResume and onPause.
 */
package com.tallavio.bighealth.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.functions.Consumer;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.tallavio.bighealth.R;
import com.tallavio.bighealth.prefs.PreferenceKeys;
import com.tallavio.bighealth.adapter.RecommendProductsAdapter;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.entity.BulletinBoardTitle;
import com.tallavio.bighealth.entity.GetBannerData;
import com.tallavio.bighealth.entity.RecommendProducts;
import com.tallavio.bighealth.entity.Userinfo;
import com.tallavio.bighealth.util.AppInstallChecker;
import com.tallavio.bighealth.util.NetworkChecker;
import com.tallavio.bighealth.util.StatusBarUtil;
import com.tallavio.bighealth.view.BannerHolderView;
import com.tallavio.bighealth.view.NotificationDialog;
import com.tallavio.framework.architecture.BaseActivity;
import com.tallavio.framework.rx.BaseObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomePageActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    //轮播图组件
    private ConvenientBanner bannerView;
    //公告栏组件
    private LinearLayout bulletinBoardLayout;
    private MarqueeView bulletinMarqueeView;
    /**
     * Server bulletin items, kept in the same order as bulletinTitles so a ticker index maps back
     * to the matching item id.
     */
    private List<BulletinBoardTitle.DataBean> bulletinItems = new ArrayList<>();//公告实体
    private List<String> bulletinTitles = new ArrayList<>();//公告标题
    //推荐产品
    private RecommendProductsAdapter productsAdapter;
    //标识是否正在刷新
    private boolean refreshing = false;

    private ApiClient api;
    /**
     * Holds the same rows handed to productsAdapter, so a clicked position indexes the matching
     * product id.
     */
    private List<RecommendProducts.DataBean> products = new ArrayList<>();
    //是否已登录
    private boolean loggedIn;
    //登录成功广播
    private LoginSucceedReceiver loginReceiver;
    private IntentFilter loginFilter;
    //退出应用标记时间
    private long lastBackPressTime = 0;
    //视频流量大小
    private int videoTrafficMb;

    /**
     * Time of the last accepted banner tap, used to ignore further taps for 3000 ms.
     */
    private long lastBannerClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or Android rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarTransparent(this);
        setContentView(R.layout.activity_home_page);
        // Binding must follow setContentView so the ids bound through HomePageActivity_ViewBinding
        // already exist in the layout.
        ButterKnife.bind(this);
        //登录成功广播
        loginFilter = new IntentFilter();
        loginFilter.addAction("loginSucceed");
        loginReceiver = new LoginSucceedReceiver();
        // Registered for the whole life of the activity; the matching unregisterReceiver is in
        // onDestroy.
        registerReceiver(loginReceiver, loginFilter);
        initViews();
        // Runs after initViews because the refresh listener uses productsAdapter, which initViews
        // creates.
        setupRefresh();
    }

    //初始化界面
    private void initViews() {
        //已安装主应用时才显示返回按钮
        if (!AppInstallChecker.isAppInstalled("com.goldenkey.fundapp", this)) {
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }
        mTvTitle.setText("微检测");
        // Only pull-down refresh is used; the load-more listener set in setupRefresh is empty.
        mFresh.setEnableLoadMore(false);
        // Created before any load call below, since every request goes through this client.
        api = new ApiClient(this);
        productsAdapter = new RecommendProductsAdapter(this);
        mRcvContent.setAdapter(productsAdapter);
        mRcvContent.setItemAnimator(new DefaultItemAnimator());
        mRcvContent.setLayoutManager(new LinearLayoutManager(this));
        productsAdapter.setOnProductClickListener(new RecommendProductsAdapter.OnProductClickListener() {
            @Override
            public void onProductClick(int position) {
                if (loggedIn) {
                    Intent intent = new Intent();
                    intent.setClass(HomePageActivity.this, ProductDetailsActivity.class);
                    intent.putExtra("id", products.get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(HomePageActivity.this, PhoneLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The header is inflated with no parent and added to the adapter, so the banner and
        // bulletin views are found inside it rather than in the activity layout.
        View view = getLayoutInflater().inflate(R.layout.head_home_page, null);
        productsAdapter.addHeaderView(view);
        //轮播图组件
        bannerView = view.findViewById(R.id.convenientBanner);
        //公告栏
        bulletinBoardLayout = view.findViewById(R.id.llt_bulletin_board);
        bulletinMarqueeView = view.findViewById(R.id.tv_bulletin_board_title);
        //加载用户信息
        loadUserInfo();
        //加载轮播图数据
        loadBanners();
        //加载公告栏数据
        loadBulletinTitles();
        //加载推荐产品
        loadProducts();
        //点击公告栏跳转到我的消息
        bulletinBoardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loggedIn) {
                    Intent intent = new Intent();
                    intent.setClass(HomePageActivity.this, MyInformationActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(HomePageActivity.this, PhoneLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        bulletinMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Taps are ignored until the bulletin request has filled the titles. The item id
                // is looked up through the ticker's own getPosition, not the position argument.
                if (bulletinTitles.size() != 0) {
                    if (loggedIn) {
                        Intent intent = new Intent();
                        intent.setClass(HomePageActivity.this, NewsActivity.class);
                        intent.putExtra("id", bulletinItems.get(bulletinMarqueeView.getPosition()).getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(HomePageActivity.this, PhoneLoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ticker animates only while the activity is in the foreground; onPause stops it
        // again.
        bulletinMarqueeView.startFlipping();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bulletinMarqueeView.stopFlipping();
    }

    //加载BANNER图片
    private void loadBanners() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // The dialog is dismissed when the request ends, with or without an error.
        api.getBannerData("5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        progressDialog.setMessage("正在请求");
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object response) {
                // The response is cast straight to GetBannerData. Only status "success" shows
                // banners; any other status leaves the carousel empty.
                final GetBannerData bannerData = (GetBannerData) response;
                if (bannerData.getStatus().equals("success")) {
                    //轮播图片
                    final List<GetBannerData.DataBean> banner = bannerData.getData();
                    showBanners(banner);
                    //图片大于1才自动开始轮播
                    if (banner.size() > 1) {
                        bannerView.startTurning(3000L);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fills the carousel and sets how taps on a banner are routed. With more than one banner, the
     * page indicator and looping are turned on; a single banner gets neither. For example, a list
     * of 3 gets a centered indicator and loops, while a list of 1 does not loop.
     */
    public void showBanners(final List<GetBannerData.DataBean> banners) {
        //轮播图
        // banner图片数大于1时，才显示指示器并循环播放
        if (banners.size() > 1) {
            //设置自定义的Holder及指示器
            bannerView.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerHolderView();
                }
            }, banners).setPageIndicator(new int[]{R.drawable.banner_b, R.drawable.banner_p}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(true);
        } else {
            bannerView.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerHolderView();
                }
            }, banners).setCanLoop(false);
        }
        //BANNER点击监听
        bannerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps closer than 3000 ms to the last accepted one are ignored and do not move
                // the mark. After an accepted tap at 8000, a tap at 10000 is dropped, and the next
                // accepted tap must come after 11000.
                long time = System.currentTimeMillis();
                if (time - lastBannerClickTime > 3000) {
                    lastBannerClickTime = time;
                    //跳转到图文页
                    if (banners.get(position).getAdvType() == 1 && !banners.get(position).getContent().equals("")) {
                        Intent intent = new Intent();
                        intent.setClass(HomePageActivity.this, BannerDetailsActivity.class);
                        intent.putExtra("title", banners.get(position).getName());
                        intent.putExtra("content", banners.get(position).getContent());
                        startActivity(intent);
                        //跳转到视频页
                    } else if (banners.get(position).getAdvType() == 2) {
                        //判断网络类型
                        NetworkChecker checker = new NetworkChecker();
                        //wifi下直接播放视频
                        if (checker.getNetworkType(HomePageActivity.this) == android.net.ConnectivityManager.TYPE_WIFI) {
                            Intent intent = new Intent();
                            intent.setClass(HomePageActivity.this, BannerVideoActivity.class);
                            intent.putExtra("title", banners.get(position).getName());
                            intent.putExtra("mp4",banners.get(position).getVideoPath());
                            intent.putExtra("img", banners.get(position).getImgPath());
                            startActivity(intent);
                        } else {
                            //链接获取视频大小
                            openBannerVideo(banners.get(position).getName(), banners.get(position).getVideoPath(), banners.get(position).getImgPath());
                        }
                    }
                }
            }
        });
    }

    //获取视频文件大小及弹窗提醒播放
    private void openBannerVideo(final String title, final String videoPath, final String imgPath) {
        // Fetches the video size as a raw JSON string. On status "success" it reads the integer
        // "data" into videoTrafficMb and shows a confirm dialog. Confirming starts
        // BannerVideoActivity with the same title, mp4 and img extras as the Wi-Fi path.
        api.getFileSize(videoPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() {
            }
        }).subscribe(new BaseObserver() {
            @Override
            public void onNext(Object response) {
                onVideoInfo((String) response);
            }

            //处理视频大小接口返回的内容
            private void onVideoInfo(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("success")) {
                        videoTrafficMb = jsonObject.getInt("data");
                        final NotificationDialog dialog = new NotificationDialog(HomePageActivity.this, "温馨提示", "播放视频将消耗流量" + videoTrafficMb + "M", "取消", "确认");
                        dialog.setListener(new NotificationDialog.AllowListener() {
                            @Override
                            public void onAllow() {
                                Intent intent = new Intent();
                                intent.setClass(HomePageActivity.this, BannerVideoActivity.class);
                                intent.putExtra("title", title);
                                intent.putExtra("mp4", videoPath);
                                intent.putExtra("img", imgPath);
                                startActivity(intent);
                            }
                        });
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取公告栏数据
    public void loadBulletinTitles() {
        api.getNoticeBoard("3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() {
            }
        }).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object response) {
                final BulletinBoardTitle bulletinBoardTitle = (BulletinBoardTitle) response;
                if (bulletinBoardTitle.getStatus().equals("success")) {
                    //公告栏文字
                    bulletinItems = bulletinBoardTitle.getData();
                    for (int i = 0; i < bulletinItems.size(); i++) {
                        bulletinTitles.add(bulletinItems.get(i).getTitle());
                    }
                    bulletinMarqueeView.startWithList(bulletinTitles);
                    // Restarts the ticker on the same titles, this time with bottom-in and top-out
                    // animations.
                    bulletinMarqueeView.startWithList(bulletinTitles, R.anim.anim_bottom_in, R.anim.anim_top_out);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //获取推荐产品
    private void loadProducts() {
        // Loads the recommended products into both products and the adapter. The dialog is skipped
        // during pull-to-refresh, because the refresh layout shows its own indicator.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        api.getRecommendProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        if (!refreshing) {
                            progressDialog.setMessage("正在请求");
                            progressDialog.show();
                        }
                    }
                }).doFinally(new Action() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object response) {
                onProducts((RecommendProducts) response);
            }

            private void onProducts(RecommendProducts response) {
                if (response.getStatus().equals("success")) {
                    // Both lists get the same rows, keeping click positions aligned. An empty
                    // result adds nothing to the adapter.
                    products.addAll(response.getData());
                    List<RecommendProducts.DataBean> recDatas = response.getData();
                    if (recDatas.size() != 0) {
                        productsAdapter.addAll(recDatas);
                    }
                }
                // The refresh indicator is stopped after success, error and completion, so the
                // pull-down header never stays spinning.
                mFresh.finishRefresh();
                mFresh.finishLoadMore();
            }

            @Override
            public void onError(Throwable t) {
                mFresh.finishRefresh();
                mFresh.finishLoadMore();
            }

            @Override
            public void onComplete() {
                mFresh.finishRefresh();
                mFresh.finishLoadMore();
            }
        });
    }

    //查询用户信息
    private void loadUserInfo(){
        // The session token is read from the preferences file named by PreferenceKeys.token, under
        // that same key. If no token is saved, null is sent.
        SharedPreferences preferences = getSharedPreferences(PreferenceKeys.token,Context.MODE_PRIVATE);
        String sid = preferences.getString(PreferenceKeys.token,null);
        api.getUserInfo(sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() {
            }
        }).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object response) {
                onUserInfo((Userinfo) response);
            }

            private void onUserInfo(Userinfo response) {
                if (response.getStatus().equals("success")) {
                    loggedIn = true;
                    // Saves id (turned into a string), user name, phone and salesman phone, and
                    // passes null for every other field.
                    PreferenceKeys.saveUserInfo(HomePageActivity.this,response.getData().getId()+"",response.getData().getUserName(),response.getData().getPhone(),
                            null,null,null,null,null,null,null,null,null,null,null,response.getData().getSalesmanPhone(),
                            null,null,null,null,null,null,null,null,null,null,null);
                } else {
                    loggedIn = false;
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void setupRefresh() {
        //设置加载更多
        mFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
        //下拉刷新
        mFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Set before loadProducts so its doOnSubscribe skips the dialog. Both lists are
                // cleared first so reloaded rows are not appended to the old ones.
                refreshing = true;
                products.clear();
                productsAdapter.clearData();
                loadProducts();
            }
        });
    }

    //判断是否已安装主应用
    //返回主应用
    @OnClick(R.id.iv_back)
    public void onClick() {
        // Without that package installed, only a toast is shown. Otherwise its activity is started
        // by explicit component name and this screen finishes.
        if (!AppInstallChecker.isAppInstalled("com.goldenkey.fundapp", this)) {
            Toast.makeText(HomePageActivity.this, "请先安装示例应用", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.goldenkey.fundapp", "com.goldenkey.fundapp.Main2Activity");
            intent.setComponent(comp);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(loginReceiver);
    }

    //登录成功广播，重新查询用户信息
    class LoginSucceedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("loginSucceed")) {
                // Asks for user info again so loggedIn reflects the new login without restarting
                // the screen.
                loadUserInfo();
            }
        }
    }

    //重写返回键函数
    @Override
    public void onBackPressed() {
        // The first press, or any press more than 2000 ms after the last toast, shows the toast
        // and records the time; a press within 2000 ms goes back normally. For example, a toast at
        // 5000 followed by a press at 6500 exits (gap 1500), while a press at 7500 shows the toast
        // again.
        if (lastBackPressTime == 0 || System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次返回退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Hosts the app's main screen as a TabHost of three embedded activities (home, product, my page),
 * switched by a bottom RadioGroup. On creation it removes the title bar, tints the status bar,
 * asks for storage permission, registers a receiver for two broadcast actions, asks the patch
 * manager for a new patch, and then builds the tabs. The loggedIn flag is shared state:
 * loadUserInfo fetches the user for a stored token off the main thread and sets the flag on it,
 * and the financial button reads the flag to choose between a product detail screen and phone
 * login. A "loginSucceed" broadcast reruns that fetch, and "com.example.one" jumps back to the
 * first tab.
 */
package com.tallavio.bighealth.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.activity.HomePageActivity;
import com.tallavio.bighealth.activity.MyPageActivity;
import com.tallavio.bighealth.activity.PhoneLoginActivity;
import com.tallavio.bighealth.activity.ProductActivity;
import com.tallavio.bighealth.activity.ProductDetailsActivity;
import com.tallavio.bighealth.prefs.PreferenceKeys;
import com.tallavio.bighealth.entity.Userinfo;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.util.StatusBarUtil;
import com.taobao.sophix.SophixManager;

public class Main2Activity extends TabActivity {

    private TabHost tabHost;
    private RadioGroup mainRadioGroup;
    private RadioButton homePageTab;
    private RadioButton financialTab;
    private RadioButton integralTab;
    private RadioButton myCentreTab;
    private IntentFilter intentFilter;
    private TabBroadcastReceiver receiver;
    private ApiClient userService;
    /**
     * Starts false and is set only in handleUserInfo, so until the first user info response
     * arrives the financial button treats the user as logged out and opens the login screen.
     */
    private boolean loggedIn;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means no press has
     * been recorded yet.
     */
    private long lastBackPressTime = 0L;

    @Override
    @TargetApi(23)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_color));//更改状态栏颜色
        setContentView(R.layout.activity_main2);
        requestStoragePermissions();

        // The receiver stays registered from here until onDestroy, so it can react to these
        // actions while another tab or screen is in front.
        intentFilter = new IntentFilter();//实例化意图过滤器
        intentFilter.addAction("com.example.one");
        intentFilter.addAction("loginSucceed");
        receiver = new TabBroadcastReceiver();//广播实例化
        registerReceiver(receiver, intentFilter);//注册广播

        SophixManager.getInstance().queryAndLoadNewPatch();//查询并加载新补丁
        setupTabs();

    }
    private void setupTabs()
    {
        // userService has to exist before loadUserInfo runs, because that method uses it at once
        // to send the request.
        userService=new ApiClient(this);
        loadUserInfo();

        //进行底部选项卡的点击事件处理
        mainRadioGroup = findViewById(R.id.main_radiogroup);
        homePageTab = findViewById(R.id.tab_home_page);
        financialTab = findViewById(R.id.tab_financial_manager);
        integralTab = findViewById(R.id.tab_integral_store);
        myCentreTab = findViewById(R.id.tab_mycentre);
        // The financial button gets its own click listener instead of going through
        // TabCheckedListener, which has no case for its ID; it opens screens outside the tab host
        // rather than switching tabs.
        financialTab.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (loggedIn)
                {
                    Intent intent=new Intent();
                    intent.setClass(Main2Activity.this, ProductDetailsActivity.class);
                    intent.putExtra("id",2);
                    startActivity(intent);
                }
                else
                {
                    Intent intent=new Intent();
                    intent.setClass(Main2Activity.this, PhoneLoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        // Tab indices follow insertion order, 0 home, 1 product, 2 my page, and every
        // setCurrentTab call in this class depends on that order.
        tabHost = this.getTabHost();
        tabHost.addTab(tabHost.newTabSpec("tag1").setIndicator("0").setContent(new Intent(this, HomePageActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("tag2").setIndicator("1").setContent(new Intent(this, ProductActivity.class)));

        tabHost.addTab(tabHost.newTabSpec("tag3").setIndicator("2").setContent(new Intent(this, MyPageActivity.class)));

        //使用自定义的类做监听器，来进行点击事件的处理
        TabCheckedListener tabCheckedListener = new TabCheckedListener();
        mainRadioGroup.setOnCheckedChangeListener(tabCheckedListener);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it the destroyed activity would leak
        // the registered receiver.
        unregisterReceiver(receiver);
    }

    //两秒内再按一次返回键退出程序
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. For example, a press at 10000 and another at 11500
        // gives 1500, so super handles it; a press at 12500 instead gives 2500, so the toast shows
        // again and the timestamp resets to 12500.
        if (lastBackPressTime != 0) {
            if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                super.onBackPressed();
                return;
            }
        }
        Toast.makeText(this, "再按一次返回退出程序", Toast.LENGTH_SHORT).show();
        lastBackPressTime = System.currentTimeMillis();
    }
    /**
     * 申请存储权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    void requestStoragePermissions() {
        // checkSelfPermission exists only from API 23, so older devices skip the request entirely.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Read and write are requested together whenever read is not granted.
                ActivityCompat.requestPermissions(this, new String[] { //申请读写存储权限
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
            }
        }
    }
    /** 自定义广播接收者 */
    class TabBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("com.example.one"))//动作筛选
            {
                // 指定tabhost选中第一个选项
                tabHost.setCurrentTab(0);
                // Checking the home button keeps the bottom bar in step with the tab. It also
                // fires TabCheckedListener, which selects tab 0 a second time.
                homePageTab.setChecked(true);
            }else if (intent.getAction().equalsIgnoreCase("loginSucceed"))
            {
                // Fetches user info again with whatever token is stored now, which is how loggedIn
                // can become true after a login on another screen.
                loadUserInfo();
            }
        }
    }


    /**
     * 自定义类实现监听器，完成底部选项卡的切换
     * */
    private class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Maps the checked button's ID to a tab index; any other ID, such as the financial
            // button's, leaves the current tab unchanged.
            switch (checkedId) {

                case R.id.tab_home_page:
                    tabHost.setCurrentTab(0);
                    break;
                case R.id.tab_integral_store:
                    tabHost.setCurrentTab(1);
                    break;
                case R.id.tab_mycentre:
                    tabHost.setCurrentTab(2);
                    break;

                default:
                    break;
            }
        }
    }
    private void loadUserInfo()
    {
        // The preferences file and the key inside it both use PreferenceKeys.token; if no token is
        // stored, the null default is passed on to getUserInfo.
        SharedPreferences sp=getSharedPreferences(PreferenceKeys.token, Context.MODE_PRIVATE);
        // 使用getString方法获得value，注意第2个参数是value的默认值
        String token =sp.getString(PreferenceKeys.token, null);
        // The request runs on an IO thread and its results are delivered on the main thread, so
        // loggedIn is written on the same thread where the click listener reads it.
        userService.getUserInfo(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>()
                {
                    @Override
                    public void accept(Disposable disposable)
                            throws Exception
                    {

                    }
                }).doOnComplete(new Action()
        {
            @Override
            public void run()
                    throws Exception
            {

            }
        }).subscribe(new Observer()
        {
            @Override
            public void onSubscribe(Disposable disposable)
            {

            }

            @Override
            public void onNext(Object object)
            {
                // The Observer is raw, so each item arrives as Object and is cast to Userinfo
                // here.
                handleUserInfo((Userinfo) object);

            }

            public void handleUserInfo(Userinfo object)
            {
                // Only a status of exactly "success" counts as logged in; any other status clears
                // the flag, so a failed refresh makes the financial button send the user to login
                // again.
                if (object.getStatus().equals("success"))
                {
                    loggedIn=true;
                    // Stores the id (turned into a string by concatenation), user name, phone and
                    // salesman phone at their fixed argument positions; every other argument is
                    // null.
                    PreferenceKeys.saveUserInfo(Main2Activity.this,object.getData().getId()+"",object.getData().getUserName(),object.getData().getPhone(),null,null,null,null,null,null,null,null,null,null,null,object.getData().getSalesmanPhone(),null,null,null,null,null,null,null,null,null,null,null);
                }
                else
                {
                    loggedIn=false;
                }
            }

            @Override
            public void onError(Throwable t)
            {

            }

            @Override
            public void onComplete()
            {

            }
        });
    }
}

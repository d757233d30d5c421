/*
 * Loads one product's details from the server when the screen opens and lets the user book it.
 * onCreate reads the id extra, wires the views and the image list, and then calls loadDetail.
 * loadDetail fetches the name, price and detail images and fills the views on the main thread.
 * appoint sends the booking with the same token, id and product type, and opens
 * AppointmentSuccessfulActivity on success. Each request shows a progress dialog from subscription
 * until it ends, and the login token is read fresh from preferences for every call.
 */
package com.tallavio.bighealth.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.adapter.RecommendProductsDetailsAdapter;
import com.tallavio.bighealth.entity.ProductDetail;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.prefs.PreferenceKeys;
import com.tallavio.bighealth.util.StatusBarUtil;
import com.tallavio.framework.rx.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * One product: its name, price and detail images, with a button to book it. Opened with the
 * product's int extra "id" (from the home list and the main screen's product tab).
 */
public class ProductDetailsActivity extends AppCompatActivity {

    /**
     * The product type the app's products are shown and booked under; the reservation list asks
     * for the same type.
     */
    private static final String PRODUCT_TYPE = "1";

    private TextView mTvProductName;
    private TextView mTvPrice;
    private RecommendProductsDetailsAdapter adapter;
    private ApiClient api;
    /**
     * Kept as a string because both API calls take it that way. It is set once, in onCreate.
     */
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView, or the window rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_product_details);
        // getIntExtra falls back to 0, so a missing id is sent as "0". An id of 42 becomes "42".
        productId = String.valueOf(getIntent().getIntExtra("id", 0));

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.health2_product_details_title);
        mTvProductName = findViewById(R.id.tv_product_name);
        mTvPrice = findViewById(R.id.tv_product_price);
        // Detail images appear as a vertical list. The adapter starts empty and is filled once
        // loadDetail succeeds.
        RecyclerView details = findViewById(R.id.rcv_product_details);
        details.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecommendProductsDetailsAdapter(this);
        details.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Booking can be tapped before the details have loaded, because appoint needs only
        // productId, which is already set.
        findViewById(R.id.tv_product_appointment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appoint();
            }
        });

        // api must exist before loadDetail, which uses it at once.
        api = new ApiClient(this);
        loadDetail();
    }

    /**
     * The token that PhoneLoginActivity saved; null when nobody is logged in.
     */
    private String token() {
        // The token is read on every call rather than cached, so a login or logout made while this
        // screen is open reaches the next request.
        return getSharedPreferences(PreferenceKeys.token, Context.MODE_PRIVATE).getString(PreferenceKeys.token, null);
    }

    private void loadDetail() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // The call runs on the io scheduler, and results arrive on the main thread, where the
        // views may be touched.
        api.getProductDetail(token(), productId, PRODUCT_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // doOnSubscribe runs on the thread that subscribes, here the main thread,
                        // so the dialog can be shown.
                        progressDialog.setMessage("正在请求");
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // Closes the dialog on completion, error or disposal.
                        progressDialog.dismiss();
                    }
                })
                .subscribe(new BaseObserver<ProductDetail>() {
                    @Override
                    public void onNext(ProductDetail detail) {
                        // This branch needs both a "success" status and non-null data. A success
                        // with no data falls to the else branch and shows the server message.
                        if ("success".equals(detail.getStatus()) && detail.getData() != null) {
                            ProductDetail.DataBean data = detail.getData();
                            mTvProductName.setText(data.getProductName());
                            // The price is filled into the health2_product_details_price format
                            // string, so its wording lives in resources.
                            mTvPrice.setText(getString(R.string.health2_product_details_price, data.getPrice()));
                            // A null image list leaves the adapter as it was, while the name and
                            // price are still shown.
                            if (data.getDetailImages() != null) {
                                adapter.addAll(data.getDetailImages());
                            }
                        } else {
                            // A failed call never reaches onNext. It goes to BaseObserver's
                            // onError, which this screen does not override, so no toast is shown
                            // here for it.
                            Toast.makeText(ProductDetailsActivity.this, detail.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Books the product. A "success" reply opens the confirmation screen; any other reply shows
     * the server message.
     */
    private void appoint() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // Uses the same token, productId and PRODUCT_TYPE as loadDetail.
        api.appointProduct(token(), productId, PRODUCT_TYPE, "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        progressDialog.setMessage("正在请求");
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                })
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getString throws when status is missing, and that case, like
                            // malformed JSON, ends in the catch below.
                            if ("success".equals(jsonObject.getString("status"))) {
                                Intent intent = new Intent();
                                intent.setClass(ProductDetailsActivity.this, AppointmentSuccessfulActivity.class);
                                // The confirmation screen opens on top of this one. This screen
                                // stays, so back returns to the product.
                                startActivity(intent);
                            } else {
                                // Any status other than "success" shows the server's message.
                                Toast.makeText(ProductDetailsActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

/*
 * Shows reservation records for one status as a paged list with pull-to-refresh, load-more and
 * cancellation. After ButterKnife binds the views, onViewCreated builds the adapter, starts the
 * first load and registers the refresh listeners. The first load, refresh, load-more and a
 * successful cancel all go through loadRecords, which sends the stored token, the subclass's
 * status and pageNum, then appends the reply to records and the adapter. pageNum, refreshing and
 * records are shared by these paths, and each request's disposable is kept so destroying the view
 * stops pending replies.
 */
package com.tallavio.bighealth.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.adapter.ReservationRecordAdapter;
import com.tallavio.bighealth.prefs.PreferenceKeys;
import com.tallavio.bighealth.entity.ReservationRecord;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.view.NotificationDialog;
import com.tallavio.framework.rx.BaseObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class ReservationRecordFragment extends Fragment {

    @BindView(R.id.base_recycler)
    RecyclerView baseRecycler;
    @BindView(R.id.fresh)
    SmartRefreshLayout fresh;
    @BindView(R.id.clt_not_available)
    ConstraintLayout mCltNotAvailable;
    Unbinder unbinder;
    /**
     * Set in onAttach, which runs before onCreateView; used as the context for the client,
     * adapter, dialogs and preferences.
     */
    private Activity activity;
    private ReservationRecordAdapter adapter;
    private ApiClient service;
    private int initialPage = 1;
    // Mirrors the adapter's data so a clicked position can be mapped to its record id.
    List<ReservationRecord.DataBean.ListBean> records = new ArrayList<>();
    /**
     * Page to request next; reset to 1 on first load, refresh and successful cancel, otherwise
     * taken from the server's page number in each reply that is not the last page.
     */
    private int pageNum = 1;
    /**
     * Records per page, sent as a string with each load.
     */
    private int pageSize = 5;
    /**
     * Set by a refresh or load-more for the load it starts, which then skips the progress dialog.
     */
    private boolean refreshing = false;
    // Requests still running; disposed when the view goes, so no reply reaches unbound views.
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appointment_in_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must follow the binding in onCreateView, because it uses the bound recycler
        // and, through loadRecords, the refresh layout.
        initViews();
        setRefreshListeners();
    }

    private void initViews() {
        service = new ApiClient(activity);

        baseRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new ReservationRecordAdapter(activity);
        baseRecycler.setAdapter(adapter);
        adapter.setCancelListener(new ReservationRecordAdapter.CancelListener() {
            @Override
            public void onCancel(final int position) {
                NotificationDialog dialog = new NotificationDialog(activity, "温馨提示",
                        "确认取消预约吗？", "", "确认");
                dialog.setListener(new NotificationDialog.AllowListener() {
                    @Override
                    public void onAllow() {
                        // position indexes records, which holds the same rows in the same order as
                        // the adapter because both are appended and cleared together.
                        cancelReservation(records.get(position).getId());
                    }
                });
                dialog.show();
            }
        });

        // Starts the first load from page 1, with the new adapter; records kept from a former view go.
        pageNum = 1;
        records.clear();
        loadRecords();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Requests page pageNum for this fragment's status and, on a successful reply, appends it to
     * records and the adapter; callers that want a fresh list reset pageNum and clear both first.
     */
    private void loadRecords() {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PreferenceKeys.token, Context.MODE_PRIVATE);
        // The file and the key are both named token; a missing entry sends null.
        String token = sharedPreferences.getString(PreferenceKeys.token, null);

        // The request runs on the io scheduler and its reply is delivered on the main thread,
        // where the views are touched.
        service.getReservationRecords(
                token,
                getStatus(),
                "1",
                pageNum + "",
                pageSize + ""
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // The flag is read and cleared here only, so just the load started right
                        // after a refresh or load-more skips the dialog; the next load shows it
                        // again.
                        if (!refreshing) {
                            progressDialog.setMessage("正在请求");
                            progressDialog.show();
                        }
                        refreshing = false;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // Runs on completion, on error and when the view goes.
                        progressDialog.dismiss();
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroyView can dispose a pending request before the views are
                        // unbound.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResponse((ReservationRecord) object);
                    }

                    void handleResponse(ReservationRecord r) {
                        // A reply whose status is not "success" changes no list or paging state;
                        // only the refresh indicators below are finished.
                        if (r.getStatus().equals("success")) {
                            // An empty first page hides the list and shows the empty-state view.
                            if (r.getData().getList().size() == 0 && records.isEmpty()) {
                                baseRecycler.setVisibility(View.GONE);
                                mCltNotAvailable.setVisibility(View.VISIBLE);
                            } else {
                                // A later empty page leaves the list visible: after page 1 brought
                                // 5 rows, an empty page 2 finds records non-empty and lands here.
                                baseRecycler.setVisibility(View.VISIBLE);
                                mCltNotAvailable.setVisibility(View.GONE);
                            }

                            // Appending to records and the adapter together keeps a clicked
                            // position valid in both.
                            records.addAll(r.getData().getList());
                            adapter.addAll(r.getData().getList());

                            if (!r.getData().isIsLastPage()) {
                                // Derived from the reply, not a local count: a non-last reply for
                                // page 2 makes the next load ask for page 3. On the last page
                                // pageNum stays as it was and load-more is switched off.
                                pageNum = r.getData().getPageNum() + 1;
                                fresh.setEnableLoadMore(true);
                            } else {
                                fresh.setEnableLoadMore(false);
                            }
                        }
                        // Both indicators are finished because this callback can't tell whether a
                        // refresh or a load-more started the load.
                        if (fresh != null) {
                            fresh.finishRefresh();
                            fresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // An error leaves records and pageNum unchanged, so a later load-more asks
                        // for the same page again.
                        Toast.makeText(activity, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        if (fresh != null) {
                            fresh.finishRefresh();
                            fresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (fresh != null) {
                            fresh.finishRefresh();
                            fresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Asks the server to cancel the record with this id; on success it reloads from page 1 and
     * shows a notice, and any other status shows a failure notice.
     */
    private void cancelReservation(int id) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PreferenceKeys.token, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString(PreferenceKeys.token, null);

        // Cancels the given record; "4" is the port type, as in every other call.
        service.cancelAppointment(token, id + "", "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Unlike loadRecords, this always shows the dialog; refreshing is not
                        // consulted.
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
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCancelResponse((String) o);
                    }

                    void handleCancelResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            if (json.getString("status").equals("success")) {
                                // Resets paging and empties both lists before reloading, so page 1
                                // replaces the old rows instead of being appended to them.
                                pageNum = 1;
                                records.clear();
                                adapter.clearData();
                                loadRecords();
                                NotificationDialog dialog =
                                        new NotificationDialog(activity, "温馨提示", "取消预约成功！", "", "确认");
                                dialog.setListener(new NotificationDialog.AllowListener() {
                                    @Override
                                    public void onAllow() {
                                    }
                                });
                                dialog.show();
                            } else {
                                NotificationDialog dialog =
                                        new NotificationDialog(activity, "温馨提示", "取消预约失败！", "", "确认");
                                dialog.setListener(new NotificationDialog.AllowListener() {
                                    @Override
                                    public void onAllow() {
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

    /**
     * Both listeners set refreshing, so the layout's own indicator stands in for the progress
     * dialog on their loads.
     */
    private void setRefreshListeners() {
        fresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                // Refresh restarts at page 1 and empties both lists first.
                pageNum = 1;
                records.clear();
                adapter.clearData();
                loadRecords();
            }
        });
        fresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshing = true;
                // Load-more keeps pageNum as the last non-last reply set it, so it fetches the
                // next page and appends it.
                loadRecords();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, not dispose, so the composite still accepts requests if the view is created
        // again; it runs before unbind so no pending reply reaches views after their fields are
        // nulled.
        disposables.clear();
        unbinder.unbind();
    }

    /**
     * Status code sent with every load; each subclass returns a fixed value.
     */
    public abstract String getStatus();
}

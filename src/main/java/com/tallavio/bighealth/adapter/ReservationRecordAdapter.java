/*
 * Lists reservation records, one row each showing product type, product name, appointment date and
 * a cancel button. The base list adapter creates rows through createItemViewHolder and binds them
 * through bindItemViewHolder, which casts each item to a record bean. Tapping cancel reports the
 * row's position to the CancelListener given to setCancelListener, and that listener must be set
 * before any visible cancel button is tapped.
 */
package com.tallavio.bighealth.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.entity.ReservationRecord;
import com.tallavio.framework.adapter.BaseListAdapter;
import com.tallavio.framework.adapter.CommonViewHolder;

public class ReservationRecordAdapter extends BaseListAdapter {
    /**
     * Null until setCancelListener is called; the click handler in bindItem calls it without a
     * check.
     */
    private CancelListener cancelListener;

    public ReservationRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemViewHolder(CommonViewHolder holder, int position, Object data) {
        // Every list item must be a ReservationRecord.DataBean.ListBean and every holder a
        // MyViewHolder, or the casts throw.
        bindItem((MyViewHolder) holder, position, (ReservationRecord.DataBean.ListBean) data);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    protected void bindItem(MyViewHolder holder, final int position, ReservationRecord.DataBean.ListBean bean) {
        // The two listed status strings hide the button, and any other status shows it. Both
        // branches set visibility because holders are recycled, and a button hidden for an earlier
        // item would otherwise stay hidden. A null status throws here.
        if (bean.getStatus().equals("取消预约") || bean.getStatus().equals("预约成功")) {
            holder.mTvCancelReservation.setVisibility(View.GONE);
        } else {
            holder.mTvCancelReservation.setVisibility(View.VISIBLE);
        }
        holder.mTvProductType.setText(bean.getProductType());
        holder.mTvProductName.setText(bean.getProductName());
        // Keeps the first ten characters, so a value shaped like "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy-MM-dd". A string shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        holder.mTvAppointmentTime.setText(bean.getAppointmentTime().substring(0, 10));
        // Each bind replaces the previous listener. The final position captured here is the one
        // from this bind, so it stays fixed until the row is bound again.
        holder.mTvCancelReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onCancel(position);
            }
        });
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    protected MyViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflate(R.layout.item_reservation_record, parent));
    }

    class MyViewHolder extends CommonViewHolder {
        @BindView(R.id.tv_product_type)
        TextView mTvProductType;
        @BindView(R.id.tv_product_name)
        TextView mTvProductName;
        @BindView(R.id.tv_appointment_time)
        TextView mTvAppointmentTime;
        @BindView(R.id.tv_cancel_reservation)
        TextView mTvCancelReservation;
        @BindView(R.id.clt_cell)
        ConstraintLayout mCltCell;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that owns the list; the position it receives indexes the adapter's
     * data.
     */
    public interface CancelListener {
        void onCancel(int position);
    }
}

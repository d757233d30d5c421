/*
 * Shows the shared reservation-record list, loaded with status code "0".
 */
package com.tallavio.bighealth.fragment;

public class PendingReservationRecordFragment extends ReservationRecordFragment {

    @Override
    public String getStatus() {
        return "0";
    }
}

/*
 * Shows the shared reservation-record list, loaded with status code "-1".
 */
package com.tallavio.bighealth.fragment;

public class CancelledReservationRecordFragment extends ReservationRecordFragment {

    @Override
    public String getStatus() {
        return "-1";
    }
}

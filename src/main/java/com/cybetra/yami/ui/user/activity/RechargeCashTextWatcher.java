/*
 * Watches the recharge amount field. It rewrites entries that start with 0, then handles the value
 * in one of two ways. An empty value clears the obtained amount, uses 15 text size and marks the
 * coin adapter as empty. Otherwise it shows the amount times 100 as a whole number, uses 18 and
 * marks the adapter non-empty.
 */
package com.cybetra.yami.ui.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.math.BigDecimal;

class RechargeCashTextWatcher implements TextWatcher {
    final RechargeCashActivity activity;

    RechargeCashTextWatcher(final RechargeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        //防止首位输入0，导致UI错乱
        String zeroPrePatch = s.toString().trim();
        if (zeroPrePatch.length() > 1 && zeroPrePatch.startsWith("0")) {
            zeroPrePatch = zeroPrePatch.replace("0", "");
            // Setting the text here runs this watcher again with the new value; setSelection then
            // puts the cursor at the end.
            activity.et_money.setText(zeroPrePatch);
            activity.et_money.setSelection(zeroPrePatch.length());
        }

        if(TextUtils.isEmpty(s.toString())){
            //输入框空的时候
            activity.mObtainYfTv.setText("");
            activity.et_money.setTextSize(15);
            activity.coinAdapter.setInputEmpty(true);
            activity.coinAdapter.notifyDataSetChanged();
        }else{
            double inputRmb = 0.0;
            try {
                // Input such as "." fails to parse, which leaves the obtained text unchanged while
                // the styling below still switches to non-empty.
                inputRmb = Double.parseDouble(s.toString());
                // Example: "12.5" parses to 12.5, times 100 gives 1250.0, and toBigInteger drops
                // the fraction, showing 1250.
                BigDecimal decimal = new BigDecimal( ""+inputRmb*100);
                activity.mObtainYfTv.setText(decimal.toBigInteger().toString());
            } catch (Exception e) {

            }
            activity.et_money.setTextSize(18);
            activity.coinAdapter.setInputEmpty(false);
            activity.coinAdapter.notifyDataSetChanged();
        }

    }
}

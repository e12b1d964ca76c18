package com.zalvitec.animedate.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only onTextChanged is meant to be overridden; the other callbacks do nothing.
 */
public class SearchTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

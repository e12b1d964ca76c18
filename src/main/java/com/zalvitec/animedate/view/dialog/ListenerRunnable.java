package com.zalvitec.animedate.view.dialog;

import android.view.View;

// Shared runnable with one argument; ClearProgressDialog posts kind 1 to wire its confirm button.
public final class ListenerRunnable implements Runnable {

	public final int kind;
	public final Object target;
	public final Object argument;

	public ListenerRunnable(Object target, Object argument, int kind) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public void run() {
		ClearProgressDialog.applyConfirmListener((ClearProgressDialog) target, (View.OnClickListener) argument);
	}
}

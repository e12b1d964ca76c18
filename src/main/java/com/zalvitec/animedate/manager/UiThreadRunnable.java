package com.zalvitec.animedate.manager;

import com.zalvitec.animedate.view.dialog.ConnectionProblemDialog;

// Runnable posted to the UI thread; kind selects which target is run.
public final class UiThreadRunnable implements Runnable {

	public final int kind;
	public final Object target;

	public UiThreadRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void run() {
		// Kind 0 runs onSuccess. Every other kind casts target to ConnectionProblemDialog, so
		// target must match kind.
		switch (kind) {
			case 0:
				((GlobalLoader.OnSuccessLoadListener) target).onSuccess();
				break;
			default:
				((ConnectionProblemDialog) target).show();
				break;
		}
	}
}

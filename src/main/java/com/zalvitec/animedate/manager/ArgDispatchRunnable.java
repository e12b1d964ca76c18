/*
 * Stores a target, an argument and a kind, and on run casts both to the types that kind expects
 * and makes one call with them. Kinds 0 to 2 each name one call, and every other kind treats the
 * target as a map entry whose key handles the argument as an event.
 */
package com.zalvitec.animedate.manager;

import android.app.Activity;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.zalvitec.animedate.view.ad.AppAdBannerView;
import com.zalvitec.animedate.view.dialog.ConnectionProblemDialog;

import java.util.Map;

// Shared runnable with one argument; kind selects which target and action are run.
public final class ArgDispatchRunnable implements Runnable {

	public final int kind;
	public final Object target;
	public final Object argument;

	public ArgDispatchRunnable(Object target, Object argument, int kind) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0:
				GlobalLoader.fetchPersons((GlobalLoader.OnFailureLoadListener) target, (Activity) argument);
				break;
			case 1:
				AppAdBannerView.downloadIcon((AppAdBannerView) target, (String) argument);
				break;
			case 2:
				ConnectionProblemDialog.handleWaitingTimeout((ConnectionProblemDialog) target, (Activity) argument);
				break;
			// A target that is not a Map.Entry fails the cast here with ClassCastException.
			default:
				Map.Entry entry = (Map.Entry) target;
				((EventHandler) entry.getKey()).handle((Event) argument);
				break;
		}
	}
}

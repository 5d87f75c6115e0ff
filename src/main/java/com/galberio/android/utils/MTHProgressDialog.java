/*
 * Dialog subclass whose three constructors pass the context, theme resource and cancel settings
 * straight to the matching Dialog constructors, adding no behaviour of its own.
 */
package com.galberio.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class MTHProgressDialog extends Dialog {
	public MTHProgressDialog(@NonNull Context context) {
		super(context);
	}

	public MTHProgressDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
	}

	protected MTHProgressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

}

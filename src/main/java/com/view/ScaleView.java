/*
 * Shows a drop-down menu of three rows below a given image view. The message row opens the message
 * screen for logged-in users. The home row opens the home screen and finishes the current
 * activity. The service row asks for confirmation and then dials a stored number. The popup and
 * its listeners are built anew on every show call, so nothing is reused between shows.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.activity.ActivityMainHome;
import com.activity.ActivityMyMessage;
import com.common.CommonUtil;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.custom.CustomDialog;

import org.obvaren.obvimex.R;

public class ScaleView  {
	private PopupWindow mPopupWindow;
	private Context mContext;
	private Activity mActivity;
	public ScaleView(Context context) {
		mContext = context;
		// The cast throws ClassCastException unless the context is an Activity; the activity is
		// needed so the home row can finish it.
		mActivity = (Activity) context;
	}

	private void initViews() {
		View view = View.inflate(mContext, R.layout.popupwindow_home, null);
		mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopupWindow.setOutsideTouchable(true);
		// A non-null background is what lets outside touches close the popup on older platform
		// versions.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		LinearLayout llmessage = view.findViewById(R.id.ll_message);
		LinearLayout llhome = view.findViewById(R.id.ll_home);
		LinearLayout llkefu = view.findViewById(R.id.ll_kefu);
		llmessage.setOnClickListener(v -> {
			// When the user is not logged in, the tap does nothing and the popup stays open.
			if (UserUtil.isLogin(mContext)) {
				CommonUtil.StartActivity(mContext, ActivityMyMessage.class);
				mPopupWindow.dismiss();
			}
		});
		llhome.setOnClickListener(v -> {

			CommonUtil.StartActivity(mContext, ActivityMainHome.class);
			mPopupWindow.dismiss();
			mActivity.finish();
		});

		llkefu.setOnClickListener(v -> {
			CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
			builder.setMessage(mContext.getString(R.string.tips_callphone)).setNegativeButton(mContext.getString(R.string.confirm), (dialog, which) -> {
				// The number is read from shared preferences under "callphone"; ACTION_CALL dials
				// at once and needs the CALL_PHONE permission. The negative button carries the
				// confirm label and places the call, while the positive one, labelled cancel, only
				// closes the dialog.
				mContext.startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+LSharePreference.getInstance(mContext).getString("callphone").toString())));
				dialog.dismiss();
			}).setPositiveButton(mContext.getString(R.string.cancle), (dialog, which) -> {
				dialog.dismiss();
			}).create();
			builder.create().show();
			mPopupWindow.dismiss();
		});
	}

	public void show(ImageView v) {
		// Because initViews runs before every show, each call replaces mPopupWindow with a new
		// window.
		initViews();
		mPopupWindow.showAsDropDown(v);
	}

}

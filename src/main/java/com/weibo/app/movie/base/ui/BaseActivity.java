package com.weibo.app.movie.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.toolbox.ImageLoader;
import com.weibo.app.movie.base.TokenInvalidDialogActivity;
import com.weibo.app.movie.event.TokenInvalidEvent;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.model.SchemeMap;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import roboguice.activity.RoboFragmentActivity;

/**
 * Base of the app's screens: a RoboGuice FragmentActivity (so @ContentView, @InjectView and
 * @Inject work) holding the context, itself and the Volley image loader for its subclasses,
 * their adapters and listeners. While in front it opens the token-invalid dialog when a
 * TokenInvalidEvent is posted.
 */
public class BaseActivity extends RoboFragmentActivity {
	public Context context = this;
	public Activity activity = this;
	public ImageLoader imageLoader;
	private boolean tokenInvalidDialogStarted;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		imageLoader = ImageManager.getInstance().getImageLoader();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		tokenInvalidDialogStarted = false;
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onPause() {
		EventBus.getDefault().unregister(this);
		super.onPause();
	}

	/** The screen in front tells the user when the server no longer accepts the sign-in. */
	public void onEventMainThread(TokenInvalidEvent event) {
		if (tokenInvalidDialogStarted)
			return;
		tokenInvalidDialogStarted = true;
		startActivity(new Intent(this, TokenInvalidDialogActivity.class));
	}

	/**
	 * Parses an app scheme such as movieapp://host?k=v&k2=v2. The values are kept as they stand
	 * in the query (callers decode them); null for an empty scheme.
	 */
	public static SchemeMap parseScheme(String scheme) {
		if (TextUtils.isEmpty(scheme))
			return null;
		Uri uri = Uri.parse(scheme);
		Map<String, String> params = new HashMap<String, String>();
		String query = uri.getEncodedQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0)
					params.put(pair.substring(0, i), pair.substring(i + 1));
				else if (pair.length() > 0)
					params.put(pair, "");
			}
		}
		return new SchemeMap(uri.getHost(), params);
	}
}

/*
 * Registers Guice bindings so injected fields receive a SharedPreferences named "setting", the
 * ImageManager and RequestManager singletons, and a single Gson shared by every injection.
 */
package com.weibo.app.movie;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.inject.AbstractModule;
import com.google.inject.name.Names;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.image.RequestManager;

import roboguice.inject.SharedPreferencesProvider;

public class MovieModule extends AbstractModule {
	private final Context context;
	
	public MovieModule(Context context){
		this.context = context;
	}
	
	@Override
	protected void configure() {
		bind(SharedPreferences.class).annotatedWith(Names.named("setting")).toProvider(new SharedPreferencesProvider("setting"));
		// Binding the getInstance objects means injection returns the same managers that
		// MovieApplication initializes.
		bind(ImageManager.class).toInstance(ImageManager.getInstance());
		bind(RequestManager.class).toInstance(RequestManager.getInstance());
		bind(Gson.class).toInstance(new Gson());
	}

}

package com.weibo.app.movie.data;

/**
 * The app-wide data holder the card list adapters keep a reference to.
 */
public class AppDataManager {
    private static final AppDataManager instance = new AppDataManager();

    public static AppDataManager getInstance() {
        return instance;
    }
}

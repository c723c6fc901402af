/*
 * Wraps ListenerRegistry with four fixed event names: film_wanttosee, filmlist_follow,
 * review_comment and movie_post_create. Register and unregister pass a listener through under one
 * of these names. Each post method packs its arguments into a new Bundle under fixed keys and
 * dispatches it, so listeners read those same keys. The name strings are repeated across methods
 * and must match between register and post for a listener to receive an event.
 */
package com.weibo.app.movie.util;

import android.os.Bundle;

public class MovieEvents {
    public static void registerFilmWantToSee(BundleEventListener listener) {
        ListenerRegistry.getInstance().addListener("film_wanttosee", listener);
    }

    public static void unregisterFilmWantToSee(BundleEventListener listener) {
        ListenerRegistry.getInstance().removeListener("film_wanttosee", listener);
    }

    public static void registerFilmListFollow(BundleEventListener listener) {
        ListenerRegistry.getInstance().addListener("filmlist_follow", listener);
    }

    public static void unregisterFilmListFollow(BundleEventListener listener) {
        ListenerRegistry.getInstance().removeListener("filmlist_follow", listener);
    }

    public static void postFilmListFollow(String filmlistId, int follow){
        Bundle bundle = new Bundle();
        bundle.putString("filmlist_id", filmlistId);
        bundle.putInt("follow",follow);
        ListenerRegistry.getInstance().dispatchEvent("filmlist_follow", bundle);
    }

    public static void postFilmWantToSee(String filmId, int isWantToSee){
        // The tag is null here, so listeners calling getString on tag receive null.
        postFilmWantToSeeWithTag(filmId, isWantToSee, null);
    }

    public static void postFilmWantToSeeWithTag(String filmId, int isWantToSee, String tag){
        Bundle bundle = new Bundle();
        bundle.putString("film_id", filmId);
        bundle.putInt("is_wanttosee", isWantToSee);
        bundle.putString("tag", tag);
        ListenerRegistry.getInstance().dispatchEvent("film_wanttosee", bundle);
    }

    /**
     * Reuses the film_wanttosee event, so want-to-see listeners also get score posts; they can
     * tell them apart by disable_wanttosee being true and is_wanttosee fixed at 0.
     */
    public static void postFilmScore(String filmId, int score, boolean isautorefresh){
        Bundle bundle = new Bundle();
        // The isautorefresh flag travels under the key comment_mine.
        bundle.putBoolean("comment_mine", isautorefresh);
        bundle.putString("film_id", filmId);
        bundle.putInt("score", score);
        bundle.putInt("is_wanttosee", 0);
        bundle.putBoolean("disable_wanttosee", true);//不修改本地的状态
        ListenerRegistry.getInstance().dispatchEvent("film_wanttosee", bundle);
    }

    public static void registerReviewComment(BundleEventListener listener) {
        ListenerRegistry.getInstance().addListener("review_comment", listener);
    }

    public static void postReviewAttitude(String reviewMid, boolean currentAttitude, int allattitude){
        Bundle bundle = new Bundle();
        bundle.putString("review_mid", reviewMid);
        // review_attitude 1 marks this kind, while postReviewAttitudeNegative sends 2 with only
        // the mid, so getInt on review_state or review_attitude_count returns 0 for those events.
        bundle.putInt("review_attitude", 1);
        // The boolean state is sent as 1 or 0.
        bundle.putInt("review_state", currentAttitude ? 1 : 0);
        bundle.putInt("review_attitude_count", allattitude);
        ListenerRegistry.getInstance().dispatchEvent("review_comment", bundle);
    }

    public static void postReviewAttitudeNegative(String reviewMid){
        Bundle bundle = new Bundle();
        bundle.putString("review_mid", reviewMid);
        bundle.putInt("review_attitude", 2);
        ListenerRegistry.getInstance().dispatchEvent("review_comment", bundle);
    }

    public static void registerMoviePost(BundleEventListener listener) {
        ListenerRegistry.getInstance().addListener("movie_post_create", listener);
    }

    public static void unregisterMoviePost(BundleEventListener listener) {
        ListenerRegistry.getInstance().removeListener("movie_post_create", listener);
    }

    public static void postMoviePostSuccess(){
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", true);
        ListenerRegistry.getInstance().dispatchEvent("movie_post_create", bundle);
    }

}

/*
 * Turns the activity's stored follow status into a request. Status 0 or 1 sends "follow", status 2
 * or 3 sends "unfollow", and any other value sends nothing.
 */
package com.weibo.app.movie.review.detail;

class FollowActionRunnable implements Runnable {
    final MovieReviewDetailActivity activity;

    FollowActionRunnable(MovieReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.activity.followStatus) {
            case 0:
            case 1:
                this.activity.detailFragment.followUser("follow");
                break;
            case 2:
            case 3:
                this.activity.detailFragment.followUser("unfollow");
                break;
            default:
                break;
        }
    }
}

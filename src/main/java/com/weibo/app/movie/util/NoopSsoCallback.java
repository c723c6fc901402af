/*
 * Login callback for login prompts that need no follow-up action.
 */
package com.weibo.app.movie.util;

import com.weibo.app.movie.sso.LoginCallback;

final class NoopSsoCallback extends LoginCallback {
    @Override
    public void onSuccess() {
        //do nothing
    }
}

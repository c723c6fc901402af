/*
 * Holds a result string and share data typed as ShareInfoResponse.ShareInfo.
 */
package com.weibo.app.movie.response;

public class MovieReviewAddResult{

    public String result;
    public ShareInfoResponse.ShareInfo share_info;
}

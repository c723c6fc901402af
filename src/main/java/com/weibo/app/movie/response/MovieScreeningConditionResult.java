/*
 * Holds the screening conditions of the reply under ranklist_category, as one ScreeningCondition
 * object.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.movie.model.ScreeningCondition;

/**
 * Reply of /search/category.
 */
public class MovieScreeningConditionResult {
    public ScreeningCondition ranklist_category;
}

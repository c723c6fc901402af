package com.weibo.app.movie.movie.model;

import java.io.Serializable;
import java.util.List;

/**
 * The filter options of the film search (/search/category): types, countries and years.
 */
public class ScreeningCondition implements Serializable {

	private static final long serialVersionUID = 1L;
	public List<ScreeningInfo> type;
	public List<ScreeningInfo> country;
	public List<ScreeningInfo> year;
}

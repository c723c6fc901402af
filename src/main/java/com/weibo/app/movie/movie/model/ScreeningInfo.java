package com.weibo.app.movie.movie.model;

import java.io.Serializable;

/**
 * One filter option of the film search (a type, country or year): its label and its dictionary id.
 */
public class ScreeningInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String name;
	public String dict_id;
}

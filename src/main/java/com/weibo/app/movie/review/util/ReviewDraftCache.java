/*
 * Process-wide holder for one review draft tied to a review id, created lazily by getInstance.
 */
package com.weibo.app.movie.review.util;

public class ReviewDraftCache {

	private static ReviewDraftCache instance = null;
	
	private String source = "";
	private String draft = "";
	private String draftId = "";
	private boolean dirty = false;
	
	private ReviewDraftCache() {
		
	}
	
	
	public static ReviewDraftCache getInstance() {
		if (instance == null) {
			instance = new ReviewDraftCache();
		}
		return instance;
	}
	
	
	
	/**
	 * Keeps the draft only when the stored id equals id. Otherwise the text is emptied but draftId
	 * stays, and a null id also empties it.
	 */
	public void clearIfNotId(String id) {
		if (!this.draftId.equals(id)) {
			this.draft = "";
		}
	}
	
	public void clear() {
		this.draft = "";
		this.draftId = "";
	}
	
	public void setDraft(String text, String reviewId) {
		this.draft = text;
		this.draftId = reviewId;
	}
	
	public String getDraft() {
		return this.draft;
	}
	
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}
}

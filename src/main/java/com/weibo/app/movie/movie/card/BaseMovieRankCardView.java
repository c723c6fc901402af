/*
 * Common base for the two rank card views. It keeps the creating context, looks up the card
 * container and poster once the content view is added, and rebinds through the subclass's initView
 * whenever a view type is applied. createCard picks the subclass from the item's card type. The
 * poster helpers let a list read the shared poster height and shift the poster vertically.
 */
package com.weibo.app.movie.movie.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.movie.model.MovieRankFeed;

public abstract class BaseMovieRankCardView extends BaseCardView<MovieRankFeed> {
	
	protected Context context;

    protected View cardContainer;
	protected CustomNetworkImageView posterView;
	
	public BaseMovieRankCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public BaseMovieRankCardView(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	protected void addContentView() {
		super.addContentView();

        cardContainer = contentView.findViewById(R.id.card_container);
		posterView = (CustomNetworkImageView) contentView.findViewById(R.id.sub_img_p);
	}

	protected abstract void initView();

	@Override
	protected void applyViewType(int viewType) {
		initView();	
	}
	
	/**
	 * Uses view type 0.
	 */
	public static BaseMovieRankCardView createCard(Context context, MovieRankFeed item){
		return createCard(context, item, 0);
	}

	/**
	 * Create card by item type; returns null for a null item or an unknown type.
	 */
	public static BaseMovieRankCardView createCard(Context context, MovieRankFeed item, int viewType){
        BaseMovieRankCardView view = null;
        if(item != null) {
            // Card type 1 gives a hot card and card type 2 an advance-notice card.
            switch (item.getCardType()) {
                case 1: {
                    view = new BPicMovieRankHotCardView(context, viewType);
                }
                break;
                case 2: {
                    view = new BPicMovieRankAdvanceNoticeCardView(context, viewType);
                }
                break;
                default:
                break;
            }
        }
        return view;
	}
	
	/**
	 * Returns the static height recorded by the most recent poster transformation of any
	 * CustomNetworkImageView, or 0 when there is no poster.
	 */
	public int setupFirstTime(){
		if (posterView != null) {
			return posterView.getDisplayHeight();
		} else {
			return 0;
		}
	}
	
	public void setPosterOffset(float p){
		if (posterView != null) {
			posterView.setVerticalOffset(p);
		}
	}
	
}

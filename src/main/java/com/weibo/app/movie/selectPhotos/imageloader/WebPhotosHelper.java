/*
 * Maps a photo URL between its small and large forms using two parallel lists held by one shared
 * instance, which the fragment fills with setList. A lookup finds the URL's index in one list and
 * returns the entry at that index in the other, or returns the URL unchanged when it is absent.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Get Large Photo from small one or in reversal
 */
public class WebPhotosHelper {

	private List<String> mSmallList = new ArrayList<String>();
    private List<String> mLargeList = new ArrayList<String>();
    
    private static WebPhotosHelper mInstance = null;
    public static WebPhotosHelper getInstance() {
        if (mInstance == null) {
            mInstance = new WebPhotosHelper();
        }

        return mInstance;
    }
    
    /**
     * Stores the given lists themselves, so a later clear() empties the caller's lists too.
     */
    public void setList(List<String> smallList, List<String> largeList){
    	mSmallList = smallList;
    	mLargeList = largeList;
    }
    
    public void clear(){
    	mSmallList.clear();
    	mLargeList.clear();
    }
    
    public String getSmallPhotoFromLarge(String largePhoto){
    	String res = "";
    	
    	if (mLargeList.contains(largePhoto)) {
			int index = mLargeList.indexOf(largePhoto);
			res = mSmallList.get(index);
		} else {
			res = largePhoto;
		}
    	
    	return res;
    }
    
    public String getLargePhotoFromSmall(String smallPhoto){
    	String res = "";
    	
    	if(mSmallList.contains(smallPhoto)){
    		int index = mSmallList.indexOf(smallPhoto);
    		res = mLargeList.get(index);
    	}else{
    		res = smallPhoto;
    	}
    	
    	return res;
    }
}

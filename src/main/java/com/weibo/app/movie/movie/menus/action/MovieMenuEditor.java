/*
 * Holds one shared editing session for a movie list: the loaded response, the working items (head
 * card first, then film cards), a separate copy of the original films, and a record of which films
 * were edited. Callers load a response, apply film changes and header edits, then call
 * buildSubmitJson, which diffs working items against the originals and stores the operations;
 * reset(true) afterwards hands those operations, rebuilt as feeds, to the save callback. The order
 * load, edit, buildSubmitJson, reset(true) therefore matters. saveState and restoreState carry the
 * session across activity recreation. It also hosts UI helpers: throttled toasts via ToastHandler,
 * confirm and progress dialogs, and bitmap blurring.
 */
package com.weibo.app.movie.movie.menus.action;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.weibo.app.movie.R;
import android.support.v4.app.FragmentTabHost;
import com.weibo.app.movie.movie.menus.adapter.BaseRecyclerAdapter;
import com.weibo.app.movie.util.BitmapBlur;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.model.MovieBaseInfo;
import com.weibo.app.movie.movie.menus.ui.MovieCreateActivity;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movielist.model.MovieListMovieResponse;
import com.weibo.app.movie.request.FilmItem;
import com.weibo.app.movie.request.FilmItemCreate;
import com.weibo.app.movie.request.FilmItemDesc;
import com.weibo.app.movie.request.FilmItemNormal;
import com.weibo.app.movie.response.BaseRecyclerItem;
import com.weibo.app.movie.response.MovieMenuItem;
import com.weibo.app.movie.response.MovieMenuItemHead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MovieMenuEditor {
	/**
	 * Lazily created by getInstance; every caller shares this one session.
	 */
	private static MovieMenuEditor instance ;
	private MenuSaveCallback callback;
	/**
	 * Set by buildSubmitJson and read by commitChanges; while it is null, reset(true) does not
	 * call the callback.
	 */
	private List<FilmItem> pendingOps;
	private ProgressDialog progressDialog;
	/**
	 * 新创建的电影
	 * */
	private MovieMenuItem editingItem;

	public MovieMenuItem getEditingItem(){
		return editingItem;
	}
	public void setEditingItem(MovieMenuItem item){
		this.editingItem = item;
	}
	/**
	 * The activity most recently passed to getInstance; showMessage shows its toast there.
	 */
	private Activity activity;

	//用于保持恢复
	private int pendingTab = -1;
	public void setPendingTab(int tabId){
		this.pendingTab = tabId;
	}
	public void restorePendingTab(FragmentTabHost tabhost){
		if(pendingTab!=-1){
			tabhost.setCurrentTab(pendingTab);
			pendingTab = -1;
		}
	}

	/**
	 * Film cards only, never a head, because buildSubmitJson casts every entry to MovieMenuItem.
	 */
	private List<BaseRecyclerItem> originalItems = new ArrayList<BaseRecyclerItem>();
	/**
	 * When a head card is present it sits at index 0, which getHead relies on.
	 */
	private List<BaseRecyclerItem> items = new ArrayList<BaseRecyclerItem>();
	/**
	 * Maps film id to the last action applied to it, so a later action on the same film overwrites
	 * the earlier one. Only its size is read, by hasEdits and hasChanges; the real diff comes from
	 * buildSubmitJson.
	 */
	private LinkedHashMap<Integer, String> editActions = new LinkedHashMap<Integer, String>();
	private MovieListMovieResponse response;
	/**
	 * 是否修改过标题
	 */
	private boolean nameEdited = false;
	/**
	 * 是否修改过简介
	 */
	private boolean introEdited = false;
	private String savedName;
	private String savedIntro;
	public boolean hasEdits() {
		return editActions.size()>0 || introEdited || nameEdited;
	}
	/**
	 * Linear scan that skips the head card.
	 */
	public boolean containsFilm(int filmId){
		for(BaseRecyclerItem item : items){
			if(item instanceof MovieMenuItem){
				if(((MovieMenuItem) item).film_id==filmId){
					return true;
				}
			}
		}
		return false;
	}
	public List<BaseRecyclerItem> getItems() {
		return items;
	}
	/**
	 * discard first drops any earlier session without notifying the callback.
	 */
	public void loadResponse(MovieListMovieResponse response){
		discard();
		this.response = response;
		items.clear();
		items.add(headFromResponse(response));
		// fromRankFeeds runs twice so items and originalItems hold separate objects, and the diff
		// in buildSubmitJson compares real_intro between them.
		items.addAll(fromRankFeeds(response.list));
		originalItems.clear();
		originalItems.addAll(fromRankFeeds(response.list));
		// Baseline head that updateHeader compares against; it is a different object from the head
		// card at items[0].
		head = createHead(response.name,response.intro,response.pagelist_id);
		// headFromResponse leaves cardType unset, so this loop assigns 1 to the head and 2 to each
		// film.
		for(BaseRecyclerItem item : this.items){
			if(item instanceof MovieMenuItemHead){
				item.cardType = 1;
			}else{
				item.cardType = 2;
			}
		}
	}
	private MovieMenuEditor(){
	}

	public static MovieMenuEditor getInstance(Activity activity){
		if(instance==null){
			instance = new MovieMenuEditor();
		}
		instance.activity = activity;
		return instance;
	}

	/**
	 * 处理条目的修改
	 * return 是否修改成功，影片数量已达上限时返回false
	 * */
	public boolean applyItemChange(MovieMenuItem item,String action){
		if(item!=null){
			item.cardType = 2;
			if(action.equals("add")){//添加
				// The capacity check runs before duplicate removal, so re-adding a film that is
				// already listed is refused when the list is full.
				if(canAddItem()){
					MovieMenuItem mItem = findItem(item);//不允许添加重复的
					if(mItem!=null){
						// Removing and then appending moves an existing film to the end instead of
						// duplicating it.
						items.remove(mItem);//如果已经存在 移除掉
					}
					items.add(item);//添加到末尾
					editActions.put(item.film_id,"add");
				}else{
					return false;
				}
			}else if(action.equals("delete")){//删除
				MovieMenuItem mItem = findItem(item);
				if(mItem!=null){
					items.remove(mItem);
					editActions.put(item.film_id,"delete");
				}
			}else if(action.equals("update")){//修改
				MovieMenuItem mItem = findItem(item);
				if(mItem!=null){
					// Update swaps in the new object at the same position, keeping the order.
					int indexOfItem = items.lastIndexOf(mItem);
					items.remove(mItem);
					items.add(indexOfItem,item);
					editActions.put(item.film_id,"update");
				}
			}

			return true;
		}
		return false;
	}
	private boolean canAddItem() {
		// The size includes the head card, so when a head is present one fewer slot is left for
		// films.
		return items.size() < BaseRecyclerAdapter.maxCount;
	}

	/**
	 * 修改标题简介*/
	public void updateHeader(String name,String intro){
		MovieMenuItemHead head = getHead();
		if(this.head==null){
			if(head==null){
				MovieMenuItemHead headItem = createDefaultHead(name, intro);
				items.add(0,headItem);
			}else{
				head.name = name;
				head.intro = intro;
			}
		}else{
			head.name = name;
			head.intro = intro;
			if(!name.equals(this.head.name)){
				nameEdited = true;
			}else{
				nameEdited = false;
			}
			if(!intro.equals(this.head.intro)){
				introEdited = true;
			}else{
				introEdited = false;
			}
		}
	}

	public String getEditedName(){
		// Returns "" when the name is unchanged, so callers can tell "not edited" from a real
		// value.
		return nameEdited ? getHead().name : "";
	}

	public String getEditedIntro(){
		return introEdited?getHead().intro : "";
	}

	private MovieMenuItem findItem(MovieMenuItem item){
		for(BaseRecyclerItem tmp : items){
			if(tmp instanceof MovieMenuItem && ((MovieMenuItem) tmp).film_id==item.film_id){
				return (MovieMenuItem) tmp;
			}
		}
		return null;
	}

	/**
	 * Used for a new menu: every film card in list order with its id and real_intro, no diff.
	 */
	public String buildCreateJson() {
		List<FilmItemCreate> pendingOps = new ArrayList<FilmItemCreate>();
		for(BaseRecyclerItem item : items){
			if(item instanceof MovieMenuItem){
				FilmItemCreate op = new FilmItemCreate();
				op.film_id = ((MovieMenuItem) item).film_id;
				op.desc = ((MovieMenuItem) item).real_intro;
				pendingOps.add(op);
			}
		}
		String json = new Gson().toJson(pendingOps);
		return json;
	}

	/**
	 * Pass one walks the originals: a film missing now gives a delete, and a changed real_intro
	 * gives an update. Pass two walks the current films: one not among the originals gives an add.
	 * Reordering alone yields no operation. Example: originals {1,2}, current {2 with new intro,
	 * 3} gives [delete 1, update 2, add 3].
	 */
	public String buildSubmitJson(){
		List<FilmItem> pendingOps = new ArrayList<FilmItem>();

		HashMap<Integer, MovieMenuItem> addMap = mapByFilmId(items);
		HashMap<Integer, MovieMenuItem> deleteMap = mapByFilmId(originalItems);

		//delete
		for(BaseRecyclerItem item : originalItems){
			MovieMenuItem originalItem = (MovieMenuItem) item;

			if(!addMap.containsKey(originalItem.film_id)){
				FilmItemNormal op = new FilmItemNormal();
				op.action = "delete";
				op.film_id = originalItem.film_id;
				pendingOps.add(op);
				continue;//已删除，其余就不比较了
			}

			//update
			String sourcedesc = originalItem.real_intro;
			MovieMenuItem updateItem = addMap.get(originalItem.film_id);
			
			// A missing original intro compares as empty text.
			if(TextUtils.isEmpty(sourcedesc)) sourcedesc = "";
			
			if(!sourcedesc.equals(updateItem.real_intro)){
				FilmItemDesc fItem = new FilmItemDesc();
				fItem.action = "update";
				fItem.film_id = updateItem.film_id;
				fItem.desc = updateItem.real_intro;
				pendingOps.add(fItem);
				continue;
			}
		}

		//insert
		for(BaseRecyclerItem item : items){
			if(item instanceof MovieMenuItemHead){
				continue;
			}
			MovieMenuItem insertItem = (MovieMenuItem) item;
			if(!deleteMap.containsKey(insertItem.film_id)){
				//insert
				MovieMenuItem updateItem = addMap.get(insertItem.film_id);
				FilmItemDesc fItem = new FilmItemDesc();
				fItem.action = "add";
				fItem.film_id = updateItem.film_id;
				fItem.desc = updateItem.real_intro;
				pendingOps.add(fItem);
			}
		}

		String json = new Gson().toJson(pendingOps);
		// An empty diff returns "", but the empty list is still stored, so reset(true) still calls
		// the callback.
		if("[]".equals(json)) json = "";

		setPendingOps(pendingOps);
		return json;
	}

	/**
	 * Skips the head card; if a film id repeats, the last item wins.
	 */
	private HashMap<Integer, MovieMenuItem> mapByFilmId(List<BaseRecyclerItem> items) {
		HashMap<Integer, MovieMenuItem> map = new HashMap<Integer, MovieMenuItem>();
		for(BaseRecyclerItem item : items){
			if(item instanceof  MovieMenuItem){
				map.put(((MovieMenuItem) item).film_id, (MovieMenuItem) item);
			}
		}

		return map;
	}

	private MovieMenuItemHead head;
	/**
	 * Returns null when the list is empty or its first entry is not a head.
	 */
	public MovieMenuItemHead getHead(){
		if(items.size()==0){
			return null;
		}

		BaseRecyclerItem firstItem = items.get(0);
		if(firstItem==null){
			return null;
		}
		return firstItem instanceof MovieMenuItemHead ? (MovieMenuItemHead) firstItem : null;
	}

	public void discard(){
		reset(false);
	}

	/**
	 * The commit must run before clearing because it reads the head card and items. response,
	 * callback and savedName/savedIntro survive the reset.
	 */
	public void reset(boolean resultOK){
		if(resultOK){
			commitChanges(resultOK);
		}
		items.clear();
		originalItems.clear();
		editActions.clear();
		editingItem = null;
		nameEdited = introEdited = false;
		head = null;
	}

	private void setPendingOps(List<FilmItem> pendingOps) {
		this.pendingOps = pendingOps;
	}

	/**
	 * "" from the getters becomes "" for the callback. pendingOps is cleared only after
	 * buildRankFeeds has read it inside the callback call.
	 */
	private void commitChanges(boolean resultOK) {
		savedName = getEditedName();
		savedIntro = getEditedIntro();

		if(pendingOps!=null){
			if(resultOK){
				if(callback!=null){

					String name = TextUtils.isEmpty(savedName) ? "" : savedName;
					String intro = TextUtils.isEmpty(savedIntro) ? "" : savedIntro;

					callback.onMenuSaved(name,intro,buildRankFeeds());
	 			}
				pendingOps.clear();
				pendingOps = null;
			}else{
				pendingOps.clear();
				pendingOps = null;
			}
		}
	}

	/**
	 * Starts from response.list in its order and applies the stored operations. An add appends the
	 * converted current item; an update patches real_intro and intro on the feed object taken from
	 * response.list, which changes the response itself; a delete removes the feed. Example:
	 * response [1,2] with [delete 1, update 2, add 3] gives [2 with new intro, 3].
	 */
	private List<MovieRankFeed> buildRankFeeds(){
		LinkedHashMap<Integer, MovieRankFeed> originalFeeds = indexFeedsByFilmId(response.list);

		HashMap<Integer, MovieMenuItem> updatedFeeds = mapByFilmId(items);
		for(FilmItem fItem : pendingOps){
			if(fItem instanceof FilmItemDesc){
				FilmItemDesc desc = (FilmItemDesc)fItem;
				if("add".equals(desc.action)){
					MovieRankFeed feed = toRankFeed(updatedFeeds.get(desc.film_id));
					originalFeeds.put(desc.film_id, feed);

				}else if("update".equals(desc.action)){
					originalFeeds.get(desc.film_id).real_intro = desc.desc;
					originalFeeds.get(desc.film_id).intro = desc.desc;
				}
			}else if(fItem instanceof FilmItemNormal){
				originalFeeds.remove(((FilmItemNormal) fItem).film_id);
			}
		}

		return toFeedList(originalFeeds);
	}

	/**
	 * Keeps the iteration order of the map passed in, which for a LinkedHashMap is insertion
	 * order.
	 */
	private List<MovieRankFeed> toFeedList(HashMap<Integer, MovieRankFeed> originalFeeds) {
		List<MovieRankFeed> feeds = new ArrayList<MovieRankFeed>();
		for (Map.Entry<Integer, MovieRankFeed> entry : originalFeeds.entrySet()) {
			feeds.add(entry.getValue());
		}
		return feeds;
	}

	private LinkedHashMap<Integer, MovieRankFeed> indexFeedsByFilmId(List<MovieRankFeed> ranks) {
		LinkedHashMap<Integer, MovieRankFeed> map = new LinkedHashMap<Integer, MovieRankFeed>();

		for(MovieRankFeed feed : ranks){
			// film_id is a string here; a non-numeric value throws NumberFormatException. A
			// repeated id keeps its first position with the last feed.
			map.put(Integer.parseInt(feed.film_id),feed);
		}

		return map;
	}

	private MovieRankFeed toRankFeed(MovieMenuItem item) {
		MovieRankFeed rank = new MovieRankFeed();

		rank.can_wanttosee = item.can_wanttosee;
		rank.film_id = item.film_id+"";

		String real_intro = item.real_intro;
		// Text longer than 140 characters is cut to 137 plus "...", e.g. 200 characters becomes
		// 140.
		real_intro = real_intro.length()>140 ? real_intro.substring(0, 140-3)+"..." : real_intro;

		rank.real_intro = real_intro;

		rank.is_wanttosee = item.is_wanttosee;
		rank.name = item.name;
		rank.poster_url = item.poster_url;
		rank.score = item.score;
		rank.directors = item.directors;

		String intro = item.intro;
		intro = TextUtils.isEmpty(intro)? "" : intro;
		rank.intro = intro;

		String type = "";

		if(!TextUtils.isEmpty(item.type)){
			type = item.type;
		}

		rank.type = type;
		// The single type value fills both type and genre.
		rank.genre = type;

		rank.user_score = item.user_score;
		rank.wanttosee = item.wanttosee;

		return rank;
	}

	public void showMessage(String msg){
		showToast(activity,msg);
	}

	/**
	 * True from one shown toast until ToastHandler's dismiss message arrives 2300 ms later; toasts
	 * requested in between are dropped.
	 */
	public boolean toastShowing;
	/**
	 * The context must be an Activity because of the cast. Removing pending dismiss messages first
	 * leaves at most one queued.
	 */
	public void showToast(Context context,String msg){
		if(!toastShowing){
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			View layout = inflater.inflate(R.layout.toast,null);
			Button txtMessage = (Button) layout.findViewById(R.id.btn_action);
			txtMessage.setText(msg);

			Toast toast = new Toast(context);
			toast.setDuration(300);
			toast.setGravity(Gravity.CENTER,0,-MovieUtils.dipToPx(30.0f));
			toast.setView(layout);
			toast.show();
			toastShowing = true;
			toastHandler.removeMessages(ToastHandler.TOAST_DISMISS);
			toastHandler.sendEmptyMessageDelayed(ToastHandler.TOAST_DISMISS, 2300);
		}
	}

	/**
	 * Handler() binds to the looper of the thread that constructs the editor, i.e. the first
	 * caller of getInstance.
	 */
	private Handler toastHandler = new ToastHandler(this);

	public MovieMenuItemHead createHead(String name, String intro,int moiveMenuId){
		MovieMenuItemHead item = new MovieMenuItemHead();
		item.name = name;
		item.intro = intro;
		item.cardType = 1;
		item.moiveMenuId = moiveMenuId;
		return item;
	}

	public MovieMenuItemHead createDefaultHead(String name,String intro){
		// -1 is used as the menu id when no server-side menu exists yet.
		return createHead(name,intro,-1);
	}

	public MovieMenuItemHead headFromResponse(MovieListMovieResponse response){
		MovieMenuItemHead item = new MovieMenuItemHead();
		item.cover_url = response.cover_url;
		item.intro = response.intro;
		item.description = response.description;
		item.movie_count = response.movie_count;
		item.name = response.name;
		item.moiveMenuId = response.pagelist_id;
		return item;
	}


	/**
	 * The single directors string is wrapped in a one-element Director list. No intro is set.
	 */
	public MovieMenuItem fromBaseInfo(MovieBaseInfo info){
		MovieMenuItem item = new MovieMenuItem();

		item.film_id = Integer.parseInt(info.film_id);
		item.name = info.name;

		item.cardType = 2;
		item.poster_url = info.poster_url;
		item.score = info.score;

		item.type = info.genre;
		item.directors = new ArrayList<MovieRankFeed.Director>();
		MovieRankFeed.Director director = new MovieRankFeed.Director();
		director.name = info.directors;
		item.directors.add(director);

		return item;
	}
	public List<MovieMenuItem> fromRankFeeds(List<MovieRankFeed> list){
		List<MovieMenuItem> items = new ArrayList<MovieMenuItem>();
		for(MovieRankFeed feed : list){
			items.add(fromRankFeed(feed));
		}
		return items;
	}

	/**
	 * An empty real_intro becomes "", then it is truncated as in toRankFeed. type falls back to
	 * genre when type is empty.
	 */
	public MovieMenuItem fromRankFeed(MovieRankFeed rank){
		MovieMenuItem item = new MovieMenuItem();

		item.can_wanttosee = rank.can_wanttosee;
		item.film_id = Integer.parseInt(rank.film_id);

		String real_intro = rank.real_intro;

		real_intro = TextUtils.isEmpty(real_intro)? "" : real_intro;
		item.real_intro = real_intro.length()>140 ? real_intro.substring(0, 140-3)+"..." : real_intro;

		item.cardType = 2;
		item.is_wanttosee = rank.is_wanttosee;
		item.name = rank.name;
		item.poster_url = rank.poster_url;
		item.score = rank.score;
		item.directors = rank.directors;

		String intro = rank.intro;
		intro = TextUtils.isEmpty(intro)? "" : intro;
		item.intro = intro;

		String type = "";

		if(!TextUtils.isEmpty(rank.type)){
			type = rank.type;
		}else if(!TextUtils.isEmpty(rank.genre)){
			type = rank.genre;
		}

		item.type = type;
		item.user_score = rank.user_score;
		item.wanttosee = rank.wanttosee;

		return item;
	}

	public void showConfirmDialog(Context context,String title,String positiveText,String negativeText,
			android.content.DialogInterface.OnClickListener positiveListener,
			android.content.DialogInterface.OnClickListener negativeListener){
		AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle(title);
		SpannableString positive = new SpannableString(positiveText);
		// The span makes the whole positive label bold.
		positive.setSpan(new StyleSpan(Typeface.BOLD), 0, positive.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.setPositiveButton(positive,  positiveListener);
		builder.setNegativeButton(negativeText,  negativeListener);
		AlertDialog dialog = builder.create();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.alpha = 0.9f;
		dialog.show();
	}

	public boolean hasChanges() {
		boolean hasHeadChange = introEdited || nameEdited;
		return editActions.size()>0?true:hasHeadChange;
	}
	/**
	 * Does nothing if the film is already listed. The item is left in editingItem for
	 * MovieCreateActivity to read through getInstance, and its result returns under request code
	 * 11001.
	 */
	public void startAddMovie(MovieMenuItem item,Activity activity){
		if(!containsFilm(item.film_id)){
			if(canAddItem()){
				Intent intent = new Intent(activity,MovieCreateActivity.class);
				setEditingItem(item);
				intent.putExtra("bundle_extra_close", true);
				intent.putExtra("bundle_extra_movie_menu_item", true);
				activity.startActivityForResult(intent,11001);
			}else{
				showMessage("电影数量已上限");
			}
		}
	}
	public List<String> getPosterUrls() {
		List<String> urls = new ArrayList<String>();
		for(BaseRecyclerItem item : items){
			if(item instanceof MovieMenuItem){
				urls.add(((MovieMenuItem) item).poster_url);
			}
		}

		return urls;
	}
	/**
	 * The dialog can't be cancelled by the user; dismissProgress closes only the most recent one.
	 */
	public ProgressDialog showProgress(Context context,String msg){
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(msg+"...");
		progressDialog.show();
		return progressDialog;
	}
	public void dismissProgress(){
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	/**
	 * Shrinks each side to 10% (1000x600 becomes 100x60), blurs with radius 10, then recycles the
	 * scaled copy. Returns null for null input, a null blur result, or any exception, which is
	 * logged.
	 */
	public Bitmap blurBitmap(Context context,Bitmap bitmap){
		try{
			if(bitmap!=null){
				Matrix matrix = new Matrix();
				matrix.postScale(0.1f,0.1f);
				Bitmap scaledBitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
				Bitmap blurBitmap = BitmapBlur.blur(context, scaledBitmap, 10);
				scaledBitmap.recycle();
				if(blurBitmap!=null){
					return blurBitmap;
				}
			}else{
				return null;
			}
		}catch(Exception e){
			MovieLog.debug("devuser",e.getMessage());
		}
		return null;
	}
	/**
	 * Copies into ArrayList and LinkedHashMap so putSerializable gets Serializable containers.
	 * The head snapshot is kept in a one-item list and response is stored as JSON.
	 */
	public void saveState(Bundle outState){
		ArrayList<BaseRecyclerItem> items = new ArrayList<BaseRecyclerItem>();
		items.addAll(this.items);
		outState.putSerializable("listData", items);

		ArrayList<BaseRecyclerItem> originals = new ArrayList<BaseRecyclerItem>();
		originals.addAll(this.originalItems);
		outState.putSerializable("originalListData", originals);
		ArrayList<BaseRecyclerItem> headSnapshot = new ArrayList<BaseRecyclerItem>();
		if(head!=null) headSnapshot.add(head);
		outState.putSerializable("headSnapshot", headSnapshot);
		outState.putString("response", new Gson().toJson(response));

		LinkedHashMap<Integer, String> editActions = new LinkedHashMap<Integer, String>();
		editActions.putAll(this.editActions);
		outState.putSerializable("editMap", editActions);
		outState.putBoolean("isNameEdited", nameEdited);
		outState.putBoolean("isIntroEdited", introEdited);
	}
	/**
	 * The keys and casts must mirror saveState. pendingOps is not restored, so buildSubmitJson
	 * must run again before reset(true) reports a save.
	 */
	public void restoreState(Bundle savedInstanceState){
		items.clear();
		items.addAll((ArrayList<BaseRecyclerItem>) savedInstanceState.getSerializable("listData"));
		originalItems.clear();
		originalItems.addAll((ArrayList<BaseRecyclerItem>) savedInstanceState.getSerializable("originalListData"));
		ArrayList<BaseRecyclerItem> headSnapshot = (ArrayList<BaseRecyclerItem>) savedInstanceState.getSerializable("headSnapshot");
		head = headSnapshot.isEmpty() ? null : (MovieMenuItemHead) headSnapshot.get(0);
		response = new Gson().fromJson(savedInstanceState.getString("response"), MovieListMovieResponse.class);
		editActions.clear();
		editActions.putAll((HashMap<Integer, String>) savedInstanceState.getSerializable("editMap"));
		nameEdited = savedInstanceState.getBoolean("isNameEdited", false);
		introEdited = savedInstanceState.getBoolean("isIntroEdited", false);
	}
	/**
	 * 设置保存得到的回调
	 */
	public void setCallback(MenuSaveCallback callback){
		this.callback = callback;
	}
}

package com.weibo.app.movie.selectPhotos.imageloader2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 一个带有{@link ViewHolder#obtain(Context, View, ViewGroup, int, int)} 机制的Adapter基础类
 * <br>
 * 使用方法：
 * <p/>
 * 第一步： 构造一个具体的Adapter,比如 <cite>StringAdapter</cite>,该类继承 <cite>ViewHolderAdapter&lt;String&gt;</cite>
 * <p/>
 * 第二步： 实例化并指定对应item的布局资源，比如: <pre>
 * <cite>
 * StringAdapter adapter = new StringAdapter(context,list,R.layout.list_item);
 * </cite>
 * </pre>
 * <p/>
 * 第三步：配置对应的item. 按照第一步的例子，对应布局文件中的id的绑定应该在<tt>bindView(ViewHolder,String)</tt> 中实现, 例如：
 * <pre>
 * <cite>
 * class StringAdapter extends ViewHolderAdapter&lt;String&gt; {
 *     this(...){super(...);}
 *     public void bindView(ViewHolder holder,String item){
 *          ((TextView) holder.findView(R.id.item1)).setText(item);
 *     }
 * }
 * </cite>
 * </pre>
 *
 */
public abstract class ViewHolderAdapter<T> extends BaseAdapter {
	/**
	 * Holds the caller's list itself, not a copy; the list must be non-null.
	 */
	protected List<T> items;
	protected final int layoutResId;
	protected LayoutInflater inflater;
	protected Context context;

	public ViewHolderAdapter(Context context, List<T> list, int layoutResId) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = list;
		this.layoutResId = layoutResId;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they change when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup root) {
		// A convertView must come from ViewHolder.obtain, because its tag is cast back to
		// ViewHolder.
		final ViewHolder holder = obtainViewHolder(position, convertView, root);
		bindView(holder, getItem(position));
		return holder.getItemView();
	}

	/**
	 * 对{@link ViewHolder#obtain(Context, View, ViewGroup, int, int)} 的封装
	 */
	private ViewHolder obtainViewHolder(int position, View convertView,
			ViewGroup root) {
		return ViewHolder.obtain(context, convertView, root, layoutResId,
				position);
	}

	/**
	 * 该方法供子类实现,将元素对应的数据填充到{@link ViewHolder#getItemView()}中;<br/>
	 * {@link #getView(int, View, ViewGroup)} 的整个机制都会有该方法处理。
	 */
	public abstract void bindView(final ViewHolder holder, final T item);
}

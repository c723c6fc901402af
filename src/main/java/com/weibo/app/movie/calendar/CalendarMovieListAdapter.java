/*
 * List adapter for one calendar day. The constructor builds it from a server response into up to
 * three sections, each a header followed by its cards: movies released that day, movies the user
 * wants to see, and the user's reviews. Removal keeps the sections consistent: deleting a
 * section's only card also deletes its header. removeWithSameDate keeps removing MovieCards that
 * share a date until none match.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;

import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.response.MovieCalendarDateResponse;

public class CalendarMovieListAdapter extends CalendarItemAdapter {
    private String date;

    public CalendarMovieListAdapter(Context context) {
        super(context);
    }

    /**
     * A null response leaves the adapter empty apart from the stored date; a missing or empty
     * section adds no header.
     */
    public CalendarMovieListAdapter(Context context, String date, boolean isToday, MovieCalendarDateResponse calendarInfo) {
        super(context);
        this.date = date;

        if (calendarInfo == null) {
            return;
        }

        CalendarItem card;

        if (calendarInfo.calendar_movie != null && !calendarInfo.calendar_movie.list.isEmpty()) {
            // The header wording depends on isToday.
            addHeader(isToday ? "今天上映" : "当天上映");
            int len = calendarInfo.calendar_movie.list.size();
            for (int i = 0; i < len; i++) {
                // Only the last card of each section gets true as its final argument.
                card = new MovieInfoCard(context, calendarInfo.calendar_movie.list.get(i), this.date, i == len - 1);
                items.add(card);
            }
        }

        if (calendarInfo.calendar_wanttosee != null &&
                !calendarInfo.calendar_wanttosee.list.isEmpty()) {

            addHeader(isToday ? "我今天想看的电影" : "我当天想看的电影");
            int len = calendarInfo.calendar_wanttosee.list.size();
            for (int i = 0; i < len; i++) {
                card = new MovieCard(context, calendarInfo.calendar_wanttosee.list.get(i), this.date, i == len - 1);
                items.add(card);
            }
        }

        if (calendarInfo.calendar_action != null &&
                !calendarInfo.calendar_action.list.isEmpty()) {
            addHeader(isToday ? "我今天的影评" : "我当天的影评");
            // Review cards take no date and no last-card flag.
            for (WeiboReviewFeed feed : calendarInfo.calendar_action.list) {
                items.add(new WeiboReviewCard(context, feed));
            }
        }

    }

    private void addHeader(String title) {
        items.add(new CalendarHeaderItem(title));
    }

    @Override
    public boolean removeItem(CalendarItem item) {
        if (item == null) {
            return false;
        } else {
            // when its surrounding header will be removed accordingly
            int index = items.indexOf(item);
            // Index 0 (nothing before it) and -1 (not in the list) both return false without
            // removing anything.
            if (index > 0) {
                CalendarItem previous = items.get(index - 1);
                int kind = previous.getKind();

                if (kind == 0) {
                    // The header goes when this card is its section's only card, meaning it is
                    // last in the list or the next row has another kind. Example: in [header,
                    // card, nextHeader], where the card's kind is not 0, removing the card at
                    // index 1 sees kind 0 at index 2, so index 0 is dropped first.
                    if (items.size() == index + 1 ||
                            items.get(index + 1).getKind() != item.getKind()) {
                        // its header should be removed
                        items.remove(index - 1);
                    }
                } else if (kind == item.getKind()) {
                    // if it is a card, update the divider flag of its previous card
                    if (item instanceof MovieCard) {
                        // When the removed card's showDivider is false, that false is copied to
                        // the card before it, which is cast to MovieCard.
                        if (!((MovieCard) item).showDivider) {
                            ((MovieCard) items.get(index - 1)).showDivider = false;
                        }
                    }
                }

                // Removal is by object because removing the header above may already have shifted
                // the index.
                items.remove(item);
                notifyDataSetChanged();
                return true;
            }

            return false;
        }
    }

    // remove first item of a specific date
    private boolean removeFirstItemOfDate(String date) {
        // The method returns as soon as a match is removed, so the loop never goes on iterating
        // after the list has changed.
        for (CalendarItem item : items) {
            if ((item instanceof MovieCard) &&
                    ((MovieCard) item).getDate().equals(date)) {
                return removeItem(item);
            }
        }

        return false;
    }

    // remove the clicked card and items with the same date as its
    public void removeWithSameDate(CalendarItem item) {
        // The clicked item is removed first, whatever its type.
        removeItem(item);

        if (item instanceof MovieCard) {
            String itemDate = ((MovieCard) item).getDate();

            // The loop runs until no MovieCard with this date is left, or until removeItem refuses
            // one, for example a card at index 0.
            while (removeFirstItemOfDate(itemDate)) {

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // Every value the items return from getViewType must stay within 0 to 9, because
        // BaseAdapter expects types from 0 to this count minus one.
        return 10;
    }

    public CalendarItem getLastItem() {
        CalendarItem item = null;

        int len = items.size();
        // Null when the list is empty.
        if (len > 0) {
            item = items.get(len - 1);
        }

        return item;
    }
}

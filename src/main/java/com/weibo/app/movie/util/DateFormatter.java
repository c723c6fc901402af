/*
 * Turns a yyyy-MM-dd string into a short Chinese label: year and month only when the day is 00, a
 * today label, a this-week or next-week label plus a weekday name, or the input unchanged. Any
 * exception, including a parse failure, returns the input as it is.
 */
package com.weibo.app.movie.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
	
	public String formatDate(String date) {

		try {
			System.out.println("时间为："+date);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date placeDate = format.parse(date);
			
			String[] split = date.split("-");
			// Lenient parsing accepts a day of 00, so this check is reached, and such a date
			// returns just its year-month part.
			if(split.length==3&&split[2].equals("00")){
				return split[0]+"-"+split[1];
			}
			Calendar placeCalendar = Calendar.getInstance(Locale.CHINA);
			placeCalendar.setTime(placeDate);
			int dayOfWeek = placeCalendar.get(Calendar.DAY_OF_WEEK);
			Calendar now = Calendar.getInstance(Locale.CHINA);
			now.setTimeInMillis(System.currentTimeMillis());
			
			if (placeCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
					&& placeCalendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
				return "今日";
			}
			// 本周时间
			now.set(Calendar.DAY_OF_WEEK, 1);
			long nextWeekStartTimestamp = now.getTimeInMillis();
			nextWeekStartTimestamp += 24 * 60 * 60 * 1000;
			
			 
			// Formatting back to yyyy-MM-dd drops the time of day, so diff counts whole days
			// between midnights; a date 8 days after that start gives 8, which gets a next-week
			// label, while negative values or values over 13 return the raw date.
			long diff = daysBetween(new SimpleDateFormat("yyyy-MM-dd").format(new Date(nextWeekStartTimestamp)), date);
			
			
			
			if (diff <=13) {
				if (diff > 6) {
					return "下周" + getWeekdayName(dayOfWeek);
				} else if(diff>=0){
					return "本周" + getWeekdayName(dayOfWeek);
				}
			}
			return date;
					
		} catch (Exception e) {

		}
		return date;
	}

	private String getWeekdayName(int day) {
		String result = "";
		switch (day) {
		case 1:
			result = "日";
			break;

		case 2:
			result = "一";
			break;
		case 3:
			result = "二";
			break;
		case 4:
			result = "三";
			break;
		case 5:
			result = "四";
			break;
		case 6:
			result = "五";
			break;
		case 7:
			result = "六";
			break;
		default:
			break;
		}
		return result;
	}

	private long daysBetween(String date1, String date2) {
		SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
		long day = 0;
		try {
			Date date = myFormatter.parse(date1);
			Date mydate = myFormatter.parse(date2);

			// Integer division truncates toward zero, and a parse failure leaves day at 0.
			day = (mydate.getTime() - date.getTime()) / (24 * 60 * 60 * 1000);
		} catch (ParseException e) {
		}
		return day;
	}
}

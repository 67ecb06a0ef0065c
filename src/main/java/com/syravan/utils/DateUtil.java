/*
 * Date and time helpers built on Calendar and SimpleDateFormat in the default time zone and
 * locale. They parse strings into Dates by explicit pattern, by an integer level code, by string
 * length, or by trying a list of patterns, and they format Dates back into strings. They also
 * truncate fields, shift by calendar units, measure differences in whole months, days, hours,
 * minutes or seconds, and build date lists for a month, a ten-day period or a range. Two separate
 * level tables exist, in convertDateToString(Date,int) and getFormatStr, and they map the same
 * number to different patterns. Most methods create a new SimpleDateFormat on each call, while the
 * static SDF instances reuse one cached formatter per pattern. Many failures are rethrown as
 * RuntimeException carrying the cause's text.
 */
package com.syravan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * 日期处理
 */
@SuppressWarnings({ "deprecation", "unused" })
public class DateUtil extends DateUtils
{

	// Pattern constants are public and non-final, so reassigning one changes the output of every
	// converter below that reads it.
	public static String Date_Y = "yyyy";
	public static String Date_YM = "yyyy-MM";
	public static String Date_YM_NoSep = "yyyyMM";
	public static String Date_YMD = "yyyy-MM-dd";
	public static String Date_YMD_NoSep = "yyyyMMdd";
	public static String Date_YMDH = "yyyy-MM-dd HH";
	public static String Date_YMDH_NoSep = "yyyyMMddHH";
	public static String Date_YMDHM = "yyyy-MM-dd HH:mm";
	public static String Date_YMDHM_NoSep = "yyyyMMddHHmm";
	public static String Date_YMDHMS = "yyyy-MM-dd HH:mm:ss";
	public static String Date_YMDHMS_NoSep = "yyyyMMddHHmmss";
	public static String Date_YMDHMSMS = "yyyy-MM-dd HH:mm:ss:SS";
	public static String Date_YMDHMSMS_NoSep = "yyyyMMddHHmmssSS";
	public static String Date_MD = "MM-dd";
	public static String Date_MD_NoSep = "MMdd";
	public static String Date_MDH = "MM-dd HH";
	public static String Date_MDH_NoSep = "MMddHH";

	public static String Date_MDHM = "MM-dd HH:mm";

	public static String Date_MDHM_NoSep = "MMddHHmm";
	public static String Date_MDHMS = "MM-dd HH:mm:ss";
	public static String Date_MDHMS_NoSep = "MMddHHmmss";
	public static String Date_HM = "HH:mm";
	public static String Date_HMS = "HH:mm:ss";
	public static String Date_HMS_NoSep = "HHmmss";
	public static String Date_YMDE = "yyyy-MM-dd E";
	public static String Date_MDE = "MM-dd E";
	
	// Codes read by getYMDClearHMS and compared with equals, so any other string leaves the date
	// unchanged. They share their values with the ten-day codes below ("1", "2", "3"), so the two
	// families are interchangeable by value.
	public static String Date_ClearAll = "1";
	public static String Date_ClearMillisecond = "2";
	public static String Date_ClearSecond = "3";
	public static String Date_ClearMinute = "4";
	
	// Period codes for getPeriodOfTenDays, meaning the 1st–10th, the 11th–20th, and the 21st to
	// the month's end.
	public static String Date_TenDaysFirst = "1";
	public static String Date_TenDaysSecond = "2";
	public static String Date_TenDaysLast = "3";

	public static final String TSDB_DATA_FORMAT = "yyyy/MM/dd-HH:mm:ss";

	/**
	 * 这样处理当一个线程多次执行方法时候，不用一直new SimpleDateFormat对象，提高效率
	 */
	public static class SDF
	{
		/**
		 * The pattern is both what the formatter uses and the key under which it is cached in
		 * ThreadLocalUtil.
		 */
		private String format;

		public SDF(String format)
		{
			this.format = format;
		}

		/**
		 * Looks the formatter up by its pattern and stores a new one on a miss. It then reads it
		 * back, so the caller always receives the instance that is stored under that key.
		 */
		public SimpleDateFormat get()
		{
			if (ThreadLocalUtil.getObject(format) == null)
			{
				ThreadLocalUtil.setObject(format, new SimpleDateFormat(format));
			}
			return (SimpleDateFormat) ThreadLocalUtil.getObject(format);
		}

		public String format(Date date) {
			return get().format(date);
		}
		
		/**
		 * Format.format(Object) accepts a Date or a Number of epoch milliseconds; any other type
		 * raises IllegalArgumentException.
		 */
		public String format(Object obj) {
			return get().format(obj);
		}

		public Date parse(String text) throws ParseException
		{
			return get().parse(text);
		}
		
		public Object parseObject(String source) throws ParseException
		{
			return get().parseObject(source);
		}
	}

	// 判断今天是否为周末
	public static boolean isWeekend(Date date)
	{
		// Calendar numbers days from SUNDAY = 1 to SATURDAY = 7, so only those two values count as
		// weekend.
		int dayofWeek = getDayOfWeek(date);
		if (dayofWeek == Calendar.SUNDAY || dayofWeek == Calendar.SATURDAY)
			return true;
		return false;
	}

	// 判断今天是星期几
	public static int getDayOfWeek(Date date)
	{
		// The value is a Calendar constant from 1 (Sunday) to 7 (Saturday), whatever the locale's
		// first day of the week is.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * 将输入日期置为8:00，8点前则取前一天的8:00
	 *
	 * @param date
	 * @return
	 */
	public static Date getEightTime(Date date) {
	      // Before 08:00, subtracting 8 hours lands on the previous calendar day, and the hour is
	      // then forced to 8. Example: 02:15:30 on the 10th becomes 18:15:30 on the 9th, then
	      // 08:00:30 on the 9th. Seconds and milliseconds are kept from the input.
	      Calendar cal = Calendar.getInstance();
	      cal.setTime(date);
	      int hour = cal.get(Calendar.HOUR_OF_DAY);
	      //判断一天小时，8点起算时昨天的时间，截断时间作为时间搓；
	      if(hour<8){
	    	  cal.add(Calendar.HOUR_OF_DAY, -8); 
	      }
	      cal.set(Calendar.HOUR_OF_DAY, 8);
	      cal.set(Calendar.MINUTE, 0);
	      return cal.getTime();
	   }

	/**
	 * 将输入日期的小时置为当前小时
	 *
	 * @param date
	 * @return
	 */
	public static Date getNowHour(Date date) {
	      // Only HOUR_OF_DAY is replaced with the current hour; the date, minutes, seconds and
	      // milliseconds of the input stay as they were.
	      Calendar cal = Calendar.getInstance();
	      cal.setTime(date);
	      Date dtNow = new Date();
	      Calendar calnow = Calendar.getInstance();
	      calnow.setTime(dtNow);
		  cal.set(Calendar.HOUR_OF_DAY, calnow.get(Calendar.HOUR_OF_DAY));
		  return cal.getTime();
	   }

	/**
	 * 将输入日期置为当前日期8点
	 *
	 * @param date
	 * @return
	 */
	public static Date getToDayEightTime(Date date) {
		// Milliseconds are not cleared, so the result keeps the input's millisecond part.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 8);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		return cal.getTime();
	}

	// Today at 00:00:00.000 in the default zone, the same instant that getStartTime returns.
	public static Date getTodayYMD() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * 去掉毫秒数
	 *
	 * @param date
	 * @return
	 */
	public static Date trimMillsecond(Date date) {
		// A null date passes through as null instead of failing in Calendar.setTime.
		if (date != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.set(Calendar.MILLISECOND, 0);
			return cal.getTime();
		} else {
			return null;
		}
	}

	/**
	 * 将字符串按照长度对应的格式转为日期型
	 *
	 * @param inputString
	 * @return 不支持的级别则返回null，否则则为相应级别的Date
	 */
	public static Date convertStringToDate(String inputString) {
		// The trimmed length picks the pattern, but the untrimmed string is what gets parsed.
		// Example: "2024-05" (7 characters) uses yyyy-MM, and "20240501123000" (14 characters)
		// uses yyyyMMddHHmmss. Lengths with no case, such as 8, return null instead of throwing.
		try {
			if (inputString == null || inputString.trim().equals("")) {
				return null;
			}
			int len = inputString.trim().length();
			switch (len) {
				case 7:
					return convertStringToDate(inputString, Date_YM);
				case 10:
					return convertStringToDate(inputString, Date_YMD);
				case 13:
					return convertStringToDate(inputString, Date_YMDH);
				case 14:
					return convertStringToDate(inputString, Date_YMDHMS_NoSep);
				case 16:
					return convertStringToDate(inputString, Date_YMDHM);
				case 19:
					return convertStringToDate(inputString, Date_YMDHMS);
				default:
					return null;
			}
		} catch(Exception ex) {
			throw new RuntimeException("字符串转日期出现错误：" + ex);
		}
	}

	/**
	 * 字符串转日期方法
	 *
	 * @param inputString 带转换的日期串
	 * @param formatLetter 带转换日期串的格式
	 * @return
	 */
	public static Date convertStringToDate(String inputString, String formatLetter) {
		try {
			if (inputString == null || inputString.trim().equals("")) {
				return null;
			}
			// SimpleDateFormat is lenient by default, so "2024-13-01" with yyyy-MM-dd rolls over
			// to January of the next year instead of failing. Text after a complete match is
			// ignored.
			SimpleDateFormat sDateformat = new SimpleDateFormat(formatLetter);
			return sDateformat.parse(inputString);
		} catch (Exception ex) {
			throw new RuntimeException("字符串转日期出现错误：" + ex);
		}
	}

	/**
	 * 将字符串从某个日期格式转为新的日期格式
	 *
	 * @param inputString 需要被转换的字符器
	 * @param oldFmt 需要被转换格式的字符串
	 * @param newFmt 需要被转化为的新字符串
	 * @return
	 */
	public static String convertStringToNewFormat(String inputString, String oldFmt, String newFmt)
	{
		// A blank input yields a null Date, which convertDateToString turns into "". A parse
		// failure is therefore wrapped twice, with the inner message embedded in the outer one.
		try
		{
			Date vDate = convertStringToDate(inputString, oldFmt);
			return convertDateToString(vDate, newFmt);
		}
		catch (Exception ex)
		{
			throw new RuntimeException("日期字符串从某个格式转化为另外的格式时出现错误：" + ex);
		}
	}

	/**
	 * 按指定格式将日期转为字符串
	 * 
	 * @param inputDate
	 *            日期
	 * @param formatLetter
	 *            格式串
	 * @return
	 */
	public static String convertDateToString(Date inputDate, String formatLetter)
	{
		try
		{
			// Null yields an empty string, not null. An invalid pattern raises
			// IllegalArgumentException, which is wrapped.
			if (inputDate == null)
				return "";
			SimpleDateFormat dateFormt = new SimpleDateFormat(formatLetter);
			return dateFormt.format(inputDate);
		}
		catch (Exception ex)
		{
			throw new RuntimeException("日期转字符串出现错误：" + ex);
		}
	}

	/**
	 * 获取前一天的日期
	 *
	 * @param date
	 * @return
	 */
	public static Date getNextDay(Date date) {
		// Calendar.add with -1 on DATE moves to the previous day, keeping the time of day and
		// crossing month and year boundaries.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, -1);
		date = calendar.getTime();
		return date;
	}

	/**
	 * 获取七天前的日期
	 *
	 * @param date
	 * @return
	 */
	public static Date getNextWeek(Date date) {
		// Moves seven days back with the time of day kept.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, -7);
		date = calendar.getTime();
		return date;
	}

	/**
	 * 按格式级别将日期转为字符串
	 * 
	 * @param inputDate
	 *            日期
	 * @param level
	 *            格式级别
	 * @return
	 */
	public static String convertDateToString(Date inputDate, int level)
	{
		// Levels 1–25 select a pattern, and every other value falls back to yyyy-MM-dd HH:mm:ss.
		// Example: level 4 gives "2024-05-06", while getFormatStr maps 4 to yyyy-MM. Level 12 uses
		// SS, which pads milliseconds to at least two digits (7 ms prints "07", 123 ms prints
		// "123"). Levels 24 and 25 print the day name in the default locale.
		try
		{
			if (inputDate == null)
				return "";
			String formatStr = null;
			switch (level)
			{
			case 1:
				formatStr = Date_Y;
				break;
			case 2:
				formatStr = Date_YM;
				break;
			case 3:
				formatStr = Date_YM_NoSep;
				break;
			case 4:
				formatStr = Date_YMD;
				break;
			case 5:
				formatStr = Date_YMD_NoSep;
				break;
			case 6:
				formatStr = Date_YMDH;
				break;
			case 7:
				formatStr = Date_YMDH_NoSep;
				break;
			case 8:
				formatStr = Date_YMDHM;
				break;
			case 9:
				formatStr = Date_YMDHM_NoSep;
				break;
			case 10:
				formatStr = Date_YMDHMS;
				break;
			case 11:
				formatStr = Date_YMDHMS_NoSep;
				break;
			case 12:
				formatStr = Date_YMDHMSMS;
				break;
			case 13:
				formatStr = Date_YMDHMSMS_NoSep;
				break;
			case 14:
				formatStr = Date_MD;
				break;
			case 15:
				formatStr = Date_MD_NoSep;
				break;
			case 16:
				formatStr = Date_MDH;
				break;
			case 17:
				formatStr = Date_MDH_NoSep;
				break;
			case 18:
				formatStr = Date_MDHM;
				break;
			case 19:
				formatStr = Date_MDHM_NoSep;
				break;
			case 20:
				formatStr = Date_MDHMS;
				break;
			case 21:
				formatStr = Date_MDHMS_NoSep;
				break;
			case 22:
				formatStr = Date_HMS;
				break;
			case 23:
				formatStr = Date_HMS_NoSep;
				break;
			case 24:
				formatStr = Date_YMDE;
				break;
			case 25:
				formatStr = Date_MDE;
				break;
			default:
				formatStr = Date_YMDHMS;
			}

			SimpleDateFormat dateFormt = new SimpleDateFormat(formatStr);
			return dateFormt.format(inputDate);
		}
		catch (Exception ex)
		{
			throw new RuntimeException("日期转字符串出现错误：" + ex);
		}
	}

	/**
	 * 获取每个日期所对应的星期几
	 *
	 * @param inputDate
	 * @return
	 */
	public static String getDayOfWeekForChinese(Date inputDate)
	{
		String chineseWeek = "";
		int dayofWeek = getDayOfWeek(inputDate);
		switch (dayofWeek)
		{
		case Calendar.SUNDAY:
			chineseWeek = "星期日";
			break;
		case Calendar.MONDAY:
			chineseWeek = "星期一";
			break;
		case Calendar.TUESDAY:
			chineseWeek = "星期二";
			break;
		case Calendar.WEDNESDAY:
			chineseWeek = "星期三";
			break;
		case Calendar.THURSDAY:
			chineseWeek = "星期四";
			break;
		case Calendar.FRIDAY:
			chineseWeek = "星期五";
			break;
		case Calendar.SATURDAY:
			chineseWeek = "星期六";
			break;
		default:
			chineseWeek = "";
			break;
		}
		return chineseWeek;
	}

	/**
	 * 根据出生日期计算年龄
	 *
	 * @param birthDate
	 * @return
	 */
	public static Integer getAge(Date birthDate)
	{
		Integer age;
		try
		{
			if (birthDate == null)
				return null;
			// Counts whole days between the two dates at midnight, then divides by 365.25 and
			// floors. Example: 365 days gives 0.999, so age 0; 366 days gives 1.002, so age 1. A
			// future birth date gives a negative age.
			int year = (int) Math.floor(getDiffForDay(birthDate, new Date(), true) / 365.25);
			age = new Integer(year);
			return age;
		}
		catch (Exception ex)
		{
			throw new RuntimeException("计算年龄出现错误：" + ex);
		}
	}

	/**
	 * 按清除类型将日期的时分秒或毫秒清零
	 *
	 * @param inputDate
	 * @param clearType
	 * @return
	 */
	public static Date getYMDClearHMS(Date inputDate, String clearType)
	{
		// Each branch clears its own unit and every smaller one. A null or unrecognised clearType
		// returns the same instant as the input.
		if (inputDate == null)
			return null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(inputDate);
		if (Date_ClearMillisecond.equals(clearType))
		{
			cal.set(Calendar.MILLISECOND, 0);
		}
		else if (Date_ClearSecond.equals(clearType))
		{
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
		}
		else if (Date_ClearMinute.equals(clearType))
		{
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
		}
		else if (Date_ClearAll.equals(clearType))
		{
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
		}
		return cal.getTime();
	}

	/**
	 * 时间的加减法
	 *
	 * @param inputDate
	 * @param field
	 *            添加的字段范围如：Calendar.DAY_OF_MONTH
	 * @param amount
	 *            如果是添加一天则：1，如果是减去一天则：-1
	 * @return
	 */
	public static Date add(Date inputDate, int field, int amount)
	{
		// Calendar.add normalises overflow and clamps the day. Example: 2023-01-31 plus one MONTH
		// gives 2023-02-28. A null inputDate makes setTime throw NullPointerException.
		Calendar cal = Calendar.getInstance();
		cal.setTime(inputDate);
		cal.add(field, amount);
		return cal.getTime();
	}

	/**
	 * 得到当前日期月份的每一天的信息
	 *
	 * @param inputDate
	 * @return
	 */
	public static List<Date> getMonthEveryDay(Date inputDate)
	{
		// A step of one day returns every day of the input's month at 00:00.
		return getMonthDay(inputDate, 1);
	}

	/**
	 * 从月初开始按dayAmount天的间隔得到当月的日期
	 *
	 * @param inputDate
	 * @param dayAmount
	 * @return
	 */
	public static List<Date> getMonthDay(Date inputDate, int dayAmount)
	{
		// Starts at the 1st of the month at midnight and keeps adding dayAmount days until the
		// month changes. Example: a step of 10 in a 31-day month gives the 1st, 11th, 21st and
		// 31st. The 1st is always included, even when dayAmount is zero or negative. A null input
		// fails in setTime, and that failure is wrapped below.
		List<Date> returnList = new ArrayList<Date>();
		try
		{
			
			Date vDate = getYMDClearHMS(inputDate, Date_ClearAll);
			Calendar cal = Calendar.getInstance();
			cal.setTime(vDate);
			cal.set(Calendar.DAY_OF_MONTH, 1);
			int month = cal.get(Calendar.MONTH);
			returnList.add(cal.getTime());
			if (dayAmount <= 0)
			{
				return returnList;
			}
			while (true)
			{
				cal.add(Calendar.DATE, dayAmount);
				if (cal.get(Calendar.MONTH) == month)
				{
					returnList.add(cal.getTime());
				}
				else
				{
					break;
				}
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException("获取当前月的每一天信息时出现错误：" + e);
		}
		return returnList;
	}

	/**
	 * 两日期月数差
	 *
	 * @param pFormer
	 *            前一个时间
	 * @param pLatter
	 *            后一个时间
	 * @return 计算结果，如果pFormer在pLatter后面则为负
	 */
	public static int getDiffForMonth(Date pFormer, Date pLatter)
	{
		// Counts whole months after ordering the two dates, and subtracts one more when the later
		// day-of-month is smaller; time of day plays no part in that check. Example: 2024-01-31 to
		// 2024-03-01 gives 2 - 0 - 1 = 1. Example: 2023-11-15 to 2024-02-20 gives 12 + 1 - 10 = 3.
		int monthDiff = 0;
		try
		{
			int flag = 0;
			Calendar calFormer = Calendar.getInstance();
			calFormer.setTime(pFormer);
			Calendar calLatter = Calendar.getInstance();
			calLatter.setTime(pLatter);
			// Calendar.equals compares the instant and the calendar settings; both come from
			// getInstance, so this is a check for the same millisecond.
			if (calLatter.equals(calFormer))
			{// 时间相同的情况下，返回为0
				return 0;
			}
			
			if (calFormer.after(calLatter))
			{// 将参数对象互换，保证calLatter为较晚的时间
				Calendar temp = calFormer;
				calFormer = calLatter;
				calLatter = temp;
			}
			if (calLatter.get(Calendar.DAY_OF_MONTH) < calFormer.get(Calendar.DAY_OF_MONTH))
			{
				flag = 1;
			}
			
			if (calLatter.get(Calendar.YEAR) > calFormer.get(Calendar.YEAR))
			{
				monthDiff = ((calLatter.get(Calendar.YEAR) - calFormer.get(Calendar.YEAR)) * 12
						+ calLatter.get(Calendar.MONTH) - flag) - calFormer.get(Calendar.MONTH);
			}
			else
			{
				monthDiff = calLatter.get(Calendar.MONTH) - calFormer.get(Calendar.MONTH) - flag;
			}
			// The sign comes from the original argument order, because the Calendars may have been
			// swapped above.
			if (pFormer.after(pLatter))
			{// 计算假如pFormer在pLatter后面，则结果为负
				monthDiff = 0 - monthDiff;
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException("计算两日期月数差出现错误：" + e);
		}
		return monthDiff;
	}

	/**
	 * 两日期天数差（取整）
	 *
	 * @param pFormer
	 *            前一个时间
	 * @param pLatter
	 *            后一个时间
	 * @param ifExact
	 *            true表明先清除时分秒再按天计算，false表示按具体时间计算
	 * @return 计算结果
	 */
	public static double getDiffForDay(Date pFormer, Date pLatter, boolean ifExact)
	{
		// The long difference is divided as an integer before widening to double, so the result is
		// a whole number truncated toward zero. Example: 36 hours gives 1.0 and -36 hours gives
		// -1.0. With ifExact, 23:00 to 01:00 the next day gives 1.0; without it, the same pair
		// gives 0.0.
		try
		{
			Date vFormer = pFormer;
			Date vLatter = pLatter;
			if (ifExact)
			{
				vFormer = getYMDClearHMS(pFormer, Date_ClearAll);
				vLatter = getYMDClearHMS(pLatter, Date_ClearAll);
			}
			return (vLatter.getTime() - vFormer.getTime()) / (1000 * 60 * 60 * 24);

		}
		catch (Exception ex)
		{
			throw new RuntimeException("计算两日期天数差出现错误：" + ex);
		}
	}

	/**
	 * 两日期小时差（取整）
	 *
	 * @param pFormer
	 *            前一个时间
	 * @param pLatter
	 *            后一个时间
	 * @param ifExact
	 *            true表明先清除分秒再按小时计算，false表示按具体时间计算
	 * @return 计算结果
	 */
	public static double getDiffForHours(Date pFormer, Date pLatter, boolean ifExact)
	{
		// With ifExact, minutes and smaller units are cleared first. Example: 10:59 to 11:01 gives
		// 1.0 with ifExact and 0.0 without.
		try
		{
			Date vFormer = pFormer;
			Date vLatter = pLatter;
			if (ifExact)
			{
				vFormer = getYMDClearHMS(pFormer, Date_ClearMinute);
				vLatter = getYMDClearHMS(pLatter, Date_ClearMinute);
			}
			return (vLatter.getTime() - vFormer.getTime()) / (1000 * 60 * 60);
		}
		catch (Exception ex)
		{
			throw new RuntimeException("计算两日期小时差出现错误：" + ex);
		}
	}

	/**
	 * 两日期分钟差（取整）
	 *
	 * @param pFormer
	 *            前一个时间
	 * @param pLatter
	 *            后一个时间
	 * @param ifExact
	 *            true表明先清除秒再按分钟计算，false表示按具体时间计算
	 * @return 计算结果
	 */
	public static double getDiffForMinute(Date pFormer, Date pLatter, boolean ifExact)
	{
		// With ifExact, seconds are cleared first. Example: 10:00:59 to 10:01:00 gives 1.0 with
		// ifExact and 0.0 without.
		try
		{
			Date vFormer = pFormer;
			Date vLatter = pLatter;
			if (ifExact)
			{
				vFormer = getYMDClearHMS(pFormer, Date_ClearSecond);
				vLatter = getYMDClearHMS(pLatter, Date_ClearSecond);
			}
			return (vLatter.getTime() - vFormer.getTime()) / (1000 * 60);
		}
		catch (Exception ex)
		{
			throw new RuntimeException("计算两日期分钟差出现错误：" + ex);
		}
	}

	/**
	 * 两日期秒差（取整）
	 *
	 * @param pFormer
	 *            前一个时间
	 * @param pLatter
	 *            后一个时间
	 * @param ifExact
	 *            true表明先清除毫秒再按秒计算，false表示按具体时间计算
	 * @return 计算结果
	 */
	public static double getDiffForSecond(Date pFormer, Date pLatter, boolean ifExact)
	{
		// With ifExact, only milliseconds are cleared. Example: 05.999 to 06.000 gives 1.0 with
		// ifExact and 0.0 without.
		try
		{
			Date vFormer = pFormer;
			Date vLatter = pLatter;
			if (ifExact)
			{
				vFormer = getYMDClearHMS(pFormer, Date_ClearMillisecond);
				vLatter = getYMDClearHMS(pLatter, Date_ClearMillisecond);
			}
			return (vLatter.getTime() - vFormer.getTime()) / 1000;
		}
		catch (Exception ex)
		{
			throw new RuntimeException("计算两日期秒差出现错误：" + ex);
		}
	}

	/**
	 * 在当前日期，按照类型获取上中下旬的起止日期
	 *
	 * @param inputDate
	 * @param type
	 * @return
	 */
	public static List<Date> getPeriodOfTenDays(Date inputDate, String type)
	{
		// Returns a start and end pair that keeps the input's time of day. An unknown type yields
		// an empty list rather than an error.
		List<Date> returnList = new ArrayList<Date>();
		try
		{
			Calendar cal = Calendar.getInstance();
			cal.setTime(inputDate);
			
			if (Date_TenDaysFirst.equals(type))
			{// 上旬
				cal.set(Calendar.DATE, 1);
				returnList.add(cal.getTime());
				cal.set(Calendar.DATE, 10);
				returnList.add(cal.getTime());
			}
			else if (Date_TenDaysSecond.equals(type))
			{// 中旬
				cal.set(Calendar.DATE, 11);
				returnList.add(cal.getTime());
				cal.set(Calendar.DATE, 20);
				returnList.add(cal.getTime());
			}
			else if (Date_TenDaysLast.equals(type))
			{// 下旬
				cal.set(Calendar.DATE, 21);
				returnList.add(cal.getTime());
				// The end date comes from the original input, so it keeps the same time of day as
				// the start.
				Date lastDay = getLastDayOfMonth(inputDate);
				returnList.add(lastDay);
			}
		}
		catch (Exception ex)
		{
			throw new RuntimeException("获取中下旬日期出现错误：" + ex);
		}
		return returnList;
	}

	/**
	 * 在当前日期，按照类型获取上中下旬的起止日期字符串
	 *
	 * @param inputDate
	 * @param type
	 * @return
	 */
	public static String getPeriodOfTenDaysToStr(Date inputDate, String type)
	{
		// Only a two-element result is formatted as "start 至 end" in yyyy-MM-dd; an unknown type
		// therefore gives "".
		List<Date> dateList = getPeriodOfTenDays(inputDate, type);
		if (dateList != null && dateList.size() == 2)
		{
			String startDateStr = convertDateToString(dateList.get(0), Date_YMD);
			String endDateStr = convertDateToString(dateList.get(1), Date_YMD);
			return startDateStr + " 至 " + endDateStr;
		}
		else
		{
			return "";
		}
	}

	/**
	 * 获得月的最后一天
	 *
	 * @param inputDate
	 * @return
	 */
	public static Date getLastDayOfMonth(Date inputDate)
	{
		try
		{
			// Applies the Gregorian leap-year rule for February: 2024 gives 29, 1900 gives 28 and
			// 2000 gives 29. The time of day is kept. The result matches the day from
			// getActualMaximum used elsewhere.
			Calendar cal = Calendar.getInstance();
			cal.setTime(inputDate);
			int month = cal.get(Calendar.MONTH);
			if (month == Calendar.FEBRUARY)
			{
				int year = cal.get(Calendar.YEAR);
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				{
					cal.set(Calendar.DAY_OF_MONTH, 29);
				}
				else
				{
					cal.set(Calendar.DAY_OF_MONTH, 28);
				}
			}
			else if (month == Calendar.JANUARY || month == Calendar.MARCH || month == Calendar.MAY
					|| month == Calendar.JULY || month == Calendar.AUGUST || month == Calendar.OCTOBER
					|| month == Calendar.DECEMBER)
			{
				cal.set(Calendar.DAY_OF_MONTH, 31);
			}
			else
			{
				cal.set(Calendar.DAY_OF_MONTH, 30);
			}
			return cal.getTime();
		}
		catch (Exception ex)
		{
			throw new RuntimeException("计算两日期秒差出现错误：" + ex);
		}
	}

	/**
	 * 日期转字符串，按级别选择格式
	 *
	 * @param tm
	 * @param level
	 * @return
	 */
	public static String DateTimeToString(Date tm, int level)
	{
		// Uses the getFormatStr table, so level 1 prints yyyy-MM-dd HH:mm here, while
		// convertDateToString(Date,int) prints yyyy for level 1.
		if (tm == null)
			return "";
		String formatStr = getFormatStr(level);

		SimpleDateFormat dateFormt = new SimpleDateFormat(formatStr);
		return dateFormt.format(tm);
	}

	/**
	 * 日期转字符串，必须设定格式串
	 * 
	 * @param tm
	 * @param formatStr
	 * @return
	 */
	public static String DateTimeToString(Date tm, String formatStr)
	{
		if (tm == null)
			return "";

		SimpleDateFormat dateFormt = new SimpleDateFormat(formatStr);
		return dateFormt.format(tm);
	}

	/**
	 * 时间字符串 转为日期
	 * 
	 * @param dateStr
	 * @param level
	 * @return
	 */
	public static Date StringToDateTime(String dateStr, int level)
	{
		// A blank string returns null. A ParseException becomes a RuntimeException whose message
		// holds the text and the pattern separated by a tab, without the original exception
		// attached.
		if (dateStr == null || dateStr.trim().equals(""))
		{
			return null;
		}
		String formatStr = getFormatStr(level);
		SimpleDateFormat dateFormt = new SimpleDateFormat(formatStr);
		try
		{
			return dateFormt.parse(dateStr);
		}
		catch (ParseException pe)
		{
			throw new RuntimeException("将时间字符转换为日期错误:" + dateStr + "\t" + formatStr);
		}
	}

	/**
	 * 将时间字符串转为日期
	 *
	 * @param dateStr
	 *            时间字符串，按长度选择格式
	 * @return
	 */
	public static Date StringToDateTime(String dateStr)
	{
		// Length chooses a getFormatStr level: 8 gives 9 (yyyyMMdd), 10 gives 3 (yyyy-MM-dd), 13
		// gives 2, and 16 gives 1. Length 19 uses 99, which falls to the default yyyy-MM-dd
		// HH:mm:ss. The string is not trimmed, but a whitespace-only value still returns null
		// through the blank check of the overload.
		if (dateStr == null || dateStr.length() == 0)
		{
			return null;
		}
		int len = dateStr.length();
		switch (len)
		{
		case 8:
			return StringToDateTime(dateStr, 9);
		case 10:
			return StringToDateTime(dateStr, 3);
		case 13:
			return StringToDateTime(dateStr, 2);
		case 16:
			return StringToDateTime(dateStr, 1);
		case 19:
			return StringToDateTime(dateStr, 99);
		default:
			return null;
		}
	}

	/**
	 * 根据级别获取格式字符串
	 *
	 * @param level
	 * @return
	 */
	public static String getFormatStr(int level)
	{
		// Levels 1–9 are listed here, and any other value, such as the 99 used above, selects
		// yyyy-MM-dd HH:mm:ss.
		String formatStr = null;
		switch (level)
		{
			case 1:
				formatStr = Date_YMDHM;
				break;
			case 2:
				formatStr = Date_YMDH;
				break;
			case 3:
				formatStr = Date_YMD;
				break;
			case 4:
				formatStr = Date_YM;
				break;
			case 5:
				formatStr = Date_Y;
				break;
			case 6:
				formatStr = Date_MD;
				break;
			case 7:
				formatStr = Date_MDH;
				break;
			case 8:
				formatStr = Date_YMDHM_NoSep;
				break;
			case 9:
				formatStr = Date_YMD_NoSep;
				break;
			default:
				formatStr = Date_YMDHMS;
		}
		return formatStr;
	}

	/**
	 * 时间相差的秒数 d2与d1的差
	 *
	 * @param d1
	 * @param d2
	 * @return
	 */
	public static double getSecongdsBetween(Date d1, Date d2)
	{
		// Signed d2 minus d1, truncated to whole seconds by long division before widening.
		// Example: 1,999 ms gives 1.0.
		if (d1 == null || d2 == null)
		{
			throw new RuntimeException("比较的时间不能为空!" + d1 + "\t" + d2);
		}
		return (d2.getTime() - d1.getTime()) / 1000;
	}

	/**
	 * 得到两时间相间隔的小时数(绝对值)
	 *
	 * @param d1
	 * @param d2
	 * @return
	 */
	public static double getHoursBetween(Date d1, Date d2)
	{
		if (d1 == null || d2 == null)
		{
			throw new RuntimeException("比较的时间不能为空!" + d1 + "\t" + d2);
		}
		// Floating-point division keeps fractions, and the sign is dropped. Example: 90 minutes in
		// either order gives 1.5.
		double z = d1.getTime() - d2.getTime();
		z = z / (3600 * 1000);
		if (z < 0)
		{
			z = 0 - z;
		}
		return z;
	}

	/**
	 * 字符串转日期型
	 * 
	 * @param date
	 * @param format
	 * @return
	 * @throws ParseException
	 */
	public static Date converStringToDate(String date, String format) throws ParseException
	{
		// Unlike convertStringToDate, a whitespace-only string is parsed rather than treated as
		// empty, and ParseException reaches the caller unwrapped.
		if (date == null || "".equals(date))
		{
			return null;
		}
		SimpleDateFormat _format = new SimpleDateFormat(format);
		Date _date = _format.parse(date);
		return _date;
	}

	/**
	 * 日期时分秒格式化, 格式： 2,03:42:34.234
	 * 
	 * @param timeMillis
	 *            表示时间的长整数值
	 * @return 格式化后的日期时分秒 比如 2,03:42:34.234
	 */
	public static String formatDateTime(long timeMillis)
	{
		long day = timeMillis / (1000 * 60 * 60 * 24);

		long hour = (timeMillis / (1000 * 60 * 60)) - day * 24;

		long min = ((timeMillis / (60 * 1000)) - day * 24 * 60 - hour * 60);

		long s = (timeMillis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

		// Each unit is the remainder left after removing the larger units. The documented sample
		// 2,03:42:34.234 comes from 186154234 ms. It prints as "2,3:42:34.234" because hours, minutes
		// and seconds are not zero-padded, and the day part is left out when it is zero. Milliseconds
		// are padded to three digits, so 1005 ms prints as "0:0:1.005".
		long sss = (timeMillis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000 - s * 1000);

		return (day > 0 ? day + "," : "") + hour + ":" + min + ":" + s + "." + StringUtils.leftPad(String.valueOf(sss), 3, '0');
	}

	/**
	 * 当前时间格式化, 格式： 2008年5月6日 1时30分
	 * 
	 * @return 格式化后的日期时分
	 */
	public static String getTimeByCalendar()
	{
		// Calendar.HOUR is the 12-hour field (0–11), so 13:30 prints as "1时30分" with no AM/PM
		// marker. MONTH is zero-based, hence the +1 below. Only year through minute appear in the
		// output.
		Calendar cal = Calendar.getInstance();
		// 取当前年份.
		int year = cal.get(Calendar.YEAR);
		// 取当前月份.
		int month = cal.get(Calendar.MONTH) + 1;
		// 取当前天.
		int day = cal.get(Calendar.DATE);
		// 取当前小时
		int hour = cal.get(Calendar.HOUR);
		// 取当前分钟
		int minute = cal.get(Calendar.MINUTE);
		// 取当前秒
		int sencond = cal.get(Calendar.SECOND);
		// 取星期几
		int weekDay = cal.get(Calendar.DAY_OF_WEEK);
		String date = "";
		date = year + "年" + month + "月" + day + "日" + " " + hour + "时" + minute + "分";
		return date;
	}

	// commons-lang3 DateUtils.parseDate tries these patterns in array order and returns the first
	// one that parses the input.
	private static String[] parsePatterns = { "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM",
			"yyyy/MM/dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM", "yyyy.MM.dd", "yyyy.MM.dd HH:mm:ss",
			"yyyy.MM.dd HH:mm", "yyyy.MM", "yyyy-MM-dd+HH", "yyyy-MM-dd HH", "yyyyMMddHHmmss" };

	/**
	 * 按多种格式解析日期，解析失败返回null
	 */
	public static Date parseDate(Object value)
	{
		if (value == null)
			return null;
		try
		{
			// The value's toString is what gets parsed, so objects whose string form matches none
			// of the patterns, such as a Date's default toString, give null.
			return org.apache.commons.lang3.time.DateUtils.parseDate(value.toString(), parsePatterns);
		}
		catch (ParseException e)
		{
			return null;
		}
	}

	/**
	 * 获取本月的第一天
	 * 
	 * @return String
	 */
	public static String getMonthFistDay()
	{
		// Only the day is set to 1, so the string keeps the current clock time. Example:
		// "2024-05-01 14:03:22".
		Calendar cal = Calendar.getInstance();// 获取当前日期
		cal.add(Calendar.MONTH, 0);
		cal.set(Calendar.DAY_OF_MONTH, 1);// 设置为1号,当前日期既为本月第一天
		String firstDay = sdft5s.format(cal.getTime());
		return firstDay;
	}

	/**
	 * 获取本月的最后一天
	 * 
	 * @return String
	 */
	public static String getMonthLastDay()
	{
		Calendar ca = Calendar.getInstance();
		// getActualMaximum gives 28–31 for the current month and year. The string again carries
		// the current clock time.
		ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
		String last = sdft5s.format(ca.getTime());
		return last;
	}

	/**
	 * 判断字符串是否能按指定的格式,转化为日期
	 * 
	 * @param dateStr
	 * @param format
	 * @return
	 */
	public static boolean isValidDate(String dateStr, String format)
	{
		// The parse is lenient and only a leading match is needed, so "2024-02-30" with yyyy-MM-dd
		// counts as valid (it rolls to March 1), and so does "2024-05-06abc".
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try
		{
			sdf.parse(dateStr);
			return true;
		}
		catch (ParseException e)
		{
			return false;
		}
	}

	/**
	 * 判断日期是否在今天零点之后：之后返回0，否则返回1
	 */
	public static Integer formatDateTime(java.util.Date date)
	{
		// Returns 0 when the date is strictly after today's 00:00:00, and 1 otherwise.
		if (date == null)
		{
			return null;
		}
		Calendar current = Calendar.getInstance();
		Calendar today = Calendar.getInstance();
		today.set(Calendar.YEAR, current.get(Calendar.YEAR));
		today.set(Calendar.MONTH, current.get(Calendar.MONTH));
		today.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH));
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);

		// current is reused for the input only after its year, month and day have been copied into
		// today; doing this earlier would base "today" on the input.
		current.setTime(date);

		if (current.after(today))
		{
			return 0;
		}
		else
		{
			return 1;
		}
	}

	// Static fields initialise in textual order, so the pattern constants above already hold their
	// values when these formatters are built.
	public static SDF sdf = new SDF(Date_YMDHMS);// 日期格式
	public static SDF sdfs = new SDF(Date_YMDHM);// 日期格式
	public static SDF sdfss = new SDF("yyyy-MM-dd");// 日期格式
	public static SDF sdfts = new SDF("yyyy-MM-dd'T'HH:mm:ss");// 日期格式

	// sdft4s parses milliseconds, and sdft3s also reads a trailing time-zone designator.
	public static SDF sdft4s = new SDF("yyyy-MM-dd HH:mm:ss.SSS");// 日期格式

	public static SDF sdft3s = new SDF("yyyy-MM-dd HH:mm:ss.SSS z");// 日期格式

	public static SDF sdft5s = new SDF("yyyy-MM-dd HH:mm:ss");// 日期格式

	public static SDF sdfchina = new SDF("yyyy年MM月dd日HH时");
	public static SDF sdfwechart = new SDF("MM.dd");
	public static SDF sdfrain = new SDF("dd日HH时");
	public static SDF sdfhms = new SDF(Date_HMS);

	/**
	 * 按字符串长度选择格式将其转为日期
	 * 
	 * @param strDate
	 * @return
	 */
	public static Date parseDate2(String strDate)
	{
		if (strDate == null || "".equals(strDate))
		{
			return null;
		}
		try
		{
			if (strDate.length() == 10)
			{
				return sdfss.parse(strDate);
			}
			if (strDate.length() == 19)
			{
				if (strDate.contains("T"))
				{
					return sdfts.parse(strDate);
				}
				return sdf.parse(strDate);
			}
			if (strDate.length() == 16)
			{
				return sdfs.parse(strDate);
			}
			if (strDate.length() >= 21 && strDate.length() <= 23)
			{
				return sdft4s.parse(strDate);
			}
			if (strDate.length() < 24)
			{
				throw new RuntimeException("不支持的时间格式，支持的格式为yyyy-MM-dd、yyyy-MM-dd HH:mm 或 yyyy-MM-dd HH:mm:ss");
			}
			return sdft3s.parse(strDate);
		}
		catch (Exception e)
		{
			// Every failure, including the unsupported-length message above, is rewrapped here.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 获取past天前的日期
	 * 
	 * @param past
	 * @return String
	 */
	public static String getPastDate(int past)
	{
		Calendar calendar = Calendar.getInstance();
		// A lenient Calendar carries a day-of-year below 1 into the previous year. Example:
		// January 3 with past = 6 sets day -3, which resolves to December 28.
		calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
		Date today = calendar.getTime();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd"); // 设置时间格式
		String result = format.format(today);
		return result;
	}

	/**
	 * 
	 * 获取俩个日期内所有的日期
	 * 
	 * @param beginDate
	 * @param endDate
	 * @return
	 */
	public static List<Date> getDatesBetweenTwoDate(Date beginDate, Date endDate)
	{
		// The list always starts with beginDate and ends with endDate. In between are one-day
		// steps that fall strictly before endDate. Example: May 1 00:00 to May 3 00:00 gives May
		// 1, 2 and 3. When begin equals end, the date appears twice.
		List<Date> lDate = new ArrayList<>();
		lDate.add(beginDate);// 把开始时间加入集合

		Calendar cal = Calendar.getInstance();
		// 使用给定的 Date 设置此 Calendar 的时间
		cal.setTime(beginDate);

		boolean bContinue = true;
		while (bContinue)
		{
			// 根据日历的规则，为给定的日历字段添加或减去指定的时间量
			cal.add(Calendar.DAY_OF_MONTH, 1);
			// 测试此日期是否在结束日期之前
			if (endDate.after(cal.getTime()))
			{
				lDate.add(cal.getTime());
			}
			else
			{
				break;
			}
		}
		lDate.add(endDate);// 把结束时间加入集合
		return lDate;
	}

	// Both ends are parsed from yyyy-MM-dd strings, so all entries are at midnight. Example: on
	// May 7 the list runs from May 1 through May 7, seven dates.
	public static List<Date> dates() throws ParseException
	{
		// 开始时间
		String dateFrom = getPastDate(6);
		// 结束时间
		String dateTo = convertDateToString(new Date(), 4);

		List<Date> dates = getDatesBetweenTwoDate(sdfss.parse(dateFrom), sdfss.parse(dateTo));
		return dates;
	}

	public static List<String> getFormatterDate() throws ParseException
	{
		List<Date> dates = dates();
		List<String> list = new ArrayList<>();
		for (Date date : dates)
		{
			String dateStr = sdfss.format(date);
			list.add(dateStr);
		}
		return list;
	}

	/**
	 * 获取当天的开始时间
	 * 
	 * @return
	 */
	public static Date getStartTime()
	{
		// 00:00:00.000 today in the default zone.
		Calendar todayStart = Calendar.getInstance();
		todayStart.set(Calendar.HOUR_OF_DAY, 0);
		todayStart.set(Calendar.MINUTE, 0);
		todayStart.set(Calendar.SECOND, 0);
		todayStart.set(Calendar.MILLISECOND, 0);
		return todayStart.getTime();
	}

	/**
	 * 获取当天的结束时间
	 * 
	 * @return
	 */
	public static Date getEndTime()
	{
		// 23:59:59.999 today in the default zone.
		Calendar todayEnd = Calendar.getInstance();
		todayEnd.set(Calendar.HOUR_OF_DAY, 23);
		todayEnd.set(Calendar.MINUTE, 59);
		todayEnd.set(Calendar.SECOND, 59);
		todayEnd.set(Calendar.MILLISECOND, 999);
		return todayEnd.getTime();
	}

	// The parsed date is already at midnight, with AM_PM set to AM, so setting the 12-hour HOUR
	// field to 0 keeps it at 00:00. Parsing is lenient.
	public static Date getStartToTime(String dataStr)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		Calendar calendar = new GregorianCalendar(); 
		try
		{
			// On a parse failure the stack trace is printed and null is returned.
			Date date = sdf.parse(dataStr);
			calendar.setTime(date); 
			calendar.set(Calendar.HOUR, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return null;
		}

		return calendar.getTime();
	}

	public static Date getEndToTime(String dataStr)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		Calendar calendar = new GregorianCalendar(); 
		try
		{
			Date date = sdf.parse(dataStr);
			calendar.setTime(date); 
			// On the 12-hour field, a lenient Calendar resolves HOUR 23 with AM as hour of day 0 ×
			// 12 + 23 = 23, giving 23:59:59.999 on the parsed day.
			calendar.set(Calendar.HOUR, 23);
			calendar.set(Calendar.MINUTE, 59);
			calendar.set(Calendar.SECOND, 59);
			calendar.set(Calendar.MILLISECOND, 999);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			return null;
		}

		return calendar.getTime();
	}

	/**
	 * 
	 * 获取月份的第一天
	 * 
	 * @return
	 */
	public static String testForDate()
	{
		// 获得第一天
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		// The first day of the current month, formatted as yyyy-MM-dd.
		Calendar calendar = Calendar.getInstance();
		Date theDate = calendar.getTime();
		Calendar calFirst = Calendar.getInstance();
		calFirst.setTime(theDate);
		calFirst.set(Calendar.DAY_OF_MONTH, 1);
		String day_first = sf.format(calFirst.getTime());
		return day_first;

	}

	/**
	 * 
	 * 获取月份的最后一天
	 * 
	 * @return
	 */
	public static String testForDatelast()
	{
		// 获得最后一天
		Calendar calendar = Calendar.getInstance();
		// The last day of the current month, from getActualMaximum, formatted as yyyy-MM-dd.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String formatted = sf.format(calendar.getTime());
		return formatted;
	}

	/**
	 * 将字符串转为日期，空白时返回null
	 * 
	 * @param data
	 * @return
	 */
	public static Date dataFormatInput(String data)
	{
		Date date = null;
		// A blank string gives null. Other input goes through the length-based
		// convertStringToDate, so unsupported lengths also give null and a bad value throws
		// RuntimeException.
		if (StringUtils.isNotBlank(data))
		{
			date = DateUtil.convertStringToDate(data);
		}
		return date;
	}

	/**
	 * 获取给定日期所在周的周日之前7天的日期列表
	 * 返回日期字符串格式为yyyy-MM-dd HH:mm
	 * 
	 * @param mdate
	 * @return
	 */
	public static List<String> dateToWeek(Date mdate)
	{
		// getDay returns 0 for Sunday through 6 for Saturday.
		int b = mdate.getDay();
		List<String> list = new ArrayList<>();
		// This steps back b whole days to the Sunday of the same week, keeping the time of day.
		// Days are fixed 24-hour blocks in milliseconds, so a daylight-saving change shifts the
		// printed hour.
		Long fTime = mdate.getTime() - b * 24 * MILLIS_PER_HOUR;
		// Each step goes a further a days back from that Sunday, so the list runs in descending
		// order. Example: Wednesday 2024-05-08 10:30 (b = 3) gives Sunday 05-05, then 05-04 10:30
		// down to 04-28 10:30, formatted as yyyy-MM-dd HH:mm.
		for (int a = 1; a <= 7; a++)
		{
			Date fdate = new Date();
			fdate.setTime(fTime - a * 24 * MILLIS_PER_HOUR);
			String str = DateUtil.sdfs.format(fdate);
			list.add(str);
		}
		return list;
	}

	/**
	 * 判断当前时间与最后一次接收数据间隔时间，超过3倍间隔时间则判断离线
	 * 
	 * @param moditime
	 *            最后一次接收数据的时间
	 * @param hetInterval
	 *            间隔时间(分钟)
	 * @return boolean 是否在线
	 */
	public static boolean isOnline(Date moditime, String hetInterval)
	{
		// 容错次数
		double hetTime = 0;
		double diffForSecond = 0;
		if (moditime != null)
		{
			// The elapsed seconds are truncated, and a future moditime gives a negative value,
			// which counts as online.
			diffForSecond = getDiffForSecond(moditime, new Date(), false);
			if (StringUtils.isNotBlank(hetInterval))
			{
				// The limit is three times the interval in seconds. Example: "5" gives 5 × 60 × 3
				// = 900, so 899 s is online and 900 s is not. A non-numeric interval throws
				// NumberFormatException.
				hetTime = Integer.parseInt(hetInterval)*60;
				hetTime *= 3;
				if (diffForSecond < hetTime)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}

		}
		else
		{
			return false;
		}
	}

	/**
	 * 
	 * @param time
	 *            长整型日期
	 * @return 格式化后日期
	 */
	public static String formatLongTime(Long time)
	{
		// A null input gives null rather than "", unlike convertDateToString.
		String date = null;
		if (time != null)
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = sdf.format(new Date(time));
		}
		return date;
	}

	/**
	 * 日期转换
	 * @param date
	 * @return
	 */
	public static String formatDateToStringHms(Date date)
	{
		// Uses the shared sdft5s formatter (yyyy-MM-dd HH:mm:ss) with no null check.
		String format = sdft5s.format(date);
		return format;
	}
	
	/**
	 * 日期转换
	 * @param str
	 * @return
	 */
	public static Date formatStringHmsToDate(String str)
	{
		// On a parse failure, the stack trace is printed and null is returned. Lenient parsing
		// applies.
		SimpleDateFormat sdf = new SimpleDateFormat(Date_YMDHMS);
		try
		{
			return sdf.parse(str);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取昨天23点整
	 * 
	 * @return
	 */
	public static Date getYesterdayYMD()
	{
		Calendar cal = Calendar.getInstance();
		// A lenient Calendar resolves HOUR_OF_DAY -1 as one hour before today's midnight, which is
		// yesterday at 23:00.
		cal.set(Calendar.HOUR_OF_DAY, -1);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * 得到当前时间加i天后、时分秒设为j时k分h秒的时间
	 * 格式为：yyyy-MM-dd HH:mm:ss
	 */
	public static String getDateWithDdHhmmss(int i, int j,int k,int h)
	{
		// Adds i days, then sets the clock fields. Out-of-range values roll over leniently, so j =
		// 24 gives 00 on the following day. Example: (1, 0, 0, 0) gives tomorrow at 00:00:00.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, i);
		calendar.set(Calendar.HOUR_OF_DAY, j);
		calendar.set(Calendar.MINUTE, k);
		calendar.set(Calendar.SECOND, h);
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String format = sf.format(calendar.getTime());
		return format;
	}

	// Uses the shared sdf formatter, yyyy-MM-dd HH:mm:ss.
	public static String getCurrentTimeStr()
	{
		return sdf.format(new Date());
	}

	/**
	 * 获取当前时间加上i天j时k分h秒后的时间
	 * @param i
	 * @param j
	 * @param k
	 * @param h
	 * @return
	 */
	public static String getHoursAgo(int i, int j, int k, int h)
	{
		// Each unit is added in turn, and negative amounts move back. Example: (0, -2, 0, 0) gives
		// the time two hours ago.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, i);
		calendar.add(Calendar.HOUR_OF_DAY, j);
		calendar.add( Calendar.MINUTE, k);
		calendar.add(Calendar.SECOND, h);
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String format = sf.format(calendar.getTime());
		return format;
	}

	public static String getStartOfWeek(){
		SimpleDateFormat formater = new SimpleDateFormat(Date_YMD);
		Calendar cal = new GregorianCalendar();
		// The first day must be set before DAY_OF_WEEK is assigned, so that a Sunday resolves to
		// the Monday six days earlier rather than the following day.
		cal.setFirstDayOfWeek(Calendar.MONDAY);//设置每周的第一天为星期一
		cal.setTime(new Date());
		cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());//设置时间为本周的第一天
		Date first = cal.getTime();
		return formater.format(first);
	}
}

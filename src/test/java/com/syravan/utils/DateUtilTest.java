/*
 * Pins down the behaviour of DateUtil with JUnit 5 tests that build expected dates in the local
 * time zone through the at helper and compare them with what each DateUtil method returns or
 * prints. Tests that depend on the clock read a Calendar before and after the call, or derive
 * expectations from that same moment, so an hour or day changing during the run does not fail
 * them. The default locale is set to US once, when the class loads and before any test runs. Edge
 * cases cover null, blank and unparseable input, unknown level or type codes, leap years and the
 * sign of differences.
 */
package com.syravan.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class DateUtilTest
{
	static
	{
		// Expected texts are written with ASCII digits and the Gregorian calendar.
		Locale.setDefault(Locale.US);
	}

	/** 按本机时区构造日期，月份从1开始 */
	private static Date at(int year, int month, int day, int hour, int minute, int second)
	{
		Calendar cal = Calendar.getInstance();
		// clear() zeroes every field, milliseconds included, so the built date has no leftover
		// current time and compares exactly with parsed dates.
		cal.clear();
		// Calendar months are zero-based, so at(2024, 3, ...) becomes month index 2, which is
		// March.
		cal.set(year, month - 1, day, hour, minute, second);
		return cal.getTime();
	}

	private static String ymd(Date date)
	{
		// A fresh formatter gives expected text that does not depend on DateUtil's own formatters.
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	// Per-thread cached formatters
	@Test
	void formattersAreCachedPerThreadAndPattern() throws Exception
	{
		Date date = at(2024, 3, 5, 6, 7, 8);
		assertEquals("2024-03-05 06:07:08", DateUtil.sdf.format(date));
		assertEquals(date, DateUtil.sdft5s.parse("2024-03-05 06:07:08"));
		assertEquals(date, DateUtil.sdfts.parseObject("2024-03-05T06:07:08"));
		assertEquals("2024年03月05日06时", DateUtil.sdfchina.format(date));
		// On one thread, sdf and sdft5s must hand out the very same SimpleDateFormat instance, not
		// just equal ones.
		assertSame(DateUtil.sdf.get(), DateUtil.sdft5s.get());

		AtomicReference<SimpleDateFormat> other = new AtomicReference<>();
		Thread thread = new Thread(() -> other.set(DateUtil.sdf.get()));
		thread.start();
		// join() makes sure the other thread has stored its formatter before it is read.
		thread.join();
		// A second thread must get its own instance, so no formatter is shared across threads.
		assertNotSame(DateUtil.sdf.get(), other.get());
	}

	// Text to date
	@Test
	void textToDate()
	{
		Date date = at(2024, 3, 5, 6, 7, 8);
		assertEquals(date, DateUtil.convertStringToDate("2024-03-05 06:07:08"));
		assertEquals(date, DateUtil.convertStringToDate("05/03/2024 06:07:08", "dd/MM/yyyy HH:mm:ss"));
		assertEquals(date, DateUtil.StringToDateTime("2024-03-05 06:07:08"));
		assertEquals(at(2024, 3, 5, 0, 0, 0), DateUtil.StringToDateTime("2024-03-05", 3));
		assertEquals(date, DateUtil.parseDate("2024/03/05 06:07:08"));
		assertEquals(date, DateUtil.parseDate2("2024-03-05T06:07:08"));
		assertEquals(date, DateUtil.dataFormatInput("20240305060708"));
		assertEquals(date, DateUtil.formatStringHmsToDate("2024-03-05 06:07:08"));
		assertTrue(DateUtil.isValidDate("2024-03-05", "yyyy-MM-dd"));
	}

	@Test
	void convertStringToDateChoosesPatternByTrimmedLength()
	{
		// After trimming, the text's length picks the pattern: 7 characters read as year and month
		// with day 1, 13 add the hour, 14 digits are the compact full form, and 16 stop at
		// minutes.
		assertEquals(at(2024, 3, 1, 0, 0, 0), DateUtil.convertStringToDate(" 2024-03 "));
		assertEquals(at(2024, 3, 5, 6, 0, 0), DateUtil.convertStringToDate("2024-03-05 06"));
		assertEquals(at(2024, 3, 5, 6, 7, 8), DateUtil.convertStringToDate("20240305060708"));
		assertEquals(at(2024, 3, 5, 6, 7, 0), DateUtil.convertStringToDate("2024-03-05 06:07"));
		// "2024-3-5" and blank text give null, while the well-sized but non-numeric "abcd-ef-gh"
		// must raise a RuntimeException.
		assertNull(DateUtil.convertStringToDate("2024-3-5"));
		assertNull(DateUtil.convertStringToDate("   "));
		assertNull(DateUtil.dataFormatInput(" "));
		assertThrows(RuntimeException.class, () -> DateUtil.convertStringToDate("abcd-ef-gh"));
	}

	@Test
	void parseByLengthAndPatternListRejectsWhatTheyDoNotKnow()
	{
		assertEquals(at(2024, 3, 5, 0, 0, 0), DateUtil.StringToDateTime("20240305"));
		assertNull(DateUtil.StringToDateTime("2024-3"));
		// With level 3, slash-separated text does not return null; it must fail with a
		// RuntimeException.
		assertThrows(RuntimeException.class, () -> DateUtil.StringToDateTime("2024/03/05", 3));
		assertEquals(at(2024, 3, 5, 6, 7, 8), DateUtil.parseDate2("2024-03-05 06:07:08"));
		assertEquals(at(2024, 3, 5, 6, 7, 0), DateUtil.parseDate2("2024-03-05 06:07"));
		// A three-digit fraction adds milliseconds: the same second plus 123 ms.
		assertEquals(at(2024, 3, 5, 6, 7, 8).getTime() + 123, DateUtil.parseDate2("2024-03-05 06:07:08.123").getTime());
		// A trailing dot with no digits must fail rather than be ignored, while empty text gives
		// null.
		assertThrows(RuntimeException.class, () -> DateUtil.parseDate2("2024-03-05 06:07:08."));
		assertNull(DateUtil.parseDate2(""));
		assertNull(DateUtil.parseDate("not a date"));
		assertNull(DateUtil.formatStringHmsToDate("2024-03-05"));
		assertFalse(DateUtil.isValidDate("2024/03/05", "yyyy-MM-dd"));
	}

	// Date to text
	@Test
	void dateToText()
	{
		Date date = at(2024, 3, 5, 6, 7, 8);
		assertEquals("2024-03-05", DateUtil.convertDateToString(date, 4));
		assertEquals("2024/03/05", DateUtil.convertDateToString(date, "yyyy/MM/dd"));
		// The two level scales differ: level 4 gives "yyyy-MM-dd" in convertDateToString but
		// "yyyy-MM" in DateTimeToString and getFormatStr.
		assertEquals("2024-03", DateUtil.DateTimeToString(date, 4));
		assertEquals("0305", DateUtil.DateTimeToString(date, "MMdd"));
		assertEquals("05/03/2024", DateUtil.convertStringToNewFormat("2024-03-05", "yyyy-MM-dd", "dd/MM/yyyy"));
		assertEquals("2024-03-05 06:07:08", DateUtil.formatLongTime(date.getTime()));
		assertEquals("2024-03-05 06:07:08", DateUtil.formatDateToStringHms(date));
		// 186154234 ms splits into 2 days (172800000), 3 h (10800000), 42 min (2520000) and 34.234
		// s, printed as "2,3:42:34.234".
		assertEquals("2,3:42:34.234", DateUtil.formatDateTime(186154234L));

		Calendar before = Calendar.getInstance();
		String printed = DateUtil.getTimeByCalendar();
		String now = DateUtil.getCurrentTimeStr();
		Calendar after = Calendar.getInstance();
		// Month and day come from plain int concatenation, so they carry no leading zeros; either
		// the before or the after reading may match, which covers a date change during the call.
		assertTrue(printed.startsWith(before.get(Calendar.YEAR) + "年" + (before.get(Calendar.MONTH) + 1) + "月"
				+ before.get(Calendar.DATE) + "日")
				|| printed.startsWith(after.get(Calendar.YEAR) + "年" + (after.get(Calendar.MONTH) + 1) + "月"
						+ after.get(Calendar.DATE) + "日"), printed);
		assertTrue(now.startsWith(ymd(before.getTime())) || now.startsWith(ymd(after.getTime())), now);
	}

	@Test
	void levelsFallBackToFullPatternAndNullGivesEmptyText()
	{
		Date date = at(2024, 3, 5, 6, 7, 8);
		// An unknown level such as 99, and level 0 in DateTimeToString, fall back to the full
		// "yyyy-MM-dd HH:mm:ss" pattern.
		assertEquals("2024-03-05 06:07:08", DateUtil.convertDateToString(date, 99));
		assertEquals("2024-03-05 06:07:08", DateUtil.DateTimeToString(date, 0));
		assertEquals("yyyy-MM", DateUtil.getFormatStr(4));
		assertEquals("", DateUtil.convertDateToString(null, 4));
		assertEquals("", DateUtil.convertStringToNewFormat("", "yyyy-MM-dd", "dd/MM/yyyy"));
		assertNull(DateUtil.formatLongTime(null));
		// Below one day the "days," prefix is left out, hours, minutes and seconds are not
		// zero-padded, and milliseconds keep three digits.
		assertEquals("3:0:0.005", DateUtil.formatDateTime(3 * 3600000L + 5));
	}

	// Weekdays and weeks
	@Test
	void weekdaysAndWeeks()
	{
		Date saturday = at(2024, 7, 13, 12, 30, 0);
		assertTrue(DateUtil.isWeekend(saturday));
		assertFalse(DateUtil.isWeekend(at(2024, 7, 12, 12, 30, 0)));
		assertEquals(Calendar.SATURDAY, DateUtil.getDayOfWeek(saturday));
		assertEquals("星期六", DateUtil.getDayOfWeekForChinese(saturday));

		List<String> week = DateUtil.dateToWeek(saturday);
		assertEquals(7, week.size());
		// The list runs backwards one day at a time, from the Saturday a week earlier to the
		// Sunday before it, and keeps the 12:30 time of day.
		assertEquals("2024-07-06 12:30", week.get(0));
		assertEquals("2024-06-30 12:30", week.get(6));

		Calendar monday = Calendar.getInstance();
		String start = DateUtil.getStartOfWeek();
		// This gives the days since Monday, with Sunday counted as the last day of the week:
		// Sunday (1) gives 6, Monday (2) gives 0, Saturday (7) gives 5.
		int back = (monday.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		monday.add(Calendar.DATE, -back);
		assertEquals(ymd(monday.getTime()), start);
	}

	// Set a time of day
	@Test
	void setTimeOfDay()
	{
		// A time before 08:00 moves to 08:00 of the previous day; otherwise it stays on the same
		// day. In both cases the seconds (09) are kept.
		assertEquals(at(2024, 3, 4, 8, 0, 9), DateUtil.getEightTime(at(2024, 3, 5, 3, 15, 9)));
		assertEquals(at(2024, 3, 5, 8, 0, 9), DateUtil.getEightTime(at(2024, 3, 5, 9, 15, 9)));
		// getToDayEightTime stays on the same day even before 08:00 and clears the seconds too.
		assertEquals(at(2024, 3, 5, 8, 0, 0), DateUtil.getToDayEightTime(at(2024, 3, 5, 3, 15, 9)));
		assertEquals(at(2024, 3, 5, 0, 0, 0), DateUtil.getStartToTime("2024-03-05"));
		assertEquals(at(2024, 3, 5, 23, 59, 59).getTime() + 999, DateUtil.getEndToTime("2024-03-05").getTime());
		Date withMillis = new Date(at(2024, 3, 5, 6, 7, 8).getTime() + 456);
		assertEquals(at(2024, 3, 5, 6, 7, 8), DateUtil.trimMillsecond(withMillis));

		Date today = DateUtil.getTodayYMD();
		SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		assertEquals(today, DateUtil.getStartTime());
		assertEquals(ymd(today) + " 23:59:59.999", full.format(DateUtil.getEndTime()));
		// The "yesterday" value is expected to be the previous day at 23:00:00.000, not at
		// midnight.
		assertEquals(ymd(DateUtil.addDays(today, -1)) + " 23:00:00.000", full.format(DateUtil.getYesterdayYMD()));

		int before = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		Calendar hour = Calendar.getInstance();
		hour.setTime(DateUtil.getNowHour(at(2024, 3, 5, 3, 15, 9)));
		int after = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The hour comes from the clock, not from the argument, so it is checked against readings
		// taken before and after the call; the minute (15) comes from the argument.
		assertTrue(hour.get(Calendar.HOUR_OF_DAY) == before || hour.get(Calendar.HOUR_OF_DAY) == after);
		assertEquals(15, hour.get(Calendar.MINUTE));
	}

	@Test
	void clearTypesClearFromTheirFieldDown()
	{
		Date date = new Date(at(2024, 3, 5, 6, 7, 8).getTime() + 456);
		assertEquals(at(2024, 3, 5, 0, 0, 0), DateUtil.getYMDClearHMS(date, DateUtil.Date_ClearAll));
		assertEquals(at(2024, 3, 5, 6, 7, 8), DateUtil.getYMDClearHMS(date, DateUtil.Date_ClearMillisecond));
		assertEquals(at(2024, 3, 5, 6, 7, 0), DateUtil.getYMDClearHMS(date, DateUtil.Date_ClearSecond));
		assertEquals(at(2024, 3, 5, 6, 0, 0), DateUtil.getYMDClearHMS(date, DateUtil.Date_ClearMinute));
		// An unknown clear type such as "9" returns a date equal to the input, and a null date
		// gives null.
		assertEquals(date, DateUtil.getYMDClearHMS(date, "9"));
		assertNull(DateUtil.getYMDClearHMS(null, DateUtil.Date_ClearAll));
	}

	// Shift dates
	@Test
	void shiftDates()
	{
		Date date = at(2024, 3, 5, 6, 7, 8);
		assertEquals(at(2024, 3, 6, 6, 7, 8), DateUtil.add(date, Calendar.DAY_OF_MONTH, 1));
		// getNextDay is expected to move one day back and getNextWeek seven days back, not
		// forward.
		assertEquals(at(2024, 3, 4, 6, 7, 8), DateUtil.getNextDay(date));
		assertEquals(at(2024, 2, 27, 6, 7, 8), DateUtil.getNextWeek(date));
		assertEquals(at(2024, 4, 5, 6, 7, 8), DateUtil.addMonths(date, 1));

		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -10);
		assertEquals(ymd(cal.getTime()), DateUtil.getPastDate(10));
		// Moving the Calendar 12 days forward from 10 days ago lands 2 days ahead, the day that
		// getDateWithDdHhmmss(2, 23, 5, 9) must use.
		cal.add(Calendar.DATE, 12);
		assertEquals(ymd(cal.getTime()) + " 23:05:09", DateUtil.getDateWithDdHhmmss(2, 23, 5, 9));
		String hoursAgo = DateUtil.getHoursAgo(-1, 0, 0, 0);
		// Three days back from 2 days ahead is yesterday, which is where a first argument of -1 to
		// getHoursAgo must land.
		cal.add(Calendar.DATE, -3);
		assertTrue(hoursAgo.startsWith(ymd(cal.getTime())), hoursAgo);
	}

	// Differences and age
	@Test
	void differencesAndAge()
	{
		Date from = at(2024, 5, 15, 23, 0, 0);
		Date to = at(2024, 7, 20, 1, 30, 30);
		assertEquals(2, DateUtil.getDiffForMonth(from, to));
		// 15 May 23:00 to 20 Jul 01:30:30 spans 65 days and 2.5 hours; true must give 66 and false
		// 65.
		assertEquals(66.0, DateUtil.getDiffForDay(from, to, true));
		assertEquals(65.0, DateUtil.getDiffForDay(from, to, false));
		assertEquals(1.0, DateUtil.getDiffForHours(at(2024, 1, 1, 1, 59, 0), at(2024, 1, 1, 2, 1, 0), true));
		assertEquals(2.0, DateUtil.getDiffForMinute(at(2024, 1, 1, 1, 0, 59), at(2024, 1, 1, 1, 2, 0), true));
		assertEquals(90.0, DateUtil.getDiffForSecond(at(2024, 1, 1, 1, 0, 0), at(2024, 1, 1, 1, 1, 30), false));
		// getSecongdsBetween subtracts the first date from the second, so a later first date gives
		// -90, while getHoursBetween subtracts the second from the first, giving +1.5.
		assertEquals(-90.0, DateUtil.getSecongdsBetween(at(2024, 1, 1, 1, 1, 30), at(2024, 1, 1, 1, 0, 0)));
		assertEquals(1.5, DateUtil.getHoursBetween(at(2024, 1, 1, 2, 30, 0), at(2024, 1, 1, 1, 0, 0)));

		Calendar birth = Calendar.getInstance();
		birth.add(Calendar.YEAR, -30);
		// Taking off two extra days puts the birthday safely past, so the age is exactly 30
		// whatever today's date is.
		birth.add(Calendar.DATE, -2);
		assertEquals(30, DateUtil.getAge(birth.getTime()));
		assertNull(DateUtil.getAge(null));
	}

	@Test
	void monthDifferenceCountsOnlyWholeMonthsWithTheSignOfTheOrder()
	{
		// Only whole months count: 10 Nov to 10 Feb is 3, one day short gives 2, reversed order
		// gives -3, and 31 Jan to 29 Feb gives 0.
		assertEquals(3, DateUtil.getDiffForMonth(at(2023, 11, 10, 0, 0, 0), at(2024, 2, 10, 0, 0, 0)));
		assertEquals(2, DateUtil.getDiffForMonth(at(2023, 11, 10, 0, 0, 0), at(2024, 2, 9, 0, 0, 0)));
		assertEquals(-3, DateUtil.getDiffForMonth(at(2024, 2, 10, 0, 0, 0), at(2023, 11, 10, 0, 0, 0)));
		assertEquals(0, DateUtil.getDiffForMonth(at(2024, 1, 31, 0, 0, 0), at(2024, 2, 29, 0, 0, 0)));
		// A null date on either side must raise a RuntimeException, not return a value.
		assertThrows(RuntimeException.class, () -> DateUtil.getSecongdsBetween(null, new Date()));
		assertThrows(RuntimeException.class, () -> DateUtil.getHoursBetween(new Date(), null));
	}

	// Months and ten-day periods
	@Test
	void monthsAndTenDayPeriods()
	{
		Date date = at(2024, 2, 14, 6, 7, 8);
		List<Date> days = DateUtil.getMonthEveryDay(date);
		// February 2024 has 29 entries at midnight, while getLastDayOfMonth keeps the input's time
		// of day.
		assertEquals(29, days.size());
		assertEquals(at(2024, 2, 29, 0, 0, 0), days.get(28));
		assertEquals(at(2024, 2, 29, 6, 7, 8), DateUtil.getLastDayOfMonth(date));
		// The last ten-day period starts on the 21st and keeps the time of day; the second period
		// runs from the 11th to the 20th.
		assertEquals(at(2024, 2, 21, 6, 7, 8), DateUtil.getPeriodOfTenDays(date, DateUtil.Date_TenDaysLast).get(0));
		assertEquals("2024-02-11 至 2024-02-20", DateUtil.getPeriodOfTenDaysToStr(date, DateUtil.Date_TenDaysSecond));

		Calendar first = Calendar.getInstance();
		// Both texts are read right after the reference Calendar so that all three see the same
		// month.
		String fistDay = DateUtil.getMonthFistDay();
		String lastDay = DateUtil.getMonthLastDay();
		first.set(Calendar.DAY_OF_MONTH, 1);
		assertEquals(ymd(first.getTime()), DateUtil.testForDate());
		assertTrue(fistDay.startsWith(DateUtil.testForDate()), fistDay);
		first.set(Calendar.DAY_OF_MONTH, first.getActualMaximum(Calendar.DAY_OF_MONTH));
		assertEquals(ymd(first.getTime()), DateUtil.testForDatelast());
		assertTrue(lastDay.startsWith(DateUtil.testForDatelast()), lastDay);
	}

	@Test
	void monthLengthsStepsAndUnknownPeriods()
	{
		// 1900 is not a leap year because it is a century not divisible by 400, while 2000 is.
		assertEquals(28, day(DateUtil.getLastDayOfMonth(at(1900, 2, 3, 0, 0, 0))));
		assertEquals(29, day(DateUtil.getLastDayOfMonth(at(2000, 2, 3, 0, 0, 0))));
		assertEquals(29, day(DateUtil.getLastDayOfMonth(at(2024, 2, 3, 0, 0, 0))));
		assertEquals(30, day(DateUtil.getLastDayOfMonth(at(2024, 4, 3, 0, 0, 0))));
		assertEquals(31, day(DateUtil.getLastDayOfMonth(at(2024, 12, 3, 0, 0, 0))));

		List<Date> steps = DateUtil.getMonthDay(at(2024, 3, 14, 0, 0, 0), 10);
		assertEquals(4, steps.size());
		assertEquals(at(2024, 3, 31, 0, 0, 0), steps.get(3));
		// A step of 0 must still end, returning one entry, and an unknown period "4" gives an
		// empty list and empty text.
		assertEquals(1, DateUtil.getMonthDay(at(2024, 3, 14, 0, 0, 0), 0).size());
		assertTrue(DateUtil.getPeriodOfTenDays(at(2024, 3, 14, 0, 0, 0), "4").isEmpty());
		assertEquals("", DateUtil.getPeriodOfTenDaysToStr(at(2024, 3, 14, 0, 0, 0), "4"));
	}

	private static int day(Date date)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	// Runs of dates
	@Test
	void runsOfDates() throws Exception
	{
		List<Date> run = DateUtil.getDatesBetweenTwoDate(at(2024, 2, 28, 6, 0, 0), at(2024, 3, 2, 5, 0, 0));
		assertEquals(4, run.size());
		// Days in between keep the start's 06:00 time, and the last entry is the end date itself
		// at 05:00.
		assertEquals(at(2024, 3, 1, 6, 0, 0), run.get(2));
		assertEquals(at(2024, 3, 2, 5, 0, 0), run.get(3));
		// The same start and end still give two entries, one for each endpoint.
		assertEquals(2, DateUtil.getDatesBetweenTwoDate(run.get(0), run.get(0)).size());

		Calendar day = Calendar.getInstance();
		List<String> week = DateUtil.getFormatterDate();
		assertEquals(7, week.size());
		// The seven texts run forward in time, ending with today and starting six days earlier.
		assertEquals(ymd(day.getTime()), week.get(6));
		day.add(Calendar.DATE, -6);
		assertEquals(ymd(day.getTime()), week.get(0));
		assertEquals(7, DateUtil.dates().size());
	}

	// Status checks
	@Test
	void statusChecks()
	{
		Date now = new Date();
		// With "5", a time 14 minutes back still counts as online and 16 minutes back does not.
		assertTrue(DateUtil.isOnline(DateUtil.addMinutes(now, -14), "5"));
		assertFalse(DateUtil.isOnline(DateUtil.addMinutes(now, -16), "5"));
		assertFalse(DateUtil.isOnline(now, " "));
		assertFalse(DateUtil.isOnline(null, "5"));
		// A non-numeric limit must raise NumberFormatException, while blank text or a null date
		// give false.
		assertThrows(NumberFormatException.class, () -> DateUtil.isOnline(now, "five"));

		assertEquals(0, DateUtil.formatDateTime(now));
		// The Date overload gives 0 for now, 1 for yesterday at midnight and null for null.
		assertEquals(1, DateUtil.formatDateTime(DateUtil.addDays(DateUtil.getTodayYMD(), -1)));
		assertNull(DateUtil.formatDateTime((Date) null));
	}
}

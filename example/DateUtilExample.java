/*
 * Parses two date texts with DateUtil, then prints the start date formatted at level 4, the month
 * and day differences between the two dates, and the start date through the shared sdfchina
 * formatter.
 */
import java.util.Date;

import com.syravan.utils.DateUtil;

/**
 * 示例：解析日期、按级别格式化、计算两日期之差、用共享的格式化对象输出
 */
public class DateUtilExample
{
	public static void main(String[] args)
	{
		Date start = DateUtil.convertStringToDate("2024-01-15 08:30:00");
		Date end = DateUtil.convertStringToDate("2024-03-20");
		System.out.println("按级别4格式化: " + DateUtil.convertDateToString(start, 4));
		System.out.println("相差月数: " + DateUtil.getDiffForMonth(start, end));
		System.out.println("相差天数: " + DateUtil.getDiffForDay(start, end, true));
		System.out.println("中文格式: " + DateUtil.sdfchina.format(start));
	}
}

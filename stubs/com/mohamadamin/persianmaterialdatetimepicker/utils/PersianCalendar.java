// Stand-in for PersianMaterialDateTimePicker's PersianCalendar (not served): today's date in the Persian (Jalali) calendar.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Today's Persian date (in the default time zone), worked out from the Gregorian date.
 * Months are 1-based (1 = Farvardin). Leap years follow the 33-year rule
 * ((25 * year + 11) mod 33 < 8), which matches the official calendar for current dates.
 */
public class PersianCalendar {

    // 1 Farvardin 1400 fell on 21 March 2021.
    private static final int ANCHOR_YEAR = 1400;
    private static final long ANCHOR_EPOCH_DAY = epochDay(2021, 3, 21);

    private final int persianYear;
    private final int persianMonth;
    private final int persianDay;

    public PersianCalendar() {
        Calendar now = Calendar.getInstance();
        long day = epochDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));

        int year = ANCHOR_YEAR;
        long yearStart = ANCHOR_EPOCH_DAY;
        while (day >= yearStart + yearLength(year)) {
            yearStart += yearLength(year);
            year++;
        }
        while (day < yearStart) {
            year--;
            yearStart -= yearLength(year);
        }

        int dayOfYear = (int) (day - yearStart); // 0-based
        if (dayOfYear < 6 * 31) {
            persianMonth = dayOfYear / 31 + 1;
            persianDay = dayOfYear % 31 + 1;
        } else {
            int rest = dayOfYear - 6 * 31;
            persianMonth = rest / 30 + 7;
            persianDay = rest % 30 + 1;
        }
        persianYear = year;
    }

    public int getPersianYear() {
        return persianYear;
    }

    /** 1 (Farvardin) to 12 (Esfand). */
    public int getPersianMonth() {
        return persianMonth;
    }

    public int getPersianDay() {
        return persianDay;
    }

    private static boolean isLeap(int persianYear) {
        return Math.floorMod(25 * persianYear + 11, 33) < 8;
    }

    private static int yearLength(int persianYear) {
        return isLeap(persianYear) ? 366 : 365;
    }

    /** Days since 1970-01-01 for a Gregorian date (month 1-based). */
    private static long epochDay(int year, int month, int day) {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month - 1, day);
        return Math.floorDiv(utc.getTimeInMillis(), 86_400_000L);
    }
}

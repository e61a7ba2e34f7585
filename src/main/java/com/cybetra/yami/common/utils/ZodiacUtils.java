/*
 * Works out the Chinese zodiac animal from the year and the star sign from month and day, from
 * either a Calendar or a "yyyy-MM-dd" string parsed with SimpleDateFormat. The string versions
 * also print their result to standard output.
 */
package com.cybetra.yami.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ZodiacUtils {
    /**
     * Indexed by year % 12, so index 0 belongs to years divisible by 12. Example: 2014 % 12 = 10
     * selects the tenth entry.
     */
    public static final String[] zodiacAnimals = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};
    public static final String[] constellationNames = {"水瓶座", "双鱼座", "牡羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
    /**
     * Entry m is the day in month m (0 = January) on which constellationNames[m] starts. Example:
     * January has 20, so the first sign begins on January 20.
     */
    public static final int[] constellationStartDays = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};

    /**
     * Field 2 is Calendar.MONTH (0-11) and field 5 is DAY_OF_MONTH. A day before the month's start
     * day moves to the previous sign, and -1 wraps to index 11. Examples: March 5 gives 5 < 21, so
     * index 1; January 10 gives -1, so index 11; December 25 gives index 11.
     */
    public static String getConstellation(Calendar calendar) {
        int i = calendar.get(2);
        if (calendar.get(5) < constellationStartDays[i]) {
            i--;
        }
        if (i >= 0) {
            return constellationNames[i];
        }
        return constellationNames[11];
    }

    /**
     * Field 1 is Calendar.YEAR.
     */
    public static String getZodiacAnimal(Calendar calendar) {
        return zodiacAnimals[calendar.get(1) % 12];
    }

    /**
     * Returns null when the date cannot be parsed, while getConstellationOfDate returns "" in that
     * case.
     */
    public static String getZodiacAnimalOfDate(String str) {
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            instance.setTime(simpleDateFormat.parse(str));
            String zodiacAnimal = getZodiacAnimal(instance);
            System.out.println("生肖：" + zodiacAnimal);
            return zodiacAnimal;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getConstellationOfDate(String str) {
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            instance.setTime(simpleDateFormat.parse(str));
            String constellation = getConstellation(instance);
            System.out.println("星座：" + constellation);
            return constellation;
        } catch (ParseException unused) {
            return "";
        }
    }

    /**
     * Prints results for the current date and for 2014-12-25, which gives constellation index 11
     * and animal index 10.
     */
    public static void printDemo(String[] strArr) {
        String constellation = getConstellation(Calendar.getInstance());
        System.out.println("星座：" + constellation);
        String zodiacAnimal = getZodiacAnimal(Calendar.getInstance());
        System.out.println("生肖：" + zodiacAnimal);
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            instance.setTime(simpleDateFormat.parse("2014-12-25"));
            String constellation2 = getConstellation(instance);
            System.out.println("星座：" + constellation2);
            String zodiacAnimal2 = getZodiacAnimal(instance);
            System.out.println("生肖：" + zodiacAnimal2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}

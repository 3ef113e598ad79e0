/*
 * Validates an 18-character ID number in three steps: digits and a weighted sum over the first 17
 * characters, then the check character, then the embedded date.
 */
package com.norvenia.driver.utilsnew;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号码校验（18 位）
 */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdCardUtils() {
    }

    /**
     * 前 17 位为数字，第 7 到 14 位是不晚于今天的有效日期，第 18 位为按 ISO 7064 MOD 11-2 算出的校验码（X 大写）；
     * 日期读不出时抛出 ParseException
     */
    public static boolean isValid(String idNumber) throws ParseException {
        if (idNumber == null || idNumber.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = idNumber.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        // The weighted sum modulo 11 indexes CHECK_CODES, e.g. a remainder of 2 requires 'X'; a
        // lowercase 'x' fails.
        if (idNumber.charAt(17) != CHECK_CODES[sum % 11]) {
            return false;
        }
        // The date is read only once the check character matches, so a ParseException comes only
        // from numbers that pass the checksum.
        return isValidBirthDate(idNumber.substring(6, 14));
    }

    private static boolean isValidBirthDate(String yyyyMMdd) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        Date birth = format.parse(yyyyMMdd);
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        // Besides strict parsing, the year must be at least 1900 and the date not after now, so a
        // date of today passes.
        return year >= 1900 && !birth.after(new Date());
    }
}

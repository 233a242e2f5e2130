package com.ixvera.matchmakernet.utils;

import android.text.TextUtils;

public class InputCheckUtil {
    /**
     * 11 位大陆手机号
     */
    public static boolean checkPhoneNum(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 18 位（末位可为 X）或 15 位身份证号
     */
    public static boolean checkIdCard(String idCard) {
        return !TextUtils.isEmpty(idCard) && (idCard.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$")
                || idCard.matches("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$"));
    }

    /**
     * 只含数字和字母
     */
    public static boolean isLetterDigit(String str) {
        return !TextUtils.isEmpty(str) && str.matches("^[a-zA-Z0-9]+$");
    }
}

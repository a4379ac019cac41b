package com.lorbevik.lorbevik;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * International phone prefix of a country, such as "+34" for "ES".
 */
public class Iso2Phone {

    /**
     * Returns "" for a country that has no prefix.
     */
    public static String getPhone(String isoCountry) {
        int prefijo = PhoneNumberUtil.getInstance().getCountryCodeForRegion(isoCountry);
        return prefijo == 0 ? "" : "+" + prefijo;
    }
}

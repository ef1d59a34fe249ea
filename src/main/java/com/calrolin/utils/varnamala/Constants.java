/*
 * Holds shared string and number constants: a base server address, a status key and a true
 * literal, keys and a file name for a country-code list, and user-facing messages for network,
 * country-selection and login failures.
 */
package com.calrolin.utils.varnamala;

public class Constants {

    public static final String BASE_URL = "http://203.0.113.10/";
    public  static final String TRUE = "true";
    public static final String STATUS = "status";

    public static final String COUNTRIES = "countries";
    public static final String COUNTRY_CODE = "code";
    public static final String COUNTRY_NAME = "name";
    public static final String COUNTRYLIST_FILENAME = "countrycodes.json";
    public static final String NO_NETWORK = "Please check internet connetion";
    public static final String SELECT_COUNTRY_CODE = "Please select country code";
    public static final String ERROR_LOGIN = "Please Contact local admin";
    public static final String DID_NOT_WORK = "Did not work!";

    public static final int HUNDRED = 100;
}

/*
 * Answers connectivity questions for a Context through ConnectivityManager and TelephonyManager.
 * checkInternetConnection reports whether the active network is connected or connecting.
 * checkInternetConnection1 adds a live HTTP request to confirm access, but only on Wi-Fi.
 * getNetworkType returns a NETWORK_TYPE, preferring Wi-Fi and grading mobile links by radio
 * technology.
 */
package com.calrolin.utils.varnamala;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {

	  public static final String TAG = "NetworkUtils";
	  /**
	   * Integer status codes: 0 for not connected, 1 for Wi-Fi and 2 for mobile. The TYPE_ ints
	   * below carry the same numbers; TYPE_NOT_CONNECTED gets its 0 as the default int value.
	   */
	  public static final int NETWORK_STATUS_NOT_CONNECTED = 0;
	  public static final int NETWORK_STAUS_WIFI = 1;
	  public static final int NETWORK_STATUS_MOBILE = 2;
		public static int TYPE_MOBILE = 2;
		public static int TYPE_NOT_CONNECTED;
		public static int TYPE_WIFI = 1;


	  static public enum NETWORK_TYPE {
		  TYPE_WIFI, TYPE_MOBILE, TYPE_NOT_CONNECTED, TYPE_2G, TYPE_3G, TYPE_4G, TYPE_UNKNOWN
	  }
	  
	  
	  
	  /**
	   * Returns false when there is no active network. CONNECTING counts as available, so a link
	   * that is still being set up returns true.
	   */
	  public static boolean checkInternetConnection(Context c) {
		  ConnectivityManager cm = (ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
		  NetworkInfo info = cm.getActiveNetworkInfo();
		  if(info == null) {
			  return false;
		  }
		  NetworkInfo.State internetState = info.getState();

		  if (internetState == NetworkInfo.State.CONNECTED || internetState == NetworkInfo.State.CONNECTING) {
			  return true;
		  } else {
			  return false;
		  }
	  }
	  
	  /**
	   * Like checkInternetConnection, but when Wi-Fi is connected it requests a fixed external web
	   * address and returns true only for HTTP 200. On a non-Wi-Fi link it returns true without
	   * making any request. The request runs synchronously, so the caller waits for it.
	   */
	  public static boolean checkInternetConnection1(Context c) {
		  ConnectivityManager cm = (ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
		  NetworkInfo info = cm.getActiveNetworkInfo();
		  if(info == null) {
			  return false;
		  }

		  NetworkInfo.State internetState = info.getState();
		  boolean isInternet = false;

		  if (internetState == NetworkInfo.State.CONNECTED || internetState == NetworkInfo.State.CONNECTING) {
			  
			  isInternet = true;
			  NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			  boolean isWifi = netInfo != null ? netInfo.isConnected() : false;
			  
			  if (isWifi) {
				  try {
						HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.google.com/").openConnection());
						// The connect step waits up to 1000 ms. A timeout throws
						// SocketTimeoutException, which is an IOException, so the method then
						// returns false.
						urlc.setConnectTimeout(1000);
						urlc.connect();
						
						if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
							return true;
						} else {
							return false;
						}
					} catch (IOException e) {
						e.printStackTrace();
						isInternet = false;
					}
				} else {
					return isInternet;
				}
		  }
		  return isInternet;
	  }
	  
	  
	  /**
	   * Wi-Fi wins when both links are up; otherwise a connected mobile network is classified by
	   * getNetworkClass, and with neither the result is TYPE_NOT_CONNECTED. The initial
	   * TYPE_UNKNOWN is always overwritten, so that value comes only from getNetworkClass.
	   */
	  public static NETWORK_TYPE getNetworkType(Context c) {
		  
		  NETWORK_TYPE status = NETWORK_TYPE.TYPE_UNKNOWN;
		  
		  ConnectivityManager cm = (ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
		  
		  NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		  boolean isWifi = netInfo != null ? netInfo.isConnected() : false;
		  
		  NetworkInfo dataInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		  boolean isMobile = dataInfo != null ?  dataInfo.isConnected() : false;
		  
		  if (isWifi) {
			  status = NETWORK_TYPE.TYPE_WIFI;
		  } else {
			  if(isMobile) {
				  status = getNetworkClass(c);
			  } else {
				  status = NETWORK_TYPE.TYPE_NOT_CONNECTED;
			  }
		  }
		  return status;
	  }
	  
	  /**
	   * Groups the radio technology reported by TelephonyManager into 2G, 3G and 4G buckets. Any
	   * code not listed falls to TYPE_UNKNOWN.
	   */
	  private static NETWORK_TYPE getNetworkClass(Context context) {
		    TelephonyManager telephonyManager = (TelephonyManager)
		            context.getSystemService(Context.TELEPHONY_SERVICE);
		    int networkType = telephonyManager.getNetworkType();
	        switch (networkType) {
	            case TelephonyManager.NETWORK_TYPE_1xRTT:
	            case TelephonyManager.NETWORK_TYPE_CDMA:
	            case TelephonyManager.NETWORK_TYPE_EDGE:
	            case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					return NETWORK_TYPE.TYPE_2G;

				case TelephonyManager.NETWORK_TYPE_UMTS:
	            case TelephonyManager.NETWORK_TYPE_EHRPD:
	            case TelephonyManager.NETWORK_TYPE_EVDO_0:
	            case TelephonyManager.NETWORK_TYPE_EVDO_A:
	            case TelephonyManager.NETWORK_TYPE_EVDO_B:
	            case TelephonyManager.NETWORK_TYPE_HSDPA:
	            case TelephonyManager.NETWORK_TYPE_HSPA:
	            case TelephonyManager.NETWORK_TYPE_HSPAP:
	            case TelephonyManager.NETWORK_TYPE_HSUPA:
					return NETWORK_TYPE.TYPE_3G;

	            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
	            case TelephonyManager.NETWORK_TYPE_LTE:
					return NETWORK_TYPE.TYPE_4G;
	            default:
	                return NETWORK_TYPE.TYPE_UNKNOWN;
	        }
	    }
	  
	  /**
	   * True only when the Wi-Fi network info exists and reports connected. It does not check
	   * whether Wi-Fi is the active network.
	   */
	  public static boolean isWifiConnected(Context context) {
	        ConnectivityManager connMgr =  (ConnectivityManager) context.getSystemService(
	                Context.CONNECTIVITY_SERVICE);
	             NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	             return networkInfo != null ? networkInfo.isConnected() : false;
	    }
}

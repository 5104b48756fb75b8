package com.valtebex.ayurvedicdoctor;

/**
 * Holds the app's store page address, which the home screen shares after the app's name.
 */
public class DashboardAct {
    public static final String appurl = "http://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
}

package com.apps.sampleapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.apps.sampleapp.R;

/**
 * Network check that also tells the user when there is no connection.
 */
public class Utils {

    /**
     * Check for connection manager whether device is connected to network or not
     *
     * @param activity     current activity
     * @param onClickListener listener for performing operations on dialog
     * @return true if the device is connected to a network, false otherwise
     */
    public static boolean isNetworkAvailable(Activity activity, DialogInterface.OnClickListener onClickListener) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isOnline = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        // show dialog actions when not connected to network
        if (!isOnline)
            ImageTemplateAlertDialog.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.check_network_connection), activity.getString(R.string.ok), onClickListener);

        return isOnline;
    }
}

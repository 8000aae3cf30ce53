// Stand-in for the Play Billing library's Purchase (not served here): only the type is used.
package com.android.billingclient.api;

public class Purchase {
}

package com.lanletec.mynotes.activity;

/**
 * Addresses of the privacy policy and the terms of service (placeholders on example.com).
 */
public class DisclosureAcitivity {
    public static String strPrivacyUri = "https://example.com/privacy";
    public static String strTermsUri = "https://example.com/terms";
}

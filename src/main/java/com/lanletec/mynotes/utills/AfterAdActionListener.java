package com.lanletec.mynotes.utills;

/**
 * Runs once the interstitial is closed, or at once when none is shown.
 */
public interface AfterAdActionListener {
    void afterAdAction();
}

/*
 * Callback pair for a two-button dialog; onOk passes a boolean status to the caller.
 */
package com.lanletec.mynotes.utills;

public interface TwoButtonDialogListener {
    void onOk(boolean status);

    void onCancel();
}

package com.lanletec.mynotes.Event;

/**
 * Event type of MainActivity's subscriber; nothing posts it.
 */
public class AccountEvent {
}

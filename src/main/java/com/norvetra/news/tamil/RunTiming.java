/*
 * Points at which an action may run: around showing, on close or failure, or left to a subclass.
 */
package com.norvetra.news.tamil;

public enum RunTiming {
    RUN_BEFORE_SHOWING,
    RUN_AFTER_SHOWING,
    RUN_ON_CLOSED,
    RUN_ON_CLOSED_OR_FAILED,
    HANDLED_BY_SUBCLASS,
}

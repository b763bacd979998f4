/*
 * A checked exception that carries only a message and no cause.
 */
package com.drabedex.a6w.dataprovider;

/**
 * A day the old schedule table cannot hold.
 */
public class ScheduleDbException extends Exception {
    public ScheduleDbException(String message) {
        super(message);
    }
}

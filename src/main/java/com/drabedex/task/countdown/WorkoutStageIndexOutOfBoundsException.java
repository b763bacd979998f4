/*
 * Checked exception built from a message alone, without a cause.
 */
package com.drabedex.task.countdown;

/**
 * Thrown by StageList.getStage for an index outside the stage list.
 */
public class WorkoutStageIndexOutOfBoundsException extends Exception {
	public WorkoutStageIndexOutOfBoundsException(String message) {
		super(message);
	}
}

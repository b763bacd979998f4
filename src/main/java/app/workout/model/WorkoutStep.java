/*
 * Numeric step codes. Codes 1 and 11 to 16 match the getPriority values of breaks and exercises,
 * and WorkoutSpeechFragment tests for priorities 17 to 22.
 */
package app.workout.model;

public enum WorkoutStep {
	NONE				(0  ),
	A6W_BREAK			(1  ),
	A6W_EXERCISE_01		(11 ),
	A6W_EXERCISE_02		(12 ),
	A6W_EXERCISE_03		(13 ),
	A6W_EXERCISE_04		(14 ),
	A6W_EXERCISE_05   	(15 ),
	A6W_EXERCISE_06   	(16 ),
	A6W_NEXT_EXERCISE 	(17 ),
	A6W_END_OF_EXERCISE (18 ),
	A6W_NEXT_SERIES   	(19 ),
	A6W_END_OF_SERIES 	(20 ),
	A6W_NEXT_CYCLE		(21 ),
	A6W_END_OF_CYCLE	(22 ),
	A6W_START_OF_WORKOUT(23 ),
	A6W_END_OF_WORKOUT	(24 ),
	TTS_INFORMATION		(25 );
	
	public final int code;
	
	WorkoutStep(int code) {
		this.code = code;
	}
	
	/**
	 * Maps a stored code back to its constant. Code 0 and any code not listed return NONE instead
	 * of throwing, so every int yields a value.
	 */
	public static WorkoutStep fromCode(int code) {
		switch (code) {
			case 1:
				return A6W_BREAK;
			case 11:
				return A6W_EXERCISE_01;
			case 12:
				return A6W_EXERCISE_02;
			case 13:
				return A6W_EXERCISE_03;
			case 14:
				return A6W_EXERCISE_04;
			case 15:
				return A6W_EXERCISE_05;
			case 16:
				return A6W_EXERCISE_06;
			case 17:
				return A6W_NEXT_EXERCISE;
			case 18:
				return A6W_END_OF_EXERCISE;
			case 19:
				return A6W_NEXT_SERIES;
			case 20:
				return A6W_END_OF_SERIES;
			case 21:
				return A6W_NEXT_CYCLE;
			case 22:
				return A6W_END_OF_CYCLE;
			case 23:
				return A6W_START_OF_WORKOUT;
			case 24:
				return A6W_END_OF_WORKOUT;
			case 25:
				return TTS_INFORMATION;
			default:
				return NONE;
		}
	}

}

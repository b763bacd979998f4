/*
 * Fixed table of the 55 sound file names used for workout cues. Entries 0 to 22 are start, end,
 * cycle, series and exercise cues plus the countdown from one to five. Entries 23 to 54 are
 * description clips for six exercises, with 6, 5, 5, 4, 8 and 4 parts in that order.
 * SoundPathStore pairs each name with the sound key at the same index.
 */
package app.cache;

import java.io.Serializable;

import app.sound.SoundFileSet;

public final class SoundFileList extends SoundFileSet {

  /**
   * Order is a contract: SoundPathStore writes the path of entry i under PrefKeys.soundKeys[i] for
   * i from 0 to 54. Inserting or removing a name shifts every later path onto the wrong key, and
   * an array shorter than 55 makes that loop throw.
   */
  public static final String[] soundFiles = {
      "startofworkout.wav", //0
      "endofworkout.wav", //1
      "startcycle.wav", //2
      "restcycle.wav", //3
      "firstexercise.wav", //4
      "secondexercise.wav", //5
      "thirdexercise.wav", //6
      "fourthexercise.wav", //7
      "fifthexercise.wav", //8
      "sixthexercise.wav", //9
      "exerciseend.wav", //10
      "endofseries.wav", //11
      "startofcycle.wav", //12
      "endofcycle.wav", //13
      "firstseries.wav", //14
      "secondseries.wav", //15
      "thirdseries.wav", //16
      "change.wav", //17
      "countone.wav", //18
      "counttwo.wav", //19
      "countthree.wav", //20
      "countfour.wav", //21
      "countfive.wav", //22
      "exercise_01_description_1.wav", //23 - 1st
      "exercise_01_description_2.wav", //24
      "exercise_01_description_3.wav", //25
      "exercise_01_description_4.wav", //26
      "exercise_01_description_5.wav", //27
      "exercise_01_description_6.wav", //28
      "exercise_02_description_1.wav", //29 - 2nd
      "exercise_02_description_2.wav", //30
      "exercise_02_description_3.wav", //31
      "exercise_02_description_4.wav", //32
      "exercise_02_description_5.wav", //33
      "exercise_03_description_1.wav", //34 - 3rd
      "exercise_03_description_2.wav", //35
      "exercise_03_description_3.wav", //36
      "exercise_03_description_4.wav", //37
      "exercise_03_description_5.wav", //38
      "exercise_04_description_1.wav", //39 - 4th
      "exercise_04_description_2.wav", //40
      "exercise_04_description_3.wav", //41
      "exercise_04_description_4.wav", //42
      "exercise_05_description_1.wav", //43 - 5th
      "exercise_05_description_2.wav", //44
      "exercise_05_description_3.wav", //45
      "exercise_05_description_4.wav", //46
      "exercise_05_description_5.wav", //47
      "exercise_05_description_6.wav", //48
      "exercise_05_description_7.wav", //49
      "exercise_05_description_8.wav", //50
      "exercise_06_description_1.wav", //51 - 6th
      "exercise_06_description_2.wav", //52
      "exercise_06_description_3.wav", //53
      "exercise_06_description_4.wav" //54
  };

  /**
   * Builds the set from the fixed table above.
   */
  public SoundFileList() {
    super(soundFiles);
  }

  /**
   * Builds the set from a serialized form handed straight to the base class, bypassing the fixed
   * table.
   */
  public SoundFileList(Serializable file) {
    super(file);
  }
}

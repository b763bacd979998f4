/*
 * Holds int resource ids in three runs of consecutive values. Every field is public, static and
 * not final, so any code can reassign an id at run time, and readers see the last value written.
 */
package app.ids;

/**
 * This class has the same layout as the other id classes: 28 consecutive, mutable int ids from
 * 2130903040 (0x7F030000) to 2130903067. No value is shared with another class.
 */
public final class Layout {
  /**
   * In the first run, ids go up by one in declaration order, so a field's id is 2130903040 plus
   * its position; the sixth field, kvbsTxEffrxtrlSnreiVkuvmt at position 5, is 2130903045. The run
   * ends at 2130903067: 27 past the start, which makes 28 ids.
   */
  public static int irhhTrnm = 2130903040;

  public static int irhhTrnmBeohdleCppasc = 2130903041;

  public static int irhhTrnmBeohdleCppascVbtven = 2130903042;

  public static int irhhTrnmVagfdz = 2130903043;

  public static int kvbsTxEffrxtrlSnrei = 2130903044;

  public static int kvbsTxEffrxtrlSnreiVkuvmt = 2130903045;

  public static int kvryScbofs = 2130903046;

  public static int mbaiwnTgqe = 2130903047;

  public static int mbaiwnTgqeVlkbvm = 2130903048;

  public static int nbgyyduDby = 2130903049;

  public static int nbgyyduTzpz = 2130903050;

  public static int nbgyyduTzpzVzslyj = 2130903051;

  public static int nbgyyduUI = 2130903052;

  public static int nbgyyduUIvvwtlj = 2130903053;

  public static int nnxgdUoqu = 2130903054;

  public static int nnxgdUoquVvwtlj = 2130903055;

  public static int nrxurcUvjt = 2130903056;

  public static int nrxurcUvjtVlkbvm = 2130903057;

  public static int rceTrnnm = 2130903058;

  public static int rceTrnnmVagfdz = 2130903059;

  public static int tbjbdmpeoTtad = 2130903060;

  /**
   * This is position 21 in the block: 2130903040 + 21 = 2130903061.
   */
  public static int tbjbdmpeoTtadVrflrh = 2130903061;

  public static int vktfmrtm135 = 2130903062;

  public static int vktfmrtm135Vzslyj = 2130903063;

  public static int vktfmrtm5 = 2130903064;

  public static int vktfmrtm5Vvwtlj = 2130903065;

  public static int vktfmrtmTihp = 2130903066;

  public static int vktfmrtmTihpVhcovf = 2130903067;

  /**
   * Readable names the workout screens use (the block from 0x7f03e800); no original id held
   * them.
   */
  public static int cycleRestTimeEntries = 2130962432;
  /**
   * In this run each Entries id is even and its Values partner is the next number, so
   * exercise135Entries 2130962434 pairs with exercise135Values 2130962435. The run covers 14 ids,
   * from 2130962432 to 2130962445, which is 59392 past the first run's start.
   */
  public static int cycleRestTimeValues = 2130962433;
  public static int exercise135Entries = 2130962434;
  public static int exercise135Values = 2130962435;
  public static int exercise5Entries = 2130962436;
  public static int exercise5Values = 2130962437;
  public static int exerciseTimeEntries = 2130962438;
  public static int exerciseTimeValues = 2130962439;
  public static int restTimeEntries = 2130962440;
  public static int restTimeValues = 2130962441;
  public static int timeToStartEntries = 2130962442;
  public static int timeToStartValues = 2130962443;
  public static int workoutTypeEntries = 2130962444;
  public static int workoutTypeValues = 2130962445;
  // Readable ids the settings screens use that the table lacked.
  public static int FIRST_LIST_ENTRIES = 2130962688;
  /**
   * The settings run begins at 2130962688, which is 256 past 2130962432, leaving unused numbers
   * after 2130962445. It follows the same even/odd pairing, 8 ids up to 2130962695.
   */
  public static int FIRST_LIST_VALUES = 2130962689;
  public static int SECOND_LIST_ENTRIES = 2130962690;
  public static int SECOND_LIST_VALUES = 2130962691;
  public static int THIRD_LIST_ENTRIES = 2130962692;
  public static int THIRD_LIST_VALUES = 2130962693;
  public static int FOURTH_LIST_ENTRIES = 2130962694;
  public static int FOURTH_LIST_VALUES = 2130962695;
}

/*
 * Common abstract type for both data sources here; it adds nothing to LabeledItem.
 */
package app.voice2;

import app.base.LabeledItem;

public abstract class TtsDataSource extends LabeledItem {}

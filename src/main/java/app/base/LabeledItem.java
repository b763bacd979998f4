/*
 * Adds a public label, empty by default, to BaseItem subclasses.
 */
package app.base;

public abstract class LabeledItem extends BaseItem {
	public String label = "";
}

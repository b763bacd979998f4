/*
 * Lets an enum provide an int that JsonObjectWriter writes in place of the constant's name.
 */
package json;

public interface IntValued
{
	int getNumber();
}

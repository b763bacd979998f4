/*
 * Accumulates text in a StringBuilder from three sources: resource strings looked up through the
 * held Context, newlines and spaces. It exposes the result as a CharSequence by passing charAt,
 * length, subSequence and toString straight to that builder.
 */
package app.text;

import app.notification.compat.AppUtils;

import android.content.Context;

import java.io.Serializable;

public final class TextBuilder implements CharSequence, Serializable
{

  public TextBuilder(Context context)
  {
    this.context = context;
  }


  /**
   * The reference is final, but the builder stays mutable and public, so outside code can append
   * to it directly alongside the append methods.
   */
  public final StringBuilder builder = new StringBuilder();
  public final Context context;

  public final void appendResource(int resourceId)
  {
    builder.append(AppUtils.getString(resourceId, context));
  }

  public final void appendNewline()
  {
    builder.append("\n");
  }

  public final void appendSpace()
  {
    builder.append(" ");
  }

  @Override
  public final char charAt(int i)
  {
    return builder.charAt(i);
  }

  @Override
  public final int length()
  {
    return builder.length();
  }

  @Override
  public final CharSequence subSequence(int i, int i1)
  {
    return builder.subSequence(i, i1);
  }

  @Override
  public final String toString()
  {
    return builder.toString();
  }
}

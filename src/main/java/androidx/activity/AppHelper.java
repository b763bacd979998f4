/*
 * Static utilities used across the app: reading and writing files and assets, small math helpers,
 * SQL and workout-preset builders, C-style byte escaping, card shadow offsets, opening the store
 * page, and grouping animators. Most methods stand alone and share no state. The one exception is
 * the static host, which must be assigned before requireHost is called. An instance also serves as
 * the view-lifecycle listener and stack-trace collapser; there, only c does any work, and the two
 * listener callbacks are empty. Readers and writers are closed through closeQuietly or
 * closeFinally, and I/O failures are printed, or become "" or null, rather than being thrown.
 */
package androidx.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.drabedex.a6w.database.WorkoutLevelDb;
import com.drabedex.a6w.database.WorkoutPropertiesDb;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import androidx.datastore.preferences.protobuf.ByteSequence;
import androidx.fragment.app.FragmentActivity;

import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.workout.db.WorkoutLevel;

import app.analytics.Analytics;

import stacktrace.StackTraceCollapser;

import app.update.PagerHost;

import shapes.AlternateStrategy;
import shapes.CardDrawable;
import shapes.DefaultStrategy;

import shadow.ShadowParams;

import lines.InsetsState;
import lines.LineSequence;

import sequences.ItemSequence;
import sequences.OnceSequence;

import views.NotificationBuilderAccessor;
import views.ViewLifecycleListener;

public class AppHelper implements ViewLifecycleListener, StackTraceCollapser {
   /**
    * This field is null until it is assigned from outside. requireHost throws while it is unset,
    * and nothing in this class ever clears it.
    */
   public static PagerHost host;

   public static void writeFile(File file, String content) {
      // A null or empty string leaves the file untouched. Otherwise FileWriter replaces its
      // content, and failures are only printed.
      if (!TextUtils.isEmpty(content)) {
         BufferedWriter bufferedWriter = null;
         try {
            try {
               // FileWriter truncates an existing file and creates a missing one. If the parent
               // directory does not exist, opening fails with an IOException, which is only
               // printed.
               bufferedWriter = new BufferedWriter(new FileWriter(file));
               bufferedWriter.write(content);
            } catch (IOException e) {
               e.printStackTrace();
            }
         } finally {
            // bufferedWriter is still null if opening failed, and closeQuietly accepts that.
            // Closing also flushes the buffered text, so a write that seemed to succeed can still
            // fail here, and that failure too is only printed.
            closeQuietly(bufferedWriter);
         }
      }
   }

   /**
    * Appends a compact tag of short class name and identity hash, such as MyView{1b6d3586, for use
    * in debug strings.
    */
   public static void appendShortClassTag(StringBuilder sb, Object obj) {
      if (obj != null) {
         String simpleName = obj.getClass().getSimpleName();
         // Anonymous classes have an empty simple name. In that case the binary name after the
         // last '.' is used, such as Outer$1.
         if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf('.');
            // The check is lastIndexOf > 0, so a name with no dot, as in the default package, is
            // kept whole.
            if (lastIndexOf > 0) {
               simpleName = simpleName.substring(lastIndexOf + 1);
            }
         }
         sb.append(simpleName);
         sb.append('{');
         // This leaves the brace open, so the caller appends the closing '}'. The identity hash
         // ignores any overridden hashCode.
         sb.append(Integer.toHexString(System.identityHashCode(obj)));
      } else {
         sb.append("null");
      }
   }

   /**
    * weights needs at least two slots. 0 gives [1, 0], 0.25 gives [0.5, 0], 0.5 gives [0, 0], 0.75
    * gives [0, 0.5] and 1 gives [0, 1].
    */
   public static void f(float fraction, float[] weights) {
      // Exactly 0.5 gives zero for both weights. Fractions outside 0 to 1 are not clamped, so 1.5
      // gives [0, 2] and -0.5 gives [2, 0].
      if (fraction <= 0.5f) {
         weights[0] = 1 - (fraction * 2);
         weights[1] = 0.0f;
         return;
      }
      weights[0] = 0.0f;
      weights[1] = (fraction * 2) - 1;
   }

   /**
    * If min is greater than max, values below min return min and all others return max.
    */
   public static float clamp(float value, float min, float max) {
      // NaN fails both comparisons and is returned as it is, and clamp(-3.5, 0, 1) gives 0.
      if (value < min) {
         return min;
      }
      return value > max ? max : value;
   }

   /**
    * If min is greater than max, values below min return min and all others return max.
    */
   public static int clamp(int value, int min, int max) {
      // The result is always one of the three inputs, so it cannot overflow; clamp(15, 0, 10)
      // gives 10.
      if (value < min) {
         return min;
      }
      return value > max ? max : value;
   }

   /**
    * Only IOException is caught and printed; runtime exceptions thrown by close still reach the
    * caller.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Backticks quote only the table name. The column name is inserted unquoted, so it has to be a
    * plain identifier for the statement to parse.
    */
   public static String addIntegerColumnSql(String table, String column) {
      // The names are inserted verbatim and the column type is always INTEGER.
      // addIntegerColumnSql("levels", "rest") gives
      // "ALTER TABLE `levels` ADD COLUMN rest INTEGER;".
      return String.format("ALTER TABLE `%s` ADD COLUMN %s %s;", table, column, "INTEGER");
   }

   /**
    * Every call returns a new strategy object, so callers never share one.
    */
   public static com.google.android.play.core.appupdate.AppGlobals createCornerTreatment(int type) {
      if (type != 0) {
         // Only 1 selects AlternateStrategy; 0, negatives and anything above 1 get
         // DefaultStrategy.
         return type != 1 ? new DefaultStrategy() : new AlternateStrategy();
      }
      return new DefaultStrategy();
   }

   /**
    * Builds the preset for one workout level. The four fixed levels differ only in rest,
    * cycle-rest and series-rest times and in whether exercise 5 is enabled; all of them use
    * exercise time 3 and 5 before the start. workoutType is stored as given, and context is read
    * only to name the fifth level.
    */
   public static WorkoutLevelDb createWorkoutLevel(Context context, WorkoutLevel workoutLevel, int workoutType) {
      // Matching is by ordinal, so reordering the WorkoutLevel constants changes which preset each
      // one gets. Ordinals beyond 4 throw.
      switch (workoutLevel.ordinal()) {
         case 0: {
            // Easy is the only preset that enables exercise 5, and it has the longest rest (2) and
            // cycle rest (15).
            WorkoutLevelDb workoutLevelDb = new WorkoutLevelDb("LEVEL_EASY", new WorkoutPropertiesDb());
            workoutLevelDb.setDefaultLevel(true);
            workoutLevelDb.setExerciseTime(3);
            workoutLevelDb.setRestTime(2);
            workoutLevelDb.setTimeToExerciseStart(5);
            workoutLevelDb.setCycleRestTime(15);
            workoutLevelDb.setSeriesRestTime(120);
            workoutLevelDb.setWorkoutType(workoutType);
            workoutLevelDb.setExercise135(1);
            workoutLevelDb.setExercise5(1);
            return workoutLevelDb;
         }
         case 1: {
            WorkoutLevelDb workoutLevelDb = new WorkoutLevelDb("LEVEL_MEDIUM", new WorkoutPropertiesDb());
            workoutLevelDb.setDefaultLevel(true);
            workoutLevelDb.setExerciseTime(3);
            workoutLevelDb.setRestTime(1);
            workoutLevelDb.setTimeToExerciseStart(5);
            workoutLevelDb.setCycleRestTime(10);
            workoutLevelDb.setSeriesRestTime(120);
            workoutLevelDb.setWorkoutType(workoutType);
            workoutLevelDb.setExercise135(1);
            workoutLevelDb.setExercise5(0);
            return workoutLevelDb;
         }
         case 2: {
            WorkoutLevelDb workoutLevelDb = new WorkoutLevelDb("LEVEL_HARD", new WorkoutPropertiesDb());
            workoutLevelDb.setDefaultLevel(true);
            workoutLevelDb.setExerciseTime(3);
            workoutLevelDb.setRestTime(0);
            workoutLevelDb.setTimeToExerciseStart(5);
            workoutLevelDb.setCycleRestTime(5);
            workoutLevelDb.setSeriesRestTime(30);
            workoutLevelDb.setWorkoutType(workoutType);
            workoutLevelDb.setExercise135(1);
            workoutLevelDb.setExercise5(0);
            return workoutLevelDb;
         }
         case 3: {
            WorkoutLevelDb workoutLevelDb = new WorkoutLevelDb("LEVEL_VERY_HARD", new WorkoutPropertiesDb());
            workoutLevelDb.setDefaultLevel(true);
            workoutLevelDb.setExerciseTime(3);
            workoutLevelDb.setRestTime(0);
            workoutLevelDb.setTimeToExerciseStart(5);
            // Very hard differs from hard only in its cycle rest of 0 instead of 5.
            workoutLevelDb.setCycleRestTime(0);
            workoutLevelDb.setSeriesRestTime(30);
            workoutLevelDb.setWorkoutType(workoutType);
            workoutLevelDb.setExercise135(1);
            workoutLevelDb.setExercise5(0);
            return workoutLevelDb;
         }
         case 4: {
            // Unlike the four fixed presets, this one is named from a resolved string and is not
            // flagged as a default level.
            WorkoutLevelDb workoutLevelDb = new WorkoutLevelDb(AppUtils.getString(StringIds2.crksv_dcttjx, context), new WorkoutPropertiesDb());
            // The times here match medium, except for a rest of 0 instead of 1.
            workoutLevelDb.setExerciseTime(3);
            workoutLevelDb.setRestTime(0);
            workoutLevelDb.setTimeToExerciseStart(5);
            workoutLevelDb.setCycleRestTime(10);
            workoutLevelDb.setSeriesRestTime(120);
            workoutLevelDb.setWorkoutType(workoutType);
            workoutLevelDb.setExercise135(1);
            workoutLevelDb.setExercise5(0);
            return workoutLevelDb;
         }
         default:
            throw new UnsupportedOperationException("Unsupported Workout Level");
      }
   }

   public static String[] splitAndTrim(String str) {
      if (str != null && str.length() != 0) {
         // Trailing empty pieces are dropped but leading ones are kept. "a# b #" gives [a, b],
         // "#a" gives ["", a], and "#" alone gives an empty array.
         String[] split = str.split("#");
         if (split != null && split.length != 0) {
            for (int i = 0; i < split.length; i++) {
               // Trimming happens after split, so a trailing piece made only of spaces is not
               // dropped: "a# " gives [a, ""]. Spaces inside a piece stay, so " a b #c" gives ["a
               // b", c].
               split[i] = split[i].trim();
            }
            return split;
         }
         return new String[0];
      }
      // Both null and "" give an empty array, never null.
      return new String[0];
   }

   public static float distance(float x1, float y1, float x2, float y2) {
      // Math.hypot avoids overflow in the intermediate squares; (0, 0) to (3, 4) gives 5.
      return (float) Math.hypot(x2 - x1, y2 - y1);
   }

   // Escapes the bytes C-style; non-printable bytes become three-digit octal escapes.
   public static String escapeBytes(ByteSequence byteSequence) {
      // The capacity is only a starting size. Escapes make the result longer, up to four
      // characters per input byte.
      StringBuilder sb = new StringBuilder(byteSequence.size());
      for (int i = 0; i < byteSequence.size(); i++) {
         byte byteAt = byteSequence.byteAt(i);
         // Double quote, single quote and backslash are escaped before the switch so they are
         // never copied as printable characters.
         if (byteAt != '"') {
            if (byteAt != '\'') {
               if (byteAt != '\\') {
                  // Only bytes 7 to 13 have letter escapes. Bytes 0 to 6 and 14 to 31, 127, and
                  // all negative bytes fall through to the octal branch.
                  switch (byteAt) {
                     case 7:
                        sb.append("\\a");
                        break;
                     case 8:
                        sb.append("\\b");
                        break;
                     case 9:
                        sb.append("\\t");
                        break;
                     case 10:
                        sb.append("\\n");
                        break;
                     case 11:
                        sb.append("\\v");
                        break;
                     case 12:
                        sb.append("\\f");
                        break;
                     case 13:
                        sb.append("\\r");
                        break;
                     default:
                        // 127 lies outside the printable range, so it becomes "\177".
                        if (byteAt >= 32 && byteAt <= 126) {
                           sb.append((char) byteAt);
                           break;
                        } else {
                           sb.append('\\');
                           // byteAt is a signed byte widened to int, so the masks keep just the
                           // byte's own bits. -1 (0xFF) gives "\377" and 0 gives "\000".
                           sb.append((char) (((byteAt >>> 6) & 3) + '0'));
                           sb.append((char) (((byteAt >>> 3) & 7) + '0'));
                           sb.append((char) ((byteAt & 7) + '0'));
                           break;
                        }
                  }
               } else {
                  sb.append("\\\\");
               }
            } else {
               sb.append("\\'");
            }
         } else {
            sb.append("\\\"");
         }
      }
      return sb.toString();
   }

   /**
    * The field is read once into a local, so the check and the return see the same value.
    */
   public static PagerHost requireHost() {
      PagerHost pagerHost = host;
      if (pagerHost != null) {
         return pagerHost;
      }
      // The static host must be assigned before first use.
      throw new NullPointerException("Add AppHelperProvider.setDefault() in aplication class");
   }

   public static void logLine(String message) {
      try {
         // Any failure while logging is swallowed so that logging never breaks the caller.
         Analytics.getInstance().log(message);
      } catch (Exception unused) {
      }
   }

   /**
    * Same body as logLine. Only Exception subclasses are swallowed, including one thrown by
    * getInstance, so an Error still propagates to the caller.
    */
   public static void log(String message) {
      try {
         Analytics.getInstance().log(message);
      } catch (Exception unused) {
      }
   }

   /**
    * Does nothing with the view.
    */
   @Override
   public void b(View view) {
   }

   public static void playTogether(AnimatorSet animatorSet, ArrayList animators) {
      int size = animators.size();
      // An empty list leaves duration at 0, so the set holds only a zero-length placeholder. Every
      // element must be an Animator, or the cast throws ClassCastException.
      long duration = 0;
      for (int i = 0; i < size; i++) {
         Animator animator = (Animator) animators.get(i);
         duration = Math.max(duration, animator.getStartDelay() + animator.getDuration());
      }
      // An empty animator spanning the longest animation keeps the set running until all finish.
      ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
      placeholder.setDuration(duration);
      // The placeholder goes in at index 0 of the caller's list, so the list is changed. Children
      // (delay 100, duration 300) and (0, 250) give a placeholder of 400.
      animators.add(0, placeholder);
      animatorSet.playTogether(animators);
   }

   /**
    * On success the StringBuilder itself is returned as the CharSequence, so the result is
    * mutable. The asset is decoded with the default charset.
    */
   public static CharSequence readAsset(FragmentActivity context, String assetName) {
      BufferedReader bufferedReader = null;
      try {
         bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName)));
         StringBuilder sb = new StringBuilder();
         while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
               break;
            }
            // Every line, including the last, gets a trailing '\n'. A missing asset or read error
            // yields "", and other throwables are rethrown after closing.
            sb.append(readLine);
            sb.append('\n');
         }
         try {
            // If close fails after a full read, the failure is ignored and the text already read
            // is still returned.
            bufferedReader.close();
         } catch (IOException ignored) {
         }
         return sb;
      } catch (IOException e) {
         if (bufferedReader != null) {
            try {
               bufferedReader.close();
            } catch (IOException ignored) {
            }
         }
         return "";
      } catch (Throwable th) {
         if (bufferedReader != null) {
            try {
               bufferedReader.close();
            } catch (IOException ignored) {
            }
         }
         throw th;
      }
   }

   // Collects all lines of the reader into a list and closes the reader.
   public static final ArrayList readLines(BufferedReader reader) {
      ArrayList<String> result = new ArrayList<>();
      InsetsState collector = new InsetsState(result);

      try {
         ItemSequence sequence = new LineSequence(reader);
         // The line sequence is wrapped so it can be iterated only once, unless it already is
         // single-use.
         for (Iterator iterator = (!(sequence instanceof OnceSequence) ? new OnceSequence<>(sequence) : sequence).iterator(); iterator.hasNext();) {
            Object line = iterator.next();
            collector.invoke(line);
         }
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            // On failure the reader is handed over together with the throwable, and then the
            // throwable is rethrown.
            com.google.android.play.core.appupdate.AppGlobals.closeFinally(reader, e);
         }
      }

      // The normal path passes no throwable.
      com.google.android.play.core.appupdate.AppGlobals.closeFinally(reader, null);
      return result;
   }

   public static String readFile(File file) {
      BufferedReader bufferedReader = null;
      try {
         StringBuilder sb = new StringBuilder();
         // FileReader decodes with the default charset. A missing file fails right here with
         // FileNotFoundException, which is a kind of IOException.
         bufferedReader = new BufferedReader(new FileReader(file));
         while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
               break;
            }
            // Line breaks are dropped, so "a\nb" reads as "ab". An unreadable or missing file
            // returns null.
            sb.append(readLine);
         }
         // An empty file gives "", which callers can tell apart from the null of a failed read.
         return sb.toString();
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      } finally {
         closeQuietly(bufferedReader);
      }
   }

   /**
    * Only a CardDrawable background is changed. Any other background, or none at all, leaves the
    * view as it is.
    */
   public static void setBackgroundRadius(View view, float radius) {
      Drawable background = view.getBackground();
      if (background instanceof CardDrawable) {
         ((CardDrawable) background).setRadius(radius);
      }
   }

   /**
    * This overload looks up the view's own background and does nothing unless that background is a
    * CardDrawable.
    */
   public static void updateParentOffset(View view) {
      Drawable background = view.getBackground();
      if (background instanceof CardDrawable) {
         updateParentOffset(view, (CardDrawable) background);
      }
   }

   // Stores the summed offset of all parent views in the drawable's state.
   public static void updateParentOffset(View v, CardDrawable drawable) {
      ShadowParams shadowParams = drawable.state.shadowParams;
      // With no shadow params, or with the shadow disabled, the stored parent offset is not
      // touched.
      if (shadowParams != null && shadowParams.enabled) {
         float offset = 0.0f;
         ViewParent parent = v.getParent();
         // Summing stops at the first parent that is not a View, which is the top of the view
         // hierarchy.
         while (parent instanceof View) {
            // For example, two parents with top offsets 8 and 16 give a total offset of 24.
            offset += NotificationBuilderAccessor.OffsetHelper.getTopOffset((View) parent);
            parent = parent.getParent();
         }
         CardDrawable.CardState cardState = drawable.state;
         // The shape is rebuilt only when the offset actually changes.
         if (cardState.parentOffset != offset) {
            cardState.parentOffset = offset;
            drawable.invalidateShape();
         }
      }
   }

   /**
    * Tries the store app first and falls back to the store's web page. The package name is placed
    * into both links without encoding.
    */
   public static void openStorePage(Context context, String packageName, String suffix) {
      // The suffix is appended unchanged, and null adds nothing.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + (suffix == null ? "" : suffix)));
      // With flags 0, every activity able to handle the market link is listed, and the first one
      // whose app package matches the store's package is used.
      for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
         // The store app is used only if it resolves the market link. Otherwise the web page is
         // opened instead.
         if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
            ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
            // NEW_TASK lets a context that is not an activity start the store. CLEAR_TOP together
            // with RESET_TASK_IF_NEEDED reuses the store's task instead of stacking more screens
            // onto it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(componentName);
            context.startActivity(intent);
            return;
         }
      }
      // If no app can open the web page, startActivity throws ActivityNotFoundException to the
      // caller.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName + (suffix == null ? "" : suffix))));
   }

   /**
    * Does nothing.
    */
   @Override
   public void d() {
   }

   // Collapses repeated runs of frames (such as recursion); a run is copied at most
   // nine times in a row, further repetitions are skipped.
   @Override
   public StackTraceElement[] c(StackTraceElement[] elements) {
      // Maps a frame to the most recent index at which it started a step. Frames are matched with
      // equals, not by identity.
      HashMap lastIndexes = new HashMap();
      // Each input frame is copied at most once, so the input length is an upper bound for count.
      StackTraceElement[] collapsed = new StackTraceElement[elements.length];
      int count = 0;
      // repeats counts how many copies of the current run have been kept. The first occurrence of
      // a run is copied as ordinary frames and leaves repeats at 1.
      int repeats = 1;
      int end;
      // The index advances by end + 1: one frame normally, or a whole run after a match.
      for (int index = 0; index < elements.length; index = end + 1) {
            StackTraceElement element = elements[index];
            Integer previous = (Integer) lastIndexes.get(element);
            end = index;
            boolean repeated = false;
            // The candidate run is the frames from the element's previous index up to here; it
            // only counts as repeated if a full second copy fits before the end of the array,
            // which also keeps elements[index + offset] in bounds.
            if (previous != null && (index - previous.intValue()) + index <= elements.length) {
               int start = previous.intValue();
               int offset = 0;
               // Compares the earlier run frame by frame with the frames starting here. One
               // mismatch leaves offset short, and the current frame is then kept as an ordinary
               // frame.
               while (offset < index - start && elements[(start + offset)].equals(elements[(index + offset)])) {
                  offset++;
               }
               if (offset == index - start) {
                  int runLength = index - start;
                  // Copies happen while repeats is 1 to 9. A run A B repeated 20 times keeps the
                  // original plus nine copies, 20 frames in all, and skips the other ten copies.
                  if (repeats < 10) {
                     System.arraycopy(elements, index, collapsed, count, runLength);
                     count += runLength;
                     repeats++;
                  }
                  // A matched run is always skipped past, whether or not it was copied. For A B A
                  // B A B, index 2 matches run A B, copies it, and resumes at index 4.
                  end = (runLength - 1) + index;
                  repeated = true;
               }
            }
            if (!repeated) {
               collapsed[count] = elements[index];
               count++;
               // Any frame outside a repeat resets the counter, so the limit applies per
               // consecutive stretch of repeats.
               repeats = 1;
            }
            // Only the first frame of each step is recorded, so later matches are found by that
            // frame's most recent position.
            lastIndexes.put(element, Integer.valueOf(index));
      }
      // Trims the scratch array down to the frames actually kept.
      StackTraceElement[] result = new StackTraceElement[count];
      System.arraycopy(collapsed, 0, result, 0, count);
      // When nothing was dropped, the caller gets the input array itself rather than the copy.
      if (result.length < elements.length) {
         return result;
      }
      return elements;
   }
}

/*
 * Bundles a file, a fragment and a callback as plain public fields, without behavior.
 */
package downloadstate;

import androidx.fragment.app.Fragment;

import java.io.File;

public final class FragmentHolder {
   public File               file;
   public Fragment           fragment;
   public FragmentHolder.Callback callback;

   public interface Callback {
   }
}

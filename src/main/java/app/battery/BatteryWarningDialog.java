/*
 * onCreateView inflates the dialog's own layout, fills the message from the fragment arguments and
 * wires two buttons. One button opens the system list of battery-optimisation exemptions, and the
 * other dismisses the dialog.
 */
package app.battery;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.drabedex.preference.LayoutIds;
import com.drabedex.preference.ViewIds;

/**
 * Warns that battery optimisation may stop the workout alarm: shows the message from the
 * "cx_batteryOptimizations_message" argument, opens the system's battery optimisation settings,
 * and closes.
 */
public final class BatteryWarningDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.drabedex_battery_warning_dialog, container, false);
        ((TextView) view.findViewById(ViewIds.cxBatteryWarning_txtMessage)).setText(requireArguments().getString("cx_batteryOptimizations_message"));
        view.findViewById(ViewIds.cxBatteryWarning_viewBatterySettings).setOnClickListener(v -> {
            // The settings action exists from API 23; on older devices this click does nothing.
            if (Build.VERSION.SDK_INT >= 23) {
                // The dialog is not dismissed here, so it is still showing when the user comes
                // back from settings.
                startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
            }
        });
        view.findViewById(ViewIds.cxBatteryWarning_btnClose).setOnClickListener(v -> dismiss());
        return view;
    }
}

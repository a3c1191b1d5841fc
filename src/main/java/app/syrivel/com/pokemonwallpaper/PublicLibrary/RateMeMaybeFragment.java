/*
 * Shows an AlertDialog with three buttons and forwards each button press, or a cancel, to a
 * RateMeMaybeListener. The icon, title, message, button labels and listener all come from setup,
 * which must run before the dialog is created. onCreateDialog reads those fields, and the click
 * and cancel handlers call the stored listener. The fragment is retained across configuration
 * changes, so the values set by setup survive when the activity is recreated.
 */
package app.syrivel.com.pokemonwallpaper.PublicLibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class RateMeMaybeFragment extends DialogFragment implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

    private RateMeMaybeListener listener;
    private String title;
    private String message;
    private String positiveText;
    private String neutralText;
    private String negativeText;
    private int iconResId;

    /**
     * Stores the dialog content and the listener only in fields, and nothing goes into the Bundle.
     * Retaining the instance is therefore the only thing that keeps these values through
     * recreation.
     */
    public void setup(int iconResId, String title, String message, String positiveText,
                      String neutralText, String negativeText, RateMeMaybeListener listener) {
        this.iconResId = iconResId;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.neutralText = neutralText;
        this.negativeText = negativeText;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without retention, the framework would rebuild the fragment through its default
        // constructor with every field null or 0. That would give an empty dialog and a null
        // listener.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        // An id of 0 means no icon. It is also the field's value when setup has not been called.
        if (this.iconResId != 0) builder.setIcon(iconResId);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, this);
        builder.setNeutralButton(neutralText, this);
        builder.setNegativeButton(negativeText, this);
        builder.setOnCancelListener(this);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // Keep a retained dialog from being dismissed together with the view
        if ((dialog != null) && getRetainInstance())
            dialog.setDismissMessage(null);

        super.onDestroyView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Called when the dialog is dismissed by back or an outside touch without any button. The
        // listener must have been set by setup, or this throws NullPointerException.
        listener.onRateCancelled();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is one of the AlertDialog button constants. Any other value matches no case and
        // reaches no listener method.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                listener.onPositiveClick();
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                listener.onNeutralClick();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                listener.onNegativeClick();
                break;
        }
    }
}

package app.syrivel.com.pokemonwallpaper.Ultilities;

import android.app.Activity;
import android.content.Context;

import app.syrivel.com.pokemonwallpaper.PublicLibrary.RateMeMaybeListener;

/**
 * Answers of the rate prompt: Rate and No thanks end it for good, Later and cancel leave it for a
 * later launch.
 */
class RatePromptListener implements RateMeMaybeListener {
    final Context context;
    final Activity activity;

    RatePromptListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        AppPreferences.markRatePromptAnswered(context);
        AppUtils.rateApp(activity);
    }

    @Override
    public void onNeutralClick() {
    }

    @Override
    public void onNegativeClick() {
        AppPreferences.markRatePromptAnswered(context);
    }

    @Override
    public void onRateCancelled() {
    }
}

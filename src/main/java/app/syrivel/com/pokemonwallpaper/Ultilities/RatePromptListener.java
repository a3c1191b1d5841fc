package app.syrivel.com.pokemonwallpaper.Ultilities;

import android.app.Activity;
import android.content.Context;

import app.syrivel.com.pokemonwallpaper.PublicLibrary.RateMeMaybeListener;

/**
 * Answers of the rate prompt: Rate and No thanks end it for good, Later and cancel leave it for a
 * later launch.
 */
class RatePromptListener implements RateMeMaybeListener {
    private static final String ANSWERED = "RATE_PROMPT_ANSWERED";
    final Context context;
    final Activity activity;

    RatePromptListener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    static boolean isAnswered(Context context) {
        return context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean(ANSWERED, false);
    }

    private void markAnswered() {
        context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean(ANSWERED, true).commit();
    }

    @Override
    public void onPositiveClick() {
        markAnswered();
        AppUtils.rateApp(activity);
    }

    @Override
    public void onNeutralClick() {
    }

    @Override
    public void onNegativeClick() {
        markAnswered();
    }

    @Override
    public void onRateCancelled() {
    }
}

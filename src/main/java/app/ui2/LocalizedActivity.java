/*
 * Base activity that applies the stored locale when its base context is attached, while keeping
 * the unmodified context for getOriginalContext.
 */
package app.ui2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.LocaleHelper;

public abstract class LocalizedActivity extends AppCompatActivity {
    // the context as handed in, before the stored locale was applied
    private Context context;

    public Context getOriginalContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // getOriginalContext returns null if it is called before this runs.
        this.context = newBase;
        super.attachBaseContext(LocaleHelper.applyStoredLocale(newBase));
    }
}

package com.zentato.android.about;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.R;
import com.zentato.android.model.Resource;

import info.AboutPage;
import info.ProfileRecord;

import dagger.android.support.AndroidSupportInjection;

import data.DatabaseHelper;

import java.util.Calendar;
import java.util.Optional;

public class AboutFragment extends Fragment {

    /**
     * Package-private so AboutFragmentInjector in the same package can assign it. It must be set
     * before onCreateView reaches the IMAGE_CONTRIB case, which hands it to ViewModelProvider.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Resolved once in onCreate; onCreateView switches on it, so it must be set before the view is
     * built.
     */
    private AboutPage page;

    /**
     * Assigned in the IMAGE_CONTRIB case before the observer is registered, because
     * showImageContributors writes to it from that observer.
     */
    private TextView imageContributorsTextView;
    /**
     * Carried across recreation under the key imageContributors: read in onCreate and written in
     * onSaveInstanceState.
     */
    private String imageContributors;

    /**
     * Shows the data when present, otherwise the error's message. A Resource with neither, or an
     * error whose message is null, sets null text, which a TextView shows as empty. Data that is
     * not a CharSequence fails the cast with ClassCastException.
     */
    private void showImageContributors(Resource imageContributorsResource) {
        if (imageContributorsResource.getData() != null) {
            imageContributorsTextView.setText((CharSequence) imageContributorsResource.getData());
        } else {
            imageContributorsTextView.setText(Optional.ofNullable(imageContributorsResource.getError()).map(Throwable::getMessage).orElse(null));
        }
    }

    /**
     * Static helper given a string resource id. Its only caller reaches it through
     * Optional.ifPresent, so actionBar is never null here.
     */
    private static void setActionBarTitle(@StringRes int title, ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle(title);
    }

    /**
     * The data version the start screen stored in app_version, as "major.minor.incr".
     */
    private static String getBuildNumber(SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("SELECT major, minor, incr FROM app_version", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) + "." + cursor.getInt(1) + "." + cursor.getInt(2) : "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so viewModelFactory is in place before any
        // view is built.
        AndroidSupportInjection.inject(this);

        // The argument is an enum ordinal. A missing key reads as 0 and so picks the first
        // AboutPage, while an out-of-range value throws ArrayIndexOutOfBoundsException.
        page = AboutPage.values()[getArguments().getInt("page")];

        if (savedInstanceState != null) {
            imageContributors = savedInstanceState.getString("imageContributors");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        switch (page) {
            case VERSION:
                view = inflater.inflate(R.layout.about_version, container, false);
                try {
                    TextView versionTextView = view.findViewById(R.id.versionTextView);
                    // The build number is read from the app database. The format arguments are
                    // evaluated before setText, so a SQLException or a missing package skips
                    // setText and leaves the layout's default text, while the inflated view is
                    // still returned.
                    try (SQLiteDatabase database = new DatabaseHelper(getActivity()).getReadableDatabase()) {
                        versionTextView.setText(getString(R.string.about_detail,
                                getActivity()
                                        .getPackageManager()
                                        .getPackageInfo(getActivity().getPackageName(), 0)
                                        .versionName /* app version name */,
                                getBuildNumber(database) /* build number */,
                                Build.VERSION.RELEASE /* android version */));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w("AboutFragment", "could not find package name: "
                            + getActivity().getPackageName(), e);
                } catch (SQLException e) {
                    Log.w("AboutFragment", "error retrieving build number from database", e);
                }
                break;
            case COPYRIGHT:
                view = inflater.inflate(R.layout.about_copyright, container, false);

                TextView copyrightText = view.findViewById(R.id.copyrightTextView);
                // The year comes from the device clock at inflate time, so it stays fixed until
                // the view is recreated.
                copyrightText.setText(getString(R.string.copyright,
                        Calendar.getInstance().get(Calendar.YEAR) /* current year */));
                break;
            case DISCLAIMER:
                view = inflater.inflate(R.layout.about_disclaimer, container, false);
                break;
            case IMAGE_CONTRIB:
                view = inflater.inflate(R.layout.about_image_contributors, container, false);
                imageContributorsTextView = view.findViewById(R.id.imageContributorsTextView);

                // Scoped to this fragment, so the same ProfileRecord instance is handed back for
                // as long as this fragment's ViewModelStore lives.
                ProfileRecord profileRecord = new ViewModelProvider(this, viewModelFactory).get(ProfileRecord.class);
                // Registers against the view lifecycle owner rather than the fragment, with a
                // callback that casts each value to Resource and passes it to
                // showImageContributors.
                profileRecord.getImageContributors().observe(getViewLifecycleOwner(), imageContributorsResource -> showImageContributors((Resource) imageContributorsResource));

                break;
            case IMAGE_USE:
                view = inflater.inflate(R.layout.about_image_use_policy, container, false);

                TextView txt1 = view.findViewById(R.id.image_use_policy_detail_2_textview);
                // Parsed in legacy HTML mode; unlike the next text view, this one gets no movement
                // method.
                txt1.setText(HtmlCompat.fromHtml(getString(R.string.image_use_policy_detail_2), HtmlCompat.FROM_HTML_MODE_LEGACY));

                TextView txt2 = view.findViewById(R.id.image_use_policy_detail_3_textview);
                txt2.setText(HtmlCompat.fromHtml(getString(R.string.image_use_policy_detail_3), HtmlCompat.FROM_HTML_MODE_LEGACY));
                txt2.setMovementMethod(LinkMovementMethod.getInstance()); // make the links clickable
                break;
            case SUPPORT:
                view = inflater.inflate(R.layout.about_support, container, false);
                break;
        }

        // set the title, and initialize the toolbar
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            // The toolbar comes from the layout inflated just above, so each page installs its own
            // toolbar as the support action bar before the title is set.
            activity.setSupportActionBar(view.findViewById(R.id.toolbar));

            // getSupportActionBar can return null, hence the Optional. The title is app_name on
            // every page.
            Optional.ofNullable(activity
                    .getSupportActionBar())
                    .ifPresent(actionBar -> setActionBarTitle(R.string.app_name, actionBar));
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null imageContributors is saved as null and comes back as null in onCreate.
        outState.putString("imageContributors", imageContributors);
        super.onSaveInstanceState(outState);
    }

}

/*
 * Shows a patient handout for one diagnosis in a WebView and lets the user pick its language,
 * attach an image, print it or email it, reporting each action to analytics. Data starts in the
 * parent fragment's DiagnosisViewModel: a loaded diagnosis fills the language spinner, and the
 * spinner selection (or the paywall flag turning false) calls requestHandout. The handout view
 * model's result then reaches onHandoutResult, and loadPreview renders the HTML into the WebView.
 * Page script calls back through the jsi bridge to open the image dialog, and a new image
 * selection is pushed back into the page through a javascript: URL. The spinner's selected item is
 * the one source of the language for both requests and analytics, and paywallEnabled decides
 * whether spinner changes trigger a request.
 */
package app.handout;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.diagnosis.html.DiagnosisHtmlBuilder;
import app.diagnosis2.DiagnosisViewModel;
import app.subscription2.UpgradeFragment2;
import app.ui.EventParameter;
import app.ui.LocaleHelper;
import app.ui.binding.PatientHandoutBinding;
import app.ui2.LocalizedActivity;
import data.offline.OfflineDataRepository;

import com.google.android.material.snackbar.Snackbar;
import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.Account;
import com.zentato.android.model.Diagnosis;
import com.zentato.android.model.DiagnosisContent;
import com.zentato.android.model.DiagnosisRequestParams;
import com.zentato.android.model.Resource;
import com.zentato.android.remote.ZentaToApi;
import com.zentato.android.remote.RemoteException;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class PatientHandoutPageFragment extends Fragment {

    /**
     * These public service fields are filled from outside by
     * PatientHandoutPageFragment_MembersInjector. They must be set before onCreate, which builds
     * both view models from viewModelFactory.
     */
    public AnalyticsTracker analyticsTracker;

    public Executor executor;

    public ZentaToApi apiService;

    public OfflineDataRepository offlineDataRepository;

    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Scoped to this fragment, so each handout page keeps its own patient text, image selection
     * and results.
     */
    private PatientHandoutViewModel viewModel;
    /**
     * Scoped to the parent fragment, so this page reads the same diagnosis result as other
     * children of that parent; requireParentFragment throws if there is no parent.
     */
    private DiagnosisViewModel diagnosisViewModel;
    private DiagnosisRequestParams params;

    /**
     * Language key passed to newInstance. When it is non-empty and appears in the supported list,
     * it overrides the device-based choice in setLanguageOptions.
     */
    private String deepLinkLang = "";

    private PatientHandoutBinding binding;
    private LocaleAdapter localeAdapter;

    /**
     * Passed to the HTML builder in loadPreview; nothing in this class changes it from true.
     */
    private boolean showImages = true;
    /**
     * Event kinds for trackEvent: 0, 2 and 3 attach the image id and the language, 1 attaches only
     * the language, and any other value attaches neither.
     */
    private static final int EVENT_NONE = 0, EVENT_LANG = 1, EVENT_PRINT = 2, EVENT_IMAGE_UPDATE = 3;
    /**
     * Starts true, so spinner selections made before the first onPaywallChanged call do not
     * request a handout; onPaywallChanged(false) clears it and requests at once.
     */
    private boolean paywallEnabled = true;



    /**
     * Stores the request parameters and the deep-link language under the keys onCreate reads back.
     * onCreate dereferences getArguments(), so a fragment created without these arguments fails
     * there.
     */
    public static PatientHandoutPageFragment newInstance(DiagnosisRequestParams params, String deepLinkLangKey) {
        PatientHandoutPageFragment fragment = new PatientHandoutPageFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", params);
        args.putString("lang_key_deep_link", deepLinkLangKey);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Exposed to page script as jsi by loadPreview, so the page can call
     * jsi.showImageSelectionDialog(). Methods of a JavascriptInterface object run on a WebView
     * thread, not on the main thread.
     */
    private class JsImageBridge {
        @JavascriptInterface
        public void showImageSelectionDialog() {
            binding.handoutWebView.post(() -> {
                DialogFragment fragment = ImageSelectDialogFragment.newInstance();
                fragment.show(getChildFragmentManager(), fragment.getClass().getSimpleName());
                viewModel.restoreSelectedImage();
            });
        }
    }

    /**
     * Sends page console output to logcat under the JSConsole tag with the source line appended: a
     * console warning logs at WARN, LOG and TIP at INFO, and any other level at DEBUG.
     */
    static class JsConsoleChromeClient extends android.webkit.WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage msg) {
            int androidLevel;
            switch (msg.messageLevel()) {
                case ERROR:
                    androidLevel = Log.ERROR;
                    break;
                case WARNING:
                    androidLevel = Log.WARN;
                    break;
                case LOG:
                case TIP:
                    androidLevel = Log.INFO;
                    break;
                default:
                    androidLevel = Log.DEBUG;
                    break;
            }
            android.util.Log.println(androidLevel, "JSConsole", msg.message() + " at " +
                    msg.lineNumber());
            // Returning true marks the message as consumed, so the WebView does not handle it
            // further.
            return true;
        }
    }

    /**
     * The method always returns true, so every navigation is cancelled inside the WebView. Only
     * URLs whose text contains the consumer site host are handed to an external ACTION_VIEW
     * activity; all others are dropped.
     */
    private static class HandoutWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (String.valueOf(request.getUrl()).contains("consumer-site.example")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                view.getContext().startActivity(intent);
            }
            return true;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(PatientHandoutViewModel.class);
        diagnosisViewModel = new ViewModelProvider(requireParentFragment(), viewModelFactory).get(DiagnosisViewModel.class);

        params = getArguments().getParcelable("params");
        deepLinkLang = getArguments().getString("lang_key_deep_link");

        // These two callbacks are registered with the fragment itself as owner, while the handout,
        // loading and diagnosis callbacks in onCreateView use the view lifecycle owner.
        viewModel.getEmailResults().observe(this, resource -> showEmailResult((Resource<String>) resource));
        viewModel.getSelectedImage().observe(this, key -> onImageSelected((ImageKey) key));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding
        binding = PatientHandoutBinding.inflate(inflater);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.acknowledgeCheckBox.setVisibility(View.GONE);

        // WebView Setup
        WebSettings settings = binding.handoutWebView.getSettings();
        // JavaScript must be on for the changeImage calls made by updateImage and for page calls
        // into the jsi bridge.
        settings.setJavaScriptEnabled(true);
        // Page requests carry the same user agent string that apiService reports for API calls.
        binding.handoutWebView.getSettings().setUserAgentString(apiService.getUserAgent());

        // Spinner Setup
        localeAdapter =  new LocaleAdapter(requireContext());
        binding.spinner.setAdapter(localeAdapter);

        // Buttons
        binding.secondaryButton.setOnClickListener(this::onPrintClicked);

        // Hide the email button if the repository reports active data or the account disables all email
        boolean hideEmailButton = offlineDataRepository.hasActiveData();
        // The account attribute is consulted only when the repository reports no active data and
        // the host is MainActivity. A missing account or attribute leaves the button visible, and
        // the value is matched case-insensitively, so TRUE also hides it.
        if (!hideEmailButton && getActivity() instanceof MainActivity) {
            Account account = ((MainActivity) getActivity()).getCurrentAccount();
            if (account != null) {
                String disableEmail = (String) account.getAttributeMap().get("disableAllEmail");
                if (disableEmail != null && disableEmail.equalsIgnoreCase("true")) {
                    hideEmailButton = true;
                }
            }
        }

        binding.primaryButton.setVisibility(hideEmailButton ? View.GONE : View.VISIBLE);
        binding.primaryButton.setOnClickListener(this::onEmailClicked);
        binding.shareButton.setOnClickListener(this::onBackToSearch);


        // Handout results drive the preview. The view model's loading Boolean is handed to
        // onPaywallChanged, which treats false as the signal to request the handout.
        viewModel.getDiagnosisResults().observe(getViewLifecycleOwner(), resource -> onHandoutResult((Resource<PatientHandoutValues>) resource));
        viewModel.getLoading().observe(getViewLifecycleOwner(), aBoolean -> onPaywallChanged((Boolean) aBoolean));

        // The diagnosis from the parent-scoped view model supplies the language list, and the
        // spinner selection this produces is what leads to a handout request.
        diagnosisViewModel.getDiagnosis().observe(getViewLifecycleOwner(), diagnosis -> onDiagnosisLoaded((Diagnosis) diagnosis));

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Attached after onCreateView has created localeAdapter, which the listener reads.
        binding.spinner.setOnItemSelectedListener(onItemSelectedListener);
    }

    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // An empty adapter has no item to request, so selection events before any languages
            // are set are ignored.
            if(localeAdapter.isEmpty())
                return;

            Log.d("PatientHandoutPageFragment", "onItemSelected(), lang = " + localeAdapter.getItem(position));
            // While the paywall is enabled the selection is only logged; the request waits for
            // onPaywallChanged(false).
            if(!paywallEnabled)
                requestHandout();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };


    /**
     * Id of the attached image as text, or empty when none. It is sent as image_id with print and
     * email analytics events.
     */
    private String selectedImageId = "";

    private void updateImage(boolean showImage, boolean isSympticon, int imageId) {
        // Calls the page's changeImage function by loading a javascript: URL; for example,
        // showImage true, isSympticon false and id 42 load javascript:changeImage(true, false,
        // 42).
        binding.handoutWebView.loadUrl("javascript:changeImage(" + showImage + ", " + isSympticon + ", " + imageId + ")");
    }

    private void onImageSelected(ImageKey key) {
        // A null key means the image was removed: the stored id is cleared, the page is told to
        // hide the image with id 0, and the removal is tracked with no image id.
        if(key == null) {
            selectedImageId = "";
            updateImage(false, false, 0);
            trackEvent("Handout Image Removed", "", 0);
        }
        else {
            selectedImageId = String.valueOf(key.getImageOrSympticonId());
            updateImage(true, key.isSympticon(), key.getImageOrSympticonId());
            trackEvent("Handout Image Selected", String.valueOf(key.getImageOrSympticonId()), 0);
        }
    }

    private void onPrintClicked(View view) {
        // Nothing is printed while the view model's patient text is null or empty.
        if(!TextUtils.isEmpty(viewModel.getPatientInfoText()))
            printHandout(viewModel.getPatientInfoText());
    }

    private void onEmailClicked(View view) {
        EmailDialogFragment dialog = new EmailDialogFragment();
        dialog.show(getChildFragmentManager(), null);
    }

    private void onBackToSearch(View view) {
        if (requireActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) != null) {
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, new UpgradeFragment2())
                    .addToBackStack("PatientHandoutPageFragment")
                    .commit();
        }
    }

    private void onHandoutResult(Resource<PatientHandoutValues> handout) {
        // Data is checked before the error, so a resource carrying both counts as success. The
        // title and body go to the view model, and the content and params are rendered in the
        // WebView.
        if (handout.getData() != null) {
            PatientHandoutValues handoutValues = handout.getData();
            viewModel.updatePatientInfo(requireContext(), handoutValues.getLanguageCode(), handoutValues.getDiagnosisName());
            loadPreview(handoutValues.getPatientHandoutData(), handoutValues.getRequestParameters());
        }
        else if (handout.getError() != null) {
            Throwable ex = handout.getError();
            // a 403 response shows no message
            if (ex instanceof RemoteException && ((RemoteException) ex).getStatusCode() == 403)
                return;

            // An exception without a message falls back to the text Network Error.
            String errMsg = ex.getMessage() != null ? ex.getMessage() : "Network Error";
            Snackbar.make(requireActivity().findViewById(R.id.main_layout), errMsg, Snackbar.LENGTH_SHORT).show();
            getParentFragmentManager().popBackStack();
        }
    }

    private void showEmailResult(Resource<String> result) {
        // An error always produces a message. Success messages are skipped once the activity is
        // finishing, and a null data string falls back to the email_sent string resource.
        if (result.getError() != null) {
            Snackbar.make(requireActivity().findViewById(R.id.main_layout), result.getError().getMessage(), Snackbar.LENGTH_SHORT).show();
        } else if (!requireActivity().isFinishing()) {

            if (result.getData() != null) {
                Snackbar.make(requireActivity().findViewById(R.id.main_layout), result.getData(), Snackbar.LENGTH_LONG).show();
            } else
                Snackbar.make(requireActivity().findViewById(R.id.main_layout), R.string.email_sent, Snackbar.LENGTH_LONG).show();
        }

        // Only track the event if no message was returned
        if(TextUtils.isEmpty(result.getData()))
            trackEvent("Handout Emailed", selectedImageId, EVENT_PRINT);
    }

    private void onPaywallChanged(Boolean value) {
        // Unboxes the flag. True asks the view model to refresh subscriptions and leaves the
        // request for later; false requests the handout for the current spinner selection at once.
        paywallEnabled = (boolean) value;
        if(paywallEnabled)
            viewModel.refreshSubscriptions();
        else {
            Log.d("PatientHandoutPageFragment", "patient handout paywall disabled");
            requestHandout();
        }
    }

    private void onDiagnosisLoaded(Diagnosis diagnosis) {
        // Replaces the spinner items and recomputes the selection each time a diagnosis arrives.
        setLanguageOptions(diagnosis.getSupportedConsumerLanguages());
        Log.d("PatientHandoutPageFragment", "diagnosis loaded, setting language adapter");
    }

    private void trackEvent(String eventName, String blankIdOrImageId, int eventType) {
        // The language is the text of the spinner's current item, or empty when nothing is
        // selected.
        String eventLang = "";
        Object obj = binding.spinner.getSelectedItem();
        if(obj != null)
            eventLang = obj.toString();

        Map<String, String> properties = new HashMap<>();

        // Every event carries the diagnosis name and id from the fragment's params, whatever its
        // type.
        properties.put(EventParameter.diagnosis_name.name(), params.getDiagnosisName());
        properties.put(EventParameter.diagnosis_id.name(), String.valueOf(params.getDiagnosisId()));

        // For example, Handout Printed with selectedImageId 42 and es_LA selected records the
        // diagnosis name, the id, image_id 42 and handout_language es_LA. With no image, the
        // image_id key is left out.
        switch (eventType) {
            default:
                analyticsTracker.track(eventName, properties);
                break;
            case EVENT_NONE:
            case EVENT_IMAGE_UPDATE:
            case EVENT_PRINT:
                if(!TextUtils.isEmpty(blankIdOrImageId))
                    properties.put(EventParameter.image_id.name(), blankIdOrImageId);
                properties.put(EventParameter.handout_language.name(), eventLang);
                analyticsTracker.track(eventName, properties);
                break;
            case EVENT_LANG:
                properties.put(EventParameter.handout_language.name(), eventLang);
                analyticsTracker.track(eventName, properties);
                break;
        }
    }


    private void requestHandout() {
        // Returns without a request while the spinner has no selection, so no handout is loaded
        // before languages are set.
        String lang = null;
        Object obj = binding.spinner.getSelectedItem();
        if(obj != null)
            lang = obj.toString();
        else
            return;

        Log.d("PatientHandoutPageFragment", "requesting patient handout");
        viewModel.loadDiagnosis(params, lang);
    }

    private void setLanguageOptions(List<String> langs) {
        // A device set to es_ES falls back to the es_LA entry when es_ES itself is not offered.
        final String tagStrict = "es_ES";
        final String tagGeneric = "es_LA";

        localeAdapter.setItems(langs);
        // Index 0 is used when neither the device language, the fallback nor the deep link matches
        // an item.
        int selectedIndex = 0;

        final String deviceLang = LocaleHelper.getLanguageTag(getActivity());

        // device language
        boolean found = false;
        for(int i = 0; i < localeAdapter.getCount(); ++i) {
            if(localeAdapter.getItem(i).equals(deviceLang)) {
                selectedIndex = i;
                found = true;
                break;
            }
        }

        // check fall back if strict isn't found
        if(!found && tagStrict.equals(deviceLang)) {
            for(int i = 0; i < localeAdapter.getCount(); ++i) {
                if(localeAdapter.getItem(i).equals(tagGeneric)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // deep link override
        if(!deepLinkLang.isEmpty()) {
            for(int i = 0; i < localeAdapter.getCount(); ++i) {
                if(localeAdapter.getItem(i).equals(deepLinkLang)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // Sets the chosen index without animation.
        binding.spinner.setSelection(selectedIndex, false);
    }


    private void loadPreview(DiagnosisContent diagnosisContent, DiagnosisRequestParams params) {
        try {
            final String baseUrl = apiService.getServiceBaseUrl().toString();
            // The page is told it has images when the content has at least one image id or at
            // least one sympticon id.
            boolean hasImages = ((diagnosisContent.getImageIds().length > 0) ||
                    (diagnosisContent.getSympticonIds().length > 0));
            // The bridge and clients are installed before the page is loaded, so they are in place
            // from the page's first script and navigation.
            binding.handoutWebView.addJavascriptInterface(new JsImageBridge(), "jsi");
            binding.handoutWebView.setWebChromeClient(new JsConsoleChromeClient());
            binding.handoutWebView.setWebViewClient(new HandoutWebViewClient());

            // The current image selection is read from the view model, so a re-rendered handout
            // keeps the chosen image; with no selection the page gets no extra image and id 0.
            ImageKey selectedImageKey = (ImageKey) viewModel.getSelectedImage().getValue();
            boolean showExtraImage = selectedImageKey != null;
            boolean showSympticon = selectedImageKey != null && selectedImageKey.isSympticon();
            int imageId = selectedImageKey != null ? selectedImageKey.getImageOrSympticonId() : 0;

            Configuration configuration = getResources().getConfiguration();
            // The current screen width in dp is passed to the HTML builder along with the image
            // flags.
            int screenWidth = configuration.screenWidthDp;

            DiagnosisHtmlBuilder diagnosisHtmlBuilder = new DiagnosisHtmlBuilder(getContext(),
                    diagnosisContent, params);
            String html = diagnosisHtmlBuilder.buildHtml(hasImages, showExtraImage, imageId, showSympticon, showImages, screenWidth);
            // The service base URL becomes the page origin, so relative references in the HTML
            // resolve against the API host.
            binding.handoutWebView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        } catch (MalformedURLException e) {
            Log.e("PatientHandoutPageFragment", "unexpected error occurred trying to get base URL for document preview page", e);
        }
    }


    public void printHandout(String patientHandout) {
        // The print event is recorded before the print manager is checked, so it is counted even
        // when no print service is returned.
        trackEvent("Handout Printed", selectedImageId, EVENT_PRINT);
        // The escaped text becomes the adapter's document name and the raw text the print job
        // name; the adapter prints the page the WebView currently shows.
        String html = Html.escapeHtml(patientHandout);

        // The print service is looked up on the localized context, so the host activity must be a
        // LocalizedActivity or the cast throws ClassCastException.
        PrintManager printManager = (PrintManager) ((LocalizedActivity) requireActivity()).getOriginalContext().getSystemService(Context.PRINT_SERVICE);
        if (printManager != null) {
            PrintDocumentAdapter printAdapter = binding.handoutWebView.createPrintDocumentAdapter(html);
            printManager.print(patientHandout, printAdapter, new PrintAttributes.Builder().build());
        }
    }

}

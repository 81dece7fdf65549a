package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import app.di.MlModule;
import app.inference.InferenceViewModel;
import app.inference.LesionSelectionMode;
import app.inference.LesionSelectionState;
import app.inference.PredictionStates;
import classifier.Classifier;
import classifier.ClassifierProvider;
import classifier.ImageManipulator;
import classifier.Prediction;
import classifier.TaskId;
import com.zentato.android.dermexpert.ml.Category;
import com.zentato.android.model.Resource;
import com.zentato.android.remote.Analytics;

import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Derm Expert photo workflow (jobs H1-H11): image analysis with the on-device classifier. */
@RunWith(RobolectricTestRunner.class)
public class DermExpertTest {

    private final List<Analytics.AnalyticsEvent> events = new ArrayList<>();
    private final Analytics analytics = new Analytics() {
        @Override public void log(String message) { }
        @Override public void setCustomKey(String key, int value) { }
        @Override public void logEvent(Analytics.AnalyticsEvent event) { events.add(event); }
        @Override public void recordException(Throwable e) { }
        @Override public void recordExceptionWithContext(Throwable e, List<String> context) { }
    };
    /** Stands in for the OpenCV crop (native code does not load on the JVM): one prepared buffer. */
    private final ImageManipulator oneCrop = (uri, manipulations) -> List.of(ByteBuffer.allocateDirect(12));

    private final Prediction macule = new Prediction(new Category(0, 11, "macule", 1f), 0.7f);
    private final Prediction nodule = new Prediction(new Category(1, 12, "nodule", 1f), 0.2f);
    private final Prediction noduleDx = new Prediction(new Category(0, 12, "nodule dx", 1f), 0.6f);
    private final Prediction melanomaDx = new Prediction(new Category(1, 99, "melanoma", 1f), 0.3f);

    private InferenceViewModel analyse(ClassifierProvider model, long... clock) {
        long[] ticks = clock;
        int[] n = {0};
        InferenceViewModel vm = new InferenceViewModel(oneCrop, model, Dispatchers.getUnconfined(),
                () -> ticks[Math.min(n[0]++, ticks.length - 1)], analytics);
        vm.getMergedLiveData().observeForever(state -> { });
        vm.runInference(Uri.parse("file:///sdcard/lesion.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        return vm;
    }

    private ClassifierProvider fixedModel() {
        Classifier classifier = (buffers, counts, isActive) -> Map.of(
                TaskId.LESIONS, List.of(macule, nodule), TaskId.DIAGNOSES, List.of(noduleDx, melanomaDx));
        return () -> classifier;
    }

    private PredictionStates state(InferenceViewModel vm) {
        shadowOf(Looper.getMainLooper()).idle();
        return vm.getMergedLiveData().getValue().getData();
    }

    // H2: the app's own classifier (MlModule -> LazyClassifierProvider) has no model asset in the repo:
    // the analysis ends in an error state, not a crash and not a result.
    @Test
    public void imageAnalysisWithoutModelAssetEndsInError() {
        ClassifierProvider model = new MlModule().provideImageClassifier(RuntimeEnvironment.getApplication());
        InferenceViewModel vm = analyse(model, 1000L);
        Resource<PredictionStates> result = vm.getMergedLiveData().getValue();
        assertFalse(result.isLoading());
        assertNull(result.getData());
        assertTrue(String.valueOf(result.getError()), result.getError() instanceof FileNotFoundException);
        assertTrue(events.isEmpty());
    }

    @Test
    public void analysisResultListsLesionsUnselectedAndLogsDuration() {
        InferenceViewModel vm = analyse(fixedModel(), 1000L, 1450L);
        PredictionStates states = state(vm);
        assertEquals(2, states.getLesionPredictions().size());
        assertFalse(states.getLesionPredictions().get(0).getSelected());
        assertEquals(List.of(noduleDx, melanomaDx), states.getDiagnosisPredictions());
        assertNull(states.getManuallySelected());
        assertEquals(List.of(new Analytics.AnalyticsEvent.DeImageAnalysisStatsEvent(450L)), events);
    }

    @Test
    public void choosingALesionMarksOnlyThatLesion() {
        InferenceViewModel vm = analyse(fixedModel(), 0L);
        vm.selectLesion(nodule);
        List<LesionSelectionState> lesions = state(vm).getLesionPredictions();
        assertFalse(lesions.get(0).getSelected());
        assertTrue(lesions.get(1).getSelected());
    }

    // A diagnosis whose category is also a lesion category highlights that lesion instead of selecting it manually;
    // any other diagnosis becomes the manual selection.
    @Test
    public void choosingADiagnosisHighlightsItsLesionOrSelectsItManually() {
        InferenceViewModel vm = analyse(fixedModel(), 0L);
        vm.selectDiagnosis(noduleDx);
        assertEquals(nodule, vm.getHighlightedLesionLiveData().getValue());
        assertNull(state(vm).getManuallySelected());

        vm.selectDiagnosis(melanomaDx);
        LesionSelectionState manual = state(vm).getManuallySelected();
        assertEquals(melanomaDx, manual.getPrediction());
        assertEquals(LesionSelectionMode.MANUAL_SELECTION, manual.getSelectionType());
    }

    @Test
    public void choosingADiagnosisBeforeAnyAnalysisDoesNothing() {
        InferenceViewModel vm = new InferenceViewModel(oneCrop, fixedModel(), Dispatchers.getUnconfined(), () -> 0L,
                analytics);
        vm.getMergedLiveData().observeForever(state -> { });
        vm.selectDiagnosis(melanomaDx);
        assertNull(vm.getMergedLiveData().getValue());
        assertNull(vm.getHighlightedLesionLiveData().getValue());
    }
}

/*
 * Makes a key-question fragment whose id is stored in the argument bundle under "keyQuestions.id",
 * so it comes back when the fragment is recreated.
 */
package app.elrono;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentato.android.R;

public class KeyQuestionFragment extends KeyQuestionListFragment {
    public static KeyQuestionFragment newInstance(int keyQuestionsId) {
        KeyQuestionFragment keyQuestionFragment = new KeyQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("keyQuestions.id", keyQuestionsId);
        keyQuestionFragment.setArguments(bundle);
        return keyQuestionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_diffdx_tools_key_question, viewGroup, false);
    }
}

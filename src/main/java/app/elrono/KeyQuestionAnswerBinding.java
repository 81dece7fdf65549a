/*
 * Binds the list_item_keyquestion_answer layout: two check boxes and an answer text view, with an
 * AnswerItem model supplied through setViewModel. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, and the shorter one passes a null binding component.
 */
package app.elrono;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zentato.android.R;

public abstract class KeyQuestionAnswerBinding extends ViewDataBinding {
    public final TextView answerText;
    public final CheckBox firstCheckBox;
    protected AnswerItem viewModel;
    public final CheckBox secondCheckBox;

    /**
     * The views arrive in the order first check box, answer text, second check box, and are stored
     * under matching fields.
     */
    protected KeyQuestionAnswerBinding(Object bindingComponent, View view, int localFieldCount, CheckBox checkBox, TextView textView, CheckBox checkBox2) {
        super(bindingComponent, view, localFieldCount);
        this.firstCheckBox = checkBox;
        this.answerText = textView;
        this.secondCheckBox = checkBox2;
    }

    public static KeyQuestionAnswerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    public static KeyQuestionAnswerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding made for this layout.
        return (KeyQuestionAnswerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_keyquestion_answer, viewGroup, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(AnswerItem answerItem);
}

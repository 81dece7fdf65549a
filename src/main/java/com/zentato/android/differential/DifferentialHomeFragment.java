/*
 * Lists the elrono's filtered key questions under a header row and sends a tap on a question to
 * the activity's elrono navigation with that question's index. Findings and a subtitle come from
 * the elrono view model and feed QuestionListAdapter, which keeps its own copy of the list and
 * offsets every question by one row for the header. The adapter is built in onViewCreated, which
 * runs before onActivityCreated, so the observers registered there always find it.
 */
package com.zentato.android.differential;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DiffdxHomeBinding;
import app.elrono.KeyQuestions;
import app.elrono.ElronoFindingsFragment;
import app.elrono.ElronoViewModel;

import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.Tools;
import com.zentato.android.model.ElronoRequestParams;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

public class DifferentialHomeFragment extends ElronoFindingsFragment {
    private ElronoViewModel viewModel3;
    private QuestionListAdapter questionAdapter;

    private DiffdxHomeBinding binding;

    /**
     * Looks up the platform text1 and text2 ids in both the header and question layouts.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView subtitleText;
        View container;

        public ItemViewHolder(View itemView) {
            super(itemView);

            container = itemView;

            titleText = itemView.findViewById(android.R.id.text1);
            subtitleText = itemView.findViewById(android.R.id.text2);
        }
    }

    static class QuestionListAdapter extends RecyclerView.Adapter {
        private List questions = new ArrayList();
        private OnQuestionClickListener listener;
        private String title;

        interface OnQuestionClickListener {
            void onQuestionClick(int position);
        }

        QuestionListAdapter(OnQuestionClickListener listener) {
            this.listener = listener;
            // Stable ids come from getItemId: 0 for the header and the question id for each other
            // row.
            setHasStableIds(true);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;

            switch (viewType) {
                case 0:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_separator_title, parent, false);
                    break;
                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                    break;
            }

            return new ItemViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the header at row 0 and type 1 every question row; onCreateViewHolder
            // picks the layout by this type.
            return position == 0 ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            // An empty list shows nothing, not a lone header. Example: 3 questions give 4 rows,
            // and row 2 shows questions.get(1).
            return questions == null || questions.isEmpty() ? 0 : questions.size() + 1; /* +1 for separator */
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? 0 : ((Tools.KeyQuestion) questions.get(position - 1)).getId();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder vh = (ItemViewHolder) holder;

            // Holders are reused, so the old click listener is cleared first; the header row keeps
            // none.
            vh.container.setOnClickListener(null);

            if (position == 0) {
                // Formats the elrono_for_ string with the latest value from setTitle, which is
                // still null until the subtitle arrives.
                CharSequence title = vh.titleText.getContext().getString(R.string.elrono_for_, this.title);
                vh.titleText.setText(title);
            } else {
                Tools.KeyQuestion question = (Tools.KeyQuestion) questions.get(position - 1);
                // The HTML title is rendered and flattened to plain text for display, while the
                // content description gets the raw title string.
                vh.titleText.setText(HtmlCompat.fromHtml(question.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString());
                vh.itemView.setContentDescription(question.getTitle());
                vh.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read at click time rather than captured at bind time, so it
                        // tracks later list changes; a negative value means the holder no longer
                        // has a place in the list. Example: a tap on row 3 passes 2 to the
                        // listener.
                        if (vh.getAdapterPosition() < 0) {
                            return;
                        }

                        listener.onQuestionClick(vh.getAdapterPosition() - 1);
                    }
                });
            }

        }

        void setQuestions(List questions) {
            this.questions.clear();
            this.questions.addAll(questions);
            notifyDataSetChanged();
        }

        void setTitle(String title) {
            this.title = title;
            // A full refresh rebinds the header row with the new title.
            notifyDataSetChanged();
        }
    }

    private void onQuestionsChanged(KeyQuestions questions) {
        // The filtered list replaces the adapter's whole content on every update.
        questionAdapter.setQuestions(questions.getFiltered());
    }

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (viewModel3 != null) {
            // Both observers use the view lifecycle owner, so they stop when the view is
            // destroyed.
            viewModel3.getSubtitleLive(getResources()).observe(getViewLifecycleOwner(), questionAdapter::setTitle);
            viewModel3.getFindings().observe(DifferentialHomeFragment.this.getViewLifecycleOwner(), findings -> {
                onQuestionsChanged((KeyQuestions) findings);
            });
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        ElronoRequestParams params = requireArguments().getParcelable("ElronoRequestParams");
        String categoryId = requireArguments().getString("categoryId");

        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        viewModel3 = createViewModel();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setTitle(R.string.patient_findings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DiffdxHomeBinding.inflate(inflater);
        // The binding gets the view model and the view lifecycle owner so its layout expressions
        // follow the view model's live values.
        binding.setViewModel(viewModel3);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideBottomNav();
        }

        questionAdapter = new QuestionListAdapter(new QuestionListAdapter.OnQuestionClickListener() {
            @Override
            public void onQuestionClick(int position) {
                // Navigation is posted to run after the click has been dispatched, and getActivity
                // is checked again then because the fragment may have been detached in between.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        final MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            // The index is the question's position in the filtered list, header
                            // excluded.
                            activity.openElronoAt(position);
                        }
                    }
                });
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        binding.recyclerView.setAdapter(questionAdapter);
    }

}

/*
 * Shows the elrono's filtered key questions as swipeable pages, one child fragment per question,
 * with optional horizontal and vertical tab strips bound to the same pager. currentPage starts
 * from the startPage argument or saved state, is updated by k, and is written back on save. Each
 * findings update from the elrono view model goes through onQuestionsChanged into
 * QuestionPagerAdapter, which copies the list and picks a fragment type per question. Findings
 * must arrive after onViewCreated, since onQuestionsChanged uses the pager, adapter and root view.
 */
package com.zentato.android.differential;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.elrono.AutocompleteFragment;
import app.elrono.IconImageFragment;
import app.elrono.KeyQuestionFragment;
import app.elrono.KeyQuestions;
import app.elrono.OverlayFragment;
import app.elrono.ElronoFindingsFragment;
import app.elrono.ElronoViewModel;

import com.google.android.material.tabs.TabLayout;
import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.Finding;
import com.zentato.android.model.IconImage;
import com.zentato.android.model.Tools;
import com.zentato.android.view.VerticalTabLayout;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

public class DifferentialBuilderFragment extends ElronoFindingsFragment implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private VerticalTabLayout verticalTabLayout;
    private QuestionPagerAdapter pagerAdapter;
    private ElronoViewModel viewModel2;

    /**
     * Page to show once questions are first delivered after a view is created.
     */
    private int currentPage;
    /**
     * False until the first findings update for the current view has moved the pager to
     * currentPage.
     */
    private boolean initialPageApplied;

    /**
     * Null values are ignored, so the progress bar stays visible until a real value arrives.
     */
    private void onQuestionsChanged(KeyQuestions questions) {
        if (questions == null) {
            return;
        }
        // Must be computed before setQuestions, which overwrites the adapter's list and would make
        // the two always equal. List.equals compares element by element, so a new but identical
        // list does not count as a change.
        boolean fullRefresh = !questions.getFiltered().equals(pagerAdapter.getQuestions());
        pagerAdapter.setQuestions(questions.getFiltered());

        boolean empty = questions.getFiltered().isEmpty();
        // INVISIBLE keeps the pager's space in the layout while there are no questions.
        viewPager.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        if (verticalTabLayout != null) {
            verticalTabLayout.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        }

        // Changed content rebuilds every page, so the pager is sent back to page 0 and this
        // fragment is passed to K and then c.
        if (fullRefresh) {
            viewPager.setCurrentItem(0, false);
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
        }

        // Runs once per view. Example: startPage 2 and a first update with 5 questions; the
        // adapter started empty, so fullRefresh is true and the pager goes to 0, then here to 2.
        // If the first update is empty, both lists are empty, fullRefresh is false and only this
        // block runs.
        if (!initialPageApplied) {
            viewPager.setCurrentItem(currentPage, false);
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
            initialPageApplied = true;
        }

        // Hidden on every non-null update, even an empty one.
        getView().findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (viewModel2 != null) {
            viewModel2.getFindings().observe(DifferentialBuilderFragment.this.getViewLifecycleOwner(), findings -> {
                onQuestionsChanged((KeyQuestions) findings);
            });
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        viewModel2 = createViewModel();

        // Arguments must carry startPage. A saved currentPage overrides it, and getInt yields 0 if
        // the saved state lacks that key.
        currentPage = getArguments().getInt("startPage");
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setTitle(R.string.patient_findings);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diffdx_builder, container, false);
        view.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // currentPage is written only once a pager has been created.
        if (viewPager != null) {
            outState.putInt("currentPage", currentPage);
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideBottomNav();
        }

        viewPager = view.findViewById(R.id.viewpager);

        TabLayout tabLayout = view.findViewById(R.id.tabs);
        verticalTabLayout = view.findViewById(R.id.verticalTabs);

        pagerAdapter = new QuestionPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Either tab strip may be absent from the inflated layout, so each is wired only if found.
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }

        if (null != verticalTabLayout) {
            verticalTabLayout.setupWithViewPager(viewPager);
        }

        // Reset for every new view so the next findings update reapplies currentPage to the fresh
        // pager.
        initialPageApplied = false;
    }

    // ViewPager.OnPageChangeListener methods
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the reported position so onSaveInstanceState can persist it.
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    public static class QuestionPagerAdapter extends FragmentPagerAdapter {
        private List questions = new ArrayList();

        QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        List getQuestions() {
            return questions;
        }

        @Override
        public int getCount() {
            return questions == null ? 0 : questions.size();
        }

        @Override
        public int getItemPosition(Object object) {
            Log.d("DifferentialBuilderFrag", "getItemPosition(), object = " + object);
            // POSITION_NONE marks every existing page as stale, so each notifyDataSetChanged from
            // setQuestions makes the pager rebuild all pages, keyed by question through getItemId.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public long getItemId(int position) {
            return ((Tools.KeyQuestion) questions.get(position)).getId();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return questions == null ? "" : HtmlCompat.fromHtml(((Tools.KeyQuestion) questions.get(position)).getTitle(), 0);
        }


        @Override
        public Fragment getItem(int position) {
            Log.d("DifferentialBuilderFrag", "instantiateItem(), position = " + position);

            // Stays null when position is past the list or the question type matches none of the
            // cases.
            Fragment fragment = null;

            if (questions != null && position < questions.size()) {
                Tools.KeyQuestion question = (Tools.KeyQuestion) questions.get(position);

                // Questions 251 and 291 are shown in the overlay fragment instead of by type
                if (question.getId() == 251
                    || question.getId() == 291) {
                    fragment = OverlayFragment.newInstance(question.getId());
                }
                else {
                    // Used only by the TYPEAHEAD branch: the first finding link's finding, or
                    // Finding.UNKNOWN when the question has no links.
                    Finding finding = question.getFindingLinks().stream().findFirst().map(Tools.FindingLink::getFinding).orElse(Finding.UNKNOWN);

                    switch (question.getKeyQuestionType()) {
                        case RADIO_GROUP:
                        case CHECK_BOX:
                            fragment = KeyQuestionFragment.newInstance(question.getId());
                            break;

                        case TYPEAHEAD:
                            fragment = AutocompleteFragment.newInstance(finding.getId());
                            break;

                        case ICON_IMAGE: {
                            IconImage iconImage = question.getRootIconImage();
                            // Without a root icon image, a placeholder built from Finding.UNKNOWN
                            // and an empty list is passed, so IconImageFragment.newInstance always
                            // receives a non-null image.
                            if (iconImage == null) {
                                iconImage = new IconImage(Finding.UNKNOWN, new ArrayList<>());
                            }
                            fragment = IconImageFragment.newInstance(iconImage.getFinding().getId(), question.getTitle(), iconImage, false);
                        }
                        break;
                    }
                }
            }

            return fragment;
        }

        void setQuestions(List questions) {
            // Copies the elements rather than keeping the caller's list, so later changes to that
            // list reach the pager only through another call.
            this.questions.clear();
            this.questions.addAll(questions);
            notifyDataSetChanged();
        }
    }
}

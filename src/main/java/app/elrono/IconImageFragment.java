/*
 * Shows the child images of one root finding as a grid of tiles and lets the user add or remove
 * those findings in an activity-wide ElronoViewModel. Setup follows the lifecycle: onCreate
 * injects the factory, gets the view model and reads the arguments. onCreateView then picks a
 * layout and column count and installs a GridLayoutManager. onActivityCreated builds
 * DiffDxIconAdapter from those results and observes elrono params, selected findings and search
 * text. Taps travel from IconImageViewHolder through the adapter's SelectionListener to the
 * fragment's ImageActionListener, which updates the view model or opens image detail in
 * MainActivity.
 */
package app.elrono;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import app.ui.EventParameter;

import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.Finding;
import com.zentato.android.model.IconImage;
import com.zentato.android.model.ElronoRequestParams;

import dagger.android.support.AndroidSupportInjection;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IconImageFragment extends Fragment {
  /**
   * Set by FragmentInjector.inject in onCreate, which has to run before the ViewModelProvider call
   * reads it.
   */
  ViewModelProvider.Factory viewModelFactory;
  private int rootFindingId;
  private String title;
  private IconImage rootIconImage;
  private DiffDxIconAdapter adapter;
  private RecyclerView recyclerView;
  private RadioGroup skinTypeRadioGroup;
  private RadioGroup.OnCheckedChangeListener checkedChangeListener;
  private Toolbar toolbar;
  /**
   * Column count chosen in onCreateView; both the GridLayoutManager and the adapter's header view
   * type depend on it.
   */
  private int gridColumns;
  private ElronoViewModel viewModel;
  AnalyticsTracker analytics;

  public IconImageFragment() {
  }

  /**
   * Logs the toggle for analytics, then sets the include flag to true only when the skinColor
   * button is checked; allSkin sets it false.
   */
  private void onSkinTypeChanged(RadioGroup group, int checkedId) {
    Map params = new HashMap();
    params.put(EventParameter.page_name.name(), "DDx Builder");
    params.put(EventParameter.SOC_toggle_value.name(), checkedId == R.id.skinColor);
    this.analytics.logEvent("SOC Toggled", params);
    this.viewModel.setIncludeFlag(checkedId == R.id.skinColor);
  }

  /**
   * Runs on every emission of the elrono params, keeping the radio group and the adapter in step
   * with the view model.
   */
  private void applyElronoParams(ElronoRequestParams requestParams) {
    RadioGroup group = this.skinTypeRadioGroup;
    if (group != null) {
      // Detach the listener so the programmatic check is not reported as a user toggle
      group.setOnCheckedChangeListener(null);
      this.skinTypeRadioGroup.check(requestParams.getSkinOfColor() ? R.id.skinColor : R.id.allSkin);
      this.skinTypeRadioGroup.setOnCheckedChangeListener(this.checkedChangeListener);
    }
    this.adapter.setSkinColorOnly(requestParams.getSkinOfColor());
    this.adapter.setRootFinding(requestParams.getFirstRequiredFinding());
  }

  private void updateSelection(Set ids) {
    this.adapter.setSelectedIds(ids);
  }

  /**
   * The toolbar is only looked up in standalone layouts, so the subtitle is skipped otherwise; the
   * search text is parsed as HTML.
   */
  private void updateSubtitle(boolean standalone, String text) {
    if (standalone) {
      this.toolbar.setSubtitle(HtmlCompat.fromHtml(text, 0));
    }
  }

  private void onCancel(View view) {
    this.getFragmentManager().popBackStack();
  }

  /**
   * Packs the arguments under the keys that onCreate, onCreateView and onActivityCreated read
   * back; standalone selects the full-screen layouts with a toolbar and, for a leaf root, a header
   * tile.
   */
  public static IconImageFragment newInstance(int findingId, String title, IconImage rootIconImage, boolean standalone) {
    IconImageFragment fragment = new IconImageFragment();
    Bundle arguments = new Bundle();
    arguments.putInt("rootFindingId", findingId);
    arguments.putString("title", title);
    arguments.putParcelable("rootIconImage", rootIconImage);
    arguments.putBoolean("standalone", standalone);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    boolean standalone = this.getArguments().getBoolean("standalone");
    FragmentManager fm;
    if (standalone) {
      fm = this.getFragmentManager();
    } else {
      fm = this.getParentFragment().getFragmentManager();
    }

    if (this.viewModel != null) {
      DiffDxIconAdapter.ImageActionListener imageListener = new DiffDxIconAdapter.ImageActionListener() {
        @Override
        public void onOpenImage(String title, IconImage iconImage) {
          ((MainActivity)IconImageFragment.this.getActivity()).showImageDetail(IconImageFragment.this.rootFindingId, title, iconImage);
        }

        @Override
        public void onToggleImage(IconImage iconImage, boolean selected) {
          IconImageFragment.this.viewModel.selectFinding(iconImage.getFinding(), selected, "");
          if (IconImageFragment.this.skinTypeRadioGroup == null) {
            IconImageFragment.this.getParentFragmentManager().popBackStack();
          }

        }
      };
      // Built here, not in onCreateView, because it needs gridColumns and the RecyclerView that
      // onCreateView sets up.
      this.adapter = new DiffDxIconAdapter(this.rootFindingId, this.rootIconImage, standalone, this.gridColumns, imageListener);
      // Seeds the required finding from the params value already held, which must be non-null;
      // later changes arrive through the observer below.
      this.adapter.setRootFinding(((ElronoRequestParams)this.viewModel.getCurrentState().getValue()).getFirstRequiredFinding());
      this.recyclerView.setAdapter(this.adapter);
      // Kept in a field so applyElronoParams can reattach this same listener after checking a
      // button in code.
      this.checkedChangeListener = (group, checkedId) -> this.onSkinTypeChanged(group, checkedId);
      if (this.skinTypeRadioGroup != null) {
        this.skinTypeRadioGroup.setOnCheckedChangeListener(this.checkedChangeListener);
      }

      // Bound to the view lifecycle, so these observers stop when the view is destroyed and are
      // not stacked up when it is recreated.
      this.viewModel.getCurrentState().observe(this.getViewLifecycleOwner(), value -> this.applyElronoParams((ElronoRequestParams)value));
      this.viewModel.getLoadingState().observe(this.getViewLifecycleOwner(), value -> this.updateSelection((Set)value));
      this.viewModel.getSearchText().observe(this.getViewLifecycleOwner(), value -> this.updateSubtitle(standalone, (String)value));
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
    // Scoped to the activity, so fragments of that activity share one ElronoViewModel and its
    // selection.
    this.viewModel = (ElronoViewModel)(new ViewModelProvider(this.requireActivity(), this.viewModelFactory)).get(ElronoViewModel.class);
    this.rootFindingId = this.getArguments().getInt("rootFindingId");
    this.title = this.getArguments().getString("title");
    this.rootIconImage = (IconImage)this.getArguments().getParcelable("rootIconImage");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    boolean standalone = this.getArguments().getBoolean("standalone");
    View layout;
    if (standalone) {
      this.setHasOptionsMenu(true);
      this.gridColumns = this.getResources().getInteger(R.integer.image_icon_grid_cols_standalone);
      // A four-column grid drops to three when that fills rows more evenly. For example, 6
      // children make two rows of three instead of four plus two, and 9 make three rows. Counts of
      // 4, 7 or 8, and any count not listed, keep four columns.
      if (this.gridColumns == 4) {
        int childrenCount = this.rootIconImage.getChildIcons().size();
        switch(childrenCount) {
          case 1:
          case 2:
          case 3:
          case 5:
          case 6:
          case 9:
            this.gridColumns = 3;
            break;
          case 4:
          case 7:
          case 8:
          default:
        }
      }

      switch(this.gridColumns) {
        case 3:
          layout = inflater.inflate(R.layout.fragment_diffdx_icon_image_3up, container, false);
          break;
        case 4:
          layout = inflater.inflate(R.layout.fragment_diffdx_icon_image_4up, container, false);
          break;
        default:
          layout = inflater.inflate(R.layout.fragment_diffdx_icon_image, container, false);
      }

      this.toolbar = (Toolbar)layout.findViewById(R.id.toolbar);
      this.toolbar.setTitle(HtmlCompat.fromHtml(this.title, 0));
      this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
      this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          IconImageFragment.this.getFragmentManager().popBackStack();
        }
      });
      // Cancel and the navigation button both just pop this fragment off the back stack, leaving
      // toggles already sent to the view model in place.
      Button cancelButton = (Button)layout.findViewById(R.id.cancel_button);
      cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          IconImageFragment.this.onCancel(v);
        }
      });
    } else {
      this.gridColumns = this.getResources().getInteger(R.integer.image_icon_grid_cols);
      layout = inflater.inflate(R.layout.fragment_diffdx_tools_icon_image, container, false);
    }

    final GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), this.gridColumns);
    // Matches getItemCount, which only adds the root as position 0 for a standalone leaf root.
    // With 3 columns, position 0 spans 3 cells and every child takes 1.
    if (standalone && this.rootIconImage.getFinding().isLeaf()) {
      final int fullSpan = this.gridColumns;
      // The root header item takes the whole row
      layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          return position == 0 ? fullSpan : 1;
        }
      });
    }

    // Some layouts lack this group and leave the field null; onToggleImage relies on that null to
    // decide whether to close the screen after a toggle.
    this.skinTypeRadioGroup = (RadioGroup)layout.findViewById(R.id.skin_type_radio_group);
    View skinToneFrame;
    if (this.skinTypeRadioGroup != null) {
      // The frame is hidden rather than removed for other roots, so the group is still found and
      // still receives its listener.
      skinToneFrame = layout.findViewById(R.id.skin_type_frame);
      // Only the eyelid skin finding offers the skin type toggle
      skinToneFrame.setVisibility(this.rootFindingId != 24341 ? View.GONE : View.VISIBLE);
    }

    this.recyclerView = (RecyclerView)layout.findViewById(R.id.recyclerView);
    this.recyclerView.setLayoutManager(layoutManager);
    return layout;
  }

  /**
   * Maps adapter positions onto the root's child icons, with standalone mode reserving position 0
   * for the root itself, and reports checkbox and info taps through ImageActionListener.
   */
  static class DiffDxIconAdapter extends RecyclerView.Adapter {
    private int findingId;
    private Finding rootFinding;
    private IconImage rootImage;
    private Set selectedIds;
    private boolean standalone;
    private boolean skinColorOnly;
    private int gridColumns;
    private ImageActionListener listener;
    private IconImageViewHolder.SelectionListener itemListener;

    DiffDxIconAdapter(int findingId, IconImage rootImage, boolean useStandaloneSpacing, int gridColumns, ImageActionListener imageActionListener) {
      this.findingId = findingId;
      this.rootImage = rootImage;
      this.standalone = useStandaloneSpacing;
      this.gridColumns = gridColumns;
      this.listener = imageActionListener;
      this.selectedIds = new HashSet();
      // Stable ids are the finding ids returned by getItemId, so item identity survives the full
      // rebinds that each setter triggers.
      this.setHasStableIds(true);
      this.itemListener = new IconImageViewHolder.SelectionListener() {
        @Override
        public void onCheckedChanged(int position, boolean checked) {
          IconImage iconImage = DiffDxIconAdapter.this.getImage(position);
          DiffDxIconAdapter.this.listener.onToggleImage(iconImage, checked);
        }

        @Override
        public void onInfoClick(Resources resources, int position) {
          IconImage iconImage = DiffDxIconAdapter.this.getImage(position);
          String headerTitle = iconImage.getFinding().getName();
          int i = headerTitle.indexOf(" (");
          // Cuts the name at the first " (", so a name like "Plaque (thick)" becomes "Plaque",
          // then formats it into the _subtypes string used as the detail title.
          String title = resources.getString(R.string._subtypes, new Object[]{i > -1 ? headerTitle.substring(0, i) : headerTitle});
          DiffDxIconAdapter.this.listener.onOpenImage(title, iconImage);
        }
      };
    }

    /**
     * In standalone mode with a leaf root the position is shifted down by one, so position 0 yields
     * the root image and position 3 reads child index 2; otherwise position 3 reads child index 3.
     */
    private IconImage getImage(int position) {
      IconImage image = this.rootImage;
      if (this.standalone && this.rootImage.getFinding().isLeaf()) {
        --position;
      }

      if (position >= 0) {
        image = (IconImage)image.getChildIcons().get(position);
      }

      return image;
    }

    @Override
    public int getItemCount() {
      // A null root gives zero items; a standalone leaf root adds one header item, so 6 children
      // give 7 items.
      int count = this.rootImage != null ? this.rootImage.getChildIcons().size() : 0;
      IconImage root = this.rootImage;
      if (root != null && root.getFinding().isLeaf() && this.standalone) {
        ++count;
      }

      return count;
    }

    @Override
    public long getItemId(int position) {
      return (long)this.getImage(position).getFinding().getId();
    }

    @Override
    public int getItemViewType(int position) {
      // Only the standalone leaf header gets a span-specific type: 0, 1 or 2 for 2, 3 or 4
      // columns. Every other item, including a header at any other column count, uses the plain
      // tile type 3.
      if (this.standalone && this.rootImage.getFinding().isLeaf() && position == 0) {
        switch(this.gridColumns) {
          case 2:
            return 0;
          case 3:
            return 1;
          case 4:
            return 2;
        }
      }

      return 3;
    }

    @Override
    public IconImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      IconImageViewHolder holder;
      View itemView;
      LayoutInflater inflater;
      ViewGroup iconImageContainer;
      // Header types inflate a full-row container and place one plain tile layout inside it, so
      // the holder finds the same child views in every case.
      switch(viewType) {
        case 0:
          inflater = LayoutInflater.from(parent.getContext());
          itemView = inflater.inflate(R.layout.list_item_diffdx_icon_image_span2, parent, false);
          iconImageContainer = (ViewGroup)itemView.findViewById(R.id.iconImageContainer);
          iconImageContainer.addView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_diffdx_icon_image, iconImageContainer, false));
          holder = new IconImageViewHolder(itemView);
          break;
        case 1:
          inflater = LayoutInflater.from(parent.getContext());
          itemView = inflater.inflate(R.layout.list_item_diffdx_icon_image_span3, parent, false);
          iconImageContainer = (ViewGroup)itemView.findViewById(R.id.iconImageContainer);
          iconImageContainer.addView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_diffdx_icon_image, iconImageContainer, false));
          holder = new IconImageViewHolder(itemView);
          break;
        case 2:
          inflater = LayoutInflater.from(parent.getContext());
          itemView = inflater.inflate(R.layout.list_item_diffdx_icon_image_span4, parent, false);
          iconImageContainer = (ViewGroup)itemView.findViewById(R.id.iconImageContainer);
          iconImageContainer.addView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_diffdx_icon_image, iconImageContainer, false));
          holder = new IconImageViewHolder(itemView);
          break;
        case 3:
          inflater = LayoutInflater.from(parent.getContext());
          itemView = inflater.inflate(R.layout.list_item_diffdx_icon_image, parent, false);
          holder = new IconImageViewHolder(itemView);
          break;
        default:
          throw new IllegalArgumentException("unknown viewType: " + viewType);
      }

      return holder;
    }

    /**
     * Copies the entries into the adapter's own set, so later changes to the caller's collection
     * do not reach it, then rebinds every item.
     */
    void setSelectedIds(Collection selectedIds) {
      this.selectedIds.clear();
      this.selectedIds.addAll(selectedIds);
      this.notifyDataSetChanged();
    }

    void setSkinColorOnly(boolean skinColorOnly) {
      this.skinColorOnly = skinColorOnly;
      this.notifyDataSetChanged();
    }

    void setRootFinding(Finding finding) {
      this.rootFinding = finding;
      this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.onBindViewHolder((IconImageViewHolder)holder, position);
    }

    /**
     * Repeats getImage's shift so that a negative position marks the root header. The header never
     * shows a subtype title and takes its selection only from selectedIds.
     */
    public void onBindViewHolder(IconImageViewHolder holder, int position) {
      IconImage image = this.getImage(position);
      if (this.standalone && this.rootImage.getFinding().isLeaf()) {
        --position;
      }

      boolean hasSubtypes = position >= 0 && !image.getChildIcons().isEmpty();
      boolean isSelected = this.selectedIds.contains(image.getFinding());
      if (position >= 0) {
        // A parent counts as selected when any of its subtypes is selected or required
        for (IconImage subtype : (List<IconImage>)image.getChildIcons()) {
          isSelected |= this.selectedIds.contains(subtype.getFinding());
          Finding required = this.rootFinding;
          if (required != null) {
            isSelected |= required.getId() == subtype.getFinding().getId();
          }
        }
      }

      Finding required = this.rootFinding;
      // Only the exact required finding is locked; a parent of it is only highlighted by the loop
      // above.
      boolean ancestorIsSelected = required != null && required.equals(image.getFinding());

      holder.bind(this.findingId, image, hasSubtypes, isSelected, ancestorIsSelected, this.skinColorOnly, this.itemListener);
    }

    interface ImageActionListener {
      void onToggleImage(IconImage iconImage, boolean z);

      void onOpenImage(String title, IconImage iconImage);
    }
  }

  /**
   * Binds one tile: its image, a selection overlay, and either a title that opens subtypes or a
   * checkbox that toggles the finding.
   */
  static class IconImageViewHolder extends RecyclerView.ViewHolder {
    private int defaultTextColor;
    private float defaultTextSize;
    private int findingId;
    private ImageView imageView;
    private View selectionView;
    private AppCompatTextView titleView;
    private AppCompatCheckBox checkBox;
    private SelectionListener selectionListener;

    IconImageViewHolder(View itemView) {
      super(itemView);
      this.imageView = (ImageView)itemView.findViewById(R.id.imageView);
      this.selectionView = itemView.findViewById(R.id.iconSelectionView);
      this.titleView = (AppCompatTextView)itemView.findViewById(R.id.title);
      this.checkBox = (AppCompatCheckBox)itemView.findViewById(R.id.checkbox);
      this.defaultTextColor = this.titleView.getCurrentTextColor();
      this.defaultTextSize = this.checkBox.getTextSize();
    }

    private void onItemClick(View view) {
      // A negative adapter position means the holder is not currently bound to an item, so the tap
      // is ignored.
      int position = this.getAdapterPosition();
      if (position < 0) {
        return;
      }

      this.selectionListener.onInfoClick(this.itemView.getResources(), position);
    }

    private final void onCheckChanged(CompoundButton button, boolean isChecked) {
      int position = this.getAdapterPosition();
      if (position < 0) {
        return;
      }

      this.selectionListener.onCheckedChanged(position, isChecked);
    }

    /**
     * Toggling the checkbox fires its change listener, so a row tap follows the same
     * onCheckChanged path as a direct check.
     */
    private void onCheckToggle(View view) {
      this.checkBox.toggle();
    }

    public void bind(int findingId, IconImage iconImage, boolean hasSubtypes, boolean isSelected, boolean isRequired, boolean colorOnly, SelectionListener listener) {
      this.selectionListener = listener;
      this.findingId = findingId;
      // Skin-color drawables apply only to the 24341 root with the colorOnly flag; every other
      // case looks the id up in the per-root table from SectionRegistry.sectionProviders. Each
      // shown id needs an entry, since a missing one leaves null to unbox.
      if (findingId == 24341 && colorOnly) {
        this.imageView.setImageResource((Integer)LesionDrawableMaps.INSTANCE.getDarkLesionDrawables().get(iconImage.getFinding().getId()));
      } else {
        this.imageView.setImageResource((Integer)((Map)SectionRegistry.sectionProviders.get(findingId)).get(iconImage.getFinding().getId()));
      }
      this.imageView.setContentDescription(String.valueOf(iconImage.getFinding().getId()));
      this.selectionView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
      String name = iconImage.getFinding().getName();
      int index = name.indexOf(" (");
      if (index > -1) {
        name = name.substring(0, index);
      }
      // Tiles with subtypes show a title and open detail on tap; leaf tiles show a checkbox
      // instead, never both.
      this.titleView.setVisibility(hasSubtypes ? View.VISIBLE : View.GONE);
      this.checkBox.setVisibility(!hasSubtypes ? View.VISIBLE : View.GONE);
      if (hasSubtypes) {
        this.titleView.setText(name);
        // A selected title turns to -1, the color int for opaque white; otherwise the color read
        // at construction is restored.
        this.titleView.setTextColor(!isSelected ? this.defaultTextColor : -1);
        this.itemView.setOnClickListener(view -> this.onItemClick(view));
      } else {
        this.checkBox.setText(name);
        // Names beginning with Hyperpigmented or Hypopigmented get a wider right margin and text
        // one pixel smaller.
        if (name.startsWith("Hyperpigmented") || name.startsWith("Hypopigmented")) {
          ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.checkBox.getLayoutParams();
          layoutParams.rightMargin = this.checkBox.getResources().getDimensionPixelSize(R.dimen.extra_margin_for_hyperpigmented);
          this.checkBox.setLayoutParams(layoutParams);
          float textSize = this.defaultTextSize;
          // Size unit 0 is pixels
          this.checkBox.setTextSize(0, textSize - 1.0F);
        }
        // Cleared before setChecked so that restoring a recycled checkbox's state is not reported
        // as a user toggle.
        this.checkBox.setOnCheckedChangeListener(null);
        this.checkBox.setChecked(isSelected || isRequired);
        this.checkBox.setEnabled(!isRequired);
        // Required findings are shown checked and disabled, and no change or row-click listener is
        // attached for them here.
        if (!isRequired) {
          this.checkBox.setOnCheckedChangeListener((button, checked) -> this.onCheckChanged(button, checked));
          this.itemView.setOnClickListener(view -> this.onCheckToggle(view));
        } else {
          this.itemView.setOnClickListener(null);
        }
      }
    }

    interface SelectionListener {
      void onCheckedChanged(int position, boolean checked);

      void onInfoClick(Resources resources, int position);
    }
  }
}

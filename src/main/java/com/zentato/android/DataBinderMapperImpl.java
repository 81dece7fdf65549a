/*
 * Maps inflated layouts to the binding classes that bind them. A static table turns each layout
 * resource id into a dense internal id from 1 to 51. getDataBinder looks that id up, requires a
 * root view tag, and splits ids into buckets of fifty: 1–50 go to createBinding and 51 goes to
 * createPageBinding. Each case then matches the tag, which names the resource folder variant that
 * was inflated, to pick the binding class. collectDependencies chains the base adapters mapper,
 * and the multi-view overload only validates the tag.
 */
package com.zentato.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids are dense and start at 1 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as not mapped. Values 1 to 50 belong to createBinding and 51 to 100
   * to createPageBinding, so a new constant must get a case in the method its bucket selects.
   */
  private static final int LAYOUT_ARTICLEITEM = 1;

  private static final int LAYOUT_FRAGMENTACCOUNT = 2;

  private static final int LAYOUT_FRAGMENTACCOUNTALREADYREGISTERED = 3;

  private static final int LAYOUT_FRAGMENTADDITIONALFINDINGS = 4;

  private static final int LAYOUT_FRAGMENTADDITIONALFINDINGSSEARCH = 5;

  private static final int LAYOUT_FRAGMENTAPPSTART = 6;

  private static final int LAYOUT_FRAGMENTAPPSTARTVIEWFIRSTTIMEUSER = 7;

  private static final int LAYOUT_FRAGMENTAPPSTARTVIEWPROGRESSSTATUS = 8;

  private static final int LAYOUT_FRAGMENTARTICLE = 9;

  private static final int LAYOUT_FRAGMENTARTICLES = 10;

  private static final int LAYOUT_FRAGMENTAUTHENTICATION = 11;

  private static final int LAYOUT_FRAGMENTBODYDISTRIBUTION = 12;

  private static final int LAYOUT_FRAGMENTCHOOSEPROFESSION = 13;

  private static final int LAYOUT_FRAGMENTCHOOSESPECIALTY = 14;

  private static final int LAYOUT_FRAGMENTCME = 15;

  private static final int LAYOUT_FRAGMENTCMECONTENT = 16;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNTENTEREMAIL = 17;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNTENTERINST = 18;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNTENTERNAME = 19;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNTENTERPROFESSION = 20;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNTPAGEINDICATOR = 21;

  private static final int LAYOUT_FRAGMENTCURRENTSUBSCRIPTION = 22;

  private static final int LAYOUT_FRAGMENTDELETESAVEDITEM = 23;

  private static final int LAYOUT_FRAGMENTDIFFDXHOME = 24;

  private static final int LAYOUT_FRAGMENTPASSWORDREQUIREMENTSDIALOG = 25;

  private static final int LAYOUT_FRAGMENTSAVEDITEMS = 26;

  private static final int LAYOUT_FRAGMENTSEARCH = 27;

  private static final int LAYOUT_FRAGMENTSEARCHDRUGREACTIONS = 28;

  private static final int LAYOUT_FRAGMENTSETTINGS = 29;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONMESSAGE = 30;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 31;

  private static final int LAYOUT_FRAGMENTUPDATEACCOUNT = 32;

  private static final int LAYOUT_FRAGMENTUPGRADE = 33;

  private static final int LAYOUT_FRAGMENTUSERSUBSCRIPTIONS = 34;

  private static final int LAYOUT_LISTITEMADDON = 35;

  private static final int LAYOUT_LISTITEMBODYDISTRIBUTION = 36;

  private static final int LAYOUT_LISTITEMCMEINQUIRY = 37;

  private static final int LAYOUT_LISTITEMCONTACTFIELD = 38;

  private static final int LAYOUT_LISTITEMDERMEXPERTLESIONRESULTS = 39;

  private static final int LAYOUT_LISTITEMKEYQUESTIONANSWER = 40;

  private static final int LAYOUT_LISTITEMLESIONLEAF = 41;

  private static final int LAYOUT_LISTITEMLIBRARY = 42;

  private static final int LAYOUT_LISTITEMOFFLINEDATA = 43;

  private static final int LAYOUT_LISTITEMPRODUCT = 44;

  private static final int LAYOUT_LISTITEMQUICKSTARTBUTTON = 45;

  private static final int LAYOUT_LISTITEMSEARCHTERM = 46;

  private static final int LAYOUT_LISTITEMSEARCHTERMIMAGES = 47;

  private static final int LAYOUT_LISTITEMSUBSCRIPTION = 48;

  private static final int LAYOUT_LISTITEMTEXT = 49;

  /**
   * The last id handled by createBinding: (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_NEWSUBSCRIPTIONITEM = 50;

  /**
   * The first id of the second bucket: (51 - 1) / 50 is 1, so only createPageBinding handles it.
   */
  private static final int LAYOUT_PAGEPATIENTHANDOUT = 51;

  /**
   * Keyed by the layout resource id from R and valued by the internal constants above; 51 is only
   * the starting capacity. The static block fills it once during class initialization, and nothing
   * shown writes to it afterwards.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(51);

  static {
    // Each resource id must be put once; a second put for the same id would overwrite the first
    // and leave one internal id unreachable.
    layoutIds.put(R.layout.article_item, LAYOUT_ARTICLEITEM);
    layoutIds.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIds.put(R.layout.fragment_account_already_registered, LAYOUT_FRAGMENTACCOUNTALREADYREGISTERED);
    layoutIds.put(R.layout.fragment_additional_findings, LAYOUT_FRAGMENTADDITIONALFINDINGS);
    layoutIds.put(R.layout.fragment_additional_findings_search, LAYOUT_FRAGMENTADDITIONALFINDINGSSEARCH);
    layoutIds.put(R.layout.fragment_app_start, LAYOUT_FRAGMENTAPPSTART);
    layoutIds.put(R.layout.fragment_app_start_view_first_time_user, LAYOUT_FRAGMENTAPPSTARTVIEWFIRSTTIMEUSER);
    layoutIds.put(R.layout.fragment_app_start_view_progress_status, LAYOUT_FRAGMENTAPPSTARTVIEWPROGRESSSTATUS);
    layoutIds.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    layoutIds.put(R.layout.fragment_articles, LAYOUT_FRAGMENTARTICLES);
    layoutIds.put(R.layout.fragment_authentication, LAYOUT_FRAGMENTAUTHENTICATION);
    layoutIds.put(R.layout.fragment_body_distribution, LAYOUT_FRAGMENTBODYDISTRIBUTION);
    layoutIds.put(R.layout.fragment_choose_profession, LAYOUT_FRAGMENTCHOOSEPROFESSION);
    layoutIds.put(R.layout.fragment_choose_specialty, LAYOUT_FRAGMENTCHOOSESPECIALTY);
    layoutIds.put(R.layout.fragment_cme, LAYOUT_FRAGMENTCME);
    layoutIds.put(R.layout.fragment_cme_content, LAYOUT_FRAGMENTCMECONTENT);
    layoutIds.put(R.layout.fragment_create_account_enter_email, LAYOUT_FRAGMENTCREATEACCOUNTENTEREMAIL);
    layoutIds.put(R.layout.fragment_create_account_enter_inst, LAYOUT_FRAGMENTCREATEACCOUNTENTERINST);
    layoutIds.put(R.layout.fragment_create_account_enter_name, LAYOUT_FRAGMENTCREATEACCOUNTENTERNAME);
    layoutIds.put(R.layout.fragment_create_account_enter_profession, LAYOUT_FRAGMENTCREATEACCOUNTENTERPROFESSION);
    layoutIds.put(R.layout.fragment_create_account_page_indicator, LAYOUT_FRAGMENTCREATEACCOUNTPAGEINDICATOR);
    layoutIds.put(R.layout.fragment_current_subscription, LAYOUT_FRAGMENTCURRENTSUBSCRIPTION);
    layoutIds.put(R.layout.fragment_delete_saveditem, LAYOUT_FRAGMENTDELETESAVEDITEM);
    layoutIds.put(R.layout.fragment_diffdx_home, LAYOUT_FRAGMENTDIFFDXHOME);
    // Uses the fully qualified R of this same package, so it names the same class as the plain R
    // in the other entries.
    layoutIds.put(com.zentato.android.R.layout.fragment_password_requirements_dialog, LAYOUT_FRAGMENTPASSWORDREQUIREMENTSDIALOG);
    layoutIds.put(R.layout.fragment_saved_items, LAYOUT_FRAGMENTSAVEDITEMS);
    layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIds.put(R.layout.fragment_search_drug_reactions, LAYOUT_FRAGMENTSEARCHDRUGREACTIONS);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.fragment_subscription_message, LAYOUT_FRAGMENTSUBSCRIPTIONMESSAGE);
    layoutIds.put(R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    layoutIds.put(R.layout.fragment_update_account, LAYOUT_FRAGMENTUPDATEACCOUNT);
    layoutIds.put(R.layout.fragment_upgrade, LAYOUT_FRAGMENTUPGRADE);
    layoutIds.put(R.layout.fragment_user_subscriptions, LAYOUT_FRAGMENTUSERSUBSCRIPTIONS);
    layoutIds.put(R.layout.list_item_addon, LAYOUT_LISTITEMADDON);
    layoutIds.put(R.layout.list_item_body_distribution, LAYOUT_LISTITEMBODYDISTRIBUTION);
    layoutIds.put(R.layout.list_item_cme_inquiry, LAYOUT_LISTITEMCMEINQUIRY);
    layoutIds.put(R.layout.list_item_contact_field, LAYOUT_LISTITEMCONTACTFIELD);
    layoutIds.put(R.layout.list_item_dermexpert_lesion_results, LAYOUT_LISTITEMDERMEXPERTLESIONRESULTS);
    layoutIds.put(R.layout.list_item_keyquestion_answer, LAYOUT_LISTITEMKEYQUESTIONANSWER);
    layoutIds.put(R.layout.list_item_lesion_leaf, LAYOUT_LISTITEMLESIONLEAF);
    layoutIds.put(R.layout.list_item_library, LAYOUT_LISTITEMLIBRARY);
    layoutIds.put(R.layout.list_item_offline_data, LAYOUT_LISTITEMOFFLINEDATA);
    layoutIds.put(R.layout.list_item_product, LAYOUT_LISTITEMPRODUCT);
    layoutIds.put(R.layout.list_item_quick_start_button, LAYOUT_LISTITEMQUICKSTARTBUTTON);
    layoutIds.put(R.layout.list_item_search_term, LAYOUT_LISTITEMSEARCHTERM);
    layoutIds.put(R.layout.list_item_search_term_images, LAYOUT_LISTITEMSEARCHTERMIMAGES);
    layoutIds.put(R.layout.list_item_subscription, LAYOUT_LISTITEMSUBSCRIPTION);
    layoutIds.put(R.layout.list_item_text, LAYOUT_LISTITEMTEXT);
    layoutIds.put(R.layout.new_subscription_item, LAYOUT_NEWSUBSCRIPTIONITEM);
    layoutIds.put(R.layout.page_patient_handout, LAYOUT_PAGEPATIENTHANDOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only one dependency mapper is added, so the list is sized for one; a new list is built on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returned so that the data binding library's base adapters mapper is available alongside this
    // one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids yield 0, which fails the check below, so layouts missing from the table fall
    // through to the null return without their tag being read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. It has the form layout<qualifier>/<name>_0 and
      // identifies which resource folder variant was inflated.
      final Object tag = view.getTag();
      if(tag == null) {
        // Reached only for mapped layouts; an unmapped layout with no tag returns null instead of
        // throwing.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the bucket: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, and id
      // 51 gives 50 / 50 = 1. An id of 101 or more would give 2, match no case, and return null.
      final int r = ((localizedLayoutId - 1) / 50);
      switch(r) {
        case 0: {
          return createBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createPageBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also returned for every layout that is not in the table.
    return null;
  }

  private ViewDataBinding createBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is always between 1 and 50 here, because getDataBinder only calls this method for
    // bucket 0.
    switch(internalId) {
      case LAYOUT_ARTICLEITEM: {
        // Tags are compared with String.equals, so the match is exact. A copy of a layout in a new
        // qualifier folder carries a new tag and throws here until a branch for that tag is added.
        if ("layout/article_item_0".equals(tag)) {
          return new app.databinding.articles.ArticleItemBindingImpl(component, view);
        }
        // Thrown when the tag names a folder variant not listed for this layout; an unknown layout
        // id never reaches this switch.
        throw new IllegalArgumentException("The tag for article_item is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTACCOUNT: {
        // fragment_account has three folder variants, each producing a different binding class:
        // the sw600dp landscape layout, the default layout, and the w600dp layout. Because
        // matching is exact, the order of these checks does not change the result.
        if ("layout-sw600dp-land/fragment_account_0".equals(tag)) {
          return new app.ui.binding.SponsorMenuBinding(component, view);
        }
        if ("layout/fragment_account_0".equals(tag)) {
          return new app.ui.binding.ProfileMenuBinding(component, view);
        }
        if ("layout-w600dp/fragment_account_0".equals(tag)) {
          return new app.ui.binding.AccountMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTACCOUNTALREADYREGISTERED: {
        if ("layout/fragment_account_already_registered_0".equals(tag)) {
          return new app.databinding.OnboardStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_already_registered is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTADDITIONALFINDINGS: {
        if ("layout/fragment_additional_findings_0".equals(tag)) {
          return new app.inference.AdditionalFindingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_additional_findings is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTADDITIONALFINDINGSSEARCH: {
        if ("layout/fragment_additional_findings_search_0".equals(tag)) {
          return new app.inference.FragmentAdditionalFindingsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_additional_findings_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPSTART: {
        if ("layout/fragment_app_start_0".equals(tag)) {
          return new app.ui2.FragmentAppStartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_start is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPSTARTVIEWFIRSTTIMEUSER: {
        if ("layout/fragment_app_start_view_first_time_user_0".equals(tag)) {
          // The binding class here does not follow the layout name. This holds for many entries,
          // so this switch is the place to look up which class a layout gets.
          return new app.ui.binding.SignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_start_view_first_time_user is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAPPSTARTVIEWPROGRESSSTATUS: {
        if ("layout/fragment_app_start_view_progress_status_0".equals(tag)) {
          return new app.ui.binding.CopyrightViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_start_view_progress_status is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTARTICLE: {
        if ("layout/fragment_article_0".equals(tag)) {
          return new app.article.FragmentArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTARTICLES: {
        if ("layout/fragment_articles_0".equals(tag)) {
          return new app.article.FragmentArticlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_articles is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTAUTHENTICATION: {
        if ("layout/fragment_authentication_0".equals(tag)) {
          return new app.auth.ui.AuthenticationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTBODYDISTRIBUTION: {
        if ("layout/fragment_body_distribution_0".equals(tag)) {
          return new app.body.FragmentBodyDistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_body_distribution is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCHOOSEPROFESSION: {
        if ("layout/fragment_choose_profession_0".equals(tag)) {
          return new app.databinding.ChooseProfessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_profession is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCHOOSESPECIALTY: {
        if ("layout/fragment_choose_specialty_0".equals(tag)) {
          return new app.databinding.ChooseSpecialtyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_specialty is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCME: {
        if ("layout/fragment_cme_0".equals(tag)) {
          return new app.cme.FragmentCmeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cme is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCMECONTENT: {
        if ("layout/fragment_cme_content_0".equals(tag)) {
          return new app.cme.FragmentCmeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cme_content is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCREATEACCOUNTENTEREMAIL: {
        if ("layout/fragment_create_account_enter_email_0".equals(tag)) {
          return new app.databinding.EmailPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_account_enter_email is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCREATEACCOUNTENTERINST: {
        if ("layout/fragment_create_account_enter_inst_0".equals(tag)) {
          return new app.databinding.CreateAccountEnterInstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_account_enter_inst is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCREATEACCOUNTENTERNAME: {
        if ("layout/fragment_create_account_enter_name_0".equals(tag)) {
          return new app.databinding.FragmentEnterNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_account_enter_name is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCREATEACCOUNTENTERPROFESSION: {
        if ("layout/fragment_create_account_enter_profession_0".equals(tag)) {
          return new app.databinding.EnterProfessionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_account_enter_profession is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCREATEACCOUNTPAGEINDICATOR: {
        if ("layout/fragment_create_account_page_indicator_0".equals(tag)) {
          return new app.databinding.FragmentCreateAccountPageIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_account_page_indicator is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCURRENTSUBSCRIPTION: {
        if ("layout/fragment_current_subscription_0".equals(tag)) {
          return new app.ui.binding.RecyclerToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_subscription is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDELETESAVEDITEM: {
        if ("layout/fragment_delete_saveditem_0".equals(tag)) {
          return new app.ui2.FragmentDeleteSavedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_saveditem is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDIFFDXHOME: {
        if ("layout/fragment_diffdx_home_0".equals(tag)) {
          return new app.ui.binding.DiffdxHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diffdx_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPASSWORDREQUIREMENTSDIALOG: {
        if ("layout/fragment_password_requirements_dialog_0".equals(tag)) {
          return new app.ui.binding.PasswordRequirementsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_requirements_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSAVEDITEMS: {
        if ("layout/fragment_saved_items_0".equals(tag)) {
          return new app.ui2.FragmentSavedItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_items is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new app.ui2.FragmentSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEARCHDRUGREACTIONS: {
        if ("layout/fragment_search_drug_reactions_0".equals(tag)) {
          return new app.ui2.FragmentSearchDrugReactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_drug_reactions is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new app.settings2.FragmentSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSUBSCRIPTIONMESSAGE: {
        if ("layout/fragment_subscription_message_0".equals(tag)) {
          return new app.subscription.FragmentSubscriptionMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_message is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSUBSCRIPTIONS: {
        if ("layout/fragment_subscriptions_0".equals(tag)) {
          return new app.subscription.FragmentSubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUPDATEACCOUNT: {
        if ("layout/fragment_update_account_0".equals(tag)) {
          return new app.ui.binding.DetailFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_account is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUPGRADE: {
        if ("layout/fragment_upgrade_0".equals(tag)) {
          return new app.ui.binding.SubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upgrade is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERSUBSCRIPTIONS: {
        if ("layout/fragment_user_subscriptions_0".equals(tag)) {
          return new app.subscription.FragmentUserSubscriptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_subscriptions is invalid. Received: " + tag);
      }
      // The list item layouts from here on work like the fragments: each accepts only its
      // default-folder tag, except list_item_search_term_images below.
      case LAYOUT_LISTITEMADDON: {
        if ("layout/list_item_addon_0".equals(tag)) {
          return new app.ui.binding.ImageNextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_addon is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMBODYDISTRIBUTION: {
        if ("layout/list_item_body_distribution_0".equals(tag)) {
          return new app.body.ListItemBodyDistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_body_distribution is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMCMEINQUIRY: {
        if ("layout/list_item_cme_inquiry_0".equals(tag)) {
          return new com.zentato.android.model.CmeInquiryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cme_inquiry is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMCONTACTFIELD: {
        if ("layout/list_item_contact_field_0".equals(tag)) {
          return new com.zentato.android.model.ContactFieldItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_contact_field is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMDERMEXPERTLESIONRESULTS: {
        if ("layout/list_item_dermexpert_lesion_results_0".equals(tag)) {
          return new app.inference.ListItemLesionResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dermexpert_lesion_results is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMKEYQUESTIONANSWER: {
        if ("layout/list_item_keyquestion_answer_0".equals(tag)) {
          return new app.elrono.FindingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_keyquestion_answer is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMLESIONLEAF: {
        if ("layout/list_item_lesion_leaf_0".equals(tag)) {
          return new app.inference.CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_lesion_leaf is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMLIBRARY: {
        if ("layout/list_item_library_0".equals(tag)) {
          return new app.library.ListItemLibraryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_library is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMOFFLINEDATA: {
        if ("layout/list_item_offline_data_0".equals(tag)) {
          return new app.offline.OfflineDataItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offline_data is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMPRODUCT: {
        if ("layout/list_item_product_0".equals(tag)) {
          return new app.ui.binding.UpgradePlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_product is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMQUICKSTARTBUTTON: {
        if ("layout/list_item_quick_start_button_0".equals(tag)) {
          return new app.ui2.ListItemQuickStartButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_quick_start_button is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMSEARCHTERM: {
        if ("layout/list_item_search_term_0".equals(tag)) {
          return new app.recents.ListItemSearchTermBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_term is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMSEARCHTERMIMAGES: {
        // The w448dp variant and the default variant produce different binding classes. w448dp is
        // an Android minimum-width qualifier, so that layout is inflated when the available width
        // is at least 448dp.
        if ("layout-w448dp/list_item_search_term_images_0".equals(tag)) {
          return new app.recents.ListItemSearchTermImagesW448Binding(component, view);
        }
        if ("layout/list_item_search_term_images_0".equals(tag)) {
          return new app.recents.ListItemSearchTermImagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_term_images is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMSUBSCRIPTION: {
        if ("layout/list_item_subscription_0".equals(tag)) {
          return new app.ui.binding.ListItemSubscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_subscription is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMTEXT: {
        if ("layout/list_item_text_0".equals(tag)) {
          return new app.ui.binding.CardActionHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_text is invalid. Received: " + tag);
      }
      case LAYOUT_NEWSUBSCRIPTIONITEM: {
        // new_subscription_item is id 50, the last case of the first bucket; the next layout id
        // lands in createPageBinding.
        if ("layout/new_subscription_item_0".equals(tag)) {
          return new app.subscription.NewSubscriptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_subscription_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id from 1 to 50 with no case; every constant in that range has one.
    return null;
  }

  private ViewDataBinding createPageBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only id 51 belongs to this bucket so far; any other value in 52 to 100 has no case and
    // returns null below.
    switch(internalId) {
      case LAYOUT_PAGEPATIENTHANDOUT: {
        // page_patient_handout has three variants: w800dp, default and w410dp. The w800dp and
        // w410dp tags yield the two CmeDocuments bindings, and the default tag yields
        // PatientHandoutBinding2. Because matching is exact, the order of the checks does not
        // matter.
        if ("layout-w800dp/page_patient_handout_0".equals(tag)) {
          return new app.ui.binding.CmeDocumentsAltBindingImpl(component, view);
        }
        if ("layout/page_patient_handout_0".equals(tag)) {
          return new app.ui.binding.PatientHandoutBinding2(component, view);
        }
        if ("layout-w410dp/page_patient_handout_0".equals(tag)) {
          return new app.ui.binding.CmeDocumentsBindingImpl(component, view);
        }
        // Thrown when the tag matches none of the three variants.
        throw new IllegalArgumentException("The tag for page_patient_handout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and same 0 rule as the single-view overload, using the tag of the first view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The tag is only validated. This overload builds no binding, so every path that does not
        // throw returns null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The BR ids the bindings above use for their variables, with 0 for the whole-object "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contactField");
      sKeys.put(2, "inquiry");
      sKeys.put(33, "viewModel");
    }
  }

  /**
   * Each root tag the layouts carry, in every resource folder variant, with its layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      sKeys.put("layout-sw600dp-land/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout-w410dp/page_patient_handout_0", R.layout.page_patient_handout);
      sKeys.put("layout-w448dp/list_item_search_term_images_0", R.layout.list_item_search_term_images);
      sKeys.put("layout-w600dp/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout-w800dp/page_patient_handout_0", R.layout.page_patient_handout);
      sKeys.put("layout/article_item_0", R.layout.article_item);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_account_already_registered_0", R.layout.fragment_account_already_registered);
      sKeys.put("layout/fragment_additional_findings_0", R.layout.fragment_additional_findings);
      sKeys.put("layout/fragment_additional_findings_search_0", R.layout.fragment_additional_findings_search);
      sKeys.put("layout/fragment_app_start_0", R.layout.fragment_app_start);
      sKeys.put("layout/fragment_app_start_view_first_time_user_0", R.layout.fragment_app_start_view_first_time_user);
      sKeys.put("layout/fragment_app_start_view_progress_status_0", R.layout.fragment_app_start_view_progress_status);
      sKeys.put("layout/fragment_article_0", R.layout.fragment_article);
      sKeys.put("layout/fragment_articles_0", R.layout.fragment_articles);
      sKeys.put("layout/fragment_authentication_0", R.layout.fragment_authentication);
      sKeys.put("layout/fragment_body_distribution_0", R.layout.fragment_body_distribution);
      sKeys.put("layout/fragment_choose_profession_0", R.layout.fragment_choose_profession);
      sKeys.put("layout/fragment_choose_specialty_0", R.layout.fragment_choose_specialty);
      sKeys.put("layout/fragment_cme_0", R.layout.fragment_cme);
      sKeys.put("layout/fragment_cme_content_0", R.layout.fragment_cme_content);
      sKeys.put("layout/fragment_create_account_enter_email_0", R.layout.fragment_create_account_enter_email);
      sKeys.put("layout/fragment_create_account_enter_inst_0", R.layout.fragment_create_account_enter_inst);
      sKeys.put("layout/fragment_create_account_enter_name_0", R.layout.fragment_create_account_enter_name);
      sKeys.put("layout/fragment_create_account_enter_profession_0", R.layout.fragment_create_account_enter_profession);
      sKeys.put("layout/fragment_create_account_page_indicator_0", R.layout.fragment_create_account_page_indicator);
      sKeys.put("layout/fragment_current_subscription_0", R.layout.fragment_current_subscription);
      sKeys.put("layout/fragment_delete_saveditem_0", R.layout.fragment_delete_saveditem);
      sKeys.put("layout/fragment_diffdx_home_0", R.layout.fragment_diffdx_home);
      sKeys.put("layout/fragment_password_requirements_dialog_0", R.layout.fragment_password_requirements_dialog);
      sKeys.put("layout/fragment_saved_items_0", R.layout.fragment_saved_items);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_drug_reactions_0", R.layout.fragment_search_drug_reactions);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_subscription_message_0", R.layout.fragment_subscription_message);
      sKeys.put("layout/fragment_subscriptions_0", R.layout.fragment_subscriptions);
      sKeys.put("layout/fragment_update_account_0", R.layout.fragment_update_account);
      sKeys.put("layout/fragment_upgrade_0", R.layout.fragment_upgrade);
      sKeys.put("layout/fragment_user_subscriptions_0", R.layout.fragment_user_subscriptions);
      sKeys.put("layout/list_item_addon_0", R.layout.list_item_addon);
      sKeys.put("layout/list_item_body_distribution_0", R.layout.list_item_body_distribution);
      sKeys.put("layout/list_item_cme_inquiry_0", R.layout.list_item_cme_inquiry);
      sKeys.put("layout/list_item_contact_field_0", R.layout.list_item_contact_field);
      sKeys.put("layout/list_item_dermexpert_lesion_results_0", R.layout.list_item_dermexpert_lesion_results);
      sKeys.put("layout/list_item_keyquestion_answer_0", R.layout.list_item_keyquestion_answer);
      sKeys.put("layout/list_item_lesion_leaf_0", R.layout.list_item_lesion_leaf);
      sKeys.put("layout/list_item_library_0", R.layout.list_item_library);
      sKeys.put("layout/list_item_offline_data_0", R.layout.list_item_offline_data);
      sKeys.put("layout/list_item_product_0", R.layout.list_item_product);
      sKeys.put("layout/list_item_quick_start_button_0", R.layout.list_item_quick_start_button);
      sKeys.put("layout/list_item_search_term_0", R.layout.list_item_search_term);
      sKeys.put("layout/list_item_search_term_images_0", R.layout.list_item_search_term_images);
      sKeys.put("layout/list_item_subscription_0", R.layout.list_item_subscription);
      sKeys.put("layout/list_item_text_0", R.layout.list_item_text);
      sKeys.put("layout/new_subscription_item_0", R.layout.new_subscription_item);
      sKeys.put("layout/page_patient_handout_0", R.layout.page_patient_handout);
    }
  }
}

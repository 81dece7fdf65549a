/*
 * Declares the contract for talking to the remote service. It covers service URLs, language
 * settings, authentication and account calls, signup and password checks, subscriptions, saved and
 * external content, CME, diagnosis lookups, image streams, searches, email and bookmarks. Only
 * some methods declare RemoteException, so callers can count on catching server failures as
 * checked exceptions only for those methods. List results are typed by their elements.
 */
package com.zentato.android.remote;

import androidx.lifecycle.LiveData;

import com.zentato.android.auth.AuthResponse;
import com.zentato.android.dermexpert.CommonFinding;
import com.zentato.android.diagnosis.Bookmark;
import com.zentato.android.diagnosis.BookmarkedDiagnosisResponse;
import com.zentato.android.model.Account;
import com.zentato.android.model.CheckPasswordStrengthResult;
import com.zentato.android.model.CmeCertificate;
import com.zentato.android.model.CmeSummary;
import com.zentato.android.model.Diagnosis;
import com.zentato.android.model.DiagnosisBookmark;
import com.zentato.android.model.DiagnosisDetails;
import com.zentato.android.model.DiagnosisRequestParams;
import com.zentato.android.model.DynamicLink;
import com.zentato.android.model.Finding;
import com.zentato.android.model.FindingTermSuggestions;
import com.zentato.android.model.FullTextSearchResult;
import com.zentato.android.model.Inquiry;
import com.zentato.android.model.InquiryHolder;
import com.zentato.android.model.OfflineData;
import com.zentato.android.model.ProfileInfo;
import com.zentato.android.model.Quiz;
import com.zentato.android.model.QuizQuestion;
import com.zentato.android.model.QuizViewModel;
import com.zentato.android.model.Resource;
import com.zentato.android.model.SearchTermResponse;
import com.zentato.android.model.Tools;
import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.remote.articles.Article;
import com.zentato.android.remote.articles.FullArticle;
import com.zentato.android.remote.recentItems.RecentsResponse;
import com.zentato.android.remote.subscriptions.UserInfoResponse;
import com.zentato.android.subscription.AcknowledgeSubscriptionResponse;
import com.zentato.android.subscription.AvailableProducts;
import com.zentato.android.subscription.CurrentSubscriptionResponse;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import app.image.ImageRequest;
import app.image.SponsorImageRequest;
import app.image.SympticonRequest;

import kotlin.Pair;

public interface ZentaToApi
{
	// -----
	// Server initialization and general communication

	URL getServiceUrl(String resource);

	/**
	 * Takes no resource argument, unlike getServiceUrl above.
	 */
	URL getServiceBaseUrl() throws MalformedURLException;

	void ping();

	// Build the content for the user agent header in http requests
	String getUserAgent();

	/**
	 * The language, location domain and enableQc flag are all set in one call, so changing any one
	 * of them means passing all three.
	 */
	void setLanguageAndRegion(String language, String locationDomain, boolean enableQc);

	// -----
	// User authentication and account interaction
	void setAuthToken(String authToken);

	/**
	 * Like getServiceBaseUrl, also declares MalformedURLException, so callers must handle it as
	 * well as RemoteException.
	 */
	AuthResponse fetchAuthToken(String uuid, String org)
		throws RemoteException, MalformedURLException;

	/**
	 * Declares RemoteException, while getAccount below declares no checked exception.
	 */
	Account fetchAccount()
		throws RemoteException;

	Account getAccount();

	void clearAccount();

	void updateProfile(ProfileInfo profile);

	// -----
	// User invitation-related
	List<String> retrievePasswordRequirementsText()
		throws RemoteException;

	/**
	 * Takes the email together with the password; a failure reaches the caller as RemoteException.
	 */
	CheckPasswordStrengthResult checkPasswordStrength(String email, String password)
		throws RemoteException;

	/**
	 * Every field is a separate String in this order: first name, last name, email, password,
	 * institution, profession, specialty, country. Swapping two of them still compiles.
	 */
	void Signup(
		String firstName,
		String lastName,
		String email,
		String password,
		String institution,
		String profession,
		String specialty,
		String country)
		throws RemoteException;

	// -----
	// Subcription-related

	CurrentSubscriptionResponse fetchCurrentSubscriptionData();

	AvailableProducts fetchAvailableProducts();

	/**
	 * All four parameters are Strings in the order purchaseToken, productId, orderId, packageName,
	 * so the compiler cannot catch a swapped pair.
	 */
	AcknowledgeSubscriptionResponse acknowledgeSubscriptionPurchase(String purchaseToken,
																	String productId, String orderId,
																	String packageName);

	UserInfoResponse fetchUserInfo();

	// -----
	// Save-related
	List<Bookmark> fetchSavedItems(String orderBy, String orderDir)
		throws RemoteException;

	List<OfflineData> listOfflineData()
		throws RemoteException;

	// -----
	// External content

	RecentsResponse fetchRecents(int page, int firstItem);

	List<Article> fetchLatestArticles()
		throws RemoteException;

	FullArticle fetchArticle(String id)
		throws RemoteException;

	/**
	 * Keyed by diagnosis id, returns a List of DynamicLink, and declares no checked exception.
	 */
	List<DynamicLink> fetchDynamicLinks(int diagnosisId);

	String fetchImageContributorsHtml();

	List<CmeSummary> fetchCmeSummaries();

	List<Inquiry> fetchCmeCertDetails(int diagnosisId);

	/**
	 * Takes responseSet and examId, the same values that Signup takes.
	 */
	List<Inquiry> fetchCmeInquiries(String responseSet, String examId);

	InquiryHolder fetchCmeUnclaimedInquiries();

	// Retrieve a list of cme certificates
	List<CmeCertificate> fetchCmeCertificates();

	// Retrieve the cert html
	String fetchCmeCertificateHtml(int certId);

	/**
	 * terms is a List of Inquiry.
	 */
	Pair<List<CmeSummary>, List<Inquiry>> cmeCompletePotentialInquiries(List<Inquiry> terms, int diagnosisId, int certId);

	Pair<List<CmeSummary>, List<CmeCertificate>> cmeClaimInquiries();

	String fetchMedCitationPage(int diagnosisId, int mcpId);

	// -----
	// Diagnosis-related

	Diagnosis fetchDiagnosis(DiagnosisRequestParams requestParams_p);

	/**
	 * Three overloads picked at compile time by the request type. A bare null argument is
	 * ambiguous and needs a cast to choose one.
	 */
	InputStream openImageConnection(ImageRequest requestParams_op);

	InputStream openImageConnection(SponsorImageRequest requestParams_op);

	InputStream openImageConnection(SympticonRequest requestParams_p);

	public DiagnosisDetails fetchConsumerText(DiagnosisRequestParams requestParams_p,
											  String m3Topic);

	// -----
	// Various searches

	LogEventResponse recordEvents(Event... events_p);

	SearchTermResponse fetchDiagnosisTerms(String userInput_p)
		throws RemoteException;

	// Searches for chief complaints
	SearchTermResponse fetchChiefComplaints(String userInput_p)
		throws RemoteException;

	List<CommonFinding> fetchCommonFindings()
		throws RemoteException;

	QuizViewModel fetchMatchingDiagnoses(ElronoRequestParams elronoRequest_p);

	/**
	 * Both filters are types nested in Quiz; failures surface as RemoteException.
	 */
	QuizQuestion fetchRandomQuizQuestion(Quiz.ReviewSet reviewSet_p,
										 Quiz.Commonality quizCommonality_p)
		throws RemoteException;

	/**
	 * The two id lists are typed as Integer lists.
	 */
	Tools fetchDiffDxTools(int moduleId, List<Finding> requiredFindings, List<Finding> selectedFindings);

	FindingTermSuggestions autocompleteFindings(String query, int moduleId, int findingTypeId)
		throws RemoteException;

	/**
	 * The two sendEmail overloads differ in parameter count and types. This one takes a recipient
	 * and subject; the next takes names, a starting image and a reverse flag.
	 */
	String sendEmail(String recipient, String subject, int diagnosisId,  int reportId, String reportLabel);
	String sendEmail(String firstName, String lastName, int diagnosisId, int diffDxId, String reportLabel, int startingImg, boolean reverse);

	/**
	 * cpxIds is varargs, so a call may pass no ids, several ids, or an array.
	 */
	void reportEvent(int eventTypeId, String... cpxIds);

	/**
	 * Declares RemoteException, while deleteBookmark below returns a String and declares none.
	 */
	BookmarkedDiagnosisResponse addBookmark(DiagnosisBookmark bookmark)
		throws RemoteException;

	String deleteBookmark(int diagnosisId);

	/**
	 * Returns the LiveData of the account's Resource.
	 */
	LiveData<Resource<Account>> getAccountResource();
	int fetchModuleForTerm(String term, String moduleId);
	/**
	 * showSpecialtyBundles is passed as an int rather than a boolean.
	 */
	FullTextSearchResult fetchFullTextSearchResults(String searchTerm, int showSpecialtyBundles) throws RemoteException;
}

/*
 * Assembles one self-contained HTML page for a diagnosis, for on-screen display and for printing.
 * The constructor reads the title, contributors, sections and last-updated line from the model
 * once. buildHtml then writes the styles, a header, each section with its links stripped, an
 * optional tappable thumbnail inside the first section, a footer and a script. The script's
 * functions find elements by the ids thumb, thumb_label and references, so those ids must stay in
 * step with what buildThumbnail and buildHtml emit.
 */
package app.diagnosis.html;

import android.content.Context;

import androidx.core.text.HtmlCompat;

import com.zentato.android.R;
import com.zentato.android.model.Diagnosis;
import com.zentato.android.model.DiagnosisContent;
import com.zentato.android.model.DiagnosisRequestParams;
import com.zentato.android.model.DiagnosisText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Builds the printable HTML page of a diagnosis.
 */
public class DiagnosisHtmlBuilder {
    /**
     * Raw list of the diagnosis sections; buildHtml treats each entry as DiagnosisText through an
     * unchecked cast.
     */
    private List sections;
    private String title;
    /**
     * Stays null for non-Diagnosis content and for a Diagnosis without a date, and null makes
     * buildHtml skip that paragraph.
     */
    private String lastUpdated;
    private String credits;
    private String contributorsLabel;

    public DiagnosisHtmlBuilder(Context context, DiagnosisContent diagnosis, DiagnosisRequestParams params) {
        sections = diagnosis.getContents();
        if (diagnosis instanceof Diagnosis){
            Diagnosis dx = (Diagnosis) diagnosis;
            title = dx.getName();
            // The first module whose id equals the requested module id prefixes the title. For
            // example, module "Adult" and diagnosis "Acne" give "Adult: Acne". With no match, the
            // bare name stays.
            for (com.zentato.android.model.Module module : (List<com.zentato.android.model.Module>) dx.getModules()) {
                if (module.getId() == params.getModuleId().intValue()) {
                    title = module.getName() + ": " + dx.getName();
                    break;
                }
            }
            if (dx.getLastUpdated() != null) {
                // Locale.US keeps the month/day/year digits fixed whatever the device locale is.
                lastUpdated = "Last Updated: " + new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(dx.getLastUpdated());
            }
        } else {
            title = diagnosis.getName();
            lastUpdated = null;
        }

        credits = diagnosis.getTextContributors();
        contributorsLabel = context.getString(R.string.contributors);
    }

    /**
     * Emits an image and a text placeholder in one container, and includeImage makes exactly one
     * of them display:block. Tapping the container calls jsi.showImageSelectionDialog, so the
     * page's host must expose an object named jsi.
     */
    private String buildThumbnail(boolean includeImage, boolean isSymptodx, int imageId) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("<div id='thumb_container' onclick='jsi.showImageSelectionDialog()';>\n");
        buffer.append("<img id='thumb' class='aspect_ratio_75' style='display: ").append(includeImage ? "block" : "none").append(";' ");
        buffer.append("src='");
        // These two URL forms are repeated inside changeImage, so change them together.
        if (isSymptodx) {
            buffer.append("/zentato/sympticons/").append(imageId).append("Small.png'");
        } else {
            buffer.append("zentato/7/getImage.do?imageSize=Small&imageId=").append(imageId).append("'");
        }
        // The title may hold markup, so it is reduced to plain text first. Single quotes are then
        // written as a character reference because the alt attribute is delimited by single quotes.
        buffer.append(" alt='").append(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().replace("'", "&#39;")).append("' />\n");
        buffer.append("<div id='thumb_label' class='aspect_ratio_75' style='display: \n");
        buffer.append(includeImage ? "none" : "block").append(";'>");
        buffer.append("<div id='thumb_text' class='aspect_ratio_75'>");
        buffer.append("Tap to include a clinical image").append("</div>\n");
        buffer.append("</div>");  // thumb_label
        buffer.append("</div>");  // thumb_container
        return buffer.toString();
    }

    /**
     * changeImage lets the host swap or hide the thumbnail after load without rebuilding the page,
     * toggling the same two elements buildThumbnail wrote. changeReferences shows or hides the
     * element with id references.
     */
    private String getImageScript() {
        return "<script>\n" +
                "function changeImage(show, isSympticon, imageId) {\n" +
                "   var img = document.getElementById('thumb');\n" +
                "   var text = document.getElementById('thumb_label');\n" +
                "   if (show) {\n" +
                "       text.style.display = 'none';\n" +
                "       img.style.display = 'block';\n" +
                "       if (isSympticon) {\n" +
                "           img.src = '/zentato/sympticons/' + imageId + 'Small.png';\n" +
                "       } else {\n" +
                "           img.src = 'zentato/7/getImage.do?imageSize=Small&imageId=' + imageId;\n" +
                "       }\n" +
                "    } else {\n" +
                "       img.style.display = 'none';\n" +
                "       text.style.display = 'block';\n" +
                "    }\n" +
                "}\n" +
                "function changeReferences(show) {\n" +
                "   var refs = document.getElementById('references');\n" +
                "   refs.style.display = show ? 'block' : 'none';\n" +
                "}\n" +
                "</script>";
    }

    /**
     * Parses the fragment into a body and replaces every anchor that has an href with its own
     * children, so link text survives as plain text. Returns the body's inner HTML.
     */
    private String unwrapLinks(String html) {
        Document doc = Jsoup.parseBodyFragment(html);
        for (Element link : doc.select("a[href]")) {
            link.unwrap();
        }
        return doc.body().html();
    }

    public String buildHtml(boolean includeThumbnail, boolean includeImage, int imageId, boolean isSympticon, boolean includeReferences, int displayWidth) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("<html>\n");
        // The thumbnail box is a third of the display width, capped at 308px, with a 4:3 ratio.
        // For example, 1080 gives 360, capped to 308 with height 231.0, and 600 gives 200 with
        // 150.0. The height is a double, so it always prints with a decimal.
        int cellVImageWidth = displayWidth / 3;
        if (cellVImageWidth >308) {
            cellVImageWidth = 308;
        }
        // The print rule hides the placeholder label, so paper shows only a chosen image or
        // nothing.
        buffer.append("<head><style>")
                .append("body { font-size: 1.2em; padding-left: 16px; padding-right: 16px; }\n")
                .append(".aspect_ratio_75 { ")
                .append("width: ").append(cellVImageWidth).append("px; ")
                .append("height: ").append(cellVImageWidth * 0.75).append("px; ")
                .append("}\n")
                .append("#thumb_container { float: right; margin: 5px; display: block; }\n")
                .append("#thumb_label { }\n")
                .append("#thumb_text { text-align: center; border-style: solid; padding-left: 5px; padding-right: 5px; display: table-cell; vertical-align: middle; }\n")
                .append("@media print {\n")
                .append("  #thumb_label {\n")
                .append("    display: none !important;\n")
                .append("  }\n")
                .append("}")
                .append("</style></head>");
        buffer.append("<body>\n");
        // Title and credits are inserted unescaped, so any markup they contain is rendered.
        buffer.append("<h1 style='font-size: 1.7em'>").append(title).append("</h1>\n");
        buffer.append("<div><i><b>").append(contributorsLabel).append(":</b> ").append(credits).append("</i></div>");

        boolean isFirst = true;
        for (DiagnosisText section : (List<DiagnosisText>)sections) {
            buffer.append("<div");
            // The section named References, matched case-insensitively, gets the id
            // changeReferences looks up and starts shown or hidden according to includeReferences.
            if ("References".equalsIgnoreCase(section.getName())) {
                buffer.append(" id='references' style='display: ").append(includeReferences ? "block" : "none").append("' ");
            }
            buffer.append(">");
            // The thumbnail goes only inside the first section's div, so it floats beside the
            // opening text. With an empty section list, no thumbnail is written even when
            // requested.
            if (isFirst && includeThumbnail) {
                buffer.append(buildThumbnail(includeImage, isSympticon, imageId));
                isFirst = false;
            }
            buffer.append("<h3>").append(section.getName()).append("</h3>\n");
            buffer.append(unwrapLinks(section.getContentHtml()));
            buffer.append("</div>\n");
        }

        if (lastUpdated != null) {
            buffer.append("<p>").append(lastUpdated).append("</p>");
        }
        buffer
                .append("<p><img style='display:block;' src='file:///android_asset/skinsight_logo.png' alt='PatientAtlas'/><br/>\n")
                .append("For more images and patient information, visit <a href='https://www.patientatlas.example'>www.patientatlas.example</a></p>\n")
                .append("<p style='float: right;'>Copyright &copy; ").append(Calendar.getInstance(Locale.US).get(Calendar.YEAR)).append(" MedAtlas&reg;. All Rights Reserved.</p>\n")
        ;
        // The script comes last in the body, after every element its functions look up.
        buffer.append(getImageScript());
        buffer.append("</body></html>");

        return buffer.toString();
    }
}

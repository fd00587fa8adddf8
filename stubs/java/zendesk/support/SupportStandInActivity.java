// Stand-in screen for the Zendesk Support SDK v2 help-centre and request screens, written for this
// project's callers. A support service is not rebuilt here: this is a plain stand-in.
package zendesk.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import zendesk.configurations.Configuration;

/**
 * The one screen the stand-in support builders open. Built in code (no layout resources), it shows
 * a single TextView naming the screen it was asked to open and the request subject, tags, custom
 * fields and help-centre locale it was given through Intent extras.
 *
 * <p>Needs {@code <activity android:name="zendesk.support.SupportStandInActivity"
 * android:exported="false" />} in the app manifest.
 */
public class SupportStandInActivity extends Activity {

    /** Name of the screen asked for, e.g. "Help Center" or "Request list". */
    public static final String EXTRA_SCREEN = "zendesk.support.standin.SCREEN";
    public static final String EXTRA_SUBJECT = "zendesk.support.standin.SUBJECT";
    /** String[] */
    public static final String EXTRA_TAGS = "zendesk.support.standin.TAGS";
    /** String[], each "id = value" */
    public static final String EXTRA_CUSTOM_FIELDS = "zendesk.support.standin.CUSTOM_FIELDS";
    /** Locale tag of the help-centre locale override, when one was set. */
    public static final String EXTRA_LOCALE = "zendesk.support.standin.LOCALE";

    /**
     * Glue for the stand-in request builder: the configuration it returns from config().
     */
    public static Configuration requestConfig(String subject, String[] tags, List<CustomField> customFields) {
        return new RequestConfig(subject, tags, customFields);
    }

    /**
     * Glue for the stand-in builders' show(): opens this screen for the named screen and the given
     * configuration (null, or one made by {@link #requestConfig}).
     */
    public static void show(Context context, String screen, Configuration configuration) {
        Intent intent = new Intent(context, SupportStandInActivity.class);
        intent.putExtra(EXTRA_SCREEN, screen);
        if (configuration instanceof RequestConfig) {
            RequestConfig request = (RequestConfig) configuration;
            intent.putExtra(EXTRA_SUBJECT, request.subject);
            intent.putExtra(EXTRA_TAGS, request.tags);
            intent.putExtra(EXTRA_CUSTOM_FIELDS, request.customFields);
        }
        Locale locale = Support.INSTANCE.helpCenterLocaleOverride();
        if (locale != null) {
            intent.putExtra(EXTRA_LOCALE, locale.toString());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        StringBuilder text = new StringBuilder();
        text.append("Support is not available in this build.\n\n");
        text.append("Screen asked for: ").append(orNone(intent.getStringExtra(EXTRA_SCREEN))).append('\n');
        text.append("Subject: ").append(orNone(intent.getStringExtra(EXTRA_SUBJECT))).append('\n');
        String[] tags = intent.getStringArrayExtra(EXTRA_TAGS);
        text.append("Tags: ").append(tags == null || tags.length == 0 ? "(none)" : join(tags, ", ")).append('\n');
        String[] fields = intent.getStringArrayExtra(EXTRA_CUSTOM_FIELDS);
        text.append("Custom fields:");
        if (fields == null || fields.length == 0) {
            text.append(" (none)\n");
        } else {
            text.append('\n');
            for (String field : fields) {
                text.append("  ").append(field).append('\n');
            }
        }
        text.append("Help centre locale: ").append(orNone(intent.getStringExtra(EXTRA_LOCALE)));

        TextView textView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text.toString());

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }

    private static String orNone(String value) {
        return value == null || value.isEmpty() ? "(none)" : value;
    }

    private static String join(String[] parts, String separator) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                out.append(separator);
            }
            out.append(parts[i]);
        }
        return out.toString();
    }

    /** Request details made by the stand-in request builder. */
    private static final class RequestConfig implements Configuration {

        final String subject;
        final String[] tags;
        final String[] customFields;

        RequestConfig(String subject, String[] tags, List<CustomField> customFields) {
            this.subject = subject;
            this.tags = tags == null ? new String[0] : Arrays.copyOf(tags, tags.length);
            List<String> fields = new ArrayList<String>();
            if (customFields != null) {
                for (CustomField field : customFields) {
                    fields.add(String.valueOf(field));
                }
            }
            this.customFields = fields.toArray(new String[0]);
        }
    }
}

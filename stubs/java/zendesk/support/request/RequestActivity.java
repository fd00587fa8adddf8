// Stand-in for Zendesk Support SDK v2 zendesk.support.request.RequestActivity, written for this
// project's callers. A support service is not rebuilt here: this is a plain stand-in.
package zendesk.support.request;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;
import zendesk.support.SupportStandInActivity;

/**
 * Holds only the builder of a new-request configuration; the stand-in has no request screen of its
 * own (the configuration is shown by {@link SupportStandInActivity}).
 */
public final class RequestActivity {

    private RequestActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Collects a new request's subject, tags and custom fields. */
    public static final class Builder {

        private String subject;
        private String[] tags = new String[0];
        private List<CustomField> customFields = new ArrayList<CustomField>();

        Builder() {
        }

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(String... tags) {
            this.tags = tags == null ? new String[0] : tags.clone();
            return this;
        }

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFields = customFields == null
                    ? new ArrayList<CustomField>() : new ArrayList<CustomField>(customFields);
            return this;
        }

        public Configuration config() {
            return SupportStandInActivity.requestConfig(subject, tags, customFields);
        }
    }
}

// Stand-in for Zendesk Support SDK v2 zendesk.support.CustomField, written for this project's
// callers. A support service is not rebuilt here: this is a plain stand-in.
package zendesk.support;

/**
 * A ticket custom field: field id and value.
 */
public class CustomField {

    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    /** "id = value", as the stand-in support screen lists it. */
    @Override
    public String toString() {
        return id + " = " + value;
    }
}

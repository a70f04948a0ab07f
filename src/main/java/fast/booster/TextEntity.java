/*
 * An entity with one read-only text field, bound by JsonKey to the key "Text".
 */
package fast.booster;

public class TextEntity extends BaseEntity {
    @JsonKey(name = "Text")
    private String text;

    public String getText() {
        return text;
    }
}

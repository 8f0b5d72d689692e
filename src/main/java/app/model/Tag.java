/*
 * Holds a single text value; the three-argument constructor keeps only its first argument.
 */
package app.model;

public class Tag {
    public String text;

    public Tag() {
    }

    public Tag(String text) {
        this.text = text;
    }

    public Tag(String text, String name, String matlab) {
        this.text = text;
    }


}

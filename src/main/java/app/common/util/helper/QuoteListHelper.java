package app.common.util.helper;

import java.util.List;

import app.model.Tag;

public final class QuoteListHelper {
    // Appends the text to the end of the list as a Tag.
    public static void addQuote(String text, List<Tag> quotes) {
        quotes.add(new Tag(text));
    }
}

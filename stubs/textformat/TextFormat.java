// Stands in for Guava's Strings.lenientFormat.
package textformat;

public final class TextFormat {
    public static String format(String template, Object... args) {
        return app.util2.AppUtils.formatTemplate(template, args);
    }
}

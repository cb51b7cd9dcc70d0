// Stands in for a string helper that appends several parts to a builder (library internal).
package textutil;

public final class Appender {
    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }
}

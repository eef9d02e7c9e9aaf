/*
 * Null checks that throw NullPointerException on a null reference and otherwise return it, so a
 * caller can check and assign in one expression. b_2, d_2 and f_2 use them on delegates,
 * instances, keys and providers.
 */
package b.b;

/** Simple static methods to be called at the start of your own methods to verify correct arguments and state. */
public final class g_2 {

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T a(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * The template is checked and formatted only when reference is null, so a non-null reference
     * returns at once and the template is never read.
     */
    public static <T> T a(
            T reference, String errorMessageTemplate, Object errorMessageArg) {
        if (reference == null) {
            if (!errorMessageTemplate.contains("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
            }
            // Differing first and last positions mean %s occurs at least twice. For example, "%s
            // and %s" gives 0 and 7.
            if (errorMessageTemplate.indexOf("%s") != errorMessageTemplate.lastIndexOf("%s")) {
                throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
            }

            // A Class argument prints as its canonical name; any other value goes through
            // String.valueOf, so a null argument becomes "null".
            String argString =
                    errorMessageArg instanceof Class
                            ? ((Class) errorMessageArg).getCanonicalName()
                            : String.valueOf(errorMessageArg);
            throw new NullPointerException(errorMessageTemplate.replace("%s", argString));
        }
        return reference;
    }
}

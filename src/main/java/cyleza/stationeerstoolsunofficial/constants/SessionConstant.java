/*
 * Holds the preference key name used for a version value.
 */
package cyleza.stationeerstoolsunofficial.constants;

public class SessionConstant {
    public static final String PREF_VERSION = "version";
}

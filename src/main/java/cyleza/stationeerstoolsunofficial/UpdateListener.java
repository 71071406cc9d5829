/*
 * Callback that receives the result of a version check as a boolean.
 */
package cyleza.stationeerstoolsunofficial;

public interface UpdateListener {

    void checkVersion(boolean upToDate);

}

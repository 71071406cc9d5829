/*
 * Static settings: the remote base location, the default data file location and the local data
 * file name.
 */
package cyleza.stationeerstoolsunofficial;

public class Params {

    public static String URL_FILE = "http://appdata.example/StationeersToolsUnofficial/";
    public static String URL_FILE_DEFAULT = "http://appdata.example/StationeersToolsUnofficial/en/data.json";

    public static String FILE_NAME = "data.json";

}

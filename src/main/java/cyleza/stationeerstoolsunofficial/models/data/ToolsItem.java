package cyleza.stationeerstoolsunofficial.models.data;

/**
 * Gson model of one entry of the data file's "tools" list; the app reads none of its fields.
 */
public class ToolsItem {
}

/*
 * Created once by MainActivity.onCreate and then dropped. Nothing in the app reads any setting
 * from it, so constructing it has no effect.
 */
package json;

public class JsonConfig {
}

package zenririo.com.ConnectPlayer.Http;

/**
 * Interface for AsyncTasks to implement their own implementation of json parser.
 *
 */
public interface BaseParser {
    String SUCCESS_TRUE = "200";
    int SUCCESS = 200;
    String KEY_ERROR_CODE = "code";
    String KEY_ERROR_MESSAGE = "message";

    /**
     * Turns an HTTP status code and raw response body into a TaskResult.
     */
    TaskResult parse(int result, String response);
}

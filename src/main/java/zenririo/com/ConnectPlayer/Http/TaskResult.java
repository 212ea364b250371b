package zenririo.com.ConnectPlayer.Http;

/**
 * Result handed from a BaseParser to an AsyncTaskListener. Nothing reads one yet, so it has no member.
 */
public class TaskResult {
}

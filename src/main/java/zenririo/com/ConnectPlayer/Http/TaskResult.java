package zenririo.com.ConnectPlayer.Http;

// Handed from a BaseParser to an AsyncTaskListener; nothing reads one yet.
public class TaskResult {
}

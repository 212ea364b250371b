package zenririo.com.ConnectPlayer.Http;

/**
 * Callback listener for after each asynchronous task has completed, or error has occurred, preventing UI from blocking.
 *
 */
public interface AsyncTaskListener {
	/**
	 * Called when the asynchronous task has completed, and returns
	 * the result. This method typically interacts with the calling Activity and
	 * uses the result to populate UI components.
	 *
	 * @param result
	 *            The datatype returned in the asynchronous call
	 */
	void onComplete(TaskResult result);
}

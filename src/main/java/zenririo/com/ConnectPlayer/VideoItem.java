/*
 * Holds one video's name and path; both stay null until their setters run, and nothing checks that
 * the name matches the path.
 */
package zenririo.com.ConnectPlayer;

/**
 * One video file: its name and its absolute path.
 */
public class VideoItem {
    private String fileName;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}

/*
 * Returns the ids of the folder's direct subdirectories, each relative to the user root, such as
 * "a" and "b".
 */
package serpro.mailarchiver.service.web;

import java.io.File;
import java.util.Arrays;

public class DefaultListFoldersOperation extends AbstractOperation implements ListFoldersOperation {

    public String[] apply(String sessionId, String folderId) {
        return Arrays.stream(folder(sessionId, folderId).listFiles(File::isDirectory)).map(folder -> folderId(sessionId, folder)).toArray(String[]::new);
    }
}

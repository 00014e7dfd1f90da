/*
 * Renames a folder within its parent. An existing target name is rejected before renaming, so b/c
 * renamed to e becomes b/e.
 */
package serpro.mailarchiver.service.web;

import java.io.File;

public class DefaultRenameFolderOperation extends AbstractOperation implements RenameFolderOperation {

    public String apply(String sessionId, String folderId, String newName) {
        File folder = folder(sessionId, folderId);
        File renamed = new File(folder.getParentFile(), newName);
        check(!renamed.exists() && folder.renameTo(renamed), "Nome de pasta já usado: " + newName);
        return folderId(sessionId, renamed);
    }
}

/*
 * Deletes a folder with all its subfolders and messages, refusing the user root itself.
 */
package serpro.mailarchiver.service.web;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

public class DefaultDeleteFolderOperation extends AbstractOperation implements DeleteFolderOperation {

    public void apply(String sessionId, String folderId) throws Exception {
        File folder = folder(sessionId, folderId);
        check(!folder.equals(user(sessionId)), "A pasta raiz não pode ser removida");
        try (Stream<Path> paths = Files.walk(folder.toPath())) {
            // Reverse path order puts every child before its parent, so each directory is already
            // empty when its own delete runs.
            paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }
}

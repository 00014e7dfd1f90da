package serpro.mailarchiver.service.web;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

public class DefaultDeleteFolderOperation extends AbstractOperation implements DeleteFolderOperation {

    public void apply(String sessionId, String folderId) throws Exception {
        File folder = folder(sessionId, folderId);
        check(!folder.equals(user(sessionId)), "A pasta raiz não pode ser removida");
        Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
    }
}

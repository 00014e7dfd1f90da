/*
 * Creates a relative path and any missing parents under the user root. An already existing path is
 * not an error; its id is returned.
 */
package serpro.mailarchiver.service.web;

import java.io.File;

public class DefaultCreateAbsoluteFolderOperation extends AbstractOperation implements CreateAbsoluteFolderOperation {

    public String apply(String sessionId, String path) {
        required(path, "Caminho da pasta não informado");
        File folder = new File(user(sessionId), path);
        folder.mkdirs();
        return folderId(sessionId, folder);
    }
}

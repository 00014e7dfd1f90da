/*
 * Creates one child inside an existing parent folder. mkdir returns false when the name already
 * exists, which is reported as "Pasta já existe". Returns the new folder's id.
 */
package serpro.mailarchiver.service.web;

import java.io.File;

public class DefaultCreateFolderOperation extends AbstractOperation implements CreateFolderOperation {

    public String apply(String sessionId, String parentId, String name) {
        required(name, "Nome da pasta não informado");
        File folder = new File(folder(sessionId, parentId), name);
        check(folder.mkdir(), "Pasta já existe: " + name);
        return folderId(sessionId, folder);
    }
}

/*
 * Contract for renaming a folder and returning its new id.
 */
package serpro.mailarchiver.service.web;

public interface RenameFolderOperation {

    String apply(String sessionId, String folderId, String newName);
}

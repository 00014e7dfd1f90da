/*
 * Contract for deleting a folder and its contents.
 */
package serpro.mailarchiver.service.web;

public interface DeleteFolderOperation {

    void apply(String sessionId, String folderId) throws Exception;
}

/*
 * Contract for listing a folder's direct subfolder ids.
 */
package serpro.mailarchiver.service.web;

public interface ListFoldersOperation {

    String[] apply(String sessionId, String folderId);
}

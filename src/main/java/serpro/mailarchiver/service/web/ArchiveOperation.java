/*
 * Contract for storing a message source in a folder.
 */
package serpro.mailarchiver.service.web;

public interface ArchiveOperation {

    String apply(String sessionId, String folderId, String source) throws Exception;
}

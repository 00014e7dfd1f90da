/*
 * Contract for copying messages into a folder under new ids.
 */
package serpro.mailarchiver.service.web;

public interface CopyMessagesOperation {

    String[] apply(String sessionId, String folderId, String[] messageIds) throws Exception;
}

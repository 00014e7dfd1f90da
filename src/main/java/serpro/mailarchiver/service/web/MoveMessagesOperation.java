/*
 * Contract for moving messages into a folder, keeping their ids.
 */
package serpro.mailarchiver.service.web;

public interface MoveMessagesOperation {

    void apply(String sessionId, String folderId, String[] messageIds) throws Exception;
}

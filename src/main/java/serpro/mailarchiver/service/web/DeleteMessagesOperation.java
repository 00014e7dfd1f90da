/*
 * Contract for deleting messages by id from any folder.
 */
package serpro.mailarchiver.service.web;

public interface DeleteMessagesOperation {

    void apply(String sessionId, String[] messageIds) throws Exception;
}

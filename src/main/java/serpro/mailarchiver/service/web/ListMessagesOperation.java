/*
 * Contract for listing messages directly inside one folder.
 */
package serpro.mailarchiver.service.web;

public interface ListMessagesOperation {

    MessageInfo[] apply(String sessionId, String folderId) throws Exception;
}

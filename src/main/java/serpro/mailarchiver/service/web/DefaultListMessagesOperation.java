/*
 * Lists messages directly inside one folder, with depth 1 and no text filter.
 */
package serpro.mailarchiver.service.web;

public class DefaultListMessagesOperation extends AbstractOperation implements ListMessagesOperation {

    public MessageInfo[] apply(String sessionId, String folderId) throws Exception {
        return infos(sessionId, folder(sessionId, folderId), 1, null);
    }
}

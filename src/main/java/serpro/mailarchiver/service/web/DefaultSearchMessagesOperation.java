/*
 * Searches every folder of the user, at unlimited depth, by text.
 */
package serpro.mailarchiver.service.web;

public class DefaultSearchMessagesOperation extends AbstractOperation implements SearchMessagesOperation {

    public MessageInfo[] apply(String sessionId, String text) throws Exception {
        return infos(sessionId, user(sessionId), Integer.MAX_VALUE, text);
    }
}

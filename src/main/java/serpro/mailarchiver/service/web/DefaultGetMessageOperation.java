/*
 * Returns one message's details, with its flags read from the user's flags file.
 */
package serpro.mailarchiver.service.web;

public class DefaultGetMessageOperation extends AbstractOperation implements GetMessageOperation {

    public MessageInfo apply(String sessionId, String messageId) throws Exception {
        return info(sessionId, message(sessionId, messageId), flags(sessionId));
    }
}

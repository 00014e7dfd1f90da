/*
 * Contract for text search over all messages of a user.
 */
package serpro.mailarchiver.service.web;

public interface SearchMessagesOperation {

    MessageInfo[] apply(String sessionId, String text) throws Exception;
}

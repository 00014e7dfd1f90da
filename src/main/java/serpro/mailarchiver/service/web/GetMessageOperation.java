/*
 * Contract for fetching one message's parsed details by id.
 */
package serpro.mailarchiver.service.web;

public interface GetMessageOperation {

    MessageInfo apply(String sessionId, String messageId) throws Exception;
}

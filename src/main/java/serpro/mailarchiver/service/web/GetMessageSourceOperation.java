/*
 * Contract for fetching a message's raw source text by id.
 */
package serpro.mailarchiver.service.web;

public interface GetMessageSourceOperation {

    String apply(String sessionId, String messageId) throws Exception;
}

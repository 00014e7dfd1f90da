/*
 * Contract for listing a message's attachment file names.
 */
package serpro.mailarchiver.service.web;

public interface ListAttachmentsOperation {

    String[] apply(String sessionId, String messageId) throws Exception;
}

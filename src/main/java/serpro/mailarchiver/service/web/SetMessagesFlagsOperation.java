/*
 * Contract for assigning one flag string to several messages.
 */
package serpro.mailarchiver.service.web;

public interface SetMessagesFlagsOperation {

    void apply(String sessionId, String[] messageIds, String flags) throws Exception;
}

/*
 * Contract for closing a session by id.
 */
package serpro.mailarchiver.service.web;

public interface LogoutOperation {

    void apply(String sessionId);
}

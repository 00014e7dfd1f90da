/*
 * Ends a session; unknown ids fail with "Sessão inválida".
 */
package serpro.mailarchiver.service.web;

public class DefaultLogoutOperation extends AbstractOperation implements LogoutOperation {

    public void apply(String sessionId) {
        user(sessionId);
        sessions.remove(sessionId);
    }
}

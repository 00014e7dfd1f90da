/*
 * Opens a session for a user, creating the user's directory if needed.
 */
package serpro.mailarchiver.service.web;

import java.io.File;
import java.util.UUID;

public class DefaultLoginOperation extends AbstractOperation implements LoginOperation {

    public String apply(String userId) {
        required(userId, "Usuário não informado");
        // The base is mailarchiver.home, else user.home/mail_archiver. The same userId always maps
        // to the same directory, while each login adds a new session.
        File user = new File(System.getProperty("mailarchiver.home", System.getProperty("user.home") + "/mail_archiver"), userId);
        user.mkdirs();
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, user);
        return sessionId;
    }
}

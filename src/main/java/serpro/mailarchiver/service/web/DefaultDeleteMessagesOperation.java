/*
 * Deletes the listed messages. All ids are resolved before the loop, so an unknown id aborts
 * before any file is removed.
 */
package serpro.mailarchiver.service.web;

import java.io.File;
import java.nio.file.Files;

public class DefaultDeleteMessagesOperation extends AbstractOperation implements DeleteMessagesOperation {

    public void apply(String sessionId, String[] messageIds) throws Exception {
        for (File message : messages(sessionId, messageIds)) {
            Files.delete(message.toPath());
        }
    }
}

/*
 * Moves the listed messages into a folder, keeping their file names. This means ids, and flags
 * keyed by id, stay the same.
 */
package serpro.mailarchiver.service.web;

import java.io.File;
import java.nio.file.Files;

public class DefaultMoveMessagesOperation extends AbstractOperation implements MoveMessagesOperation {

    public void apply(String sessionId, String folderId, String[] messageIds) throws Exception {
        File folder = folder(sessionId, folderId);
        for (File message : messages(sessionId, messageIds)) {
            Files.move(message.toPath(), new File(folder, message.getName()).toPath());
        }
    }
}

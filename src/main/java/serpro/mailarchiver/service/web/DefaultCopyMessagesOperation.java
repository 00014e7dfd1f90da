/*
 * Copies each listed message, found in any folder, into the target folder under a fresh UUID id.
 * The originals stay in place. The new ids come back in the order of messageIds.
 */
package serpro.mailarchiver.service.web;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class DefaultCopyMessagesOperation extends AbstractOperation implements CopyMessagesOperation {

    public String[] apply(String sessionId, String folderId, String[] messageIds) throws Exception {
        File folder = folder(sessionId, folderId);
        List<String> copies = new ArrayList<>();
        for (File message : messages(sessionId, messageIds)) {
            copies.add(store(folder, Files.readAllBytes(message.toPath())));
        }
        return copies.toArray(new String[0]);
    }
}

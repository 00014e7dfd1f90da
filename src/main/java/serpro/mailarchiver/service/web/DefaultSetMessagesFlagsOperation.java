/*
 * Sets the same flag string on each listed message. It loads the existing properties, updates
 * them, and rewrites the whole file, so other messages keep their flags.
 */
package serpro.mailarchiver.service.web;

import java.io.File;
import java.io.FileWriter;
import java.util.Properties;

public class DefaultSetMessagesFlagsOperation extends AbstractOperation implements SetMessagesFlagsOperation {

    public void apply(String sessionId, String[] messageIds, String flags) throws Exception {
        Properties properties = flags(sessionId);
        for (File message : messages(sessionId, messageIds)) {
            properties.setProperty(id(message), flags);
        }
        try (FileWriter writer = new FileWriter(flagsFile(sessionId))) {
            properties.store(writer, null);
        }
    }
}

/*
 * Returns the stored file decoded as UTF-8, the same encoding archive used to write it, so the
 * source round-trips unchanged.
 */
package serpro.mailarchiver.service.web;

import java.nio.file.Files;

public class DefaultGetMessageSourceOperation extends AbstractOperation implements GetMessageSourceOperation {

    public String apply(String sessionId, String messageId) throws Exception {
        return new String(Files.readAllBytes(message(sessionId, messageId).toPath()), "UTF-8");
    }
}

/*
 * Lists the file names of a message's leaf parts, skipping parts without one. For the test's
 * multipart message, this yields only pauta.pdf.
 */
package serpro.mailarchiver.service.web;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Part;

public class DefaultListAttachmentsOperation extends AbstractOperation implements ListAttachmentsOperation {

    public String[] apply(String sessionId, String messageId) throws Exception {
        List<String> names = new ArrayList<>();
        for (Part part : parts(parse(message(sessionId, messageId)))) {
            if (part.getFileName() != null) {
                names.add(part.getFileName());
            }
        }
        return names.toArray(new String[0]);
    }
}

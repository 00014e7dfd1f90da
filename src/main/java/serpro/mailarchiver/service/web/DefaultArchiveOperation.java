/*
 * Stores the source as UTF-8 bytes under a new id; an empty or null source is rejected first.
 */
package serpro.mailarchiver.service.web;

public class DefaultArchiveOperation extends AbstractOperation implements ArchiveOperation {

    public String apply(String sessionId, String folderId, String source) throws Exception {
        required(source, "Mensagem vazia");
        return store(folder(sessionId, folderId), source.getBytes("UTF-8"));
    }
}

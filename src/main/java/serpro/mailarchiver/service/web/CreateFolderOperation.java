/*
 * Contract for creating one child folder inside an existing folder.
 */
package serpro.mailarchiver.service.web;

public interface CreateFolderOperation {

    String apply(String sessionId, String parentId, String name);
}

/*
 * SOAP contract of the archive, published by CXF and also used by the test to build its client
 * proxy. Login returns the session id that every other call except hello takes. Folder ids are
 * paths relative to the user root, and message ids resolve across all folders.
 */
package serpro.mailarchiver.service.web;

import javax.jws.WebService;

@WebService
public interface ArchiveServices {

    String hello(String name);

    String login(String userId);

    void logout(String sessionId);

    String[] listFolders(String sessionId, String folderId);

    String createFolder(String sessionId, String parentId, String name);

    String createAbsoluteFolder(String sessionId, String path);

    String renameFolder(String sessionId, String folderId, String newName);

    void deleteFolder(String sessionId, String folderId) throws Exception;

    /**
     * Returns the id of the newly stored message.
     */
    String archive(String sessionId, String folderId, String source) throws Exception;

    MessageInfo[] listMessages(String sessionId, String folderId) throws Exception;

    MessageInfo getMessage(String sessionId, String messageId) throws Exception;

    String getMessageSource(String sessionId, String messageId) throws Exception;

    String[] listAttachments(String sessionId, String messageId) throws Exception;

    MessageInfo[] searchMessages(String sessionId, String text) throws Exception;

    /**
     * Returns the new ids in the order of messageIds.
     */
    String[] copyMessages(String sessionId, String folderId, String[] messageIds) throws Exception;

    void moveMessages(String sessionId, String folderId, String[] messageIds) throws Exception;

    void deleteMessages(String sessionId, String[] messageIds) throws Exception;

    void setMessagesFlags(String sessionId, String[] messageIds, String flags) throws Exception;
}

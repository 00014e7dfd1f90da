/*
 * Web service implementation with no logic of its own: each method forwards its arguments
 * unchanged to one injected operation bean and returns its result. Behaviour and error messages
 * therefore come from the Default*Operation classes. Spring fills the fields by type through
 * @Autowired, so each operation interface needs exactly one matching bean.
 */
package serpro.mailarchiver.service.web;

import org.springframework.beans.factory.annotation.Autowired;

public class DefaultArchiveServices implements ArchiveServices {

    @Autowired
    private HelloOperation helloOperation;

    @Autowired
    private LoginOperation loginOperation;

    @Autowired
    private LogoutOperation logoutOperation;

    @Autowired
    private ListFoldersOperation listFoldersOperation;

    @Autowired
    private CreateFolderOperation createFolderOperation;

    @Autowired
    private CreateAbsoluteFolderOperation createAbsoluteFolderOperation;

    @Autowired
    private RenameFolderOperation renameFolderOperation;

    @Autowired
    private DeleteFolderOperation deleteFolderOperation;

    @Autowired
    private ArchiveOperation archiveOperation;

    @Autowired
    private ListMessagesOperation listMessagesOperation;

    @Autowired
    private GetMessageOperation getMessageOperation;

    @Autowired
    private GetMessageSourceOperation getMessageSourceOperation;

    @Autowired
    private ListAttachmentsOperation listAttachmentsOperation;

    @Autowired
    private SearchMessagesOperation searchMessagesOperation;

    @Autowired
    private CopyMessagesOperation copyMessagesOperation;

    @Autowired
    private MoveMessagesOperation moveMessagesOperation;

    @Autowired
    private DeleteMessagesOperation deleteMessagesOperation;

    @Autowired
    private SetMessagesFlagsOperation setMessagesFlagsOperation;

    /**
     * Needs no session, which is why the test polls it to detect that the server is up.
     */
    public String hello(String name) {
        return helloOperation.apply(name);
    }

    /**
     * Maps the user to a directory and opens a new session; each call yields a fresh id.
     */
    public String login(String userId) {
        return loginOperation.apply(userId);
    }

    /**
     * Fails on an unknown session before removing it.
     */
    public void logout(String sessionId) {
        logoutOperation.apply(sessionId);
    }

    public String[] listFolders(String sessionId, String folderId) {
        return listFoldersOperation.apply(sessionId, folderId);
    }

    public String createFolder(String sessionId, String parentId, String name) {
        return createFolderOperation.apply(sessionId, parentId, name);
    }

    public String createAbsoluteFolder(String sessionId, String path) {
        return createAbsoluteFolderOperation.apply(sessionId, path);
    }

    /**
     * Returns the folder's new id; messages inside keep their ids.
     */
    public String renameFolder(String sessionId, String folderId, String newName) {
        return renameFolderOperation.apply(sessionId, folderId, newName);
    }

    /**
     * Deletes the folder and everything under it; the user root is refused.
     */
    public void deleteFolder(String sessionId, String folderId) throws Exception {
        deleteFolderOperation.apply(sessionId, folderId);
    }

    public String archive(String sessionId, String folderId, String source) throws Exception {
        return archiveOperation.apply(sessionId, folderId, source);
    }

    /**
     * Lists only messages directly in the folder, unlike searchMessages, which walks the whole
     * tree.
     */
    public MessageInfo[] listMessages(String sessionId, String folderId) throws Exception {
        return listMessagesOperation.apply(sessionId, folderId);
    }

    public MessageInfo getMessage(String sessionId, String messageId) throws Exception {
        return getMessageOperation.apply(sessionId, messageId);
    }

    public String getMessageSource(String sessionId, String messageId) throws Exception {
        return getMessageSourceOperation.apply(sessionId, messageId);
    }

    /**
     * Returns the file names of parts that declare one, in message order.
     */
    public String[] listAttachments(String sessionId, String messageId) throws Exception {
        return listAttachmentsOperation.apply(sessionId, messageId);
    }

    public MessageInfo[] searchMessages(String sessionId, String text) throws Exception {
        return searchMessagesOperation.apply(sessionId, text);
    }

    /**
     * Leaves the originals in place and returns new ids in input order.
     */
    public String[] copyMessages(String sessionId, String folderId, String[] messageIds) throws Exception {
        return copyMessagesOperation.apply(sessionId, folderId, messageIds);
    }

    /**
     * Keeps each message's file name, hence its id and flags.
     */
    public void moveMessages(String sessionId, String folderId, String[] messageIds) throws Exception {
        moveMessagesOperation.apply(sessionId, folderId, messageIds);
    }

    public void deleteMessages(String sessionId, String[] messageIds) throws Exception {
        deleteMessagesOperation.apply(sessionId, messageIds);
    }

    /**
     * Every listed message gets the same flag string, replacing any earlier value.
     */
    public void setMessagesFlags(String sessionId, String[] messageIds, String flags) throws Exception {
        setMessagesFlagsOperation.apply(sessionId, messageIds, flags);
    }
}

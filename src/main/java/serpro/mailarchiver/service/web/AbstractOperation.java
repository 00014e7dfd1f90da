/*
 * Helpers shared by the operations: they map a session id to a user's root directory, resolve
 * folder and message ids to files under it, store and parse messages, and read the per-user flags
 * file. A folder id is a path relative to the user root, and the empty string names the root. A
 * message id is a file name without .eml. Failures are IllegalArgumentException, and their message
 * is the text the client sees.
 */
package serpro.mailarchiver.service.web;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public abstract class AbstractOperation {

    /**
     * Static, so a session added by login is visible to every other operation instance; a
     * concurrent map because requests can run in parallel.
     */
    static final ConcurrentHashMap<String, File> sessions = new ConcurrentHashMap<>();

    void check(boolean ok, String message) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    void required(String value, String message) {
        check(value != null && !value.isEmpty(), message);
    }

    /**
     * All helpers taking a session id go through here, so an unknown or logged-out id fails with
     * the same message.
     */
    File user(String sessionId) {
        File user = sessions.get(sessionId);
        check(user != null, "Sessão inválida");
        return user;
    }

    /**
     * An empty folderId resolves to the user root, because new File(parent, "") yields the parent.
     * A missing path or a plain file is rejected.
     */
    File folder(String sessionId, String folderId) {
        File folder = new File(user(sessionId), folderId);
        check(folder.isDirectory(), "Pasta inexistente: " + folderId);
        return folder;
    }

    /**
     * Inverse of folder(): root /home/u with folder /home/u/b/c gives "b/c", and the root itself
     * gives "".
     */
    String folderId(String sessionId, File folder) {
        return user(sessionId).toPath().relativize(folder.toPath()).toString();
    }

    /**
     * Depth 1 scans only the folder's direct entries, while Integer.MAX_VALUE descends the whole
     * tree.
     */
    List<File> messages(File folder, int depth) throws IOException {
        try (Stream<Path> paths = Files.walk(folder.toPath(), depth)) {
            return paths.map(Path::toFile).filter(file -> file.getName().endsWith(".eml")).collect(Collectors.toList());
        }
    }

    /**
     * Searches the user's whole tree, so callers need not know which folder holds a message.
     * Results follow the order of messageIds, and the first unknown id throws before anything is
     * returned.
     */
    List<File> messages(String sessionId, String[] messageIds) throws IOException {
        List<File> all = messages(user(sessionId), Integer.MAX_VALUE);
        List<File> messages = new ArrayList<>();
        for (String messageId : messageIds) {
            messages.add(all.stream().filter(message -> id(message).equals(messageId)).findFirst().orElseThrow(() -> new IllegalArgumentException("Mensagem inexistente: " + messageId)));
        }
        return messages;
    }

    File message(String sessionId, String messageId) throws IOException {
        return messages(sessionId, new String[] {messageId}).get(0);
    }

    String id(File message) {
        return message.getName().replace(".eml", "");
    }

    String store(File folder, byte[] source) throws IOException {
        String id = UUID.randomUUID().toString();
        Files.write(new File(folder, id + ".eml").toPath(), source);
        return id;
    }

    File flagsFile(String sessionId) {
        return new File(user(sessionId), "flags.properties");
    }

    /**
     * Keys are message ids and values are flag strings. With no file yet, the result is empty.
     */
    Properties flags(String sessionId) throws IOException {
        Properties flags = new Properties();
        if (flagsFile(sessionId).exists()) {
            try (FileReader reader = new FileReader(flagsFile(sessionId))) {
                flags.load(reader);
            }
        }
        return flags;
    }

    MimeMessage parse(File message) throws Exception {
        return new MimeMessage(null, new ByteArrayInputStream(Files.readAllBytes(message.toPath())));
    }

    /**
     * Flattens nested multiparts depth-first into their leaf parts: mixed(alternative(text),
     * attachment) yields [text, attachment].
     */
    List<Part> parts(Part part) throws Exception {
        List<Part> parts = new ArrayList<>();
        if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            for (int i = 0; i < multipart.getCount(); i++) {
                parts.addAll(parts(multipart.getBodyPart(i)));
            }
        } else {
            parts.add(part);
        }
        return parts;
    }

    MessageInfo info(String sessionId, File message, Properties flags) throws Exception {
        MimeMessage mime = parse(message);
        MessageInfo info = new MessageInfo();
        info.id = id(message);
        info.folderId = folderId(sessionId, message.getParentFile());
        info.subject = mime.getSubject();
        info.from = InternetAddress.toString(mime.getFrom());
        info.date = mime.getSentDate();
        info.flags = flags.getProperty(info.id);
        for (Part part : parts(mime)) {
            // Only the first text leaf becomes the body. A later part with no Content-Type also
            // defaults to text/plain, so the null check keeps it from replacing the body.
            if (info.body == null && part.isMimeType("text/*")) {
                info.body = part.getContent().toString();
            }
        }
        return info;
    }

    MessageInfo[] infos(String sessionId, File folder, int depth, String text) throws Exception {
        List<MessageInfo> infos = new ArrayList<>();
        Properties flags = flags(sessionId);
        for (File message : messages(folder, depth)) {
            MessageInfo info = info(sessionId, message, flags);
            // A null text keeps every message. Otherwise it does a case-insensitive substring
            // match on subject, sender or body, so "REUNIÃO" matches "Reunião". Null fields are
            // skipped.
            if (text == null || Stream.of(info.subject, info.from, info.body).anyMatch(field -> field != null && field.toLowerCase().contains(text.toLowerCase()))) {
                infos.add(info);
            }
        }
        return infos.toArray(new MessageInfo[0]);
    }
}

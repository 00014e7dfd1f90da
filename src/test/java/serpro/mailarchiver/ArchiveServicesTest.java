/*
 * End-to-end test that starts the real application on a free port with a temporary home directory.
 * It calls every web operation through a CXF client proxy and checks both results and error
 * messages. Each test logs in as a different user, so their directories do not interfere. Id lists
 * are compared sorted and comma-joined.
 */
package serpro.mailarchiver;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import serpro.mailarchiver.service.web.ArchiveServices;
import serpro.mailarchiver.service.web.MessageInfo;

public class ArchiveServicesTest {

    /**
     * Single-part message with no subject, so search must skip the null field.
     */
    private static final String PLAIN = "From: ana@example.com\r\n\r\nTexto simples\r\n";

    /**
     * Mixed multipart holding an alternative part with the text body plus a file attachment; its
     * encoded subject must decode to the value asserted below.
     */
    private static final String MULTIPART = "From: bruno@example.com\r\nSubject: =?UTF-8?Q?Reuni=C3=A3o?=\r\nContent-Type: multipart/mixed; boundary=x\r\n\r\n--x\r\nContent-Type: multipart/alternative; boundary=y\r\n\r\n--y\r\n\r\nPauta\r\n--y--\r\n"
            + "--x\r\nContent-Disposition: attachment; filename=pauta.pdf\r\n\r\nPDF\r\n--x--\r\n";

    private static ArchiveServices service;

    @BeforeClass
    public static void start() throws Exception {
        // Binding port 0 picks a free port, and the socket closes before the server starts so the
        // port can be reused.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("mailarchiver.port", "" + socket.getLocalPort());
        }
        // Puts the default archive home under a temporary directory, so each run starts empty.
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        new Thread(() -> Main.main(null)).start();
        JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setAddress("http://localhost:" + System.getProperty("mailarchiver.port") + "/ArchiveServices");
        service = factory.create(ArchiveServices.class);
        // Retries hello up to 100 times, 100 ms apart, until the server answers.
        for (int i = 0; i < 100; i++) {
            try {
                service.hello("");
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
    }

    /**
     * The server's exception message reaches the client, so the expected text is compared with it.
     */
    private static void fails(String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(Exception.class, call).getMessage());
    }

    private static String sorted(String... values) {
        Arrays.sort(values);
        return String.join(",", values);
    }

    private static String ids(MessageInfo... infos) {
        return sorted(Arrays.stream(infos).map(info -> info.id).toArray(String[]::new));
    }

    @Test
    public void helloLoginAndLogout() {
        assertEquals("Olá, Ana", service.hello("Ana"));
        fails("Usuário não informado", () -> service.login(""));
        String session = service.login("login");
        service.logout(session);
        fails("Sessão inválida", () -> service.listFolders(session, ""));
    }

    @Test
    public void folders() throws Exception {
        String session = service.login("folders");
        assertEquals("a", service.createFolder(session, "", "a"));
        assertEquals("b/c/d", service.createAbsoluteFolder(session, "b/c/d"));
        // Only direct children of the root are listed, so "b/c/d" contributes just "b".
        assertEquals("a,b", sorted(service.listFolders(session, "")));
        fails("Pasta já existe: a", () -> service.createFolder(session, "", "a"));
        fails("Pasta inexistente: x", () -> service.createFolder(session, "x", "y"));
        String id = service.archive(session, "b/c", PLAIN);
        assertEquals("b/e", service.renameFolder(session, "b/c", "e"));
        // The message id still resolves after the rename and now reports the new folder.
        assertEquals("b/e", service.getMessage(session, id).folderId);
        fails("Nome de pasta já usado: a", () -> service.renameFolder(session, "b", "a"));
        service.deleteFolder(session, "b");
        assertEquals("a", sorted(service.listFolders(session, "")));
        fails("Mensagem inexistente: " + id, () -> service.getMessage(session, id));
        fails("A pasta raiz não pode ser removida", () -> service.deleteFolder(session, ""));
    }

    @Test
    public void readAndSearchMessages() throws Exception {
        String session = service.login("read");
        String plain = service.archive(session, service.createFolder(session, "", "a"), PLAIN);
        String multipart = service.archive(session, "", MULTIPART);
        MessageInfo info = service.getMessage(session, multipart);
        assertEquals("Reunião", info.subject);
        assertEquals("Pauta", info.body.trim());
        assertEquals(MULTIPART, service.getMessageSource(session, multipart));
        // The message in folder a is not listed, because listing reads the root one level deep.
        assertEquals(multipart, ids(service.listMessages(session, "")));
        assertEquals("pauta.pdf", sorted(service.listAttachments(session, multipart)));
        assertEquals(multipart, ids(service.searchMessages(session, "REUNIÃO")));
        assertEquals(plain, ids(service.searchMessages(session, "Ana@")));
        // "t" occurs in both bodies, Texto and Pauta, so both messages match.
        assertEquals(sorted(plain, multipart), ids(service.searchMessages(session, "t")));
        fails("Mensagem vazia", () -> service.archive(session, "", ""));
    }

    @Test
    public void copyMoveFlagAndDeleteMessages() throws Exception {
        String session = service.login("copy");
        service.createFolder(session, "", "a");
        String id = service.archive(session, "", PLAIN);
        // The copy lands in a under a new id while the original stays in the root until the move.
        String copy = service.copyMessages(session, "a", new String[] {id})[0];
        service.moveMessages(session, "a", new String[] {id});
        service.setMessagesFlags(session, new String[] {id}, "Seen Flagged");
        assertEquals(sorted(id, copy), ids(service.listMessages(session, "a")));
        assertEquals("Seen Flagged", service.getMessage(session, id).flags);
        service.deleteMessages(session, new String[] {id, copy});
        // Once both messages are deleted the folder is empty, and the empty array is expected back
        // as null.
        assertEquals(null, service.listMessages(session, "a"));
    }
}

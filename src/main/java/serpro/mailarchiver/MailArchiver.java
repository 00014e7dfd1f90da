/*
 * Starts the injected Jetty server and keeps the calling thread blocked until it stops, so
 * setJetty must run before init or jetty is null.
 */
package serpro.mailarchiver;

import org.eclipse.jetty.server.Server;

import serpro.mailarchiver.util.Logger;

public class MailArchiver {

    private static final Logger log = Logger.getLocalLogger();

    protected Server jetty;

    public void setJetty(Server jetty) {
        log.debug("Injetando Jetty Server em MailArchiver");
        this.jetty = jetty;
    }

    /**
     * Returns only once Jetty has stopped, and exceptions from start or join go to the caller.
     */
    public void init() throws Exception {
        // Acordando o Jetty
        log.info("Iniciando jetty");
        jetty.start();
        log.info("Jetty em execução");
        // Bloqueia até o Jetty terminar
        jetty.join();
        log.info("Jetty finalizado");
    }

    public void destroy() {
        log.info("Finalizando mailArchiver");
    }
}

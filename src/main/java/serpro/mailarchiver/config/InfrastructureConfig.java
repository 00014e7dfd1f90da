/*
 * Spring configuration that wires the archive web service into an embedded Jetty server and hands
 * that server to the application object. The jetty bean needs the ArchiveServices bean, and
 * mailArchiver needs the jetty bean, so Spring builds them in that order.
 */
package serpro.mailarchiver.config;

import org.apache.cxf.BusFactory;
import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import serpro.mailarchiver.MailArchiver;
import serpro.mailarchiver.service.web.ArchiveServices;
import serpro.mailarchiver.util.Logger;

@Configuration
public class InfrastructureConfig {

    private static final Logger log = Logger.getLocalLogger();

    public InfrastructureConfig() {
        log.debug("Instanciando configuration bean InfrastructureConfig");
    }

    @Bean
    public Server jetty(ArchiveServices archiveServices) {
        log.debug("Instanciando bean jetty");
        CXFNonSpringServlet servlet = new CXFNonSpringServlet();
        // The server gets a fresh CXF bus of its own, and the endpoint below is published on that
        // same bus so the servlet can route to it.
        servlet.setBus(BusFactory.newInstance().createBus());
        new EndpointImpl(servlet.getBus(), archiveServices).publish("/ArchiveServices");
        Server jetty = new Server(Integer.getInteger("mailarchiver.port", 8765));
        new ServletContextHandler(jetty, "/").addServlet(new ServletHolder(servlet), "/*");
        log.debug("Bean jetty configurado");
        return jetty;
    }

    @Bean(destroyMethod = "destroy")
    public MailArchiver mailArchiver(Server jetty) {
        log.debug("Instanciando bean mailArchiver");
        MailArchiver mailArchiver = new MailArchiver();
        mailArchiver.setJetty(jetty);
        log.debug("Bean mailArchiver configurado");
        return mailArchiver;
    }
}

/*
 * Boots the application. It configures log4j with a file appender and a socket appender, then
 * loads a shared Spring context from a bean-reference file on the classpath. It then fetches the
 * mailArchiver bean and calls init, which blocks while the server runs. Logging is set up before
 * the context is built so that messages from bean construction reach the appenders. A Throwable
 * thrown by init is logged as fatal, and run then returns.
 */
package serpro.mailarchiver;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.net.SocketAppender;
import org.springframework.beans.factory.access.BeanFactoryLocator;
import org.springframework.beans.factory.access.BeanFactoryReference;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;

import serpro.mailarchiver.util.Logger;

public class Main {

    private static final Logger log = Logger.getLocalLogger();

    public static void main(String[] args) {
        new Main().run();
    }

    /**
     * The order matters: configureLog comes before getGlobalContext because the configuration
     * classes log while their beans are created.
     */
    private void run() {
        configureLog();
        ConfigurableApplicationContext context = getGlobalContext();
        // A missing bean or a failed context startup throws here, outside the try, so such
        // failures bypass the fatal log below.
        MailArchiver mailArchiver = context.getBean("mailArchiver", MailArchiver.class);
        try {
            mailArchiver.init();
        } catch (Throwable t) {
            log.fatal(t, "Falha catastrófica");
        }
    }

    /**
     * Método responsável por carregar uma instância de um ConfigurableApplicationContext a partir da localização definida em config/beanRefContext.xml
     */
    private ConfigurableApplicationContext getGlobalContext() {
        // The locator reads that XML and keeps the contexts it defines as singletons, shared by
        // every caller that names the same resource.
        BeanFactoryLocator bfloc = ContextSingletonBeanFactoryLocator.getInstance("classpath:/serpro/mailarchiver/config/beanRefContext.xml");
        BeanFactoryReference bfref = bfloc.useBeanFactory("global.context");
        // The cast assumes the bean named global.context is a configurable application context;
        // any other type throws ClassCastException.
        return (ConfigurableApplicationContext) bfref.getFactory();
    }

    private void configureLog() {
        org.apache.log4j.Logger rootLogger = Logger.getRootLogger();

        // File
        PatternLayout layout = new PatternLayout("----------------------------------------%n[%t] %d{dd/MM/yy HH.mm.ss}%n{%c} %p%n%l%n%m%n%n");
        // The first argument holds the single Date, and each %< reuses it, so all fields come from
        // one instant: two-digit year, month, day, hour, minute and second, separated by dots,
        // followed by _dev.log, in the user's home directory.
        File logFile = new File(System.getProperty("user.home"), String.format("mail_archiver_%ty.%<tm.%<td.%<tH.%<tM.%<tS_dev.log", new Date()));
        try {
            FileAppender fileAppender = new FileAppender(layout, logFile.getCanonicalPath());
            rootLogger.addAppender(fileAppender);
        } catch (IOException ex) {
            ex.printStackTrace(); // Se não tiver como registrar o log, imprime na saída de erro
        }
        // Socket
        // With location info on, the receiver also gets caller class, method and line.
        SocketAppender socketAppender = new SocketAppender("127.0.0.1", SocketAppender.DEFAULT_PORT);
        socketAppender.setLocationInfo(true);
        rootLogger.addAppender(socketAppender);

        // TRACE on the root lets every level through unless a more specific logger overrides it,
        // as the DataNucleus categories below do.
        rootLogger.setLevel(Level.TRACE);

        // Debug do datanucleus
        Level level = Level.INFO;
        // These categories are capped at INFO so that the root TRACE level does not apply to them;
        // changing the single level variable above changes all of them together.
        Logger.getLogger("DataNucleus.JDO").setLevel(level);
        Logger.getLogger("DataNucleus.JPA").setLevel(level);
        Logger.getLogger("DataNucleus.Persistence").setLevel(level);
        Logger.getLogger("DataNucleus.Query").setLevel(level);
        Logger.getLogger("DataNucleus.Lifecycle").setLevel(level);
        Logger.getLogger("DataNucleus.Reachability").setLevel(level);
        Logger.getLogger("DataNucleus.Cache").setLevel(level);
        Logger.getLogger("DataNucleus.ClassLoading").setLevel(level);
        Logger.getLogger("DataNucleus.MetaData").setLevel(level);
        Logger.getLogger("DataNucleus.Management").setLevel(level);
        Logger.getLogger("DataNucleus.General").setLevel(level);
        Logger.getLogger("DataNucleus.Connection").setLevel(level);
        Logger.getLogger("DataNucleus.JCA").setLevel(level);
        Logger.getLogger("DataNucleus.Transaction").setLevel(level);
        Logger.getLogger("DataNucleus.Plugin").setLevel(level);
        Logger.getLogger("DataNucleus.ValueGeneration").setLevel(level);
        Logger.getLogger("DataNucleus.Datastore").setLevel(level);
        Logger.getLogger("DataNucleus.Datastore.Schema").setLevel(level);
        Logger.getLogger("DataNucleus.Datastore.Persist").setLevel(level);
        Logger.getLogger("DataNucleus.Datastore.Retrieve").setLevel(level);
        Logger.getLogger("DataNucleus.Datastore.Native").setLevel(level);
        Logger.getLogger("DataNucleus.Enhancer").setLevel(level);
        Logger.getLogger("DataNucleus.SchemaTool").setLevel(level);
        Logger.getLogger("DataNucleus.IDE").setLevel(level);

        // This is logged only after both appenders are attached, so it appears in the file and on
        // the socket.
        log.info("Log configurado");
    }
}

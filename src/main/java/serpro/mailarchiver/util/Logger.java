/*
 * log4j Logger subclass. Its factory names each logger after the calling class, read one stack
 * frame up. It also adds a fatal overload that takes the throwable first.
 */
package serpro.mailarchiver.util;

import org.apache.log4j.Level;

public class Logger extends org.apache.log4j.Logger {

    private Logger(String name) {
        super(name);
    }

    public static Logger getLocalLogger() {
        return (Logger) getLogger(new Throwable().getStackTrace()[1].getClassName(), Logger::new);
    }

    public void fatal(Throwable t, String message) {
        log(Logger.class.getName(), Level.FATAL, message, t);
    }
}

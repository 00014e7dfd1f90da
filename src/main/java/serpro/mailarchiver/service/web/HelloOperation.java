/*
 * Contract for the session-free greeting call.
 */
package serpro.mailarchiver.service.web;

public interface HelloOperation {

    String apply(String name);
}

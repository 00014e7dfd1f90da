/*
 * Contract for opening a session and returning its id.
 */
package serpro.mailarchiver.service.web;

public interface LoginOperation {

    String apply(String userId);
}

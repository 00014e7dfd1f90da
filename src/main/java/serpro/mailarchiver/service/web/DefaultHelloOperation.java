/*
 * Returns a greeting; it needs no session.
 */
package serpro.mailarchiver.service.web;

public class DefaultHelloOperation implements HelloOperation {

    public String apply(String name) {
        return "Olá, " + name;
    }
}

/*
 * Contract for creating a folder path under the user root.
 */
package serpro.mailarchiver.service.web;

public interface CreateAbsoluteFolderOperation {

    String apply(String sessionId, String path);
}

/*
 * Public-field message summary filled by info() and returned by the web service.
 */
package serpro.mailarchiver.service.web;

import java.util.Date;

public class MessageInfo {

    public String id;
    public String folderId;
    public String subject;
    public String from;
    public Date date;
    public String flags;
    public String body;
}

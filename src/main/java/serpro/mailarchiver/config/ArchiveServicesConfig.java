/*
 * Spring Java configuration that registers the archive service facade and each web operation as
 * beans. Each method builds the Default implementation and returns it under its interface type.
 * The bean id is the method name, so the XML context and other beans refer to these beans as
 * archiveServices, loginOperation and so on. Every factory method logs a debug line before and
 * after construction, so a missing second line identifies the constructor that failed. Because the
 * class is a Configuration, Spring keeps one instance per bean, and repeated calls to these
 * methods return that instance.
 */
package serpro.mailarchiver.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import serpro.mailarchiver.service.web.ArchiveOperation;
import serpro.mailarchiver.service.web.ArchiveServices;
import serpro.mailarchiver.service.web.CopyMessagesOperation;
import serpro.mailarchiver.service.web.CreateAbsoluteFolderOperation;
import serpro.mailarchiver.service.web.CreateFolderOperation;
import serpro.mailarchiver.service.web.DefaultArchiveOperation;
import serpro.mailarchiver.service.web.DefaultArchiveServices;
import serpro.mailarchiver.service.web.DefaultCopyMessagesOperation;
import serpro.mailarchiver.service.web.DefaultCreateAbsoluteFolderOperation;
import serpro.mailarchiver.service.web.DefaultCreateFolderOperation;
import serpro.mailarchiver.service.web.DefaultDeleteFolderOperation;
import serpro.mailarchiver.service.web.DefaultDeleteMessagesOperation;
import serpro.mailarchiver.service.web.DefaultGetMessageOperation;
import serpro.mailarchiver.service.web.DefaultGetMessageSourceOperation;
import serpro.mailarchiver.service.web.DefaultHelloOperation;
import serpro.mailarchiver.service.web.DefaultListAttachmentsOperation;
import serpro.mailarchiver.service.web.DefaultListFoldersOperation;
import serpro.mailarchiver.service.web.DefaultListMessagesOperation;
import serpro.mailarchiver.service.web.DefaultLoginOperation;
import serpro.mailarchiver.service.web.DefaultLogoutOperation;
import serpro.mailarchiver.service.web.DefaultMoveMessagesOperation;
import serpro.mailarchiver.service.web.DefaultRenameFolderOperation;
import serpro.mailarchiver.service.web.DefaultSearchMessagesOperation;
import serpro.mailarchiver.service.web.DefaultSetMessagesFlagsOperation;
import serpro.mailarchiver.service.web.DeleteFolderOperation;
import serpro.mailarchiver.service.web.DeleteMessagesOperation;
import serpro.mailarchiver.service.web.GetMessageOperation;
import serpro.mailarchiver.service.web.GetMessageSourceOperation;
import serpro.mailarchiver.service.web.HelloOperation;
import serpro.mailarchiver.service.web.ListAttachmentsOperation;
import serpro.mailarchiver.service.web.ListFoldersOperation;
import serpro.mailarchiver.service.web.ListMessagesOperation;
import serpro.mailarchiver.service.web.LoginOperation;
import serpro.mailarchiver.service.web.LogoutOperation;
import serpro.mailarchiver.service.web.MoveMessagesOperation;
import serpro.mailarchiver.service.web.RenameFolderOperation;
import serpro.mailarchiver.service.web.SearchMessagesOperation;
import serpro.mailarchiver.service.web.SetMessagesFlagsOperation;
import serpro.mailarchiver.util.Logger;

@Configuration
public class ArchiveServicesConfig {

    private static final Logger log = Logger.getLocalLogger();

    /**
     * Spring fills this field with the InfrastructureConfig bean after construction, so it is
     * still null inside the constructor.
     */
    @Autowired
    private InfrastructureConfig infrastructureConfig;

    /**
     * Spring calls this while it processes the configuration class, and the log line marks that
     * point in the startup trace.
     */
    public ArchiveServicesConfig() {
        log.debug("Instanciando configuration bean ArchiveServicesConfig");
    }

    /**
     * Callers depend only on the ArchiveServices interface, so replacing DefaultArchiveServices
     * needs a change to this line only.
     */
    @Bean
    public ArchiveServices archiveServices() {
        log.debug("Instanciando bean archiveServices");
        DefaultArchiveServices archiveServices = new DefaultArchiveServices();
        log.debug("Bean archiveServices configurado");
        return archiveServices;
    }

    /**
     * No argument or property is supplied here; the bean is whatever the no-argument constructor
     * of DefaultLoginOperation produces, after Spring's usual bean processing.
     */
    @Bean
    public LoginOperation loginOperation() {
        log.debug("Instanciando bean loginOperation");
        LoginOperation loginOperation = new DefaultLoginOperation();
        log.debug("Bean loginOperation configurado");
        return loginOperation;
    }

    /**
     * This is a separate singleton from loginOperation, so either one can be replaced without
     * touching the other.
     */
    @Bean
    public LogoutOperation logoutOperation() {
        log.debug("Instanciando bean logoutOperation");
        LogoutOperation logoutOperation = new DefaultLogoutOperation();
        log.debug("Bean logoutOperation configurado");
        return logoutOperation;
    }

    /**
     * This is registered as listFoldersOperation; adding a second bean of type
     * ListFoldersOperation would make injection by type ambiguous and require the name.
     */
    @Bean
    public ListFoldersOperation listFoldersOperation() {
        log.debug("Instanciando bean listFoldersOperation");
        ListFoldersOperation listFoldersOperation = new DefaultListFoldersOperation();
        log.debug("Bean listFoldersOperation configurado");
        return listFoldersOperation;
    }

    /**
     * A constructor exception here aborts context startup, and that failure surfaces in Main
     * before init is reached.
     */
    @Bean
    public ListMessagesOperation listMessagesOperation() {
        log.debug("Instanciando bean listMessagesOperation");
        ListMessagesOperation listMessagesOperation = new DefaultListMessagesOperation();
        log.debug("Bean listMessagesOperation configurado");
        return listMessagesOperation;
    }

    /**
     * This follows the same steps as the other beans: instantiate, log twice, return the instance
     * under its interface type.
     */
    @Bean
    public ListAttachmentsOperation listAttachmentsOperation() {
        log.debug("Instanciando bean listAttachmentsOperation");
        ListAttachmentsOperation listAttachmentsOperation = new DefaultListAttachmentsOperation();
        log.debug("Bean listAttachmentsOperation configurado");
        return listAttachmentsOperation;
    }

    /**
     * The Default class gets no arguments, so no search settings are configured from this class.
     */
    @Bean
    public SearchMessagesOperation searchMessagesOperation() {
        log.debug("Instanciando bean searchMessagesOperation");
        SearchMessagesOperation searchMessagesOperation = new DefaultSearchMessagesOperation();
        log.debug("Bean searchMessagesOperation configurado");
        return searchMessagesOperation;
    }

    /**
     * This is kept separate from getMessageSourceOperation below; the two beans share no state
     * that is set up here.
     */
    @Bean
    public GetMessageOperation getMessageOperation() {
        log.debug("Instanciando bean getMessageOperation");
        GetMessageOperation getMessageOperation = new DefaultGetMessageOperation();
        log.debug("Bean getMessageOperation configurado");
        return getMessageOperation;
    }

    /**
     * This is registered as getMessageSourceOperation, and only one instance exists per context.
     */
    @Bean
    public GetMessageSourceOperation getMessageSourceOperation() {
        log.debug("Instanciando bean getMessageSourceOperation");
        GetMessageSourceOperation getMessageSourceOperation = new DefaultGetMessageSourceOperation();
        log.debug("Bean getMessageSourceOperation configurado");
        return getMessageSourceOperation;
    }

    /**
     * This is an independent bean from moveMessagesOperation; nothing in this class links the two.
     */
    @Bean
    public CopyMessagesOperation copyMessagesOperation() {
        log.debug("Instanciando bean copyMessagesOperation");
        CopyMessagesOperation copyMessagesOperation = new DefaultCopyMessagesOperation();
        log.debug("Bean copyMessagesOperation configurado");
        return copyMessagesOperation;
    }

    /**
     * This is registered as moveMessagesOperation and built with the no-argument constructor like
     * the rest.
     */
    @Bean
    public MoveMessagesOperation moveMessagesOperation() {
        log.debug("Instanciando bean moveMessagesOperation");
        MoveMessagesOperation moveMessagesOperation = new DefaultMoveMessagesOperation();
        log.debug("Bean moveMessagesOperation configurado");
        return moveMessagesOperation;
    }

    /**
     * Renaming this method would change the bean id, and anything that looks the bean up by name
     * would break.
     */
    @Bean
    public DeleteMessagesOperation deleteMessagesOperation() {
        log.debug("Instanciando bean deleteMessagesOperation");
        DeleteMessagesOperation deleteMessagesOperation = new DefaultDeleteMessagesOperation();
        log.debug("Bean deleteMessagesOperation configurado");
        return deleteMessagesOperation;
    }

    /**
     * This is exposed only through the SetMessagesFlagsOperation interface type declared on the
     * method.
     */
    @Bean
    public SetMessagesFlagsOperation setMessagesFlagsOperation() {
        log.debug("Instanciando bean setMessagesFlagsOperation");
        SetMessagesFlagsOperation setMessagesFlagsOperation = new DefaultSetMessagesFlagsOperation();
        log.debug("Bean setMessagesFlagsOperation configurado");
        return setMessagesFlagsOperation;
    }

    /**
     * createFolderOperation and createAbsoluteFolderOperation below are distinct beans with
     * distinct interfaces, and neither is configured with the other.
     */
    @Bean
    public CreateFolderOperation createFolderOperation() {
        log.debug("Instanciando bean createFolderOperation");
        CreateFolderOperation createFolderOperation = new DefaultCreateFolderOperation();
        log.debug("Bean createFolderOperation configurado");
        return createFolderOperation;
    }

    /**
     * This is registered as createAbsoluteFolderOperation and constructed without arguments.
     */
    @Bean
    public CreateAbsoluteFolderOperation createAbsoluteFolderOperation() {
        log.debug("Instanciando bean createAbsoluteFolderOperation");
        CreateAbsoluteFolderOperation createAbsoluteFolderOperation = new DefaultCreateAbsoluteFolderOperation();
        log.debug("Bean createAbsoluteFolderOperation configurado");
        return createAbsoluteFolderOperation;
    }

    /**
     * The bean id is renameFolderOperation, which comes from the method name.
     */
    @Bean
    public RenameFolderOperation renameFolderOperation() {
        log.debug("Instanciando bean renameFolderOperation");
        RenameFolderOperation renameFolderOperation = new DefaultRenameFolderOperation();
        log.debug("Bean renameFolderOperation configurado");
        return renameFolderOperation;
    }

    /**
     * The debug pair around construction brackets any failure raised by
     * DefaultDeleteFolderOperation.
     */
    @Bean
    public DeleteFolderOperation deleteFolderOperation() {
        log.debug("Instanciando bean deleteFolderOperation");
        DeleteFolderOperation deleteFolderOperation = new DefaultDeleteFolderOperation();
        log.debug("Bean deleteFolderOperation configurado");
        return deleteFolderOperation;
    }

    /**
     * This is registered as archiveOperation, separately from the archiveServices facade at the
     * top of the class.
     */
    @Bean
    public ArchiveOperation archiveOperation() {
        log.debug("Instanciando bean archiveOperation");
        ArchiveOperation archiveOperation = new DefaultArchiveOperation();
        log.debug("Bean archiveOperation configurado");
        return archiveOperation;
    }

    /**
     * The order of the methods in this class does not decide which bean gets injected where,
     * because Spring resolves dependencies by type or by name.
     */
    @Bean
    public HelloOperation helloOperation() {
        log.debug("Instanciando bean helloOperation");
        HelloOperation helloOperation = new DefaultHelloOperation();
        log.debug("Bean helloOperation configurado");
        return helloOperation;
    }
}

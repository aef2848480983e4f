package unnamed;

/**
 * Gives the in-app update manager through its provider.
 */
public class UpdateComponent {
    public ManagerProvider managerProvider;

    public UpdateComponent(ContextModule contextModule) {
        managerProvider = new ManagerProvider(contextModule);
    }
}

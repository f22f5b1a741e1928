package unnamed;

/**
 * Holds one ModuleInfo, fixed when the components are built.
 */
public final class ModuleComponents {
    public final ModuleInfo moduleInfo;

    public ModuleComponents(ModuleInfo moduleInfo) {
        this.moduleInfo = moduleInfo;
    }
}

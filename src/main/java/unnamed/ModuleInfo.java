package unnamed;

/**
 * Marks that a module's components have been set up; ProvidedValue only checks it is there.
 */
public final class ModuleInfo {
}

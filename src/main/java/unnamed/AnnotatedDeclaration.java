/*
 * Keeps a declaration's annotation names in a set that answers whether an exact, fully qualified
 * name is present.
 */
package unnamed;

import java.util.Set;

/**
 * A declaration with the fully qualified names of the annotations it carries.
 */
public final class AnnotatedDeclaration {
    private final Annotations annotations;

    public AnnotatedDeclaration(String... annotationNames) {
        // Set.of throws on a duplicate or null name, so each name may be passed once.
        annotations = new Annotations(Set.of(annotationNames));
    }

    public Annotations getAnnotations() {
        return annotations;
    }

    public static final class Annotations {
        private final Set<String> names;

        Annotations(Set<String> names) {
            this.names = names;
        }

        public boolean hasAnnotation(String name) {
            return names.contains(name);
        }
    }
}

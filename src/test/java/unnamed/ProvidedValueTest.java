/*
 * Checks ProvidedValue, where an id chooses what invoke builds from a ResolverContext. Id 0 gives
 * an empty read-only list, id 1 a new editable copy of DefaultImports.VALUES, and other ids a map
 * built from the context's metadata entries. context builds a context with a given module name and
 * entry map, and entry builds a metadata entry with a given part name and header kind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import org.junit.Test;

public class ProvidedValueTest {
    private static ResolverContext context(String moduleName, Map<String, MetadataEntry> entries) {
        return new ResolverContext(new ModuleComponents(new ModuleInfo()), moduleName, new Object(), () -> entries);
    }

    private static MetadataEntry entry(String part, HeaderKind kind) {
        return new MetadataEntry(new Triple("1.9.0", part, kind));
    }

    @Test
    public void idZeroGivesEmptyImmutableList() {
        List list = (List) new ProvidedValue(context("main", Map.of()), 0).invoke();
        assertEquals(List.of(), list);
        assertThrows(UnsupportedOperationException.class, () -> list.add("x"));
    }

    @Test
    public void idZeroFailsWithoutModuleName() {
        // A null module name makes id 0 throw NullPointerException even though the result would be
        // empty.
        assertThrows(NullPointerException.class, () -> new ProvidedValue(context(null, Map.of()), 0).invoke());
    }

    @Test
    public void idOneGivesFreshChangeableCopyOfDefaultImports() {
        ProvidedValue value = new ProvidedValue(context("main", Map.of()), 1);
        List first = (List) value.invoke();
        // Adding to the first list does not change the second, so each call returns a new copy
        // that still equals the defaults.
        first.add("extra.*");
        List second = (List) value.invoke();
        assertNotSame(first, second);
        assertEquals(Arrays.asList(DefaultImports.VALUES), second);
    }

    @Test
    public void otherIdsMapFacadesAndMultifileParts() {
        Map<String, MetadataEntry> entries = new LinkedHashMap<>();
        entries.put("a/b/FileKt", entry(null, HeaderKind.FILE_FACADE));
        entries.put("a/b/Part1", entry("a/b/Facade", HeaderKind.MULTIFILE_CLASS_PART));
        entries.put("a/b/Part2", entry(null, HeaderKind.MULTIFILE_CLASS_PART));
        entries.put("a/b/Facade", entry(null, HeaderKind.MULTIFILE_CLASS));
        entries.put("a/b/Plain", entry("a/b/Other", HeaderKind.CLASS));
        // A FILE_FACADE maps to itself, and a MULTIFILE_CLASS_PART with a facade name maps to that
        // facade; a part with no name, the multifile class itself and a plain class are left out.
        Map map = (Map) new ProvidedValue(context("main", entries), 2).invoke();
        assertEquals(Map.of(ClassId.parse("a/b/FileKt"), ClassId.parse("a/b/FileKt"),
                ClassId.parse("a/b/Part1"), ClassId.parse("a/b/Facade")), map);
    }
}

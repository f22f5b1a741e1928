/*
 * Builds one of three values from a ResolverContext, chosen by id. The choices are an empty
 * immutable list after reading module data, a mutable list of DefaultImports.VALUES, or a map
 * between class ids built from the context's metadata entries. Each invoke builds a new value;
 * nothing is cached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/**
 * Each id selects one value to produce. Ids other than 0 and 1 fall to the default branch.
 */
public final class ProvidedValue implements Function0 {
    public final int id;
    public final ResolverContext context;

    public ProvidedValue(ResolverContext context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0: {
                // The cast throws ClassCastException when components is not ModuleComponents. A
                // null anywhere along either chain throws NullPointerException.
                ModuleInfo modInfo = ((ModuleComponents) context.resolver.components).moduleInfo;
                String moduleName = context.moduleData.descriptor.name;
                // Fails fast when the module data is missing.
                modInfo.getClass();
                moduleName.getClass();
                // The list passed in is always empty, so case 0 always returns an empty list.
                return CollectionUtils.toImmutableList(new ArrayList<Object>());
            }
            case 1: {
                context.listUtils.getClass();
                // The new ArrayList is a separate list from the one toCollection returns, so
                // callers can change it.
                return new ArrayList<Object>(CollectionConversions.toCollection(DefaultImports.VALUES));
            }
            default: {
                HashMap<ClassId, ClassId> outputMap = new HashMap<ClassId, ClassId>();
                // Reads the context's first delegated property. Keys must be String and values
                // MetadataEntry, or the casts below throw ClassCastException.
                Map sourceMap = (Map) PropertyDelegates.getValue(context.metadataEntries, ResolverContext.$$delegatedProperties[0]);
                Iterator iterator = sourceMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Object entry = iterator.next();
                    String keyString = (String) ((Map.Entry) entry).getKey();
                    MetadataEntry entryValue = (MetadataEntry) ((Map.Entry) entry).getValue();
                    ClassId classId = ClassId.parse(keyString);
                    Triple infoTriple = entryValue.header;
                    HeaderKind headerKind = (HeaderKind) infoTriple.getThird();
                    int ordinal = headerKind.ordinal();
                    // Entries with ordinal 2 map a class id to itself. Entries with ordinal 5 may
                    // map to a different id. All other kinds add nothing.
                    if (ordinal == 2) {
                        // Two keys that parse to the same ClassId leave only the later entry in
                        // iteration order.
                        outputMap.put(classId, classId);
                    } else if (ordinal == 5) {
                        String part = (String) infoTriple.getSecond();
                        // Any kind other than MULTIFILE_CLASS_PART clears part, so nothing is
                        // added for it. For MULTIFILE_CLASS_PART, a key K whose header second
                        // element is P gives K mapped to ClassId.parse(P). A null P is skipped.
                        if (headerKind != HeaderKind.MULTIFILE_CLASS_PART) {
                            part = null;
                        }
                        if (part != null) {
                            outputMap.put(classId, ClassId.parse(part));
                        }
                    }
                }
                return outputMap;
            }
        }
    }
}

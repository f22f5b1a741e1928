package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/**
 * Each $id$ selects one value to produce. Ids other than 0 and 1 fall to the default branch.
 */
public final class ProvidedValue implements Function0 {
    public final int $id$;
    public final ResolverContext this$0;

    public ProvidedValue(ResolverContext rc, int id) {
        $id$ = id;
        this$0 = rc;
    }

    @Override
    public final Object invoke() {
        int idx = $id$;
        ResolverContext ctx = this$0;
        switch (idx) {
            case 0: {
                ModuleInfo modInfo = ((ModuleComponents) ctx.resolver.components).moduleInfo;
                String moduleName = ctx.moduleData.descriptor.name;
                // Fails fast when the module data is missing.
                modInfo.getClass();
                moduleName.getClass();
                // A new empty immutable list on every call. The module data is only null-checked.
                return CollectionUtils.toImmutableList(new ArrayList<Object>());
            }
            case 1: {
                ctx.listUtils.getClass();
                // A fresh mutable ArrayList on each call, so callers can change it without
                // touching DefaultImports.VALUES.
                ArrayList<Object> newList = new ArrayList<Object>(CollectionConversions.toCollection(DefaultImports.VALUES));
                return newList;
            }
            default: {
                HashMap<ClassId, ClassId> outputMap = new HashMap<ClassId, ClassId>();
                Map sourceMap = (Map) PropertyDelegates.getValue(ctx.metadataEntries, ResolverContext.$$delegatedProperties[0]);
                Iterator iterator = sourceMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Object entry = iterator.next();
                    String keyString = (String) ((Map.Entry) entry).getKey();
                    MetadataEntry entryValue = (MetadataEntry) ((Map.Entry) entry).getValue();
                    // Keys come from distinct map entries, but if two keys parse to equal
                    // ClassIds, the later put overwrites the earlier one.
                    ClassId classId = ClassId.parse(keyString);
                    Triple infoTriple = entryValue.header;
                    HeaderKind headerKind = (HeaderKind) infoTriple.getThird();
                    int ordinal = headerKind.ordinal();
                    // Ordinal 2 maps a class to itself.
                    if (ordinal == 2) {
                        outputMap.put(classId, classId);
                    } else if (ordinal == 5) {
                        String part = (String) infoTriple.getSecond();
                        // The part name is kept only for MULTIFILE_CLASS_PART. Entries with any
                        // other kind, or a null part, are left out of the result.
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

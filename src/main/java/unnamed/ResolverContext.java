/*
 * Gathers a resolver's components, the module name and list helpers into one object, and defers
 * loading the metadata entries until they are first read.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * What ProvidedValue reads: the resolver's components, the module's name, the list helpers and
 * the metadata entries (class name to MetadataEntry), loaded once on first read.
 */
public final class ResolverContext {
    /**
     * Reflection reference naming the metadataEntries getter and its JVM signature, the form
     * Kotlin uses to describe a delegated property.
     */
    public static final KProperty[] $$delegatedProperties = {
            new PropertyReference1Impl(ResolverContext.class, "metadataEntries", "getMetadataEntries()Ljava/util/Map;", 0)};
    public final Resolver resolver = new Resolver();
    public final ModuleData moduleData = new ModuleData();
    public final Object listUtils;
    public final Lazy metadataEntries;

    public ResolverContext(Object components, String moduleName, Object listUtils, Function0 loadMetadataEntries) {
        resolver.components = components;
        // The nested descriptor already exists here, because field initializers run before the
        // constructor body.
        moduleData.descriptor.name = moduleName;
        this.listUtils = listUtils;
        // LazyKt.lazy is synchronized by default, so the loader runs at most once even when
        // threads race.
        this.metadataEntries = LazyKt.lazy(loadMetadataEntries);
    }

    public static final class Resolver {
        public Object components;
    }

    public static final class ModuleData {
        public final Descriptor descriptor = new Descriptor();
    }

    public static final class Descriptor {
        public String name;
    }
}

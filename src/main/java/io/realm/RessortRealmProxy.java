/*
 * Binds the Ressort model to a Realm table row with four columns: a string primary key "id",
 * strings "name" and "color", and a boolean "checked". The static block builds the expected object
 * schema, and RessortColumnInfo resolves each property to the column index that all accessors read
 * from. Instances are managed proxies: realm$injectObjectContext fills proxyState from the
 * thread's object context, and the constructor then ends the construction phase. The static
 * helpers copy Ressort objects into a Realm (copyOrUpdate, insert) or out of one
 * (createDetachedCopy), using identity caches so that each source object maps to one result.
 */
package io.realm;

import com.selvivex.data.model.local.ressort.Ressort;

import io.realm.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class RessortRealmProxy extends Ressort implements RealmObjectProxy, RessortRealmProxyInterface {

    /**
     * Native description of the expected "Ressort" table. It is built once in the static block and
     * is read-only afterwards.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column indices for this object's table. They are set together with proxyState, and every
     * getter and setter reads them.
     */
    public RessortColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags. It stays null until realm$injectObjectContext
     * runs.
     */
    public ProxyState<Ressort> proxyState;

    static {
        // The order here matches the index order used by RessortColumnInfo. Only "id" is created
        // with the two true flags, which mark it as the indexed primary key.
        long[] persistedProperties = new long[4];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.STRING, true), true, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("name", Property.convertFromRealmFieldType(RealmFieldType.STRING, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("color", Property.convertFromRealmFieldType(RealmFieldType.STRING, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("checked", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("Ressort", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.nativePtr, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;

        List<String> fieldNames = new ArrayList<>(4);
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("color");
        fieldNames.add("checked");
        Collections.unmodifiableList(fieldNames);
    }

    public RessortRealmProxy() {
        // Ends the construction phase. From here on, setters write straight to the row, and
        // realmSet$id throws.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding, so the context is copied at most once per proxy.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context that copyOrUpdate fills just before it constructs a proxy,
        // so that context must be set on the calling thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RessortColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Ressort>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each accessor first checks that the owning realm is still valid, so reads on a closed or
        // wrong-thread realm fail here instead of in native code.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // During construction the call is ignored, because the key was already written when the
        // row was created.
        if (proxyState.underConstruction) {
            // The primary key is only accepted while the object is being created.
            return;
        } else {
            proxyState.realm.checkIfValid();
            // Outside construction this runs for any value, even one equal to the current id, so a
            // primary key can never change through the proxy.
            throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // While under construction, a value is stored only when acceptDefaultValue is set;
        // copyOrUpdate clears that flag, so such calls do nothing there.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
                }
                // The trailing true writes through the table as a default value, instead of the
                // plain row setter used after construction.
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        // Null is rejected before any write, so a failed call leaves the stored name unchanged.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$color() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.colorIndex);
    }

    @Override
    public void realmSet$color(String value) {
        // Follows the same two phases as realmSet$name: a default write only during construction,
        // then a checked direct write.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
                }
                row.getTable().setString(columnInfo.colorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'color' to null.");
        }
        proxyState.row.setString(columnInfo.colorIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$checked() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.checkedIndex);
    }

    @Override
    public void realmSet$checked(boolean value) {
        // Booleans cannot be null, so this setter has no null check and otherwise follows the
        // string setters.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                Row row = proxyState.row;
                row.getTable().setBoolean(columnInfo.checkedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.checkedIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Called with the realm's schema to resolve column indices for this class once. The result is
     * then shared by proxies through the object context.
     */
    public static RessortColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RessortColumnInfo(schemaInfo);
    }

    public static Ressort createDetachedCopy(Ressort realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit. For example, with maxDepth 0 only the root object at
        // depth 0 is copied.
        if (currentDepth > maxDepth) {
            return null;
        }
        // The cache maps each managed object to its one unmanaged copy, so repeated or cyclic
        // references reuse a single instance.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Ressort unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Ressort) cachedObject.object;
            } else {
                unmanagedObject = (Ressort) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Ressort();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // All four fields are plain values, so the copy is one flat level with no recursion.
        unmanagedObject.realmSet$id(((Ressort) realmObject).realmGet$id());
        unmanagedObject.realmSet$name(((Ressort) realmObject).realmGet$name());
        unmanagedObject.realmSet$color(((Ressort) realmObject).realmGet$color());
        unmanagedObject.realmSet$checked(((Ressort) realmObject).realmGet$checked());
        return unmanagedObject;
    }

    public static Ressort copyOrUpdate(Realm realm, Ressort object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by this realm's file, on this thread, is returned as is. A
        // managed object from another thread is rejected before any write.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different canonical path falls through, so the object is
                // copied into this realm.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in the same operation maps to the same result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Ressort) cachedRealmObject;
        }

        Ressort realmObject = null;
        boolean canUpdate = update;

        // Look up an existing object with the same primary key
        if (canUpdate) {
            Table table = realm.schema.getTable(Ressort.class);
            RealmSchema schema = realm.schema;
            schema.checkColumnInfo();
            long rowIndex = table.findFirstString(((RessortColumnInfo) schema.columnIndices.getColumnInfo(Ressort.class)).idIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow uncheckedRow = table.getUncheckedRow(rowIndex);
                    RealmSchema realmSchema = realm.schema;
                    realmSchema.checkColumnInfo();
                    ColumnInfo rowColumnInfo = realmSchema.columnIndices.getColumnInfo(Ressort.class);
                    List<String> excludeFields = Collections.emptyList();
                    // These fields are read by the proxy while it is constructed.
                    // acceptDefaultValue false makes any setter calls during construction do
                    // nothing.
                    objectContext.realm = realm;
                    objectContext.row = uncheckedRow;
                    objectContext.columnInfo = rowColumnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludedFields = excludeFields;
                    realmObject = new RessortRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing the context in finally stops a later construction on this thread
                    // from binding to this row, even if the constructor throws.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // The proxy is past construction here, so these calls are checked direct writes. The
            // id is skipped because it already matches.
            realmObject.realmSet$name(object.realmGet$name());
            realmObject.realmSet$color(object.realmGet$color());
            realmObject.realmSet$checked(object.realmGet$checked());
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Ressort) cachedCopy;
            } else {
                // Creates the row with the source's id as the key, then writes the remaining
                // fields through the proxy's setters.
                realmObject = realm.createObjectInternal(Ressort.class, object.realmGet$id(), false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);

                realmObject.realmSet$name(object.realmGet$name());

                realmObject.realmSet$color(object.realmGet$color());

                realmObject.realmSet$checked(object.realmGet$checked());
            }
        }

        return realmObject;
    }

    public static long insert(Realm realm, Ressort object, Map<RealmModel, Long> cache) {
        // An object already managed by the same realm file needs no write, and its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(Ressort.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        RessortColumnInfo columnInfo = (RessortColumnInfo) schema.columnIndices.getColumnInfo(Ressort.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;

        // A null key skips the lookup, so a new row is always created for it.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Runs only when no row holds this key, so inserting the same key again overwrites the
            // existing row's fields.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Records the source's row index so the caller can resolve references to this object.
        cache.put(object, rowIndex);

        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            // Unlike the proxy setters, null values are written here as nulls rather than
            // rejected.
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        String realmGet$color = object.realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, object.realmGet$checked(), false);
        return rowIndex;
    }

    public static String getSimpleClassName() {
        return "Ressort";
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text instead of calling getters, which would fail the
        // realm validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Ressort = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checked:");
        stringBuilder.append(realmGet$checked());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the same three values that equals compares: the file path, the table name
        // and the row index. Two proxies for the same row therefore hash alike.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long index = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For index 5 the high half is 0, giving 5. For index
        // 2^32 the two halves cancel to 1.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain unmanaged Ressort is never equal to a
        // proxy.
        if (o == null || RessortRealmProxy.class != o.getClass()) return false;

        RessortRealmProxy aRessort = (RessortRealmProxy) o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aRessort.proxyState.realm.configuration.canonicalPath;
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aRessort.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row identity decides equality. Field values are never compared, so two rows with the
        // same contents but different indices are not equal.
        return proxyState.row.getIndex() == aRessort.proxyState.row.getIndex();
    }

    /**
     * Holds the native column index of each Ressort property, resolved by name from the realm's
     * schema.
     */
    public static final class RessortColumnInfo extends ColumnInfo {
        public long idIndex;
        public long nameIndex;
        public long colorIndex;
        public long checkedIndex;

        public RessortColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the number of columns registered below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Ressort");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.colorIndex = addColumnDetails("color", objectSchemaInfo);
            this.checkedIndex = addColumnDetails("checked", objectSchemaInfo);
        }

        /**
         * Transfers indices field by field between two column-info objects of this type. Both
         * casts fail if either argument is a different ColumnInfo subclass.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RessortColumnInfo src = (RessortColumnInfo) rawSrc;
            final RessortColumnInfo dst = (RessortColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.colorIndex = src.colorIndex;
            dst.checkedIndex = src.checkedIndex;
        }
    }
}

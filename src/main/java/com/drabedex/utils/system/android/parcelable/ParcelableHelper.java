/*
 * Reflective Parcel serialization for SmartParcelable objects: writeFields and readFields walk the
 * fields marked with given annotations, in name order, and write or read each one by its declared
 * type. Field lists and CREATOR lookups are cached per class in ClassParcelInfo, reached through
 * the static cache. Nested SmartParcelable fields use a marker int (103 null, 101 back-reference,
 * 100 value). Both sides append each object to ctx.objects in the same order, so an index written
 * by writeFields finds the same object in readFields. Collections go through writeCollection and
 * readList, which share a size-and-class-name header.
 */
package com.drabedex.utils.system.android.parcelable;

import android.os.Parcel;

import app.parcel.ParcelContext;
import app.parcel.ParcelableCreator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

public final class ParcelableHelper
{
    // Map, per class, which stores "ClassParcelInfo" instances of every classes.
    // This map is used to prevent from doing slow operations, like annotaion parsing,
    // more then once per Class instance.
    public static final HashMap<Class<?>, ClassParcelInfo> cache = new HashMap<Class<?>, ClassParcelInfo>();

    /**
     * Returns the cached info for cls, creating and storing it on the first request. Entries are
     * only added here, so a class's field list and creator are computed once.
     */
    public static ClassParcelInfo getClassInfo(Class<?> cls)
    {
        ClassParcelInfo classParcelInfo;
        if (cache.containsKey(cls))
        {
            classParcelInfo = cache.get(cls);
        }
        else
        {
            classParcelInfo = new ClassParcelInfo(cls);
            cache.put(cls, classParcelInfo);
        }
        return classParcelInfo;
    }

    /**
     * Uses the object's context-aware writeToParcel with flags 0, so the nested object shares ctx
     * and its object list with the caller.
     */
    public static void writeBaseParcelable(Parcel dest, SmartParcelable p, ParcelContext ctx)
    {
        try
        {
            p.writeToParcel(dest, 0, ctx);
        }
        catch (Exception ex)
        {
            throw new ParcelableException("Can't writeBaseParcelable = " + p, ex);
        }
    }

    /**
     * The public static CREATOR is found by reflection only on the first read of a class and then
     * kept in classInfo.creator. getField also finds a CREATOR inherited from a superclass. A
     * missing or unreadable field becomes a ParcelableException.
     */
    public static SmartParcelable readSmartParcelable(
            Parcel in,
            ClassParcelInfo classInfo,
            ParcelContext ctx
    ) throws IllegalAccessException, NoSuchFieldException
    {

        ParcelableCreator creator;
        Class<?> cls = classInfo.type;
        try
        {
            if (classInfo.creator == null)
            {
                Field finalField = cls.getField("CREATOR");
                classInfo.creator = (ParcelableCreator) finalField.get(null);
            }
            creator = classInfo.creator;

        }
        catch (Exception ex)
        {
            throw new ParcelableException("No CREATOR in " + cls.getName(), ex);
        }

        return creator.readFromParcel(in, ctx);
    }

    /**
     * Layout: an int count, -1 for null and 0 for empty with nothing after it. Otherwise it is the
     * count, the first element's class name, then the elements. A two-String list writes 2,
     * java.lang.String, then Parcel.writeList, which records its own length again.
     */
    public static void writeCollection(Parcel dest, Collection list, ParcelContext ctx)
    {
        if (list == null)
        {
            dest.writeInt(-1);
        }
        else if (list.isEmpty())
        {
            dest.writeInt(0);
        }
        else
        {
            ArrayList collection = new ArrayList(list);
            dest.writeInt(list.size());
            // Only the first element's class is recorded, so readList reads every element with
            // that class's CREATOR.
            Class<?> itemsClass = collection.get(0).getClass();
            dest.writeString(itemsClass.getName());

            if (SmartParcelable.class.isAssignableFrom(itemsClass))
            {
                // Items carry none of the 103/101/100 field markers, so each one is written in
                // full even if ctx.objects already holds it.
                for (SmartParcelable item : (ArrayList<SmartParcelable>) collection)
                    writeBaseParcelable(dest, item, ctx);
            }
            else
                dest.writeList(collection);
        }
    }

    /**
     * Mirrors writeCollection. -1 gives null and 0 gives a new empty list; otherwise the recorded
     * class is loaded through ctx.classLoader. SmartParcelable items are read size times with that
     * class's creator. Any other element type is read with Parcel.readArrayList, which consumes
     * what writeList wrote.
     */
    public static <T extends SmartParcelable> ArrayList<T> readList(Parcel source, ParcelContext ctx)
            throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException
    {
        int size = source.readInt();
        if (size == -1)
        {
            return null;
        }
        else if (size == 0)
        {
            return new ArrayList<T>();
        }

        ArrayList<T> list;

        String classPath = source.readString();
        Class<?> itemsClass = ctx.classLoader.loadClass(classPath);
        ClassParcelInfo classInfo = getClassInfo(itemsClass);
        if (SmartParcelable.class.isAssignableFrom(itemsClass))
        {
            list = new ArrayList<T>(size);
            for (int i = 0; i < size; i++)
            {
                SmartParcelable item = readSmartParcelable(source, classInfo, ctx);
                list.add((T) item);
            }
        }
        else
        {
            list = source.readArrayList(ctx.classLoader);
        }
        return list;
    }

    /**
     * Fills the annotated fields of data in the same name order writeFields used, so both sides
     * need annotation sets that select the same fields. data joins ctx.objects before any field is
     * read, as in writeFields, which keeps back-reference indices aligned. Unlike writeFields,
     * this method needs a non-null ctx.
     */
    public static void readFields(
            SmartParcelable data,
            Parcel source,
            ParcelContext ctx,
            Class<? extends Annotation>... annotationClasses
    )
            throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException
    {
        Exception exception;
        ctx.objects.add(data);
        ParcelableHelper.ClassParcelInfo classParcelInfo = ParcelableHelper.getClassInfo(data.getClass());
        for (FieldInfo field : classParcelInfo.getParcelFields2(annotationClasses))
        {
            try
            {
                boolean b = field.field.isAccessible();
                Field f = field.field;

                if (!b)
                {
                    f.setAccessible(true);
                }

                boolean isBaseParcelable = field.isBaseParcelable;
                ClassLoader loader = ctx.classLoader;
                Class<?> fld_type = field.type;

                if (isBaseParcelable)
                {
                    // 103 - null, 101 - reference to an already read object, otherwise the value follows
                    int readed = source.readInt();
                    if (readed == 103)
                    {
                        f.set(data, null);
                    }
                    else if (readed == 101)
                    {
                        // The index points at an object already added to ctx.objects earlier in
                        // this same read.
                        int ref = source.readInt();
                        Object p = ctx.objects.get(ref);
                        f.set(data, p);
                    }
                    else if (field.isInterfaceType)
                    {
                        String str = source.readString();
                        ClassParcelInfo info = ParcelableHelper.getClassInfo(loader.loadClass(str));
                        SmartParcelable p = ParcelableHelper.readSmartParcelable(source, info, ctx);
                        f.set(data, p);
                    }
                    else
                    {
                        // The field type's ClassParcelInfo is looked up once and then kept on the
                        // FieldInfo.
                        if (field.classInfo == null)
                            field.classInfo = ParcelableHelper.getClassInfo(fld_type);
                        SmartParcelable p = ParcelableHelper.readSmartParcelable(source, field.classInfo, ctx);
                        f.set(data, p);
                    }
                }
                else
                {
                    // Types other than these five, a collection or a SmartParcelable, boolean and
                    // boxed types included, go through Parcel.readValue, matching writeValue on
                    // the write side.
                    Object src = null;
                    if (fld_type == String.class)
                        src = source.readString();
                    else if (fld_type == int.class)
                        src = source.readInt();
                    else if (fld_type == long.class)
                        src = source.readLong();
                    else if (fld_type == double.class)
                        src = source.readDouble();
                    else if (fld_type == float.class)
                        src = source.readFloat();
                    else if (field.isCollection)
                    {
                        // readList returns an ArrayList, so a field declared as a Set, for
                        // example, is refilled by toFieldCollection.
                        src = readList(source, ctx);
                        if (src != null && !fld_type.isInstance(src))
                            src = toFieldCollection(fld_type, (Collection) src);
                    }
                    else
                        src = source.readValue(loader);
                    f.set(data, src);
                }
            }
            catch (Exception exception3)
            {
                exception = exception3;
                throw new ParcelableException("Can't read field \"" + field.name + "\" from parcel", exception);
            }
        }
    }

    /**
     * Copies items into a collection the field can hold. A concrete type is built with its
     * no-argument constructor. Otherwise the first of LinkedHashSet, TreeSet and LinkedList that
     * the type accepts is used: Set picks LinkedHashSet, SortedSet TreeSet, Deque LinkedList. Any
     * other abstract type gets items back unchanged.
     */
    private static Collection toFieldCollection(Class<?> type, Collection items) throws Exception
    {
        Collection result;
        if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers()))
            result = (Collection) type.newInstance();
        else if (type.isAssignableFrom(LinkedHashSet.class))
            result = new LinkedHashSet();
        else if (type.isAssignableFrom(TreeSet.class))
            result = new TreeSet();
        else if (type.isAssignableFrom(LinkedList.class))
            result = new LinkedList();
        else
            return items;
        result.addAll(items);
        return result;
    }

    /**
     * Writes the annotated fields of data in name order, creating a context when ctx is null. data
     * is appended to ctx.objects first, so a field pointing at it or at any earlier object becomes
     * a 101 marker plus its index instead of a second copy.
     */
    public static void writeFields(
            Object data,
            Parcel desc,
            ParcelContext ctx,
            Class<? extends Annotation>... annotationClasses
    )
    {
        Class cls = data.getClass();
        try
        {
            if (ctx == null)
                ctx = new ParcelContext();

            ParcelableHelper.ClassParcelInfo classParcelInfo = ParcelableHelper.getClassInfo(cls);
            ctx.objects.add(data);
            for (ParcelableHelper.FieldInfo field : classParcelInfo.getParcelFields2(annotationClasses))
            {
                try
                {
                    boolean b = field.field.isAccessible();
                    Field f = field.field;
                    if (!b)
                        f.setAccessible(true);

                    Object src = f.get(data);

                    if (field.isBaseParcelable)
                    {
                        if (src == null)
                        {
                            // null
                            desc.writeInt(103);
                        }
                        else
                        {
                            // readFields uses this index to fetch the same position from its own
                            // ctx.objects.
                            int ref = ctx.objects.indexOf(src);
                            if (ref != -1)
                            {
                                // reference to an already written object
                                desc.writeInt(101);
                                desc.writeInt(ref);
                            }
                            else
                            {
                                // value follows
                                desc.writeInt(100);

                                // The runtime class name goes first so the reader can load that
                                // class and its CREATOR.
                                if (field.isInterfaceType)
                                {
                                    desc.writeString(src.getClass().getName());
                                    ParcelableHelper.writeBaseParcelable(desc, (SmartParcelable) src, ctx);
                                }
                                else
                                {
                                    ParcelableHelper.writeBaseParcelable(desc, (SmartParcelable) src, ctx);
                                }
                            }
                        }
                    }
                    else
                    {
                        // The order of these type checks matches readFields, which calls the
                        // matching Parcel read method for each declared type.
                        if (field.type == String.class)
                            desc.writeString((String) src);
                        else if (field.type == int.class)
                            desc.writeInt(src == null ? 0 : (Integer) src);
                        else if (field.type == long.class)
                            desc.writeLong(src == null ? 0 : (Long) src);
                        else if (field.type == double.class)
                            desc.writeDouble(src == null ? 0 : (Double) src);
                        else if (field.type == float.class)
                            desc.writeFloat(src == null ? 0 : (Float) src);
                        else if (field.isCollection)
                            writeCollection(desc, (Collection) src, ctx);
                        else
                        {
                            // A non-list collection held in a field not declared as a Collection,
                            // such as an Object holding a Set, is copied into an ArrayList and so
                            // comes back as a list.
                            if (src instanceof Collection && !(src instanceof List))
                                src = new ArrayList((Collection) src);
                            desc.writeValue(src);
                        }
                    }
                }
                catch (Exception ex)
                {
                    throw new ParcelableException("Can't write field = " + field.name, ex);
                }
            }
        }
        catch (Exception ex)
        {
            throw new ParcelableException("Can't create parcel from " + cls.getName(), ex);
        }
    }

    public static final class ClassParcelInfo
    {
        public final Class<?> type;
        public ParcelableCreator creator;
        public ArrayList parcelFields;

        public ClassParcelInfo(Class<?> type)
        {
            super();
            this.type = type;
            type.isInterface();
        }

        /**
         * Builds the field list on the first call and returns that same list afterwards, under a
         * lock on this instance. Declared fields of the class and each superclass are kept when
         * they carry any given annotation. The break adds a field only once. Only the first
         * caller's annotation classes decide the list.
         */
        public List<FieldInfo> getParcelFields2(Class<? extends Annotation>... annotationClasses)
        {
            synchronized (this)
            {
                if (parcelFields == null)
                {
                    if (annotationClasses == null || annotationClasses.length == 0)
                    {
                        throw new ParcelableException("getParcelFields() - AnnotationClasses can't by empty");
                    }

                    ArrayList<FieldInfo> fields = new ArrayList<FieldInfo>();

                    Class<?> currentClass = type;
                    while (currentClass != null)
                    {
                        for (Field field : currentClass.getDeclaredFields())
                        {
                            for (Class<? extends Annotation> annotationClass : annotationClasses)
                            {
                                if (field.getAnnotation(annotationClass) != null)
                                {
                                    fields.add(new FieldInfo(field));
                                    break;
                                }
                            }
                        }

                        currentClass = currentClass.getSuperclass();
                    }

                    // Sorting by name gives writer and reader one fixed order. The sort is stable,
                    // so same-named fields stay subclass first.
                    Collections.sort(fields);
                    parcelFields = fields;

                }
                return parcelFields;
            }
        }
    }

    /**
     * Type facts about one field, computed once so the read and write loops branch on flags.
     * classInfo is filled lazily by readFields.
     */
    public static final class FieldInfo implements Comparable
    {
        public final Field field;
        public final boolean isBaseParcelable;
        public final boolean isCollection;
        public final String name;
        public final boolean isInterfaceType;
        public final Class<?> type;
        public ClassParcelInfo classInfo;

        public FieldInfo(Field field)
        {
            super();

            this.field = field;
            this.type = this.field.getType();
            this.isCollection = Collection.class.isAssignableFrom(type);
            this.isBaseParcelable = SmartParcelable.class.isAssignableFrom(type);
            this.name = field.getName();
            this.isInterfaceType = type.isInterface();
        }


        /**
         * Ordering by name alone is what fixes the order in which fields appear in the parcel.
         */
        @Override
        public final int compareTo(Object another)
        {
            return this.name.compareTo(((FieldInfo) another).name);
        }

        @Override
        public final String toString()
        {
            return "FieldInfo{" +
                    "field=" + field.getName() +
                    ", isBaseParcelable=" + isBaseParcelable +
                    ", isCollection=" + isCollection +
                    '}';
        }
    }
}

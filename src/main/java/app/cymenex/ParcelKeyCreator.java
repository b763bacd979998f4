/*
 * Rebuilds items from a Parcel. Every read path reads a string key and then one value, looks the
 * key up in ParcelRegistry.entries and passes both to the subclass's createItem. A key missing
 * from the registry reaches createItem as a null ParcelKey. The three paths differ only in the
 * class loader used to read the value: the context's loader, the loader of ParcelContext, or the
 * caller's.
 */
package app.cymenex;

import android.os.Parcel;

import app.parcel.ParcelContext;
import app.parcel.ParcelableCreator;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

import java.util.ArrayList;

public abstract class ParcelKeyCreator<T extends SmartParcelable> implements ParcelableCreator {
    /**
     * Создание объекта
     *
     * @param item общие даные
     * @param data уникальные данные
     * @return объект
     */
    public abstract T createItem(ParcelKey item, Object data);

    /**
     * {@inheritDoc}
     */
    @Override
    public final T readFromParcel(Parcel in, ParcelContext parcelContext) {
        // The order must match the writer: the string key first, then the value.
        String key = in.readString();
        Object v = in.readValue(parcelContext.classLoader);
        return createItem(
                ParcelRegistry.entries.get(key),
                v);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        ArrayList<T> rr = new ArrayList<>();
        // Without a caller-supplied loader, values are read with the loader that loaded
        // ParcelContext.
        ClassLoader cl = ParcelContext.class.getClassLoader();
        String key = source.readString();
        Object v = source.readValue(cl);
        return createItem(
                ParcelRegistry.entries.get(key),
                v);
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader classLoader) {
        ArrayList<T> rr = new ArrayList<>();
        ClassLoader cl = classLoader;
        String key = source.readString();
        Object v = source.readValue(cl);
        return createItem(
                ParcelRegistry.entries.get(key),
                v);
    }
}

/*
 * Presents a LazyForeignCollection as an in-memory list that can be parceled and serialized. The
 * first list call copies every item from the collection into cachedResult, and later reads, adds
 * and iterators all work on that copy. The closeable iterator walks the copy by index and, if a
 * Dao is present and autoUpdate is on, also deletes removed items from the database.
 */
package com.j256.ormlite.dao;

import app.parcel.ParcelableCreator2;
import app.parcel.ParcelableField;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;
import com.j256.ormlite.support.DatabaseResults;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ArrayListCloseable<T, ID> extends BaseParcelable implements CloseableIterable<T>, Serializable
{
  public static final ParcelableCreator2 CREATOR = new ParcelableCreator2(ArrayListCloseable.class);
  
  @ParcelableField
  private ArrayList<T> cachedResult;
  /**
   * Being transient, it is null after Java deserialization, so remove() then skips the database
   * delete.
   */
  private transient Dao<T, ID> dao;
  
  @ParcelableField
  private LazyForeignCollection<T, ID> lazyForeignCollection;
  
  private boolean autoUpdate;
  
  /**
   * With this constructor, cachedResult must be set before first use, because loading would read
   * the null lazyForeignCollection.
   */
  public ArrayListCloseable()
  {
    this.autoUpdate = false;
  }
  
  public ArrayListCloseable(LazyForeignCollection<T, ID> paramLazyForeignCollection, Dao<T, ID> paramDao, boolean paramBoolean)
  {
    this.lazyForeignCollection = paramLazyForeignCollection;
    this.dao = paramDao;
    this.autoUpdate = paramBoolean;
  }
  
  private List<T> getCachedResult()
  {
    // Loads only once: an empty result still leaves a non-null list, so the query is not repeated.
    if (this.cachedResult == null)
    {
      this.cachedResult = new ArrayList<>();
      try
      {
        Iterator localIterator = this.lazyForeignCollection.seperateIteratorThrow(-1);
        while (localIterator.hasNext())
        {
          Object localObject = localIterator.next();
          this.cachedResult.add((T)localObject);
        }
      }
      catch (SQLException localSQLException)
      {
        // The exception is wrapped as unchecked because list methods cannot declare it.
        // cachedResult is already non-null at this point, so a later call returns the partial list
        // rather than retrying.
        throw new RuntimeException(localSQLException);
      }
    }
    return this.cachedResult;
  }
  
  public boolean add(T paramT)
  {
    return getCachedResult().add(paramT);
  }
  
  public boolean addAll(Collection<? extends T> paramCollection)
  {
    return getCachedResult().addAll(paramCollection);
  }
  
  public CloseableIterator<T> closeableIterator()
  {
    final List<T> localList = getCachedResult();
    return new CloseableIterator<T>()
    {
      // Index of the current element. The value -1 means before the first element, so the first
      // next() returns index 0.
      private int offset = -1;
      
      public void close() {}
      
      public void closeQuietly() {}
      
      public T current()
      {
        // Calling current() before any move sets offset to 0, which returns the first item, or
        // null on an empty list.
        if (this.offset < 0) {
          this.offset = 0;
        }
        if (this.offset >= localList.size()) {
          return null;
        }
        return (T)localList.get(this.offset);
      }
      
      public T first()
      {
        this.offset = 0;
        if (localList.size() <= 0) {
          return null;
        }
        return (T)localList.get(0);
      }
      
      public DatabaseResults getRawResults()
      {
        return null;
      }
      
      public boolean hasNext()
      {
        // With 3 items and offset 2, 3 < 3 is false, so iteration stops after the last element.
        return this.offset + 1 < localList.size();
      }
      
      public T moveRelative(int paramAnonymousInt)
      {
        this.offset += paramAnonymousInt;
        if ((this.offset >= 0) && (this.offset < localList.size())) {
          return (T)localList.get(this.offset);
        }
        return null;
      }
      
      public void moveToNext()
      {
        this.offset += 1;
      }
      
      public T next()
      {
        this.offset += 1;
        return (T)localList.get(this.offset);
      }
      
      public T nextThrow()
      {
        this.offset += 1;
        if (this.offset >= localList.size()) {
          return null;
        }
        return (T)localList.get(this.offset);
      }
      
      public T previous()
      {
        this.offset -= 1;
        if ((this.offset >= 0) && (this.offset < localList.size())) {
          return (T)localList.get(this.offset);
        }
        return null;
      }
      
      public void remove()
      {
        if (this.offset < 0) {
          throw new IllegalStateException("next() must be called before remove()");
        }
        if (this.offset >= localList.size()) {
          throw new IllegalStateException("current results position (" + this.offset + ") is out of bounds");
        }
        T localObject = localList.remove(this.offset);
        // Steps back so that the following next() returns the element that shifted into the
        // removed slot. For example, removing index 2 leaves offset at 1, and next() returns the
        // old index 3.
        this.offset -= 1;
        // The cache is changed first, so if the delete fails, the element is already gone from the
        // list.
        if ((ArrayListCloseable.this.dao != null) && (ArrayListCloseable.this.autoUpdate)) {
          try
          {
            ArrayListCloseable.this.dao.delete(localObject);
          }
          catch (SQLException localSQLException)
          {
            throw new RuntimeException(localSQLException);
          }
        }
      }
    };
  }
  
  public boolean hasParcelableCreator()
  {
    return true;
  }
  
  public boolean isEmpty()
  {
    return getCachedResult().isEmpty();
  }
  
  /**
   * Returns the plain list iterator, so its remove() changes only the cache and never the
   * database.
   */
  public Iterator<T> iterator()
  {
    return getCachedResult().iterator();
  }
  
  public int size()
  {
    return getCachedResult().size();
  }
}

/*
 * Adapts an Android Parcel to the VersionedParcel reader and writer. Each primitive read or write
 * maps to one Parcel call, and each field is framed by a header holding its size and then its key.
 * On the write side, m records where a field starts and writes a placeholder size and the key;
 * writeFieldSize later fills in the real size. On the read side, h walks these headers from
 * readPosition up to endPosition to find a key, and a() opens a child over the current field that
 * shares the same Parcel.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.appcompat.app.y_2;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel
{
    public final int       endPosition;
    public final Parcel    parcel;
    public final int       startPosition;
    public final SparseIntArray fieldPositions;
    public int currentKey;
    public int nextKey;
    public int readPosition;
    public final String    indent;

    public ParcelVersionedParcel(Parcel parcel)
    {
        // Reading spans from the parcel's current position to its data size. Three fresh instances
        // go to the superclass.
        this( parcel, parcel.dataPosition(), parcel.dataSize(), "", new p.b_2<String, Method>(),
                new p.b_2<String, Method>(), new p.b_2<String, Class>() );
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final ParcelVersionedParcel a()
    {
        // The child starts at the parcel's current position. Its end is the end of the last field
        // whose header h read, or this parcel's own end if no header was read yet. The child
        // inherits a, b and c.
        return new ParcelVersionedParcel( parcel, parcel.dataPosition(),
                readPosition == startPosition ? endPosition : readPosition,
                y_2.k( new StringBuilder(), indent, "  " ), a, b, c );
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean e()
    {
        // Any nonzero int reads as true, which matches n writing 1 or 0.
        return 0 != parcel.readInt();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final byte[] f()
    {
        // A negative length means null, matching o writing -1. A length of 0 gives an empty array.
        int i = parcel.readInt();
        if( i < 0 )
            return null;

        byte[] bArr = new byte[i];
        parcel.readByteArray( bArr );
        return bArr;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final CharSequence g()
    {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel( parcel );
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final boolean h( int i )
    {
        // walk the fields (size, key) until the key is found or passed
        while( readPosition < endPosition )
        {
            int i2 = nextKey;
            if( i2 == i )
                return true;
            // Keys are compared as decimal strings, so the order is textual rather than numeric.
            // When searching for 9, the next key 10 does not stop the scan, because "10" sorts
            // before "9". When searching for 10, the next key 2 ends the search with false. The
            // starting value -1 never stops the scan when searching for a non-negative key,
            // because "-" sorts before any digit.
            if( String.valueOf( i2 ).compareTo( String.valueOf( i ) ) > 0 )
                return false;

            // Reads the header at readPosition, size first and then key. The size counts from the
            // header's start, so adding it to readPosition lands on the next header. The parcel is
            // left just past this header, at the field's data.
            parcel.setDataPosition( readPosition );
            int i3 = parcel.readInt();
            nextKey = parcel.readInt();
            readPosition += i3;
        }
        // Checks the key of the last header read once the range is used up.
        if( nextKey == i )
            return true;
        return false;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final int i()
    {
        return parcel.readInt();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final <T extends Parcelable> T j()
    {
        // Uses this class's class loader to resolve the Parcelable's class.
        return parcel.readParcelable( getClass().getClassLoader() );
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final String k()
    {
        return parcel.readString();
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void m( int i )
    {
        // Closes the previous field's size before opening this one. For example, a field opened at
        // position 100 whose 8-byte header and 4 bytes of data end at 112 gets 12 written at 100
        // when the next field starts.
        writeFieldSize();
        currentKey = i;
        fieldPositions.put( i, parcel.dataPosition() );
        // Placeholder size, overwritten later by writeFieldSize at the position just recorded.
        q( 0 );
        q( i );
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void n( boolean z )
    {
        parcel.writeInt( z ? 1 : 0 );
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void o( byte[] bArr )
    {
        Parcel parcel = this.parcel;
        if( null != bArr )
        {
            parcel.writeInt( bArr.length );
            parcel.writeByteArray( bArr );
        }
        else
        {
            // -1 marks a null array, which f turns back into null.
            parcel.writeInt( -1 );
        }
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void p( CharSequence charSequence )
    {
        TextUtils.writeToParcel( charSequence, parcel, 0 );
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void q( int i )
    {
        parcel.writeInt( i );
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void r( Parcelable parcelable )
    {
        parcel.writeParcelable( parcelable, 0 );
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    public final void s( String str )
    {
        parcel.writeString( str );
    }

    public ParcelVersionedParcel(Parcel parcel, int startPosition, int endPosition, String indent,
            p.b_2<String, Method> w1, p.b_2<String, Method> r1, p.b_2<String, Class> w2) {
        super( w1, r1, w2 );
        this.fieldPositions = new SparseIntArray();
        // -1 marks that no field is open, so the first writeFieldSize call does nothing.
        this.currentKey = -1;
        this.nextKey = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.indent = indent;
    }

    // writes the size of the current field at its recorded start position
    public final void writeFieldSize() {
        final int currentKey = this.currentKey;
        // A field's size is written only when writeFieldSize runs again, so the field that is open
        // last stays at size 0 until then.
        if ( currentKey >= 0 ) {
            final int value = this.fieldPositions.get( currentKey );
            final Parcel parcel = this.parcel;
            final int dataPosition = parcel.dataPosition();
            // Seeks back to write the size, then restores the position so the following writes
            // continue at the end of the data.
            parcel.setDataPosition( value );
            parcel.writeInt( dataPosition - value );
            parcel.setDataPosition( dataPosition );
        }
    }
}

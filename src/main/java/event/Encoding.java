/*
 * Wraps a required name as a value object. Two instances are equal exactly when their names are
 * equal, and the hash depends only on the name.
 */
package event;

public final class Encoding
{
    public final String name;
    
    public Encoding(final String name)
    {
        // Rejecting null here lets equals and hashCode dereference name without checks.
        if (name == null)
        {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }
    
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof Encoding))
        {
            return false;
        }
        Encoding that = (Encoding) other;
        return this.name.equals(that.name);
    }
    
    @Override
    public int hashCode()
    {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        return h$;
    }
    
    @Override
    public String toString()
    {
        return "Encoding{name=\"" + name + "\"}";
    }
}

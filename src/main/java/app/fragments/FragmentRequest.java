package app.fragments;

public final class FragmentRequest<Param, Result> {

    public FragmentRequest() {
        // throw null raises a NullPointerException, so this constructor never completes. Instances
        // come from the int overload.
        throw null;
    }

    /**
     * The argument is not used.
     */
    public FragmentRequest(int ignored) {
    }

    /**
     * Checks if this {@code FragmentRequest} is equal to another object.
     *
     * @param o The object to compare with.
     * @return {@code true} if the objects are equal, {@code false} otherwise.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final FragmentRequest<?, ?> that = (FragmentRequest<?, ?>) o;
        // Only fragmentClass decides equality; tag is ignored.
        return fragmentClass != null ? fragmentClass.equals(that.fragmentClass) : that.fragmentClass == null;
    }

    /**
     * The class of the fragment to be requested.
     */
    public Class<? extends FragmentParams<Param, Result>> fragmentClass;

    /**
     * The tag identifying the fragment request.
     */
    public String tag;
}
